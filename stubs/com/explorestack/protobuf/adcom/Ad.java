package com.explorestack.protobuf.adcom;

/** Stand-in for the BidMachine protobuf runtime (AdCOM ad model) (Ad; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class Ad {
    public String getId() {
        return null;
    }

    public String getAdomain(int index) {
        return null;
    }

    public Video getVideo() {
        return null;
    }

    public Display getDisplay() {
        return null;
    }

    public String getBundle(int index) {
        return null;
    }

    public java.util.List<com.explorestack.protobuf.Any> getExtProtoList() {
        return java.util.Collections.emptyList();
    }

    public static class Video {
        public String getAdm() {
            return null;
        }
    }

    public static class Display {
        public String getAdm() {
            return null;
        }

        public Banner getBanner() {
            return null;
        }

        public static class Banner {
            public java.util.List<com.explorestack.protobuf.Any> getExtProtoList() {
                return java.util.Collections.emptyList();
            }
        }
    }
}
