/*
 * Decodes one fixed-width acknowledgement record into twenty public String fields. parseParams
 * turns the whole text into bytes in the caller's encoding. It then slices consecutive byte runs
 * whose widths come from the matching *Len fields, advancing one offset in declared field order.
 * Four setters also copy their value into an alias field: ver, mode, recordKey and tradeId. Widths
 * can be changed through setters before parsing, which moves every later field. ackLen is fixed
 * when the object is built.
 */
package com.sysavex.idauthapi.service;

import com.sysavex.idauthapi.constants.ErrorCode;
import com.sysavex.idauthapi.iface.Param;

public class AckParam implements Param
{	
	
	/**
	 * Byte width of each record field, listed in the order parseParams reads them. With these
	 * defaults the widths add up to 500.
	 */
	public int      verNoLen            	= 4;
	public int      cryptGbLen          	= 1;
	public int      keySeqLen           	= 1;
	public int      cashGbLen           	= 2;
	
	public int      msgTypeLen          	= 2;
	public int      recKeyLen            	= 20;
	public int      svcIdLen            	= 12;
	public int      commIdLen           	= 3;
	public int      mchtTridLen         	= 50;
	
	public int      resultCdLen          	= 4;
	public int      resultMsgLen         	= 100;
	public int      mobilIdLen          	= 15;
	public int      actDateLen          	= 14;
	
	public int      ciLen               	= 88;
	public int      diLen               	= 64;
	public int      macLen              	= 64;
	public int      safeGuardYnLen      	= 1;	
	public int      infoOfferYnLen      	= 1;
	
	public int      mvnoCpNmLen        	= 50;
	public int      fillerLen           	= 4;
	
	/**
	 * Parsed values stay null until parseParams runs. Every field except filler is trimmed, so a
	 * space-padded field comes out shorter, or empty if it was all spaces.
	 */
	public String verNo         = null;
	public String cryptGb       = null;
	public String keySeq        = null;
	public String cashGb        = null;
	
	public String msgType       = null;
	public String recKey        = null;
	public String svcId         = null;
	public String commId        = null;
	public String mchtTrid      = null;
		
	public String resultCd      = null;
	public String resultMsg 	= null;
	public String mobilId       = null;
	public String actDate       = null;
	
	public String ci            = null;
	public String di	        = null;
	public String mac           = null;	
	public String safeGuardYn   = null;	
	public String infoOfferYn   = null;
	
	public String mvnoCpNm      = null;
	public String filler        = null;
		
	/**
	 * Evaluated once at construction, after the width initializers above, because Java runs field
	 * initializers in textual order: 4+1+1+2+2+20+12+3+50+4+100+15+14+88+64+64+1+1+50+4 = 500.
	 * Later width setters do not change it.
	 */
	public int ackLen = verNoLen + cryptGbLen + keySeqLen + cashGbLen +

			msgTypeLen + recKeyLen + svcIdLen + commIdLen + mchtTridLen +

			resultCdLen + resultMsgLen + mobilIdLen + actDateLen +

			ciLen + diLen + macLen + safeGuardYnLen + infoOfferYnLen +

			mvnoCpNmLen + fillerLen;
	
	public AckParam() {}
	
	public String concateParams(String encode) throws Exception {
		return null;
	}

