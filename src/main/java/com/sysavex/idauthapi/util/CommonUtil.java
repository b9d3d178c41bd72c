/*
 * Static helpers for building space-padded fixed-width packet fields, converting between byte
 * arrays and hex text, and forming cipher keys from a service id.
 */
package com.sysavex.idauthapi.util;

public class CommonUtil {
	public static String nullChk(String temp) {
		if (temp != null)	return temp.trim();
		else				return "";
	}
	
	/**
	 * Pads temp with spaces until its EUC-KR byte length reaches maxLength, and returns longer
	 * input unchanged. For example, "AB" with maxLength 5 gives "AB" plus three spaces, and null
	 * gives five spaces. An encoding failure is printed, and the partial buffer is returned.
	 */
	public static String makePacketStr(String temp, int maxLength) {
		StringBuffer strBuffer	= new StringBuffer();
		String Filler			= " ";
		
		try {
			if (temp == null)	temp = "";

			int tempLength = temp.getBytes("EUC-KR").length;
		
			strBuffer.append(temp);
			for (int i = tempLength; i < maxLength; i++) {
				strBuffer.append(Filler);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strBuffer.toString();
	}

	/**
	 * Pads the same way using the caller's charset. Here null becomes a single space before
	 * padding, and an unsupported charset is thrown to the caller.
	 */
	public static String makePacketStr(String temp, int maxLength, String encodeType) throws Exception {
		StringBuffer strBuffer	= new StringBuffer();
		String Filler			= " ";
		
		if (temp == null) 
			temp = " ";
	
		int tempLength = temp.getBytes(encodeType).length;
		
		strBuffer.append(temp);
		for (int i = tempLength; i < maxLength; i++) {
			strBuffer.append(Filler);
		}
		return strBuffer.toString();
	}
	
	/**
	 * Each byte is masked to 0-255, prefixed with "0" and cut to its last two characters. So 0x0A
	 * gives "0A" and -1 gives "FF". Null or empty input returns null.
	 */
	public static String BytesToHexstr(byte[] ba) {
        String hexNumber;
        
        if (ba == null || ba.length == 0) return null;

        StringBuffer sb = new StringBuffer(ba.length * 2);

        for (int x=0; x < ba.length; x++) {
            hexNumber = new StringBuffer("0").append(Integer.toHexString(0xff & ba[x])).toString();
            sb.append(hexNumber.substring(hexNumber.length() - 2));
        }
        
        return sb.toString().toUpperCase();
    }
	
	/**
	 * Reads two hex digits per byte and ignores an odd trailing digit, so "0AF" gives the single
	 * byte 0x0A. A non-hex pair throws NumberFormatException.
	 */
	public static byte[] HexstrToBytes(String hex) {
        if (hex == null || hex.length() == 0) return null;
    
        byte[] ba = new byte[hex.length() / 2];

        for (int i = 0; i < ba.length; i++) {
            ba[i] = (byte) Integer.parseInt(hex.substring(2*i, 2*i + 2), 16);
        }

        return ba;
    }
	
	/**
	 * keySeq "1" or "2" picks key1 or key2 and appends the first eight characters of svcId. Any
	 * other keySeq repeats those eight characters twice. A null key becomes the text "null"
	 * through String.valueOf, and an svcId shorter than eight characters throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String makeCipherKey(String keySeq, String svcId, String key1, String key2) {
		String cipherKey = null;

		if( keySeq.equals("1")) {
			cipherKey = new StringBuffer(String.valueOf(key1)).append(svcId.substring(0, 8)).toString(); 
		}
		else if( keySeq.equals("2")) {
			cipherKey = new StringBuffer(String.valueOf(key2)).append(svcId.substring(0, 8)).toString();
		}
		else {
			cipherKey = new StringBuffer(svcId.substring(0, 8)).append(svcId.substring(0, 8)).toString();
		}
		
		return cipherKey;
	}
}
