/*
 * Contract for converting between a message string and its fields, using a named encoding.
 */
package com.sysavex.idauthapi.iface;

public interface Param {
	public void parseParams(String info, String encode) throws Exception;
	public String concateParams(String encode) throws Exception;
}
