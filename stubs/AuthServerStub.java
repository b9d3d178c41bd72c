/*
 * Stand-in for the remote identity-verification server, for trying the library on this machine.
 * It is not that server and not part of the jar: it reads one request a connection, and answers
 * one 500-byte reply line in AckParam's layout, computed from the request.
 *
 * Run: java stubs/AuthServerStub.java <port> [resultCd [resultMsg]]
 */
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

public class AuthServerStub {

	static final String ENCODE = "EUC-KR";

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		String resultCd = args.length > 1 ? args[1] : "0000";
		String resultMsg = args.length > 2 ? args[2] : "\uc815\uc0c1\ucc98\ub9ac \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";

		ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		System.out.println("AuthServerStub listening on 127.0.0.1:" + port);
		while (true) {
			Socket sock = server.accept();
			try {
				DataInputStream in = new DataInputStream(sock.getInputStream());
				byte[] head = new byte[10];
				in.readFully(head);
				String msgType = new String(head, 8, 2, ENCODE);
				int reqLen = "51 55 81 85".contains(msgType) ? 400 : "41 45".contains(msgType) ? 2360 : 300;
				byte[] req = new byte[reqLen];
				System.arraycopy(head, 0, req, 0, 10);
				in.readFully(req, 10, reqLen - 10);
				System.out.println("request: " + reqLen + " bytes, msgType " + msgType);

				OutputStream out = sock.getOutputStream();
				out.write(reply(req, msgType, resultCd, resultMsg));
				out.write('\n');
				out.flush();
			} catch (Exception ex) {
				System.out.println("request failed: " + ex);
			} finally {
				sock.close();
			}
		}
	}

	static byte[] reply(byte[] req, String msgType, String resultCd, String resultMsg) throws Exception {
		int mobilIdAt = "51 55 81 85".contains(msgType) ? 356 : "41 45".contains(msgType) ? 2316 : 264;
		String svcId = field(req, 30, 12);
		String personal = field(req, 127, 32) + field(req, 159, 64);

		StringBuffer sb = new StringBuffer();
		sb.append(field(req, 0, 4)).append(field(req, 4, 1)).append(field(req, 5, 1)).append(field(req, 6, 2));
		sb.append(msgType).append(field(req, 10, 20)).append(svcId).append(field(req, 42, 3)).append(field(req, 77, 50));
		sb.append(pad(resultCd, 4)).append(pad(resultMsg, 100)).append(field(req, mobilIdAt, 15));
		sb.append(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		sb.append(Base64.getEncoder().encodeToString(digest("SHA-512", personal.getBytes(ENCODE))));
		sb.append(hex(digest("SHA-256", (svcId + personal).getBytes(ENCODE))));
		sb.append(hex(digest("SHA-256", req)));
		sb.append("N").append("Y").append(pad("", 50)).append(pad("", 4));
		return sb.toString().getBytes(ENCODE);
	}

	/** The request's bytes at offset, with their width kept. */
	static String field(byte[] req, int offset, int len) throws Exception {
		return new String(req, offset, len, ENCODE);
	}

	static String pad(String s, int len) throws Exception {
		StringBuffer sb = new StringBuffer(s);
		for (int i = s.getBytes(ENCODE).length; i < len; i++)
			sb.append(' ');
		return sb.toString();
	}

	static byte[] digest(String algorithm, byte[] data) throws Exception {
		return MessageDigest.getInstance(algorithm).digest(data);
	}

	static String hex(byte[] data) {
		StringBuffer sb = new StringBuffer();
		for (byte b : data)
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}
}
