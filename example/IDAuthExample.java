/*
 * A short caller of the library: java -cp "target/classes:target/lib/*" example/IDAuthExample.java
 *     conf/idauth.properties msgType=61 recKey=... svcId=... (name=value, named as the parameters
 *     of the 19-argument IDAuthApprv; a name not given is null)
 */
import com.sysavex.idauthapi.service.AckParam;
import com.sysavex.idauthapi.service.KGMAuthManager;

import java.util.HashMap;
import java.util.Map;

public class IDAuthExample {

	public static void main(String[] args) {
		Map<String, String> p = new HashMap<String, String>();
		// Starts at 1 because args[0] is the properties path. Only the first '=' splits, so
		// smsText=a=b stores smsText as a=b; an argument with no '=' makes indexOf give -1 and
		// substring throw, and a repeated name keeps its last value.
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			p.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}

		KGMAuthManager manager = new KGMAuthManager();
		// Must come before IDAuthApprv, which loads the file at this path; as the tests show, a
		// missing file comes back as result code 9001 inside the AckParam, not as an exception.
		manager.setConfigFileDir(args[0]);
		// Names left off the command line reach IDAuthApprv as null, since Map.get returns null
		// for them.
		AckParam ack = manager.IDAuthApprv(p.get("msgType"), p.get("recKey"), p.get("svcId"), p.get("commId"),
				p.get("phoneNo"), p.get("mchtTrid"), p.get("userSocNo"), p.get("userNm"), p.get("sex"),
				p.get("foreigner"), p.get("smsVal"), p.get("userIp"), p.get("websiteCd"), p.get("mobilId"),
				p.get("joinSafeSms"), p.get("callBack"), p.get("smsText"), p.get("lmsTitle"), p.get("lmsText"));

		System.out.println("resultCd    : " + ack.getResultCd());
		System.out.println("resultMsg   : " + ack.getResultMsg());
		System.out.println("msgType     : " + ack.getMsgType());
		System.out.println("mchtTrid    : " + ack.getMchtTrid());
		System.out.println("mobilId     : " + ack.getMobilId());
		System.out.println("actDate     : " + ack.getActDate());
		System.out.println("ci          : " + ack.getCi());
		System.out.println("di          : " + ack.getDi());
		System.out.println("safeGuardYn : " + ack.getSafeGuardYn());
		System.out.println("infoOfferYn : " + ack.getInfoOfferYn());
	}
}
