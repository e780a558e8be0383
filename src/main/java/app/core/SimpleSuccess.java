/*
 * The success case of SimpleResult, pairing a payload with an int code. Equality compares both
 * fields.
 */
package app.core;

import check.Checks;

import java.io.Serializable;

public final class SimpleSuccess extends SimpleResult {
    public final Object data;
    public final int code;

    public SimpleSuccess(Serializable data) {
        this.data = data;
        // The one-argument form always sets code 0; use the two-argument constructor below for any
        // other code.
        this.code = 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SimpleSuccess) {
            SimpleSuccess simpleSuccess = (SimpleSuccess) obj;
            if (!Checks.equal(this.data, simpleSuccess.data) || this.code != simpleSuccess.code) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // For example, a data hash of 5 with code 0 gives 5 * 31 + 0 = 155.
        return (this.data.hashCode() * 31) + this.code;
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ", code=" + this.code + ")";
    }

    public SimpleSuccess(Object data, int code) {
        this.data = data;
        this.code = code;
    }
}
