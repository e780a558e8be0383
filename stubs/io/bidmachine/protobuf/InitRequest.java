package io.bidmachine.protobuf;

/** Stand-in for the BidMachine SDK (protobuf models) (InitRequest; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class InitRequest {
    public static class AndroidPlatformData {
        public static class Builder {
            private int minApiLevel;
            private String kotlinVersion;

            public Builder setMinApiLevel(int minApiLevel) {
                this.minApiLevel = minApiLevel;
                return this;
            }

            public Builder setKotlinVersion(String kotlinVersion) {
                this.kotlinVersion = kotlinVersion;
                return this;
            }
        }
    }

    /** The init request's builder: the advertising id the request carries. */
    public static class Builder {
        private String ifa;

        public Builder setIfa(String ifa) {
            this.ifa = ifa;
            return this;
        }
    }
}
