/*
 * Runs one identity-authentication request per call of the main IDAuthApprv method and returns the
 * result as an AckParam instead of throwing. Each call rereads the properties file at configPath,
 * opens a FileLogger, fills a ReqParam whose optional fields depend on msgType, encrypts the
 * sensitive fields when Constants.cryptoGb is "1", and serializes the request. It then sends the
 * request through ClientSocket, reads a fixed-length reply and parses it into the AckParam. Every
 * IDAuthApprv overload forwards to that main method. The prop* fields and the logger are
 * overwritten on every call, so they hold the values of the most recent call.
 */
package com.sysavex.idauthapi.service;

import com.sysavex.idauthapi.constants.Constants;
import com.sysavex.idauthapi.constants.ErrorCode;
import com.sysavex.idauthapi.iface.Manager;
import com.sysavex.idauthapi.util.ClientSocket;
import com.sysavex.idauthapi.util.CommonUtil;
import com.sysavex.idauthapi.util.FileLogger;
import com.sysavex.idauthapi.util.LoadProperties;
import com.sysavex.idauthapi.util.McashSeed;

import java.io.FileNotFoundException;
import java.io.IOException;

public class KGMAuthManager implements Manager
{
	/**
	 * The main IDAuthApprv reads whatever path this holds when it starts, so setConfigFileDir must
	 * be called first.
	 */
	private String configPath = "";

	/**
	 * These defaults never reach the socket: the main IDAuthApprv assigns every prop field before
	 * reading any of them, and a load failure returns before any read.
	 */
	private String propLogPath = null;
	private String propLogLevel = "INFO";
	private String propServerIp = "203.0.113.10";
	private int propServerPort = 31045;
	private String propSwitchIp = "203.0.113.10";
	private int propSwitchPort = 31046;
	private int propRecvTimeout = 20000;
	private String propVer = "2012";
	private String propCurKey = "0";
	private String propKey1 = null;
	private String propKey2 = null;
	private String propEncode = "EUC-KR";
 
	/**
	 * This logger is replaced by a new FileLogger on each call, after the configuration has
	 * loaded.
	 */
	FileLogger logger = null;
	
	public void setConfigFileDir(String path)
	{
		this.configPath = path;
	}

	/**
	 * All seven IDAuthApprv signatures take only Strings, so Java chooses one by argument count
	 * (12, 10, 15, 16, 14, 11 or 19). This one forwards mobilId and smsVal and passes null for
	 * userIp, websiteCd and the message fields.
	 */
	public AckParam IDAuthApprv(
		String msgType,
		String recKey,
		String svcId,
		String commId,
        String phoneNo,
        String mchtTrid,
        String userSocNo,
        String userNm,
        String sex,
        String foreigner,
        String smsVal,
        String mobilId)
	{
		return this.IDAuthApprv( msgType, recKey, svcId, commId, phoneNo, mchtTrid, userSocNo, userNm, sex, foreigner, smsVal, null, null, mobilId, null, null, null, null, null );
	}

	/**
	 * With 10 arguments this overload passes null for userNm, sex and foreigner. For name-carrying
	 * message types those request fields are therefore set to null.
	 */
	public AckParam IDAuthApprv(
		String msgType,
		String recKey,
		String svcId,
		String commId,
        String phoneNo,
        String mchtTrid,
        String userSocNo,
        String smsVal,
        String userIp,
        String mobilId)
	{
		return this.IDAuthApprv( msgType, recKey, svcId, commId, phoneNo, mchtTrid, userSocNo, null, null, null, smsVal, userIp, null, mobilId, null, null, null, null, null );
	}

	/**
	 * Only smsText reaches the request body here, and only when msgType selects the SMS fields.
	 * lmsTitle and lmsText stay null.
	 */
	public AckParam IDAuthApprv(
		String msgType,
		String recKey,
		String svcId,
		String commId,
        String phoneNo,
        String mchtTrid,
        String userSocNo,
        String userNm,
        String sex,
        String foreigner,
        String userIp,
        String websiteCd,
        String callBack,
        String smsText,
        String mobilId)
	{
		return this.IDAuthApprv( msgType, recKey, svcId, commId, phoneNo, mchtTrid, userSocNo, userNm, sex, foreigner, null, userIp, websiteCd, mobilId, null, callBack, smsText, null, null );
	}
	
