package com.explorestack.protobuf;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the BidMachine SDK (protobuf's struct: named string fields; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public final class Struct {
    private final Map<String, String> fields;

    private Struct(Map<String, String> fields) {
        this.fields = fields;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<String, String> fields = new LinkedHashMap<>();

        public Builder putField(String key, String value) {
            fields.put(key, value);
            return this;
        }

        public int getFieldsCount() {
            return fields.size();
        }

        public Struct build() {
            return new Struct(new LinkedHashMap<>(fields));
        }
    }
}
