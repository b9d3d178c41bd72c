package com.sysavex.idauthapi.service;

import com.sysavex.idauthapi.constants.Constants;
import com.sysavex.idauthapi.constants.ErrorCode;
import com.sysavex.idauthapi.iface.Param;
import com.sysavex.idauthapi.util.CommonUtil;

/**
 * 요청 파라미터
 *
 */
public class ReqParam implements Param {

    /**
     * Each value field is paired with a ...Len field that holds its width in the request text. The
     * value setters check against the Len field as it stands when they are called. To apply a new
     * width, call the Len setter before the matching value setter.
     */
    public String  verNo; 			// 버전

    /**
     * reqLen is summed once from these starting widths when the object is built. Later Len setters
     * do not change it.
     */
    public int     verNoLen 		= 4;

    public String  cryptGb; 		// 암호화구분

    public int     cryptGbLen 	    = 1;

    public String  keySeq; 		// 암호키 버전

    public int     keySeqLen 		= 1;

    public String  cashGb; 		// 구분코드

    public int     cashGbLen 		= 2;

    public String  msgType; 		// 요청타입

    public int     msgTypeLen 	    = 2;

    public String  recKey; 		// 사이트명

    public int     recKeyLen 		= 20;

    public String  svcId; 			// 서비스 아이디

    public int     svcIdLen 		= 12;

    public String  commId; 		// 통신사코드

    public int     commIdLen 		= 3;

    public String  phoneNo; 		// 전화번호

    public int     phoneNoLen 	    = 32;

    public String  mchtTrid; 		// 거래번호

    public int     mchtTridLen 	= 50;

    public String  userSocNo; 		// 생년월일

    public int     userSocNoLen 	= 32;

    public String  userNm; 		// 이름

    public int     userNmLen 		= 64;

    public String  sex; 			// 성별

    public int     sexLen 		    = 1;

    public String  foreigner; 		// 국적

    public int     foreignerLen 	= 1;

    public String  smsVal; 		// SMS인증번호

    public int     smsValLen 		= 6;

    public String  userIp; 		// user IP

    public int     userIpLen 		= 20;

    public String  websiteCd; 		// websiteCode

    public int     websiteCdLen 	= 12;

    public String  joinSafeSms; 	// 가입안심문자수신여부

    public int     joinSafeSmsLen 	= 1;

    public String  mobilId; 	    // MOBILID

    public int     mobilIdLen 		= 15;

    /**
     * The default is a single space. It is written at fillerLen (21) as the last field of
     * concateParams.
     */
    public String  filler      	= " ";

    public int     fillerLen	    = 21;

    public String  callBack      	; // CALLBACK

    public int     callBackLen	    = 12;

    public String  smsText         ;

    public int     smsTextLen      = 80;

    public String  lmsTitle         ;

    public int     lmsTitleLen      = 40;

    public String  lmsText         ;

    public int     lmsTextLen      = 2000;

    /**
     * This field ends the concateParams2 and concateParams3 requests at width filler2Len (29). Its
     * setter stores any value, null included, without a check.
     */
    public String  filler2      	= " ";

    public int     filler2Len	    = 29;

    public String  filler3      	= " ";

    public int     filler3Len	    = 173;


// Request 전문 길이
    public int     reqLen 			= verNoLen + cryptGbLen + keySeqLen + cashGbLen
            + msgTypeLen + recKeyLen + svcIdLen + commIdLen + phoneNoLen + mchtTridLen + userSocNoLen
            + userNmLen + sexLen + foreignerLen + smsValLen + userIpLen + websiteCdLen + joinSafeSmsLen
            + mobilIdLen + fillerLen;



