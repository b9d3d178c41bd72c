/*
 * Drives KGMAuthManager as a caller would. Each test writes a properties file into a temporary
 * folder whose SERVER_PORT and SWITCH_PORT name loopback ports, and starts Server threads that
 * record requests and answer a fixed reply line. It then calls IDAuthApprv, reads the recorded
 * bytes at fixed EUC-KR byte offsets, and decrypts the SEED fields with the key that CURKEY
 * selects. A port from closedPort() has no listener, so it acts as a server that is down.
 */
package com.sysavex.idauthapi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.sysavex.idauthapi.util.ClientSocket;
import com.sysavex.idauthapi.util.CommonUtil;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each job J1-J8 of the library, called as a caller does, against a loopback server that records
 * the request bytes and answers one reply line.
 */
public class KGMAuthManagerTest {

	static final String EUC = "EUC-KR";
	static final String SVC = "SVC000000001";
	/**
	 * The key derived when CURKEY is 0: the first eight characters of SVC written twice, as
	 * CommonUtilTest shows for makeCipherKey.
	 */
	static final String KEY0 = "SVC00000SVC00000";
	/**
	 * Three Hangul syllables, six bytes in EUC-KR, so the name encrypts to one SEED block of 32
	 * hex characters inside its 64-byte field.
	 */
	static final String NAME = "\ud64d\uae38\ub3d9";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	List<Server> servers = new ArrayList<Server>();

	@After
	public void stopServers() throws Exception {
		for (Server s : servers)
			s.close();
	}

	@Test
	public void baseRequestIsSentEncryptedAndReplyParsed() throws Exception {
		Server server = server(300, reply("0000", "OK", "123456789012345"));
		// The switch port has no listener, so the reply can only come from the main server.
		KGMAuthManager m = manager(server.port(), closedPort(), "INFO", "0", "");

		AckParam ack = m.IDAuthApprv("61", "site", SVC, "SKT", "01012345678", "T0001", "19900101", NAME, "M", "0", null, "10.0.0.1", "WEB1", "123456789012345");

		byte[] req = server.request(0);
		assertEquals(300, req.length);
		// The first 10 bytes are fixed header fields ending with msgType at offset 8, then recKey
		// padded to 20, the 12-character svcId and the 3-character commId: 45 bytes in all.
		assertEquals("20121" + "0CI61" + pad("site", 20) + SVC + "SKT", field(req, 0, 45));
		// 11 ASCII digits pad to one 16-byte block, giving 32 hex characters; CURKEY 0 means KEY0
		// decrypts them.
		assertEquals("01012345678", decrypt(field(req, 45, 32), KEY0, "US-ASCII"));
		assertEquals(pad("T0001", 50), field(req, 77, 50));
		assertEquals("19900101", decrypt(field(req, 127, 32), KEY0, "US-ASCII"));
		// The hex is left-aligned in the 64-byte name field and space-padded, hence the trim
		// before decrypting.
		assertEquals(NAME, decrypt(field(req, 159, 64).trim(), KEY0, EUC));
		// Sex and foreigner come first, then six spaces where the null smsVal goes, userIp padded
		// to 20, and websiteCd to 12. Next is a blank byte at 263, where the SMS layout puts
		// joinSafeSms, and the 15-digit mobilId ending at 279.
		assertEquals("M0      " + pad("10.0.0.1", 20) + pad("WEB1", 12) + " 123456789012345", field(req, 223, 56));
		assertEquals("0000", ack.getResultCd());
		assertEquals("61", ack.getMsgType());
		assertEquals("123456789012345", ack.getMobilId());
		assertEquals("20261217120000", ack.getActDate());
		assertEquals(ci(), ack.getCi());
		assertEquals("N", ack.getSafeGuardYn());

		// 17 through the 11-argument form: the name is neither taken nor encrypted.
		server.expect(300, reply("0000", "OK", ""));
		ack = m.IDAuthApprv("17", "site", SVC, "SKT", "01012345678", "T0002", "19900101", "F", "1", null, null);
		req = server.request(1);
		assertEquals(300, req.length);
		// With no name, the 64-byte name field is all spaces, and sex F and foreigner 1 follow at
		// 223.
		assertEquals(pad("", 64) + "F1", field(req, 159, 66));
		assertEquals("0000", ack.getResultCd());

		// 17 with a name: the name is encrypted like the other name-carrying types.
		server.expect(300, reply("0000", "OK", ""));
		m.IDAuthApprv("17", "site", SVC, "SKT", "01012345678", "T0003", "19900101", NAME, "F", "1", null, null, null, null);
		assertEquals(NAME, decrypt(field(server.request(2), 159, 64).trim(), KEY0, EUC));
	}