	/**
	 * This is the 16-argument LMS variant: smsText is null, and callBack, lmsTitle and lmsText are
	 * passed through.
	 */
	public AckParam IDAuthApprv(
		String msgType,
		String recKey,
		String svcId,
		String commId,
        String phoneNo,
        String mchtTrid,
        String userSocNo,
        String userNm,
        String sex,
        String foreigner,
        String userIp,
        String websiteCd,
        String callBack,
        String lmsTitle,
        String lmsText,
        String mobilId)
	{
		return this.IDAuthApprv( msgType, recKey, svcId, commId, phoneNo, mchtTrid, userSocNo, userNm, sex, foreigner, null, userIp, websiteCd, mobilId, null, callBack, null, lmsTitle, lmsText );
	}

	public AckParam IDAuthApprv(
		String msgType,
		String recKey,
		String svcId,
		String commId,
        String phoneNo,
        String mchtTrid,
        String userSocNo,
        String userNm,
        String sex,
        String foreigner,
        String smsVal,
        String userIp,
        String websiteCd,
        String mobilId)
	{
		return this.IDAuthApprv( msgType, recKey, svcId, commId, phoneNo, mchtTrid, userSocNo, userNm, sex, foreigner, smsVal, userIp, websiteCd, mobilId, null, null, null, null, null );
	}

	/**
	 * This overload passes null for userNm, smsVal and mobilId, so it carries no name.
	 */
	public AckParam IDAuthApprv(
		String msgType,
		String recKey,
		String svcId,
		String commId,
        String phoneNo,
        String mchtTrid,
        String userSocNo,
        String sex,
        String foreigner,
        String userIp,
        String websiteCd
        )
	{
		return this.IDAuthApprv( msgType, recKey, svcId, commId, phoneNo, mchtTrid, userSocNo, null, sex, foreigner, null, userIp, websiteCd, null, null, null, null, null, null );
	}
	