    /**
     * Builds the base request from twenty fields in this fixed order, each written at its ...Len
     * width. With the default widths these add up to 300, the same total as reqLen. Reordering or
     * dropping a line shifts every field after it.
     */
    public String concateParams(String encodeType) throws Exception {

        StringBuffer strBuffer = new StringBuffer();

        strBuffer.append(CommonUtil.makePacketStr(getVerNo(), getVerNoLen()));
        strBuffer.append(CommonUtil.makePacketStr(getCryptGb(), getCryptGbLen()));
        strBuffer.append(CommonUtil.makePacketStr(getKeySeq(), getKeySeqLen()));
        strBuffer.append(CommonUtil.makePacketStr(getCashGb(), getCashGbLen()));
        strBuffer.append(CommonUtil.makePacketStr(getMsgType(), getMsgTypeLen()));
        strBuffer.append(CommonUtil.makePacketStr(getRecKey(), getRecKeyLen()));
        strBuffer.append(CommonUtil.makePacketStr(getSvcId(), getSvcIdLen()));
        strBuffer.append(CommonUtil.makePacketStr(getCommId(), getCommIdLen()));
        strBuffer.append(CommonUtil.makePacketStr(getPhoneNo(), getPhoneNoLen()));
        strBuffer.append(CommonUtil.makePacketStr(getMchtTrid(), getMchtTridLen()));
        strBuffer.append(CommonUtil.makePacketStr(getUserSocNo(), getUserSocNoLen()));

        if ( Constants.cryptoGb.equalsIgnoreCase("1") ) {
            strBuffer.append(CommonUtil.makePacketStr(getUserNm(), getUserNmLen()));
        }else {
            strBuffer.append(CommonUtil.makePacketStr(getUserNm(), getUserNmLen(), encodeType));
        }

        strBuffer.append(CommonUtil.makePacketStr(getSex(), getSexLen()));
        strBuffer.append(CommonUtil.makePacketStr(getForeigner(), getForeignerLen()));
        strBuffer.append(CommonUtil.makePacketStr(getSmsVal(), getSmsValLen()));
        strBuffer.append(CommonUtil.makePacketStr(getUserIp(), getUserIpLen()));
        strBuffer.append(CommonUtil.makePacketStr(getWebsiteCd(), getWebsiteCdLen()));
        strBuffer.append(CommonUtil.makePacketStr(getJoinSafeSms(), getJoinSafeSmsLen()));
        strBuffer.append(CommonUtil.makePacketStr(getMobilId(), getMobilIdLen()));
        strBuffer.append(CommonUtil.makePacketStr(getFiller(), getFillerLen()));

        return strBuffer.toString();
    }
    /**
     * Writes the same head as concateParams up to joinSafeSms, which is 264 characters with
     * default widths. It then adds callBack 12, smsText 80, mobilId 15 and filler2 29, for 400 in
     * all. filler is not written here.
     */
    public String concateParams2(String encodeType) throws Exception {

        StringBuffer strBuffer = new StringBuffer();

        strBuffer.append(CommonUtil.makePacketStr(getVerNo(), getVerNoLen()));
        strBuffer.append(CommonUtil.makePacketStr(getCryptGb(), getCryptGbLen()));
        strBuffer.append(CommonUtil.makePacketStr(getKeySeq(), getKeySeqLen()));
        strBuffer.append(CommonUtil.makePacketStr(getCashGb(), getCashGbLen()));
        strBuffer.append(CommonUtil.makePacketStr(getMsgType(), getMsgTypeLen()));
        strBuffer.append(CommonUtil.makePacketStr(getRecKey(), getRecKeyLen()));
        strBuffer.append(CommonUtil.makePacketStr(getSvcId(), getSvcIdLen()));
        strBuffer.append(CommonUtil.makePacketStr(getCommId(), getCommIdLen()));
        strBuffer.append(CommonUtil.makePacketStr(getPhoneNo(), getPhoneNoLen()));
        strBuffer.append(CommonUtil.makePacketStr(getMchtTrid(), getMchtTridLen()));
        strBuffer.append(CommonUtil.makePacketStr(getUserSocNo(), getUserSocNoLen()));


        if ( Constants.cryptoGb.equalsIgnoreCase("1") ) {
            strBuffer.append(CommonUtil.makePacketStr(getUserNm(), getUserNmLen()));
        }else {
            strBuffer.append(CommonUtil.makePacketStr(getUserNm(), getUserNmLen(), encodeType));
        }

        strBuffer.append(CommonUtil.makePacketStr(getSex(), getSexLen()));
        strBuffer.append(CommonUtil.makePacketStr(getForeigner(), getForeignerLen()));
        strBuffer.append(CommonUtil.makePacketStr(getSmsVal(), getSmsValLen()));
        strBuffer.append(CommonUtil.makePacketStr(getUserIp(), getUserIpLen()));
        strBuffer.append(CommonUtil.makePacketStr(getWebsiteCd(), getWebsiteCdLen()));
        strBuffer.append(CommonUtil.makePacketStr(getJoinSafeSms(), getJoinSafeSmsLen()));
        strBuffer.append(CommonUtil.makePacketStr(getCallBack(), getCallBackLen()));

        if ( Constants.cryptoGb.equalsIgnoreCase("1") ) {
            strBuffer.append(CommonUtil.makePacketStr(getSmsText(), getSmsTextLen()));
        }else {
            strBuffer.append(CommonUtil.makePacketStr(getSmsText(), getSmsTextLen(), encodeType));
        }

        strBuffer.append(CommonUtil.makePacketStr(getMobilId(), getMobilIdLen()));
        strBuffer.append(CommonUtil.makePacketStr(getFiller2(), getFiller2Len()));

        return strBuffer.toString();
    }