	@Test
	public void smsRequestCarriesCallBackTextAndJoinSafeSms() throws Exception {
		Server server = server(400, reply("0000", "OK", ""));
		KGMAuthManager m = manager(server.port(), closedPort(), "INFO", "0", "");
		String text = "\uc778\uc99d\ubc88\ud638 [123456]";

		AckParam ack = m.IDAuthApprv("51", "site", SVC, "SKT", "01012345678", "T0001", "19900101", NAME, "M", "0", null, null, null, null, "Y", "0212345678", text, null, null);

		byte[] req = server.request(0);
		assertEquals(400, req.length);
		assertEquals("51", field(req, 8, 2));
		assertEquals(NAME, decrypt(field(req, 159, 64).trim(), KEY0, EUC));
		// joinSafeSms Y sits at 263, then callBack padded to 12 and the text padded to 80 bytes
		// (its four syllables count two bytes each). After that come 15 blank bytes for the absent
		// mobilId and 29 more to reach 400.
		assertEquals("Y" + pad("0212345678", 12) + pad(text, 80) + pad("", 15 + 29), field(req, 263, 137));
		assertEquals("0000", ack.getResultCd());

		// The 15-argument form puts callBack and smsText in the same places.
		server.expect(400, reply("0000", "OK", ""));
		m.IDAuthApprv("85", "site", SVC, "SKT", "01012345678", "T0002", "19900101", null, null, null, null, null, "0212345678", "code", null);
		assertEquals(" " + pad("0212345678", 12) + pad("code", 80), field(server.request(1), 263, 93));
	}

	@Test
	public void lmsRequestCarriesTitleAndText() throws Exception {
		Server server = server(2360, reply("0000", "OK", "123456789012345"));
		KGMAuthManager m = manager(server.port(), closedPort(), "INFO", "0", "");
		String title = "\ubcf8\uc778\ud655\uc778";

		AckParam ack = m.IDAuthApprv("41", "site", SVC, "SKT", "01012345678", "T0001", "19900101", NAME, "M", "0", null, null, "0212345678", title, "long text", "123456789012345");

		byte[] req = server.request(0);
		assertEquals(2360, req.length);
		assertEquals(pad("0212345678", 12) + pad(title, 40), field(req, 264, 52));
		// The 2000-byte text, mobilId and 29 trailing spaces end the request at 316 + 2044 = 2360.
		assertEquals(pad("long text", 2000) + "123456789012345" + pad("", 29), field(req, 316, 2044));
		assertEquals("0000", ack.getResultCd());
	}

	@Test
	public void badFieldReturnsItsCodeAndSendsNothing() throws Exception {
		Server server = server(300, reply("0000", "OK", ""));
		// Both ports point at the live server, so any request that got sent would be counted.
		KGMAuthManager m = manager(server.port(), server.port(), "INFO", "0", "");

		// A blank phone number gives 9104. A seven-digit smsVal gives 9207, while the short phone
		// 0101 passes. An 11-character svcId gives 9103.
		assertResult("9104", m.IDAuthApprv("61", "site", SVC, "SKT", " ", "T1", "19900101", NAME, "M", "0", null, null, null, null));
		assertResult("9207", m.IDAuthApprv("61", "site", SVC, "SKT", "0101", "T1", "19900101", NAME, "M", "0", "1234567", null, null, null));
		assertResult("9103", m.IDAuthApprv("61", "site", "SVC00000001", "SKT", "0101", "T1", "19900101", NAME, "M", "0", null, null, null, null));
		assertEquals(0, server.count());
	}

	@Test
	public void configErrorsReturnTheirCodes() throws Exception {
		KGMAuthManager m = new KGMAuthManager();
		m.setConfigFileDir(new File(tmp.getRoot(), "none.properties").getPath());
		assertResult("9001", call(m));

		File noKey = tmp.newFile("nokey.properties");
		// Renaming SERVER_IP leaves that key missing, giving 9999; ports 1 and 2 are never
		// contacted because every case here fails before sending.
		write(noKey, config(1, 2, "INFO", "0", "").replace("SERVER_IP=", "SERVER=").getBytes(EUC));
		m.setConfigFileDir(noKey.getPath());
		assertResult("9999", call(m));

		File noLog = tmp.newFile("nolog.properties");
		// A log directory under folders that do not exist gives 9002.
		write(noLog, config(1, 2, "INFO", "0", "").replace("/logs", "/no/such/logs").getBytes(EUC));
		m.setConfigFileDir(noLog.getPath());
		assertResult("9002", call(m));
	}

