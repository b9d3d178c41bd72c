package com.sysavex.idauthapi.util;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * SEED (128-bit block and key) in ECB mode with PKCS#7 padding. The result is upper-case hex, so
 * one block of input gives 32 characters.
 */
public class McashSeed {

	public static String encodeString(String plain, byte[] key) throws Exception {
		return encodeString(plain.getBytes(), key);
	}

	public static String encodeString(byte[] plain, byte[] key) throws Exception {
		PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SEEDEngine(), new PKCS7Padding());
		cipher.init(true, new KeyParameter(key));

		byte[] out = new byte[cipher.getOutputSize(plain.length)];
		int len = cipher.processBytes(plain, 0, plain.length, out, 0);
		len += cipher.doFinal(out, len);

		byte[] result = new byte[len];
		System.arraycopy(out, 0, result, 0, len);
		return CommonUtil.BytesToHexstr(result);
	}
}