    /**
     * Writes the same head as concateParams2 up to callBack, which is 276 characters with default
     * widths. It then writes lmsTitle 40 and lmsText 2000 where concateParams2 has smsText,
     * followed by mobilId 15 and filler2 29, for 2360 in all.
     */
    public String concateParams3(String encodeType) throws Exception {

        StringBuffer strBuffer = new StringBuffer();

        strBuffer.append(CommonUtil.makePacketStr(getVerNo(), getVerNoLen()));
        strBuffer.append(CommonUtil.makePacketStr(getCryptGb(), getCryptGbLen()));
        strBuffer.append(CommonUtil.makePacketStr(getKeySeq(), getKeySeqLen()));
        strBuffer.append(CommonUtil.makePacketStr(getCashGb(), getCashGbLen()));
        strBuffer.append(CommonUtil.makePacketStr(getMsgType(), getMsgTypeLen()));
        strBuffer.append(CommonUtil.makePacketStr(getRecKey(), getRecKeyLen()));
        strBuffer.append(CommonUtil.makePacketStr(getSvcId(), getSvcIdLen()));
        strBuffer.append(CommonUtil.makePacketStr(getCommId(), getCommIdLen()));
        strBuffer.append(CommonUtil.makePacketStr(getPhoneNo(), getPhoneNoLen()));
        strBuffer.append(CommonUtil.makePacketStr(getMchtTrid(), getMchtTridLen()));
        strBuffer.append(CommonUtil.makePacketStr(getUserSocNo(), getUserSocNoLen()));

        if ( Constants.cryptoGb.equalsIgnoreCase("1") ) {
            strBuffer.append(CommonUtil.makePacketStr(getUserNm(), getUserNmLen()));
        }else {
            strBuffer.append(CommonUtil.makePacketStr(getUserNm(), getUserNmLen(), encodeType));
        }

        strBuffer.append(CommonUtil.makePacketStr(getSex(), getSexLen()));
        strBuffer.append(CommonUtil.makePacketStr(getForeigner(), getForeignerLen()));
        strBuffer.append(CommonUtil.makePacketStr(getSmsVal(), getSmsValLen()));
        strBuffer.append(CommonUtil.makePacketStr(getUserIp(), getUserIpLen()));
        strBuffer.append(CommonUtil.makePacketStr(getWebsiteCd(), getWebsiteCdLen()));
        strBuffer.append(CommonUtil.makePacketStr(getJoinSafeSms(), getJoinSafeSmsLen()));
        strBuffer.append(CommonUtil.makePacketStr(getCallBack(), getCallBackLen()));

        if ( Constants.cryptoGb.equalsIgnoreCase("1") ) {
            strBuffer.append(CommonUtil.makePacketStr(getLmsTitle(), getLmsTitleLen()));
            strBuffer.append(CommonUtil.makePacketStr(getLmsText(), getLmsTextLen()));
        }else {
            strBuffer.append(CommonUtil.makePacketStr(getLmsTitle(), getLmsTitleLen(), encodeType));
            strBuffer.append(CommonUtil.makePacketStr(getLmsText(), getLmsTextLen(), encodeType));
        }

        strBuffer.append(CommonUtil.makePacketStr(getMobilId(), getMobilIdLen()));
        strBuffer.append(CommonUtil.makePacketStr(getFiller2(), getFiller2Len()));

        return strBuffer.toString();
    }

    @Override
    public void parseParams(String str, String encodeType) throws Exception {
    }

    /**
     * 버전 정보 설정
     *
     * @param verNo 요청 전문 버전
     */
    public void setVerNo(String verNo) throws Exception {

        // The trimmed value must be exactly verNoLen long, 4 by default. Null, blank or shorter
        // input throws code 9105. Only the trimmed value is stored, so leading and trailing spaces
        // never reach the request.
        if ( verNo != null && verNo.trim().length() == verNoLen) {
            this.verNo = verNo.trim();
        } else {
            throw new LibException(ErrorCode.INVALID_VERNO, "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 Ver\uc785\ub2c8\ub2e4.");
        }
    }

    /**
     * 버전 정보 길이 설정
     *
     * @param verNoLen 요청 전문 버전 길이
     */
    public void setVerNoLen(int verNoLen) {
        // A new width changes what the next setVerNo call accepts and the width the concateParams
        // methods write. reqLen keeps its old sum.
        this.verNoLen = verNoLen;
    }