	@Test
	public void switchServerAnswersWhenMainIsDown() throws Exception {
		Server sw = server(300, reply("0000", "OK", ""));
		assertResult("0000", call(manager(closedPort(), sw.port(), "INFO", "0", "")));
		assertEquals(1, sw.count());

		assertResult("9998", call(manager(closedPort(), closedPort(), "INFO", "0", "")));

		// Dropping the first character makes the reply 499 bytes, which is also reported as 9998.
		Server shortReply = server(300, reply("0000", "OK", "").substring(1));
		assertResult("9998", call(manager(shortReply.port(), closedPort(), "INFO", "0", "")));

		// Two lines that arrive together are read by two Recv calls on one connection.
		Server twoLines = server(3, "first\nsecond");
		ClientSocket cs = new ClientSocket(null, EUC);
		cs.Connect("127.0.0.1", twoLines.port(), "127.0.0.1", closedPort(), 5000);
		cs.Send("abc");
		assertEquals("first", cs.Recv(5));
		assertEquals("second", cs.Recv(6));
		cs.Close();
	}

	@Test
	public void failedResultWithKoreanMessageIsReturnedWholeAndLogged() throws Exception {
		// 45 two-byte syllables fill 90 of the 100 bytes of resultMsg in reply(); getResultMsg
		// returns them without the 10 pad spaces.
		String msg = "가나다라마바사아자차카타파하거너더러머버서어저처커터퍼허고노도로모보소오조초코토포호구누두";
		Server server = server(300, reply("3001", msg, ""));

		AckParam ack = call(manager(server.port(), closedPort(), "ERROR", "0", ""));

		assertEquals("3001", ack.getResultCd());
		assertEquals(msg, ack.getResultMsg());
		assertTrue(log().contains("[ERROR][3001-" + msg + "]"));
	}

	@Test
	public void logIsDailyInUserEncodeAndHidesPersonalFields() throws Exception {
		Server server = server(300, reply("0000", "\uc131\uacf5", ""));
		// CURKEY 1 with KEY1 KEYONE12 switches the cipher key, and DEBUG lets the SEND line into
		// the log.
		AckParam ack = call(manager(server.port(), closedPort(), "DEBUG", "1", "KEYONE12"));

		assertEquals("0000", ack.getResultCd());
		assertEquals("01012345678", decrypt(field(server.request(0), 45, 32), "KEYONE12SVC00000", "US-ASCII"));
		String log = log();
		assertTrue(log.contains("[DEBUG][SEND[300]"));
		assertTrue(log.contains("[INFO][RECV-Result: MsgType=[61], MchtTrid=[" + ack.getMchtTrid() + "], ResultCD=[0000], ResultMsg=[\uc131\uacf5]]"));
		for (String secret : new String[] { "01012345678", "19900101", NAME, "KEYONE12" })
			assertFalse(secret, log.contains(secret));
	}

	// ---- helpers ----

	AckParam call(KGMAuthManager m) {
		return m.IDAuthApprv("61", "site", SVC, "SKT", "01012345678", "T0001", "19900101", NAME, "M", "0", null, null, null, null);
	}

	void assertResult(String code, AckParam ack) {
		// The result message is used as the assertion message, so a wrong code shows why; the
		// message must be non-empty either way.
		assertEquals(ack.getResultMsg(), code, ack.getResultCd());
		assertTrue(ack.getResultMsg().length() > 0);
	}

	KGMAuthManager manager(int serverPort, int switchPort, String level, String curKey, String key1) throws Exception {
		File conf = tmp.newFile();
		write(conf, config(serverPort, switchPort, level, curKey, key1).getBytes(EUC));
		KGMAuthManager m = new KGMAuthManager();
		m.setConfigFileDir(conf.getPath());
		return m;
	}

	String config(int serverPort, int switchPort, String level, String curKey, String key1) {
		// Backslashes become '/' because java.util.Properties treats a backslash as an escape,
		// which would drop the separators of a Windows path.
		return "LogFile=" + tmp.getRoot().getPath().replace('\\', '/') + "/logs\nLogLevel=" + level
				+ "\nSERVER_IP=127.0.0.1\nSERVER_PORT=" + serverPort + "\nSWITCH_IP=127.0.0.1\nSWITCH_PORT=" + switchPort
				+ "\nRECV_TIMEOUT=5000\nVER=2012\nCURKEY=" + curKey + "\nKEY1=" + key1 + "\nKEY2=\nUserEncode=EUC-KR\n";
	}

