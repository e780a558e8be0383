package io.bidmachine.protobuf.sdk;

/** Stand-in for the BidMachine SDK (protobuf models) (ContextualData; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class ContextualData {
    /** Builds one contextual data entry. */
    public static class Builder {
    }

    public static class ImpressionData {
        public static class Builder {
            private String imagency;

            public Builder setImagency(String value) {
                this.imagency = value;
                return this;
            }

            private String agency;

            public Builder setAgency(String value) {
                this.agency = value;
                return this;
            }

            private String imcurl;

            public Builder setImcurl(String value) {
                this.imcurl = value;
                return this;
            }

            private String clcurl;

            public Builder setClcurl(String value) {
                this.clcurl = value;
                return this;
            }

            private int imimd;

            public Builder setImimd(int value) {
                this.imimd = value;
                return this;
            }

            private int imd;

            public Builder setImd(int value) {
                this.imd = value;
                return this;
            }

            private float imwp;

            public Builder setImwp(float value) {
                this.imwp = value;
                return this;
            }

            private float wp;

            public Builder setWp(float value) {
                this.wp = value;
                return this;
            }
        }
    }
}