	public AckParam IDAuthApprv(
		String msgType,
		String recKey,
		String svcId,
		String commId,
        String phoneNo,
        String mchtTrid,
        String userSocNo,
        String userNm,
        String sex,
        String foreigner,
        String smsVal,
        String userIp,
        String websiteCd,
        String mobilId,
        String joinSafeSms,
        String callBack,
        String smsText,
				String lmsTitle,
				String lmsText)
	{
		// ack is created before any work so that every early return has an object to carry the
		// result code and message.
		ReqParam req = new ReqParam();
		AckParam ack = new AckParam();
		
		try
		{
			// 환경설정파일에서 속성 읽기
			LoadProperties lp = new LoadProperties(this.configPath);
			
			this.propLogPath = lp.getString(Constants.prLOGFILE);
			this.propLogLevel = lp.getString(Constants.prLOGLEVEL);
			this.propServerIp = lp.getString(Constants.prSERVERIP);
			this.propServerPort = lp.getInt(Constants.prSERVERPORT);
			this.propSwitchIp = lp.getString(Constants.prSWITCHIP);
			this.propSwitchPort = lp.getInt(Constants.prSWITCHPORT);
			this.propRecvTimeout = lp.getInt(Constants.prRECVTIMEOUT);
			this.propVer = lp.getString(Constants.prVER);
			this.propCurKey = lp.getString(Constants.prCURKEY);
			this.propKey1 = lp.getStringNull(Constants.prKEY1);
			this.propKey2 = lp.getStringNull(Constants.prKEY2);
			this.propEncode = lp.getString(Constants.prENCODE);
		}
		catch(FileNotFoundException ex)
		{
			ack.setResultCd(ErrorCode.FILE_NOT_FOUND);
			ack.setResultMsg("설정파일을 찾을 수 없습니다.");
			return ack;
		}
		catch(IOException ex)
		{
			// These configuration failures cannot be logged, because the logger is built only
			// after the configuration has loaded.
			ack.setResultCd(ErrorCode.FAIL_LOAD_FILE);
			ack.setResultMsg("설정파일의 내용을 읽기 실패 하였습니다.");
			return ack;
		}
		catch(Exception ex)
		{
			ack.setResultCd(ErrorCode.UNKNOWNERROR);
			ack.setResultMsg("알수 없는 오류");
			return ack;
		}

		
		// The logger depends on the log path, level and encoding that were just loaded, so this
		// step must follow the configuration read.
		try
		{
			//로그 초기화
			this.logger = new FileLogger(this.propLogPath, this.propLogLevel, "idauth", this.propEncode);
			
		}
		catch(Exception ex)
		{
			ack.setResultCd(ErrorCode.FAIL_CREATE_FILE);
			ack.setResultMsg("로그파일 생성에 실패 하였습니다.");
			return ack;
		}
		
		logger.debug("START HERE =========================================================(v" + Constants.version + ")");
		logger.debug( new StringBuffer().append("ConfigPath:").append(this.configPath).toString());
		logger.debug( new StringBuffer().append("LogFile=").append(this.propLogPath).append(",").append("LogLevel").append("=").append(this.propLogLevel).toString());
		logger.debug( new StringBuffer().append("SERVER_IP=").append(this.propServerIp).append(",").append("SERVER_PORT").append("=").append(this.propServerPort).append(",").
								 append("SWITCH_IP").append("=").append(this.propSwitchIp).append(",").append("SWITCH_PORT").append("=").append(this.propSwitchPort).
								 append(",").append("RECV_TIMEOUT").append("=").append(this.propRecvTimeout).toString());
		// The key values are written as "****" rather than the loaded values, so the log does not
		// show them.
		logger.debug( new StringBuffer().append("CURKEY=").append(this.propCurKey).append(",").append("KEY1").append("=").append("****").append(",").
							       append("KEY2").append("=").append("****").toString());
		logger.debug( new StringBuffer().append("VER=").append(this.propVer).append(",").append("UserEncode").append("=").append(this.propEncode).toString());
	
	
		try
		{
			// The phoneNo, userSocNo and userNm positions are masked as "****"; every other
			// argument is logged as given. A null msgType makes the equals calls below throw, and
			// that case ends up as UNKNOWNERROR.
			logger.info( new StringBuffer().append("INPUT-Param: msgType=[").append(msgType).append("], Data=[")
			                               .append(recKey).append("][")
																		 .append(svcId).append("][")
																		 .append(commId).append("][")
																		 .append("****").append("][")
																		 .append(mchtTrid).append("][")
																		 .append("****").append("][")
																		 .append("****").append("][")
																		 .append(sex).append("][")
																		 .append(foreigner).append("][")
																		 .append(smsVal).append("][")
																		 .append(userIp).append("][")
																		 .append(websiteCd).append("][")
																		 .append(mobilId).append("][")
																		 .append(joinSafeSms).append("][")
																		 .append(callBack).append("][")
																		 .append(smsText).append("][")
																		 .append(lmsTitle).append("][")
																		 .append(lmsText).append("]")
				                               .toString() );
			
			// The version and key sequence come from the configuration, while the crypt and cash
			// flags are fixed values from Constants.
			req.setVerNo( this.propVer );
			req.setCryptGb( Constants.cryptoGb );
			req.setKeySeq( this.propCurKey );
			req.setCashGb( Constants.cashGb );
			req.setMsgType( msgType );
			req.setRecKey( recKey );
			req.setSvcId( svcId );
			req.setCommId( commId );
			req.setPhoneNo( phoneNo );
			req.setMchtTrid( mchtTrid );
			req.setUserSocNo( userSocNo );

			// For other message types, userNm, sex and foreigner are never copied into the
			// request, even if the caller passed them. For example, "81" with a name sends no
			// name.
			if( msgType.equals("61") || msgType.equals("63") || msgType.equals("65") || msgType.equals("67") || 
					msgType.equals("51") || msgType.equals("55")|| 
					msgType.equals("41") || msgType.equals("45") || 
					msgType.equals("17") || msgType.equals("31") )
			{
				req.setUserNm( userNm );
				req.setSex( sex );
				req.setForeigner( foreigner );
			}
			
			req.setSmsVal( smsVal );
			req.setUserIp( userIp );
			req.setWebsiteCd( websiteCd );
			req.setJoinSafeSms( joinSafeSms );
			// mobilId is copied only for these types. The list differs from the one above: "75",
			// "73" and "85" carry mobilId but no name, while "67", "17" and "31" carry a name but
			// no mobilId.
			if( msgType.equals("65") || msgType.equals("75") || msgType.equals("63") || msgType.equals("73") || 
					msgType.equals("55") || msgType.equals("45") || msgType.equals("85") ||
					msgType.equals("41") || msgType.equals("51") || msgType.equals("61") )
					req.setMobilId( mobilId );
			
			// These four types are the same ones that choose concateParams2 below, so the SMS
			// fields are set exactly when that serializer runs.
			if( msgType.equals("51") || msgType.equals("81") || msgType.equals("55") || msgType.equals("85") )
			{
				req.setCallBack( callBack );
				req.setSmsText( smsText );
			}
			
			// "41" and "45" set the LMS fields and are serialized by concateParams3.
			if( msgType.equals("41") || msgType.equals("45") )
			{
				req.setCallBack( callBack );
				req.setLmsTitle( lmsTitle );
				req.setLmsText( lmsText );
				 
			}
			

		}

		catch(LibException ex)
		{
			// A LibException raised while filling the request keeps its own code and message,
			// instead of the generic unknown-error result.
			ack.setResultCd( ex.getCode() );
			ack.setResultMsg( ex.getMessage() );
			logger.error( new StringBuffer().append( ex.getCode() ).append("-").append( ex.getMessage() ).toString() );
			return ack;
		}
		catch(Exception ex)
		{
			ack.setResultCd( ErrorCode.UNKNOWNERROR );
			ack.setResultMsg( "알수 없는 오류." );
			logger.error( new StringBuffer().append(ErrorCode.UNKNOWNERROR).append("-").append("알수 없는 오류.").toString() );
			return ack;
		}
		
		
		// sendData stays null unless encryption and serialization both finish, and any failure
		// returns before the socket is used.
		String sendData = null;
		try
		{
			//암호화 여부
			String cryptYn = Constants.cryptoGb;
			// When the flag is anything other than "1", the plaintext phone number, social number
			// and name set earlier stay in the request.
			if( cryptYn != null && cryptYn.equalsIgnoreCase("1") )
			{
				//암호화
				String cipherKey = CommonUtil.makeCipherKey( this.propCurKey, svcId, this.propKey1, this.propKey2 );
				
				logger.debug( new StringBuffer().append("KeyType:").append(this.propCurKey).append(", ")
				                         .append("CihperKey:").append("****").toString() );
				
				// cipherKey.getBytes() with no argument uses the platform default charset, while
				// userNm below is converted using propEncode.
				req.setPhoneNo( McashSeed.encodeString( phoneNo, cipherKey.getBytes()) );
				req.setUserSocNo( McashSeed.encodeString( userSocNo, cipherKey.getBytes()) );
								
				// For these types the plain name set earlier is replaced with its encrypted bytes.
				// The name is first converted in the configured charset. A null userNm for these
				// types throws and is reported as 9998, except for 17, which is sent without a name.
				if( msgType.equals("61") || msgType.equals("63") || msgType.equals("65") || msgType.equals("67") || 
						msgType.equals("51") || msgType.equals("55") || 
						msgType.equals("41") || msgType.equals("45") || 
						msgType.equals("31") || (msgType.equals("17") && userNm != null) )
				{
					req.setUserNm( McashSeed.encodeString( userNm.getBytes(this.propEncode), cipherKey.getBytes()) );
				}
				
			}
	
			// Serialization receives propEncode, the same encoding used for the logger, the socket
			// and the reply parser.
			if( msgType.equals("51") || msgType.equals("81") || msgType.equals("55") || msgType.equals("85") )
			{
				sendData = req.concateParams2( this.propEncode );
			}
			else if( msgType.equals("41") || msgType.equals("45"))
			{
				sendData = req.concateParams3( this.propEncode );
			}
			else
			{
				sendData = req.concateParams( this.propEncode );
			}
	
		}
		catch(LibException ex)
		{
			ack.setResultCd( ex.getCode() );
			ack.setResultMsg( ex.getMessage() );
			logger.error( new StringBuffer().append( ex.getCode() ).append("-").append( ex.getMessage() ).toString() );
			return ack;
		}
		catch(Exception ex)
		{
			// Failures in this block, including a null userNm for a name-encrypted type, are
			// reported as SYSTEMERROR rather than the UNKNOWNERROR used while building the
			// request.
			ack.setResultCd( ErrorCode.SYSTEMERROR );
			ack.setResultMsg( "시스템 오류." );
			logger.error( new StringBuffer().append(ErrorCode.SYSTEMERROR).append("-").append("시스템 오류.").toString() );
			logger.error( ex.toString() );
			return ack;
		}
		
		// The socket shares the call's logger and encoding, so socket activity appears in the same
		// log file.
		ClientSocket cs = new ClientSocket(this.logger, this.propEncode);
		
		String recvData = null;
		
		try
		{
			// Both address pairs and the receive timeout are handed to Connect. A failure in
			// connecting or sending closes the socket and returns SYSTEMERROR without reading.
			cs.Connect( this.propServerIp, this.propServerPort, this.propSwitchIp, this.propSwitchPort, this.propRecvTimeout );
			cs.Send(sendData);
			
		}
		catch(Exception ex)
		{
			// Close is wrapped in its own try so that an exception from it cannot replace the
			// original error result.
			try { cs.Close(); } catch(Exception closeEx) {}
			ack.setResultCd( ErrorCode.SYSTEMERROR );
			ack.setResultMsg( "시스템 오류." );
			logger.error( new StringBuffer().append(ErrorCode.SYSTEMERROR).append("-").append("시스템 오류.").toString() );
			logger.error( ex.toString() );
			return ack;
		}

		try
		{
			// The reply is read to the length given by ack.ackLen. The socket is closed only after
			// a successful read; the catch below closes it on failure.
			recvData = cs.Recv(ack.ackLen);
			cs.Close();
		}
		catch(Exception ex)
		{
			try { cs.Close(); } catch(Exception closeEx) {}
			ack.setResultCd( ErrorCode.SYSTEMERROR );
			ack.setResultMsg( "시스템 오류." );
			logger.error( new StringBuffer().append(ErrorCode.SYSTEMERROR).append("-").append("시스템 오류.").toString() );
			logger.error( ex.toString() );
			return ack;
		}
		
		try
		{
			// Parsing overwrites ack's fields with the server's reply, including its result code
			// and message.
			ack.parseParams( recvData, this.propEncode );
			
			logger.debug( new StringBuffer().append("RECV-Parse: msgType=[").append(ack.getMsgType()).append("], Data=[")
                                              .append(ack.getRecKey()).append("][")
                                              .append(ack.getSvcId()).append("][")
                                              .append(ack.getCommId()).append("][")
                                              .append(ack.getMchtTrid()).append("][")
                                              .append(ack.getResultCd()).append("][")
                                              .append(ack.getResultMsg()).append("][")
                                              .append(ack.getMobilId()).append("][")
                                              .append(ack.getActDate()).append("][")
                                              .append(ack.getSafeGuardYn()).append("][")
                                              .append(ack.getCi()).append("][")
                                              .append(ack.getDi()).append("][")
                                              .append(ack.getMac()).append("][")
                                              .append(ack.getFiller()).append("]")
			                                       .toString() );
		
			// Only the message type, merchant transaction id and result are logged at info level;
			// the full parsed record is logged at debug level above.
			logger.info( new StringBuffer().append("RECV-Result: MsgType=[").append(ack.getMsgType()).append("], MchtTrid=[").append(ack.getMchtTrid()).append("], ResultCD=[").append(ack.getResultCd()).append("], ResultMsg=[").append(ack.getResultMsg()).append("]").toString() );
			
		}
		catch(LibException ex)
		{
			// A parse failure still returns the partly filled ack, now carrying the exception's
			// code and message.
			ack.setResultCd( ex.getCode() );
			ack.setResultMsg( ex.getMessage() );
			logger.error( new StringBuffer().append( ex.getCode() ).append("-").append( ex.getMessage() ).toString() );
			logger.error( ex.toString() );
			return ack;
		}
		catch(Exception ex)
		{
			ack.setResultCd( ErrorCode.SYSTEMERROR );
			ack.setResultMsg( "시스템 오류." );
			logger.error( new StringBuffer().append(ErrorCode.SYSTEMERROR).append("-").append("시스템 오류.").toString() );
			logger.error( ex.toString() );
			return ack;
		}
		
		// A non-OK result from the server is only logged here. The ack is still returned normally,
		// so callers must check getResultCd themselves.
		if( !ack.getResultCd().equalsIgnoreCase(ErrorCode.OK) )
		{
			logger.error( new StringBuffer().append(ack.getResultCd()).append("-").append(ack.getResultMsg()).toString() );
		}
		
		return ack;
	}


}
