/*
 * A logger writes one line for each message at or above its level into dir/prefix_yyyyMMdd.log,
 * creating the directory. ERROR keeps 1 of the 3 messages and INFO keeps 2. The unknown TRACE
 * behaves as INFO, and lower-case debug keeps all 3.
 */
package com.sysavex.idauthapi.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileLoggerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	int lines(String level) throws Exception {
		File dir = new File(tmp.getRoot(), level);
		FileLogger logger = new FileLogger(dir.getPath(), level, "t", "EUC-KR");
		logger.error("e");
		logger.info("i");
		logger.debug("d");
		File f = new File(dir, "t_" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log");
		return Files.readAllLines(f.toPath()).size();
	}

	@Test
	public void levelFiltersLowerMessagesAndUnknownMeansInfo() throws Exception {
		assertEquals(1, lines("ERROR"));
		assertEquals(2, lines("INFO"));
		assertEquals(2, lines("TRACE"));
		assertEquals(3, lines("debug"));
	}
}
