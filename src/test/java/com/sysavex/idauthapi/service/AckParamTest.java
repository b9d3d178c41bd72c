/*
 * Checks that AckParam.parseParams throws LibException 9905 for a null, empty or blank reply, and
 * that a reply shorter than its layout ends in IndexOutOfBoundsException.
 */
package com.sysavex.idauthapi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class AckParamTest {

	@Test
	public void emptyReplyIsRejectedWithItsCodeAndShortReplyThrows() throws Exception {
		for (String empty : new String[] { null, "", "   " }) {
			try {
				new AckParam().parseParams(empty, "EUC-KR");
				fail("expected 9905");
			} catch (LibException ex) {
				assertEquals("9905", ex.getCode());
			}
		}
		AckParam ack = new AckParam();
		try {
			ack.parseParams("20121" + "0CI61" + "site", "EUC-KR");
			fail("expected an index exception");
		} catch (IndexOutOfBoundsException ex) {
			// Fields read before the failure stay set, so verNo is already 2012.
			assertEquals("2012", ack.getVerNo());
		}
	}
}