    /**
     * 암호화 구분 설정
     *
     * @param cryptGb 요청 전문 암호화구분
     */
    public void setCryptGb(String cryptGb) throws Exception {

        // The trimmed value must be exactly one character long, or code 9106 is thrown.
        if ( cryptGb != null && cryptGb.trim().length() == cryptGbLen) {
            this.cryptGb = cryptGb.trim();
        } else {
            throw new LibException(ErrorCode.INVALID_CRYPTOGB,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uc554\ud638\ud654\uad6c\ubd84\uc785\ub2c8\ub2e4.");
        }
    }

    /**
     * 암호화 구분 길이 설정
     *
     * @param cryptGbLen 요청 전문 암호화구분 길이 설정
     */
    public void setCryptGbLen(int cryptGbLen) {
        this.cryptGbLen = cryptGbLen;
    }


    /**
     * 암호키버전 설정
     *
     * @param keySeq 요청 전문 암호키버전
     */
    public void setKeySeq(String keySeq) throws Exception {

        // The trimmed value must be exactly one character long, or code 9107 is thrown.
        if ( keySeq != null && keySeq.trim().length() == keySeqLen) {
            this.keySeq = keySeq.trim();
        } else {
            throw new LibException(ErrorCode.INVALID_KEYSEQ,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uc554\ud638\ud0a4 \ubc88\ud638\uc785\ub2c8\ub2e4.");
        }
    }

    /**
     * 암호키버전 길이 설정
     *
     * @param keySeqLen 요청 전문 암호키버전 길이 설정
     */
    public void setKeySeqLen(int keySeqLen) {
        this.keySeqLen = keySeqLen;
    }


    /**
     * 구분코드 설정
     *
     * @param cashGb 요청 전문 구분코드
     */
    public void setCashGb(String cashGb) throws Exception {

        // The trimmed value must be exactly two characters long, or code 9108 is thrown.
        if ( cashGb != null && cashGb.trim().length() == cashGbLen) {
            this.cashGb = cashGb.trim();
        } else {
            throw new LibException(ErrorCode.INVALID_CASHGB,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uad6c\ubd84\ucf54\ub4dc\uc785\ub2c8\ub2e4.");
        }
    }

    /**
     * 구분코드 길이 설정
     *
     * @param cashGbLen 요청 전문 구분코드 길이 설정
     */
    public void setCashGbLen(int cashGbLen) {
        this.cashGbLen = cashGbLen;
    }

    /**
     * 요청 타입 설정
     *
     * @param msgType 요청 전문 요청타입
     */
    public void setMsgType(String msgType) throws Exception {

        // The trimmed value must be exactly two characters long, or code 9101 is thrown.
        if ( msgType != null && msgType.trim().length() == msgTypeLen) {
            this.msgType = msgType.trim();
        } else {
            throw new LibException(ErrorCode.INVALID_MSGTYPE,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uc694\uccad\ud0c0\uc785 \uc785\ub2c8\ub2e4.");
        }
    }

    /**
     * 요청 타입 길이 설정
     *
     * @param msgTypeLen 요청 전문 요청타입 길이
     */
    public void setMsgTypeLen(int msgTypeLen) {
        this.msgTypeLen = msgTypeLen;
    }

    /**
     * 사이트명, 업체명 설정
     *
     * @param recKey 요청 전문 사이트명, 업체명
     */
    public void setRecKey(String recKey) throws Exception {

        // The length may vary from 1 to recKeyLen (20) after trimming. Null, empty or all-space
        // input throws code 9102. Length here counts Java chars, not bytes.
        if ( recKey != null && recKey.trim().length() > 0 && recKey.trim().length() <= recKeyLen) {
            this.recKey = recKey.trim();
        } else {
            throw new LibException(ErrorCode.INVALID_RECORDKEY,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uc0ac\uc774\ud2b8\uba85/\uc5c5\uccb4\uba85 \uc785\ub2c8\ub2e4.");
        }
    }
    /**
     * 사이트명, 업체명 길이 설정
     *
     * @param recKeyLen 요청 전문 사이트명, 업체명 길이
     */
    public void setRecKeyLen(int recKeyLen) {
        this.recKeyLen = recKeyLen;
    }


    /**
     * 서비스 아이디 설정
     *
     * @param svcId 요청 전문 서비스 아이디
     */
    public void setSvcId(String svcId) throws Exception {

        // The trimmed value must be exactly svcIdLen (12) long. The > 0 test matters only if
        // svcIdLen is set to 0. Any failure throws code 9103.
        if ( svcId != null && svcId.trim().length() > 0 && svcId.trim().length() == svcIdLen) {
            this.svcId = svcId.trim();
        } else {
            throw new LibException(ErrorCode.INVALID_SVCID,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uc11c\ube44\uc2a4 \uc544\uc774\ub514 \uc785\ub2c8\ub2e4.");
        }
    }
    /**
     * 서비스 아이디 길이 설정
     *
     * @param svcIdLen 요청 전문 서비스 아이디 길이
     */
    public void setSvcIdLen(int svcIdLen) {
        this.svcIdLen = svcIdLen;
    }


    /**
     * 통신사코드 설정
     *
     * @param commId 요청 전문 통신사 코드
     */
    public void setCommId(String commId) throws Exception {

        // The trimmed value must be exactly three characters long. Otherwise, including null, code
        // 9201 is thrown.
        if ( commId != null && commId.trim().length() > 0 && commId.trim().length() == commIdLen) {
            this.commId = commId.trim();
        } else {
            throw new LibException(ErrorCode.INVALID_COMMID,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \ud1b5\uc2e0\uc0ac\ucf54\ub4dc \uc785\ub2c8\ub2e4.");
        }
    }

    /**
     * 통신사코드 길이 설정
     *
     * @param commIdLen 요청 전문 통신사 코드 길이
     */
    public void setCommIdLen(int commIdLen) {
        this.commIdLen = commIdLen;
    }


    /**
     * 전화번호 설정
     *
     * @param phoneNo 요청 전문 전화번호
     */
    public void setPhoneNo(String phoneNo) throws Exception {

        // The trimmed length must be from 1 to 32. Null or blank input throws code 9104.
        if ( phoneNo != null && phoneNo.trim().length() > 0 && phoneNo.trim().length() <= phoneNoLen) {
            this.phoneNo = phoneNo.trim();
        } else {
            throw new LibException(ErrorCode.INVALID_PHONENO,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uc804\ud654\ubc88\ud638 \uc785\ub2c8\ub2e4.");
        }
    }

    /**
     * 전화번호 길이 설정
     *
     * @param phoneNoLen 요청 전문 전화번호 길이
     */
    public void setPhoneNoLen(int phoneNoLen) {
        this.phoneNoLen = phoneNoLen;
    }


    /**
     * 가맹점 거래번호 설정
     *
     * @param mchtTrid 요청 전문 거래번호
     */
    public void setMchtTrid(String mchtTrid) throws Exception {

        // This field is optional, so null and empty input pass. Only a trimmed length over
        // mchtTridLen (50) throws code 9202. Anything that passes goes through CommonUtil.nullChk
        // before it is trimmed.
        if ( mchtTrid != null && mchtTrid.trim().length() > mchtTridLen) {
            throw new LibException(ErrorCode.INVALID_TRADEID,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uae38\uc774\uc758 \uac00\ub9f9\uc810\uac70\ub798\ubc88\ud638 \uc785\ub2c8\ub2e4.");
        } else {
            this.mchtTrid = CommonUtil.nullChk(mchtTrid).trim();
        }
    }

    /**
     * 가맹점 거래번호 길이 설정
     *
     * @param mchtTridLen 요청 전문 거래번호 길이
     */
    public void setMchtTridLen(int mchtTridLen) {
        this.mchtTridLen = mchtTridLen;
    }


    /**
     * 생년월일 설정
     *
     * @param userSocNo 요청 전문 생년월일
     */
    public void setUserSocNo(String userSocNo) throws Exception {

        // This field is required: the trimmed length must be from 1 to 32. Null or blank input
        // throws code 9203.
        if ( userSocNo != null && userSocNo.trim().length() > 0 && userSocNo.trim().length() <= userSocNoLen) {
            this.userSocNo = userSocNo.trim();
        } else {
            throw new LibException(ErrorCode.INVALID_SOCIALNO,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uae38\uc774\uc758 \uc0ac\uc6a9\uc790\uc0dd\ub144\uc6d4\uc77c \uc785\ub2c8\ub2e4.");
        }
    }

    /**
     * 생년월일 길이 설정
     *
     * @param userSocNoLen 요청 전문 생년월일 길이
     */
    public void setUserSocNoLen(int userSocNoLen) {
        this.userSocNoLen = userSocNoLen;
    }



    /**
     * 이름 설정
     *
     * @param userNm 요청 전문 이름
     */
    public void setUserNm(String userNm) {
        // The name is stored as given, without a check or a trim, and reaches the concateParams
        // methods unchanged, even when null.
        this.userNm = userNm;
    }

    /**
     * 이름 길이 설정
     *
     * @param userNmLen 요청 전문 이름 길이
     */
    public void setUserNmLen(int userNmLen) {
        this.userNmLen = userNmLen;
    }


    /**
     * 성별 설정
     *
     * @param sex 요청 전문 성별
     */
    public void setSex(String sex) throws Exception {

        // This field is optional: null and empty input pass the check. Only a trimmed length over
        // sexLen (1) throws code 9205. The later optional setters follow the same pattern.
        if ( sex != null && sex.trim().length() > sexLen) {
            throw new LibException(ErrorCode.INVALID_SEX, "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uc131\ubcc4 \uc785\ub2c8\ub2e4.");
        } else {
            this.sex = CommonUtil.nullChk(sex).trim();
        }
    }

    /**
     * 성별 길이 설정
     *
     * @param sexLen 요청 전문 성별 길이
     */
    public void setSexLen(int sexLen) {
        this.sexLen = sexLen;
    }


    /**
     * 국적 설정
     *
     * @param foreigner 요청 전문 국적
     */
    public void setForeigner(String foreigner) throws Exception {

        // This field is optional, and a trimmed length over foreignerLen (1) throws code 9206.
        if ( foreigner != null && foreigner.trim().length() > foreignerLen) {
            throw new LibException(ErrorCode.INVALID_FOREIGNER, "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uad6d\uc801 \uc785\ub2c8\ub2e4.");
        } else {
            this.foreigner = CommonUtil.nullChk(foreigner).trim();
        }
    }

    /**
     * 국적 길이 설정
     *
     * @param foreignerLen 요청 전문 국적 길이
     */
    public void setForeignerLen(int foreignerLen) {
        this.foreignerLen = foreignerLen;
    }


    /**
     * SMS 인증번호 설정
     *
     * @param smsVal 요청 전문 SMS 인증번호
     */
    public void setSmsVal(String smsVal) throws Exception {

        // This field is optional, and a trimmed length over smsValLen (6) throws code 9207. A
        // six-digit value fits exactly.
        if ( smsVal != null && smsVal.trim().length() > smsValLen) {
            throw new LibException(ErrorCode.INVALID_SMSVAL,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uae38\uc774\uc758 SMS\uc778\uc99d\ubc88\ud638 \uc785\ub2c8\ub2e4.");
        } else {
            this.smsVal = CommonUtil.nullChk(smsVal).trim();
        }
    }

    /**
     * SMS 인증번호 길이 설정
     *
     * @param smsValLen 요청 전문 SMS 인증번호 길이
     */
    public void setSmsValLen(int smsValLen) {
        this.smsValLen = smsValLen;
    }


    /**
     * 사용자 IP 설정
     *
     * @param userIp 요청 전문 사용자 IP
     */
    public void setUserIp(String userIp) throws Exception {

        // This field is optional, and a trimmed length over userIpLen (20) throws code 9208. A
        // dotted IPv4 address of up to 15 characters fits, but a full IPv6 text of 39 characters
        // does not.
        if ( userIp != null && userIp.trim().length() > userIpLen) {
            throw new LibException(ErrorCode.INVALID_USERIP,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uae38\uc774\uc758 IP \uc785\ub2c8\ub2e4.");
        } else {
            this.userIp = CommonUtil.nullChk(userIp).trim();
        }
    }

    /**
     * 사용자 IP 길이 설정
     *
     * @param userIpLen 요청 전문 사용자 IP 길이
     */
    public void setUserIpLen(int userIpLen) {
        this.userIpLen = userIpLen;
    }


    /**
     * websiteCode 설정
     *
     * @param websiteCd 요청 전문 websiteCode
     */
    public void setWebsiteCd(String websiteCd) throws Exception {

        // This field is optional, and a trimmed length over websiteCdLen (12) throws code 9209.
        if ( websiteCd != null && websiteCd.trim().length() > websiteCdLen) {
            throw new LibException(ErrorCode.INVALID_CPCODE,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uae38\uc774\uc758 CPCODE \uc785\ub2c8\ub2e4.");
        } else {
            this.websiteCd = CommonUtil.nullChk(websiteCd).trim();
        }
    }

    /**
     * websiteCode 길이 설정
     *
     * @param websiteCdLen 요청 전문 websiteCode 길이
     */
    public void setWebsiteCdLen(int websiteCdLen) {
        this.websiteCdLen = websiteCdLen;
    }



    /**
     * MOBILID 설정
     *
     * @param mobilId 요청 전문 MOBILID
     */
    public void setMobilId(String mobilId) throws Exception {

        // Null skips the check. Any value that is not null must trim to exactly mobilIdLen (15),
        // so an empty string throws code 9210.
        if ( mobilId != null && mobilId.trim().length() != mobilIdLen) {
            throw new LibException(ErrorCode.INVALID_MOBILID,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uae38\uc774\uc758 MOBILID \uc785\ub2c8\ub2e4.");
        } else {
            this.mobilId = CommonUtil.nullChk(mobilId).trim();
        }
    }

    /**
     * MOBILID 길이 설정
     *
     * @param mobilIdLen 요청 전문 MOBILID 길이
     */
    public void setMobilIdLen(int mobilIdLen) {
        this.mobilIdLen = mobilIdLen;
    }


    /**
     * 예비공백 설정
     *
     * @param filler 요청 전문 예비공백
     */
    public void setFiller(String filler) throws Exception {

        // Null is replaced with a single space. Any other value is stored untrimmed, unlike the
        // values stored by the checked setters.
        if ( filler == null) {
            this.filler = " ";
        } else {
            this.filler = filler;
        }
    }

    /**
     * 예비공백 길이 설정
     *
     * @param fillerLen 요청 전문 예비공백 길이
     */
    public void setFillerLen(int fillerLen) {
        this.fillerLen = fillerLen;
    }



    /**
     * 버전 정보 가져오기
     *
     * @return verNo
     */
    public String getVerNo() {
        return verNo;
    }

    /**
     * 버전 정보 길이 가져오기
     *
     * @return verNoLen
     */
    public int getVerNoLen() {
        return verNoLen;
    }



    /**
     * 암호화 구분 가져오기
     *
     * @return cryptGb
     */
    public String getCryptGb() {
        return cryptGb;
    }

    /**
     * 암호화 구분 길이 가져오기
     *
     * @return cryptGbLen
     */
    public int getCryptGbLen() {
        return cryptGbLen;
    }


    /**
     * 암호키버전 가져오기
     *
     * @return keySeq
     */
    public String getKeySeq() {
        return keySeq;
    }

    /**
     * 암호키버전 길이 가져오기
     *
     * @return keySeqLen
     */
    public int getKeySeqLen() {
        return keySeqLen;
    }


    /**
     * 구분코드 가져오기
     *
     * @return cashGb
     */
    public String getCashGb() {
        return cashGb;
    }

    /**
     * 구분코드 길이 가져오기
     *
     * @return cashGbLen
     */
    public int getCashGbLen() {
        return cashGbLen;
    }


    /**
     * 요청타입 가져오기
     *
     * @return msgType
     */
    public String getMsgType() {
        return msgType;
    }

    /**
     * 요청타입 길이 가져오기
     *
     * @return msgTypeLen
     */
    public int getMsgTypeLen() {
        return msgTypeLen;
    }

    /**
     * 사이트명, 업체명 가져오기
     *
     * @return recKey
     */
    public String getRecKey() {
        return recKey;
    }

    /**
     * 사이트명, 업체명 길이 가져오기
     *
     * @return recKeyLen
     */
    public int getRecKeyLen() {
        return recKeyLen;
    }

    /**
     * 서비스 아이디 가져오기
     *
     * @return svcId
     */
    public String getSvcId() {
        return svcId;
    }

    /**
     * 서비스 아이디 길이 가져오기
     *
     * @return svcIdLen
     */
    public int getSvcIdLen() {
        return svcIdLen;
    }


    /**
     * 통신사코드 가져오기
     *
     * @return commId
     */
    public String getCommId() {
        return commId;
    }

    /**
     * 통신사코드 길이 가져오기
     *
     * @return commIdLen
     */
    public int getCommIdLen() {
        return commIdLen;
    }

    /**
     * 전화번호 가져오기
     *
     * @return phoneNo
     */
    public String getPhoneNo() {
        return phoneNo;
    }

    /**
     * 전화번호 길이 가져오기
     *
     * @return phoneNoLen
     */
    public int getPhoneNoLen() {
        return phoneNoLen;
    }


    /**
     * 가맹점 거래번호 가져오기
     *
     * @return mchtTrid
     */
    public String getMchtTrid() {
        return mchtTrid;
    }

    /**
     * 가맹점 거래번호 길이 가져오기
     *
     * @return mchtTridLen
     */
    public int getMchtTridLen() {
        return mchtTridLen;
    }



    /**
     * 생년월일 가져오기
     *
     * @return userSocNo
     */
    public String getUserSocNo() {
        return userSocNo;
    }

    /**
     * 생년월일 길이 가져오기
     *
     * @return userSocNoLen
     */
    public int getUserSocNoLen() {
        return userSocNoLen;
    }


    /**
     * 이름 가져오기
     *
     * @return userNm
     */
    public String getUserNm() {
        return userNm;
    }

    /**
     * 이름 길이 가져오기
     *
     * @return userNmLen
     */
    public int getUserNmLen() {
        return userNmLen;
    }


    /**
     * 성별 가져오기
     *
     * @return sex
     */
    public String getSex() {
        return sex;
    }

    /**
     * 성별 길이 가져오기
     *
     * @return sexLen
     */
    public int getSexLen() {
        return sexLen;
    }


    /**
     * 국적 가져오기
     *
     * @return foreigner
     */
    public String getForeigner() {
        return foreigner;
    }

    /**
     * 국적 길이 가져오기
     *
     * @return foreignerLen
     */
    public int getForeignerLen() {
        return foreignerLen;
    }


    /**
     * SMS 인증번호 가져오기
     *
     * @return smsVal
     */
    public String getSmsVal() {
        return smsVal;
    }

    /**
     * SMS 인증번호 길이 가져오기
     *
     * @return smsValLen
     */
    public int getSmsValLen() {
        return smsValLen;
    }


    /**
     * 사용자 IP 가져오기
     *
     * @return userIp
     */
    public String getUserIp() {
        return userIp;
    }

    /**
     * 사용자 IP 길이 가져오기
     *
     * @return userIpLen
     */
    public int getUserIpLen() {
        return userIpLen;
    }

    /**
     * websiteCode 가져오기
     *
     * @return websiteCd
     */
    public String getWebsiteCd() {
        return websiteCd;
    }

    /**
     * websiteCode 길이 가져오기
     *
     * @return websiteCdLen
     */
    public int getWebsiteCdLen() {
        return websiteCdLen;
    }

    /**
     * 예비공백 가져오기
     *
     * @return 예비공백
     */
    public String getFiller() {
        return filler;
    }

    /**
     * 예비공백 길이 가져오기
     *
     * @return 예비공백 길이
     */
    public int getFillerLen() {
        return fillerLen;
    }

    /**
     * @return callBack
     */
    public String getCallBack() {
        return callBack;
    }

    /**
     * @param callBack callBack
     */
    public void setCallBack(String callBack) throws Exception {

        // This field is optional, and a trimmed length over callBackLen (12) throws code 9211.
        if ( callBack != null && callBack.trim().length() > callBackLen) {
            throw new LibException(ErrorCode.INVALID_CALLBACK,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uae38\uc774\uc758 CALLBACK \uc785\ub2c8\ub2e4.");
        } else {
            this.callBack = CommonUtil.nullChk(callBack).trim();
        }
    }

    /**
     * @return callBackLen
     */
    public int getCallBackLen() {
        return callBackLen;
    }

    /**
     * @param callBackLen callBackLen
     */
    public void setCallBackLen(int callBackLen) {
        this.callBackLen = callBackLen;
    }

    /**
     * @return smsText
     */
    public String getSmsText() {
        return smsText;
    }

    /**
     * @param smsText smsText
     */
    public void setSmsText(String smsText) {
        // The text is stored unchecked and untrimmed. concateParams2 writes it at smsTextLen (80).
        this.smsText = smsText;
    }

    /**
     * @return smsTextLen
     */
    public int getSmsTextLen() {
        return smsTextLen;
    }

    /**
     * @param smsTextLen smsTextLen
     */
    public void setSmsTextLen(int smsTextLen) {
        this.smsTextLen = smsTextLen;
    }

    /**
     * @return filler2
     */
    public String getFiller2() {
        return filler2;
    }

    /**
     * @param filler2 filler2
     */
    public void setFiller2(String filler2) {
        this.filler2 = filler2;
    }

    /**
     * @return filler2Len
     */
    public int getFiller2Len() {
        return filler2Len;
    }

    /**
     * @param filler2Len filler2Len
     */
    public void setFiller2Len(int filler2Len) {
        this.filler2Len = filler2Len;
    }

    /**
     * @return filler3
     */
    public String getFiller3() {
        return filler3;
    }

    /**
     * @param filler3 filler3
     */
    public void setFiller3(String filler3) {
        this.filler3 = filler3;
    }

    /**
     * @return filler3Len
     */
    public int getFiller3Len() {
        return filler3Len;
    }

    /**
     * @param filler3Len filler3Len
     */
    public void setFiller3Len(int filler3Len) {
        this.filler3Len = filler3Len;
    }

    /**
     * @return joinSafeSms
     */
    public String getJoinSafeSms() {
        return joinSafeSms;
    }

    /**
     * @param joinSafeSms joinSafeSms
     */
    public void setJoinSafeSms(String joinSafeSms) {
        // The value is stored unchecked and untrimmed. It is written at joinSafeSmsLen (1) in all
        // three request layouts.
        this.joinSafeSms = joinSafeSms;
    }

    /**
     * @return joinSafeSmsLen
     */
    public int getJoinSafeSmsLen() {
        return joinSafeSmsLen;
    }

    /**
     * @param joinSafeSmsLen joinSafeSmsLen
     */
    public void setJoinSafeSmsLen(int joinSafeSmsLen) {
        this.joinSafeSmsLen = joinSafeSmsLen;
    }
    /**
     * @return mobilId
     */
    public String getMobilId() {
        return mobilId;
    }

    /**
     * @return mobilIdLen
     */
    public int getMobilIdLen() {
        return mobilIdLen;
    }

    /**
     * @return lmsTitle
     */
    public String getLmsTitle() {
        return lmsTitle;
    }

    /**
     * @param lmsTitle lmsTitle
     */
    public void setLmsTitle(String lmsTitle) throws Exception {
        // This field is optional, and a trimmed length over lmsTitleLen (40) throws code 9213.
        if ( lmsTitle != null && lmsTitle.trim().length() > lmsTitleLen) {
            throw new LibException(ErrorCode.INVALID_LMSTITLE,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uae38\uc774\uc758 LMSTITLE \uc785\ub2c8\ub2e4.");
        } else {
            this.lmsTitle = CommonUtil.nullChk(lmsTitle).trim();
        }
    }

    /**
     * @return lmsTitleLen
     */
    public int getLmsTitleLen() {
        return lmsTitleLen;
    }

    /**
     * @param lmsTitleLen lmsTitleLen
     */
    public void setLmsTitleLen(int lmsTitleLen) {
        this.lmsTitleLen = lmsTitleLen;
    }

    /**
     * @return lmsText
     */
    public String getLmsText() {
        return lmsText;
    }

    /**
     * @param lmsText lmsText
     */
    public void setLmsText(String lmsText) throws Exception {
        // This field is optional, and a trimmed length over lmsTextLen (2000) throws code 9214.
        // Anything that passes goes through CommonUtil.nullChk before it is trimmed.
        if ( lmsText != null && lmsText.trim().length() > lmsTextLen) {
            throw new LibException(ErrorCode.INVALID_LMSTEXT,
                    "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uae38\uc774\uc758 LMSTEXT \uc785\ub2c8\ub2e4.");
        } else {
            this.lmsText = CommonUtil.nullChk(lmsText).trim();
        }
    }

    /**
     * @return lmsTextLen
     */
    public int getLmsTextLen() {
        return lmsTextLen;
    }

    /**
     * @param lmsTextLen lmsTextLen
     */
    public void setLmsTextLen(int lmsTextLen) {
        this.lmsTextLen = lmsTextLen;
    }
}
