/*
 * Opens a TCP connection to a server address or, if that fails, a switch address. It then
 * exchanges newline-terminated text lines over that connection, and each received line is checked
 * against an expected byte length. Callers call Connect first, then Send and Recv as needed, and
 * Close at the end, because Send and Recv use the socket that Connect stored. When a FileLogger is
 * given, traffic is logged at debug level with byte counts.
 */
package com.sysavex.idauthapi.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * Holds one TCP connection plus the writer and reader streams last opened on it. The reader is
 * opened by the first Recv after Connect and kept for later ones. Close releases all of them.
 */
public class ClientSocket {

	private SocketAddress	socketAddress	= null;
	private Socket			sock			= null;
	private OutputStreamWriter	osw			= null;
	private BufferedWriter	bw				= null;
	private InputStreamReader	isr			= null;
	private BufferedReader	br				= null;
	
	private FileLogger		logger			= null;
	
	private String			encodeType		= null;
	
	/**
	 * Timeouts are in milliseconds. Connect replaces RECV_TIMEOUT only when its recvTimeout
	 * argument is positive, and the new value stays for later connections on this object.
	 */
	private int				CONNECT_TIMEOUT	= 2000;
	private int				RECV_TIMEOUT	= 30000;
	private int				RETRY_COUNT		= 3;			
	
	public ClientSocket(FileLogger logger, String encodeType) {
		this.logger = logger;
		this.encodeType = encodeType;
	}

	public void Connect(String serverIp, int serverPort, String switchIp, int switchPort, int recvTimeout) throws Exception {
		int retry = RETRY_COUNT;
		
		// Each round tries the server address and then the switch address, and retry drops only
		// when both fail. With RETRY_COUNT 3, an unreachable pair costs six attempts, each waiting
		// up to CONNECT_TIMEOUT, before the IOException below.
		while(retry > 0) {
			try {
				socketAddress = new InetSocketAddress(serverIp, serverPort);
				
			 	sock = new Socket();
			 	sock.connect(socketAddress, CONNECT_TIMEOUT);
			 	
			 	if (logger != null) logger.debug(new StringBuffer("Success to Connect ").append(serverIp).append(":").append(serverPort).toString());
			 	break;
			}
			catch (Exception e) {
				if (logger != null) logger.debug(new StringBuffer("Connect to Swtich Server!! (retry:").append(retry).append(")").toString());
			}

			try {
				socketAddress = new InetSocketAddress(switchIp, switchPort);
				
			 	sock = new Socket();
			 	sock.connect(socketAddress, CONNECT_TIMEOUT);
			 	
			 	if (logger != null) logger.debug(new StringBuffer("Success to Connect ").append(switchIp).append(":").append(switchPort).toString());
			 	break;
			}
			catch (Exception e) {
				retry--;
			}
		}
		
		// A successful break leaves retry positive, so 0 here means every round failed.
		if (retry == 0) {
			throw new IOException("Connect Error-fail to connect Server");
		}
		
		if (recvTimeout > 0)
			RECV_TIMEOUT = recvTimeout;
		
		sock.setSoTimeout(RECV_TIMEOUT);
		// Clearing br makes the next Recv open a reader on this socket's stream instead of reusing
		// one tied to an earlier connection.
		br = null;
	}
	
	public void Send(String str) throws Exception {
		// A new writer wraps the socket stream on each call. When encodeType is set, the writer
		// encodes as EUC-KR whatever encodeType holds, and the logged length is the EUC-KR byte
		// count.
		if (encodeType == null || encodeType.length() == 0) {
			osw = new OutputStreamWriter(sock.getOutputStream());
		} else {
			osw = new OutputStreamWriter(sock.getOutputStream(),"EUC-KR");
		}
			
		bw = new BufferedWriter(osw);
		
		bw.write(str);
		bw.flush();
		
		if (logger != null) logger.debug(new StringBuffer("SEND[").append(str.getBytes("EUC-KR").length).append("]").append(str).toString());
		
	}
	
	/**
	 * Reads one line, with its terminator stripped, and requires its encoded byte length to equal
	 * recvLen. For example, with recvLen 10 a received "ABC" fails with "RecvLen:10 but
	 * Received:3". The timeout is reapplied on each call, so a blocked read ends with a socket
	 * timeout exception after RECV_TIMEOUT ms.
	 */
	public String Recv(int recvLen) throws Exception {
		String result = null;
		sock.setSoTimeout(RECV_TIMEOUT);
		
		// Without encodeType, the platform default charset both decodes the stream and measures
		// the line length.
		if (encodeType == null || encodeType.length() == 0) {
			if (br == null) {
				isr = new InputStreamReader(sock.getInputStream());
				br  = new BufferedReader(isr);
			}
			result = br.readLine();
			
			// readLine returns null once the peer has closed its side of the stream.
			if (result == null)
				throw new IOException("Recv Error- connection closed");
			if (result.getBytes().length != recvLen)
				throw new IOException(new StringBuffer("Recv Error- RecvLen:").append(recvLen).append(" but Received:").append(result.getBytes().length).toString());		
		
		} else {
			// With encodeType set, that charset decodes the stream, and the same charset is used
			// to count bytes below.
			if (br == null) {
				isr = new InputStreamReader(sock.getInputStream(), encodeType);
				br  = new BufferedReader(isr);
			}
			result = br.readLine();
			
			if (result == null)
				throw new IOException("Recv Error- connection closed");
			if (result.getBytes(encodeType).length != recvLen)
				throw new IOException(new StringBuffer("Recv Error- RecvLen:").append(recvLen).append(" but Received:").append(result.getBytes(encodeType).length).toString());		
		}

		if (logger != null) logger.debug(new StringBuffer("RECV[").append(encodeType == null || encodeType.length() == 0 ? result.getBytes().length : result.getBytes(encodeType).length).append("]").append(result).toString());
		
		return result;
	}
	
	/**
	 * Each stream and the socket is closed only if it was ever opened.
	 */
	public void Close() throws Exception {
		if (osw != null) 	osw.close();
		if (bw != null) 	bw.close();
		
		if (isr != null) 	isr.close();
		if (br != null) 	br.close();
		
		if (sock != null) 	sock.close();
	}
}