	String log() throws Exception {
		File f = new File(tmp.getRoot(), "logs/idauth_" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log");
		return new String(Files.readAllBytes(f.toPath()), EUC);
	}

	static void write(File f, byte[] data) throws Exception {
		FileOutputStream out = new FileOutputStream(f);
		out.write(data);
		out.close();
	}

	static int closedPort() throws Exception {
		// Binds an ephemeral loopback port and closes it at once, so the number had no listener a
		// moment ago and connecting to it is refused.
		ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		int port = s.getLocalPort();
		s.close();
		return port;
	}

	static String pad(String s, int len) throws Exception {
		StringBuffer sb = new StringBuffer(s);
		// Counts EUC-KR bytes, not characters, because the request fields are byte widths:
		// pad(NAME, 10) adds 4 spaces. A longer string comes back uncut.
		for (int i = s.getBytes(EUC).length; i < len; i++)
			sb.append(' ');
		return sb.toString();
	}

	static String field(byte[] req, int offset, int len) throws Exception {
		return new String(req, offset, len, EUC);
	}

	static String ci() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < 88; i++)
			sb.append((char) ('A' + i % 26));
		return sb.toString();
	}

	/** A reply line in AckParam's layout, 500 bytes in EUC-KR when the fields fit. */
	static String reply(String resultCd, String resultMsg, String mobilId) throws Exception {
		// The fields are: 10 header bytes, recKey 20, svcId 12, commId 3, mchtTrid 50, resultCd 4,
		// resultMsg 100, mobilId 15, actDate 14, and ci 88. Then come two 64-byte fields, the
		// flags N (read as safeGuardYn) and Y, and 54 spaces: 500 bytes.
		return "20121" + "0CI61" + pad("site", 20) + SVC + "SKT" + pad("T0000000000000000000000000000000000000000000000000", 50)
				+ resultCd + pad(resultMsg, 100) + pad(mobilId, 15) + "20261217120000" + ci()
				+ pad("d", 64) + pad("m", 64) + "NY" + pad("", 50) + "    ";
	}

	static String decrypt(String hex, String key, String charset) throws Exception {
		// Reverses McashSeed.encodeString: hex to bytes, then SEED decryption with PKCS#7
		// unpadding. The charset chooses how the plain bytes become text: US-ASCII for digits,
		// EUC-KR for the name.
		byte[] in = CommonUtil.HexstrToBytes(hex);
		PaddedBufferedBlockCipher c = new PaddedBufferedBlockCipher(new SEEDEngine(), new PKCS7Padding());
		c.init(false, new KeyParameter(key.getBytes("US-ASCII")));
		byte[] out = new byte[c.getOutputSize(in.length)];
		int n = c.processBytes(in, 0, in.length, out, 0);
		n += c.doFinal(out, n);
		return new String(out, 0, n, charset);
	}

	Server server(int requestLen, String replyLine) throws Exception {
		Server s = new Server();
		s.expect(requestLen, replyLine);
		servers.add(s);
		s.start();
		return s;
	}

	/** Records each request of the expected length and answers it with the reply line and '\n'. */
	static class Server extends Thread {
		final ServerSocket socket = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
		final List<byte[]> requests = new ArrayList<byte[]>();
		/**
		 * Volatile because expect runs on the test thread while run reads these on the server
		 * thread.
		 */
		volatile int requestLen;
		volatile String replyLine;

		Server() throws Exception {
			setDaemon(true);
		}

		void expect(int len, String line) {
			requestLen = len;
			replyLine = line;
		}

		int port() {
			return socket.getLocalPort();
		}

		synchronized int count() {
			return requests.size();
		}

		synchronized byte[] request(int i) {
			return requests.get(i);
		}

		void close() throws Exception {
			socket.close();
		}

		public void run() {
			try {
				while (true) {
					Socket s = socket.accept();
					s.setSoTimeout(5000);
					InputStream in = s.getInputStream();
					byte[] buf = new byte[4096];
					int n = 0;
					// Reads until requestLen bytes or end of stream. One read can bring more than
					// requestLen, so the recorded length is what arrived, not always requestLen.
					while (n < requestLen) {
						int r = in.read(buf, n, buf.length - n);
						if (r < 0)
							break;
						n += r;
					}
					byte[] req = new byte[n];
					System.arraycopy(buf, 0, req, 0, n);
					synchronized (this) {
						requests.add(req);
					}
					OutputStream out = s.getOutputStream();
					out.write((replyLine + "\n").getBytes(EUC));
					out.flush();
					s.close();
				}
			} catch (Exception closed) {
				// the test closed the server socket
			}
		}
	}
}
