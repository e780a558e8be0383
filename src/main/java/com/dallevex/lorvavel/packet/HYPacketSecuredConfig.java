/*
 * Holds the packet-security settings, each field starting with a built-in default that its setter
 * replaces: an int strategy, a certificate-name pattern, and nested groups for the periodic query,
 * HTTP blocking and signal blocking. Nested objects are held by reference, so a caller that gets
 * one and changes it changes this config too; PacketCapture keeps one such instance in its config
 * field. Each toString builds on the nested toString results, so printing the outer object shows
 * every setting.
 */
package com.dallevex.lorvavel.packet;

import androidx.annotation.Keep;

import java.util.Arrays;

@Keep
public class HYPacketSecuredConfig {
    private int strategy = 1;
    /**
     * The first alternative matches exactly Charles or Fiddler, and the two lookahead alternatives
     * match any text containing either word, so a name such as "My Charles CA" matches; matching
     * is case-sensitive, so "charles" alone does not.
     */
    private String certificateBlackListRegex = "^(Charles|Fiddler)$|^(?=.*Charles).*$|^(?=.*Fiddler).*$";
    private QueryConfig query = new QueryConfig();
    private HttpInterception httpInterception = new HttpInterception();
    private SignalInterception signalInterception = new SignalInterception();



    public String getCertificateBlackListRegex() {
        return certificateBlackListRegex;
    }

    public HttpInterception getHttpInterception() {
        return httpInterception;
    }

    public QueryConfig getQuery() {
        return query;
    }

    public SignalInterception getSignalInterception() {
        return signalInterception;
    }

    public int getStrategy() {
        return strategy;
    }

    public void setCertificateBlackListRegex(String certificateBlackListRegex) {
        this.certificateBlackListRegex = certificateBlackListRegex;
    }


    public void setHttpInterception(HttpInterception httpInterception) {
        this.httpInterception = httpInterception;
    }

    /**
     * Any object is stored as given, including null, and toString then prints "null" for that part
     * rather than failing.
     */
    public void setQuery(QueryConfig query) {
        this.query = query;
    }

    public void setSignalInterception(SignalInterception signalInterception) {
        this.signalInterception = signalInterception;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    @Override
    public String toString() {
        // Each top-level field is prefixed by a newline so the outer settings appear one per line,
        // while each nested toString result stays on a single line.
        return "HYPacketSecuredConfig{" +
                "\nstrategy=" + strategy +
                "\n, certificateBlackListRegex='" + certificateBlackListRegex + '\'' +
                "\n, query=" + query +
                "\n, httpInterception=" + httpInterception +
                "\n, signalInterception=" + signalInterception +
                "\n}";
    }

    /**
     * Settings for a repeating query: a type code, the interval, a start delay, the URL and an int
     * block flag. They are plain values with no range checks, so a zero or negative interval is
     * stored as given.
     */
    @Keep
    public static class QueryConfig {
        private int type = 7;
        private int updateIntervalSeconds = 30; // 查询时间间隔(单位秒)
        private int delaySeconds = 5;
        private String URLString = "https://log.example/m.gif";
        private int blockReqBeforeQueryRes = 0;

        public int getBlockReqBeforeQueryRes() {
            return blockReqBeforeQueryRes;
        }

        public int getDelaySeconds() {
            return delaySeconds;
        }


        public int getType() {
            return type;
        }

        public String getURLString() {
            return URLString;
        }


        public int getUpdateIntervalSeconds() {
            return updateIntervalSeconds;
        }

        public void setBlockReqBeforeQueryRes(int blockReqBeforeQueryRes) {
            this.blockReqBeforeQueryRes = blockReqBeforeQueryRes;
        }

        public void setDelaySeconds(int delaySeconds) {
            this.delaySeconds = delaySeconds;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setURLString(String URLString) {
            this.URLString = URLString;
        }

        public void setUpdateIntervalSeconds(int updateIntervalSeconds) {
            this.updateIntervalSeconds = updateIntervalSeconds;
        }

        @Override
        public String toString() {
            return "QueryConfig{" +
                    "type=" + type +
                    ", updateIntervalSeconds=" + updateIntervalSeconds +
                    ", delaySeconds=" + delaySeconds +
                    ", URLString='" + URLString + '\'' +
                    ", blockReqBeforeQueryRes=" + blockReqBeforeQueryRes +
                    '}';
        }
    }

    /**
     * Lists of domains and full URLs for HTTP blocking, with an int mode. The default blockURLs
     * entry is the same string as QueryConfig's default URLString and PacketCapture's reportUrl,
     * but each is a separate field, so changing one leaves the others as they were.
     */
    @Keep
    public static class HttpInterception {
        private int mode = 1;
        private String[] blockDomains = {"cdn.wup.example"}; // 需要被拦截的域名列表
        private String[] blockURLs = {"https://log.example/m.gif"}; // 需要被拦截的URL列表

        /**
         * Returns the stored array itself, not a copy, so writing into it changes this config; the
         * other array getters do the same.
         */
        public String[] getBlockDomains() {
            return blockDomains;
        }


        public String[] getBlockURLs() {
            return blockURLs;
        }

        public int getMode() {
            return mode;
        }

        /**
         * Null is stored as given, and toString still works because Arrays.toString prints "null"
         * for a null array.
         */
        public void setBlockDomains(String[] blockDomains) {
            this.blockDomains = blockDomains;
        }




        public void setBlockURLs(String[] blockURLs) {
            this.blockURLs = blockURLs;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        @Override
        public String toString() {
            return "HttpInterception{" +
                    "mode=" + mode +
                    ", blockDomains=" + Arrays.toString(blockDomains) +
                    ", blockURLs=" + Arrays.toString(blockURLs) +
                    '}';
        }
    }

    /**
     * Names of servants and functions to block for signals, with an int mode, each list defaulting
     * to one entry; mode is stored with no check of its value.
     */
    @Keep
    public static class SignalInterception {
        private int mode = 1;
        private String[] blockServants = {"mobileui"};
        private String[] blockFuncs = {"queryAd"};

        public String[] getBlockFuncs() {
            return blockFuncs;
        }

        public String[] getBlockServants() {
            return blockServants;
        }

        public int getMode() {
            return mode;
        }

        public void setBlockFuncs(String[] blockFuncs) {
            this.blockFuncs = blockFuncs;
        }

        public void setBlockServants(String[] blockServants) {
            this.blockServants = blockServants;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        @Override
        public String toString() {
            return "SignalInterception{" +
                    "mode=" + mode +
                    ", blockServants=" + Arrays.toString(blockServants) +
                    ", blockFuncs=" + Arrays.toString(blockFuncs) +
                    '}';
        }
    }

}
