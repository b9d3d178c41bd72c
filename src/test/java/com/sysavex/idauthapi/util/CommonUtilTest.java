/*
 * makeCipherKey joins eight key characters with the first eight of svcId: KEY1 for keySeq 1, KEY2
 * for 2, and for 0 the first eight of svcId twice.
 */
package com.sysavex.idauthapi.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommonUtilTest {

	@Test
	public void cipherKeyIsChosenByKeySeq() {
		assertEquals("KEYONE12SVC00000", CommonUtil.makeCipherKey("1", "SVC000000001", "KEYONE12", "KEYTWO12"));
		assertEquals("KEYTWO12SVC00000", CommonUtil.makeCipherKey("2", "SVC000000001", "KEYONE12", "KEYTWO12"));
		assertEquals("SVC00000SVC00000", CommonUtil.makeCipherKey("0", "SVC000000001", "KEYONE12", "KEYTWO12"));
	}
}
