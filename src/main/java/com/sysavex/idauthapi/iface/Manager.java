/*
 * Single-method contract for objects that are given a configuration file directory.
 */
package com.sysavex.idauthapi.iface;

public interface Manager {
	public void setConfigFileDir(String dir);
}
