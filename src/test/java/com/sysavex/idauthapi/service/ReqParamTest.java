/*
 * Each ReqParam setter either stores the trimmed value or throws LibException with its field's own
 * code; assertCode runs one setter call and compares that code. Since JUnit 4 makes a new test
 * instance for each method, every test starts with a fresh ReqParam.
 */
package com.sysavex.idauthapi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The validation rules of ReqParam's setters: exact-length, ranged, optional and exact-or-null
 * fields.
 */
public class ReqParamTest {

	interface Call {
		void run() throws Exception;
	}

	/**
	 * Fails when the call returns normally; an exception other than LibException escapes and fails
	 * the test as well.
	 */
	static void assertCode(String code, Call call) throws Exception {
		try {
			call.run();
			fail("expected " + code);
		} catch (LibException ex) {
			assertEquals(code, ex.getCode());
		}
	}

	final ReqParam r = new ReqParam();

	@Test
	public void exactLengthFieldsRejectOtherLengthsAndStoreTrimmed() throws Exception {
		assertCode("9105", () -> r.setVerNo("201"));
		assertCode("9105", () -> r.setVerNo(null));
		assertCode("9106", () -> r.setCryptGb("12"));
		assertCode("9107", () -> r.setKeySeq(" "));
		assertCode("9108", () -> r.setCashGb("C"));
		assertCode("9101", () -> r.setMsgType("611"));
		assertCode("9103", () -> r.setSvcId("SVC0000000012"));
		assertCode("9201", () -> r.setCommId("SK"));
		// Trimming happens before the length check: " 2012 " has six characters, yet it passes and
		// is stored as 2012.
		r.setVerNo(" 2012 ");
		assertEquals("2012", r.getVerNo());
	}

	@Test
	public void requiredRangedFieldsRejectBlankAndTooLong() throws Exception {
		// A blank value counts as empty after trimming; the 20-character value below is accepted
		// and 21 characters is rejected.
		assertCode("9102", () -> r.setRecKey("   "));
		assertCode("9102", () -> r.setRecKey("123456789012345678901"));
		assertCode("9104", () -> r.setPhoneNo(null));
		assertCode("9104", () -> r.setPhoneNo("123456789012345678901234567890123"));
		assertCode("9203", () -> r.setUserSocNo(""));
		r.setRecKey("12345678901234567890");
		assertEquals("12345678901234567890", r.getRecKey());
	}

	@Test
	public void optionalFieldsRejectOnlyTooLongAndStoreNullAsEmpty() throws Exception {
		assertCode("9202", () -> r.setMchtTrid("123456789012345678901234567890123456789012345678901"));
		assertCode("9205", () -> r.setSex("MF"));
		assertCode("9206", () -> r.setForeigner("01"));
		// This 39-character IPv6 text is longer than the 20-byte userIp field.
		assertCode("9208", () -> r.setUserIp("2001:0db8:0000:0000:0000:ff00:0042:8329"));
		assertCode("9209", () -> r.setWebsiteCd("1234567890123"));
		assertCode("9211", () -> r.setCallBack("0212345678901"));
		assertCode("9213", () -> r.setLmsTitle("12345678901234567890123456789012345678901"));
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < 2001; i++)
			text.append('x');
		assertCode("9214", () -> r.setLmsText(text.toString()));
		r.setSmsVal(" 123456 ");
		assertEquals("123456", r.getSmsVal());
		r.setSex(null);
		assertEquals("", r.getSex());
	}

	@Test
	public void mobilIdIsExactLengthOrNull() throws Exception {
		// Unlike the other optional fields, mobilId rejects an empty string; null is stored as
		// empty, and the 14-character value fails.
		assertCode("9210", () -> r.setMobilId(""));
		assertCode("9210", () -> r.setMobilId("12345678901234"));
		r.setMobilId(null);
		assertEquals("", r.getMobilId());
	}
}
