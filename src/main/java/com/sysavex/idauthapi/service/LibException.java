package com.sysavex.idauthapi.service;

/**
 * Carries one of the ErrorCode values with its message. KGMAuthManager returns both in the
 * AckParam.
 */
public class LibException extends Exception
{
	private String code;

	public LibException(String code, String message)
	{
		super(message);
		this.code = code;
	}

	public String getCode()
	{
		return this.code;
	}
}
