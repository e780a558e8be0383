package com.explorestack.protobuf.adcom;

import com.explorestack.protobuf.Any;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the BidMachine SDK (its AdCOM placement protobuf model: display and video placements with their extension entries; the SDK
 * is not served). */
public class Placement {

    public static class DisplayPlacement {
        public static class Builder extends com.explorestack.protobuf.Message.Builder {
            private final List<Any> ext = new ArrayList<>();

            public List<Any> getExtProtoList() {
                return ext;
            }
        }
    }

    public static class VideoPlacement {
        public static class Builder extends com.explorestack.protobuf.Message.Builder {
            private final List<Any> ext = new ArrayList<>();

            public List<Any> getExtProtoList() {
                return ext;
            }
        }
    }
}
