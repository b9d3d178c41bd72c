/*
 * With KEY1 blank and PORT written as " 31045 ", getStringNull returns "" for the blank value, and
 * getInt reads past the trailing space that Properties keeps. getString throws
 * NullPointerException for a blank or missing key, and getStringNull throws it for a missing one.
 */
package com.sysavex.idauthapi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoadPropertiesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void blankValueIsAllowedOnlyByGetStringNullAndMissingKeyAlwaysThrows() throws Exception {
		File f = tmp.newFile();
		FileOutputStream out = new FileOutputStream(f);
		out.write("KEY1=\nPORT= 31045 \n".getBytes("US-ASCII"));
		out.close();
		LoadProperties lp = new LoadProperties(f.getPath());

		assertEquals("", lp.getStringNull("KEY1"));
		assertEquals(31045, lp.getInt("PORT"));
		for (String key : new String[] { "KEY1", "NONE" }) {
			try {
				lp.getString(key);
				fail("expected a failure for " + key);
			} catch (NullPointerException ex) {
				// missing or blank
			}
		}
		try {
			lp.getStringNull("NONE");
			fail("expected a failure for a missing key");
		} catch (NullPointerException ex) {
			// missing
		}
	}
}
