// Stand-in for the ad gateway protocol's Pii message (an ad SDK's protobuf message, not served and
// not rebuilt): the message and its builder that quasavel.v1's pii { } builder (PiiKt.kt) makes and
// copies. No caller sets or reads a field of it, so it holds none.
package quasavel.v1;

public final class PiiOuterClass {
    private PiiOuterClass() {
    }

    public static final class Pii {
        private Pii() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder toBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private Builder() {
            }

            public Pii build() {
                return new Pii();
            }
        }
    }
}
