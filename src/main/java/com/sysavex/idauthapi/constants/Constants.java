/*
 * Shared constants: a version string, named keys that carry the pr prefix, and two fixed codes.
 */
package com.sysavex.idauthapi.constants;

public class Constants {

	public static final String version = "2.1.3";

        public static final String prLOGFILE      = "LogFile";
        public static final String prLOGLEVEL     = "LogLevel";
        public static final String prSERVERIP     = "SERVER_IP";
        public static final String prSERVERPORT   = "SERVER_PORT";
        public static final String prSWITCHIP     = "SWITCH_IP";
        public static final String prSWITCHPORT   = "SWITCH_PORT";
        public static final String prRECVTIMEOUT  = "RECV_TIMEOUT";

        public static final String prVER          = "VER";
        public static final String prCURKEY       = "CURKEY";
        public static final String prKEY1         = "KEY1";
        public static final String prKEY2         = "KEY2";
        public static final String prENCODE       = "UserEncode";

        /**
         * cryptoGb is one character and cashGb is two, which matches the 1-byte cryptGb and 2-byte
         * cashGb widths that AckParam parses.
         */
        public static final String cryptoGb       = "1";
        public static final String cashGb         = "CI";
}