	/**
	 * Byte offsets with the default widths: verNo 0–3, cryptGb 4, keySeq 5, cashGb 6–7, msgType
	 * 8–9, recKey 10–29, svcId 30–41, commId 42–44, mchtTrid 45–94, resultCd 95–98, resultMsg
	 * 99–198, mobilId 199–213, actDate 214–227, ci 228–315, di 316–379, mac 380–443, safeGuardYn
	 * 444, infoOfferYn 445, mvnoCpNm 446–495, filler 496–499.
	 */
	public void parseParams(String info, String encode) throws Exception {
		int offset = 0;
		
		// Null or whitespace-only input fails here with RECEIVEDATA_NULL, before any slicing
		// starts.
		if(info==null || info.trim().length()==0) throw new LibException(ErrorCode.RECEIVEDATA_NULL,"수신된 전문의 내용이 없습니다.");
		
		// Slicing works on bytes, so a field holding multi-byte characters uses up its width in
		// bytes, not characters. An unsupported encoding name throws UnsupportedEncodingException
		// here. Input shorter than the summed widths makes a later slice throw
		// IndexOutOfBoundsException, and bytes past the last field are ignored.
		byte[] buf = info.getBytes(encode);
		
		// Every field except resultMsg is decoded with the platform default charset rather than
		// with encode.
		setVerNo( new String(buf,offset,getVerNoLen()).trim() );
		offset += getVerNoLen();
		
		setCryptGb( new String(buf,offset,getCryptGbLen()).trim() );
		offset += getCryptGbLen();
		
		setKeySeq( new String(buf, offset, getKeySeqLen()).trim() );
		offset += getKeySeqLen();
		
		setCashGb( new String(buf,offset,getCashGbLen()).trim() );
		offset += getCashGbLen();
		
		setMsgType( new String(buf,offset,getMsgTypeLen()).trim() );
		offset += getMsgTypeLen();
		
		setRecKey( new String(buf,offset,getRecKeyLen()).trim() );
		offset += getRecKeyLen();
		
		setSvcId( new String(buf,offset, getSvcIdLen()).trim() );
		offset += getSvcIdLen();

		setCommId( new String(buf,offset,getCommIdLen()).trim() );
		offset += getCommIdLen();
		
		setMchtTrid( new String(buf,offset,getMchtTridLen()).trim() );
		offset += getMchtTridLen();
		
		setResultCd( new String(buf,offset,getResultCdLen()).trim() );
		offset += getResultCdLen();
		
		// Only resultMsg is decoded with encode, so it can hold multi-byte text; in that case its
		// 100 bytes give fewer than 100 characters.
		setResultMsg( new String(buf,offset,getResultMsgLen(),encode).trim() );
		offset += getResultMsgLen();
		
		setMobilId( new String(buf,offset,getMobilIdLen()).trim() );
		offset += getMobilIdLen();
		
		setActDate( new String(buf,offset,getActDateLen()).trim() );
		offset += getActDateLen();
		
		setCi( new String(buf,offset,getCiLen()).trim() );
		offset += getCiLen();
		
		setDi( new String(buf,offset,getDiLen()).trim() );
		offset += getDiLen();
		
		setMac( new String(buf,offset,getMacLen()).trim() );
		offset += getMacLen();
		
		setSafeGuardYn( new String(buf,offset,getSafeGuardYnLen()).trim() );
		offset += getSafeGuardYnLen();
		
		setInfoOfferYn( new String(buf,offset,getInfoOfferYnLen()).trim() );
		offset += getInfoOfferYnLen();
		
		setMvnoCpNm( new String(buf,offset,getMvnoCpNmLen()).trim() );
		offset += getMvnoCpNmLen();
		
		// filler is not trimmed, so it keeps all of its bytes as decoded, padding included.
		setFiller( new String(buf,offset,getFillerLen()) );
		offset += getFillerLen();
	}
	
	/**
	 * Also writes the ver alias. setMsgType pairs with mode, setRecKey with recordKey, and
	 * setMchtTrid with tradeId in the same way.
	 */
	public void setVerNo(String verNo) {
		this.verNo = verNo;
		this.ver = verNo;
	}

	/**
	 * Changing any width before parseParams moves the start of every later field. It does not
	 * update ackLen.
	 */
	public void setVerNoLen(int verNoLen) {
		this.verNoLen = verNoLen;
	}

	public void setCryptGb(String cryptGb) {
		this.cryptGb = cryptGb;
	}

	public void setCryptGbLen(int cryptGbLen) {
		this.cryptGbLen = cryptGbLen;
	}

	public void setKeySeq(String keySeq) {
		this.keySeq = keySeq;
	}

	public void setKeySeqLen(int keySeqLen) {
		this.keySeqLen = keySeqLen;
	}

	public void setCashGb(String cashGb) {
		this.cashGb = cashGb;
	}

	public void setCashGbLen(int cashGbLen) {
		this.cashGbLen = cashGbLen;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
		this.mode = msgType;
	}

	public void setMsgTypeLen(int msgTypeLen) {
		this.msgTypeLen = msgTypeLen;
	}

	public void setRecKey(String recKey) {
		this.recKey = recKey;
		this.recordKey = recKey;
	}

	public void setRecKeyLen(int recKeyLen) {
		this.recKeyLen = recKeyLen;
	}

	public void setSvcId(String svcId) {
		this.svcId = svcId;
	}

	public void setSvcIdLen(int svcIdLen) {
		this.svcIdLen = svcIdLen;
	}

	public void setCommId(String commId) {
		this.commId = commId;
	}

	public void setCommIdLen(int commIdLen) {
		this.commIdLen = commIdLen;
	}

	public void setMchtTrid(String mchtTrid) {
		this.mchtTrid = mchtTrid;
		this.tradeId = mchtTrid;
	}

	public void setMchtTridLen(int mchtTridLen) {
		this.mchtTridLen = mchtTridLen;
	}

	public void setResultCd(String resultCd) {
		this.resultCd = resultCd;
	}

