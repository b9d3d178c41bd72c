/*
 * Lists the library's result codes as four-character String constants. Also defines a small holder
 * that pairs a code with an optional message.
 */
package com.sysavex.idauthapi.constants;

/**
 * The class is final and both constructors are package-private, so ErrorCode objects can only be
 * created inside the constants package. The static codes can be used anywhere.
 */
public final class ErrorCode {

	private String errno;
	private String message;

	/**
	 * There are no setters, so errno and message keep the values given at construction.
	 */
	ErrorCode(String errno, String message) {
		this.errno = errno;
		this.message = message;
	}

	/**
	 * This form leaves message null, so message() returns null for such an instance.
	 */
	ErrorCode(String errno) {
		this.errno = errno;
	}

	public String errno() {
		return errno;
	}

	public String message() {
		return message;
	}	
	
	/**
	 * Codes are Strings, so leading zeros such as those in OK are kept. Every code is four
	 * characters, the same width as the 4-byte resultCd field that AckParam parses.
	 */
	public static final String FILE_NOT_FOUND                  	= "9001";	
	public static final String FAIL_LOAD_FILE                  	= "9003";
	public static final String FAIL_CREATE_FILE                 = "9002";
	
	public static final String INVALID_VERNO                    = "9105";	
	public static final String INVALID_CRYPTOGB                 = "9106";
	public static final String INVALID_KEYSEQ                   = "9107";
	public static final String INVALID_CASHGB                   = "9108";
		
	public static final String INVALID_MSGTYPE                  = "9101";
	public static final String INVALID_RECORDKEY                = "9102";
	public static final String INVALID_SVCID                    = "9103";
	public static final String INVALID_PHONENO                  = "9104";
	
	public static final String INVALID_COMMID                   = "9201";
	public static final String INVALID_TRADEID                  = "9202";
	public static final String INVALID_SOCIALNO                 = "9203";
	public static final String INVALID_USERNAME                 = "9204";
	public static final String INVALID_SEX                      = "9205";
	public static final String INVALID_FOREIGNER                = "9206";
	public static final String INVALID_SMSVAL                   = "9207";
	public static final String INVALID_USERIP                   = "9208";
	public static final String INVALID_CPCODE                   = "9209";
	public static final String INVALID_MOBILID                  = "9210";
	public static final String INVALID_CALLBACK                 = "9211";
	public static final String INVALID_SMSTEXT                  = "9212";
	public static final String INVALID_LMSTITLE                 = "9213";
	public static final String INVALID_LMSTEXT                  = "9214";
	
	public static final String FAIL_CONNECT                     = "9902";
	public static final String FAIL_SENDDATA                    = "9903";
	public static final String FAIL_RECEIVEDATA                 = "9904";
	/**
	 * AckParam.parseParams throws this code when its input is null or blank.
	 */
	public static final String RECEIVEDATA_NULL                 = "9905";	
	
	public static final String SYSTEMERROR                      = "9998";
	public static final String UNKNOWNERROR                     = "9999";

	/**
	 * OK is the only code here that falls outside the 9xxx range.
	 */
	public static final String OK                               = "0000";
	
}