	public void setResultCdLen(int resultCdLen) {
		this.resultCdLen = resultCdLen;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public void setResultMsgLen(int resultMsgLen) {
		this.resultMsgLen = resultMsgLen;
	}

	public void setMobilId(String mobilId) {
		this.mobilId = mobilId;
	}

	public void setMobilIdLen(int mobilIdLen) {
		this.mobilIdLen = mobilIdLen;
	}

	public void setActDate(String actDate) {
		this.actDate = actDate;
	}

	public void setActDateLen(int actDateLen) {
		this.actDateLen = actDateLen;
	}

	public void setCi(String ci) {
		this.ci = ci;
	}

	public void setCiLen(int ciLen) {
		this.ciLen = ciLen;
	}

	public void setDi(String di) {
		this.di = di;
	}

	public void setDiLen(int diLen) {
		this.diLen = diLen;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setMacLen(int macLen) {
		this.macLen = macLen;
	}

	public void setFiller(String filler) {
		this.filler = filler;
	}

	public void setFillerLen(int fillerLen) {
		this.fillerLen = fillerLen;
	}

	public String getVerNo() {
		return this.verNo;
	}

	public int getVerNoLen() {
		return this.verNoLen;
	}

	public String getCryptGb() {
		return this.cryptGb;
	}

	public int getCryptGbLen() {
		return this.cryptGbLen;
	}

	public String getKeySeq() {
		return this.keySeq;
	}

	public int getKeySeqLen() {
		return this.keySeqLen;
	}

	public String getCashGb() {
		return this.cashGb;
	}

	public int getCashGbLen() {
		return this.cashGbLen;
	}

	public String getMsgType() {
		return this.msgType;
	}

	public int getMsgTypeLen() {
		return this.msgTypeLen;
	}

	public String getRecKey() {
		return this.recKey;
	}

	public int getRecKeyLen() {
		return this.recKeyLen;
	}

	public String getSvcId() {
		return this.svcId;
	}

	public int getSvcIdLen() {
		return this.svcIdLen;
	}

	public String getCommId() {
		return this.commId;
	}

	public int getCommIdLen() {
		return this.commIdLen;
	}

	public String getMchtTrid() {
		return this.mchtTrid;
	}

	public int getMchtTridLen() {
		return this.mchtTridLen;
	}

	public String getResultCd() {
		return this.resultCd;
	}

	public int getResultCdLen() {
		return this.resultCdLen;
	}

	public String getResultMsg() {
		return this.resultMsg;
	}

	public int getResultMsgLen() {
		return this.resultMsgLen;
	}

	public String getMobilId() {
		return this.mobilId;
	}

	public int getMobilIdLen() {
		return this.mobilIdLen;
	}

	public String getActDate() {
		return this.actDate;
	}

	public int getActDateLen() {
		return this.actDateLen;
	}

	public String getCi() {
		return this.ci;
	}

	public int getCiLen() {
		return this.ciLen;
	}

	public String getDi() {
		return this.di;
	}

	public int getDiLen() {
		return this.diLen;
	}

	public String getMac() {
		return this.mac;
	}

	public int getMacLen() {
		return this.macLen;
	}

	public String getFiller() {
		return this.filler;
	}

	public int getFillerLen() {
		return this.fillerLen;
	}

	// 아래 필드는 verNo, msgType, recKey, mchtTrid 값의 별칭으로 함께 설정된다
	public String getVer() {return ver;}
	
	/**
	 * Writes only the alias and leaves verNo unchanged, so the pairing works one way only, from
	 * setVerNo to ver.
	 */
	public void setVer(String ver) { this.ver = ver;}
	
	public String ver;
	
	public String getMode() {return mode;}
	
	/**
	 * Sets mode alone; msgType is not changed.
	 */
	public void setMode(String mode) { this.mode = mode;}
	
	public String mode;
	
	public String getRecordKey() {return recordKey;}
	
	/**
	 * Sets recordKey alone; recKey is not changed.
	 */
	public void setRecordKey(String recordKey) { this.recordKey = recordKey;}
	
	public String recordKey;
	
	public String getTradeId() {return tradeId;}
	
	/**
	 * Sets tradeId alone; mchtTrid is not changed.
	 */
	public void setTradeId(String tradeId) { this.tradeId = tradeId;}
	
	public String tradeId;
	
	public int getAckLen() {return ackLen;}
	
	/**
	 * ackLen is just a stored value: setting it changes none of the widths parseParams uses.
	 */
	public void setAckLen(int ackLen) { this.ackLen = ackLen;}

	public String getSafeGuardYn() {
	    return safeGuardYn;
	}

	/**
	 * safeGuardYn, infoOfferYn and mvnoCpNm have no alias, unlike verNo, msgType, recKey and
	 * mchtTrid.
	 */
	public void setSafeGuardYn(String safeGuardYn) {
	    this.safeGuardYn = safeGuardYn;
	}

	public int getSafeGuardYnLen() {
	    return this.safeGuardYnLen;
	}
	
	public void setSafeGuardYnLen(int safeGuardYnLen) {
	    this.safeGuardYnLen = safeGuardYnLen;
	}

	public String getInfoOfferYn() {
	    return infoOfferYn;
	}

	public void setInfoOfferYn(String infoOfferYn) {
	    this.infoOfferYn = infoOfferYn;
	}

	public int getInfoOfferYnLen() {
	    return this.infoOfferYnLen;
	}
	
	public void setInfoOfferYnLen(int infoOfferYnLen) {
	    this.infoOfferYnLen = infoOfferYnLen;
	}

	public String getMvnoCpNm() {
	    return mvnoCpNm;
	}

	public void setMvnoCpNm(String mvnoCpNm) {
	    this.mvnoCpNm = mvnoCpNm;
	}

	public int getMvnoCpNmLen() {
	    return this.mvnoCpNmLen;
	}
	
	/**
	 * Widening mvnoCpNm moves only filler, the one field read after it.
	 */
	public void setMvnoCpNmLen(int mvnoCpNmLen) {
	    this.mvnoCpNmLen = mvnoCpNmLen;
	}

}
