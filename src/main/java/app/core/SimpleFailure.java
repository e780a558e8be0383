/*
 * The failure case of SimpleResult, holding an exception, an int code and a message. Equality
 * compares all three fields.
 */
package app.core;

import check.Checks;

public final class SimpleFailure extends SimpleResult {
    public final Exception error;
    public final int code;
    public final String msg;

    public SimpleFailure(Exception error, int code, String msg) {
        // A null msg is rejected before any field is set; error is stored unchecked.
        Checks.checkParamNotNull("msg", msg);
        this.error = error;
        this.code = code;
        this.msg = msg;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SimpleFailure) {
            SimpleFailure simpleFailure = (SimpleFailure) obj;
            if (!this.error.equals(simpleFailure.error) || this.code != simpleFailure.code || !Checks.equal(this.msg, simpleFailure.msg)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Computes (errorHash * 31 + code) * 31 + msgHash. For example, hashes 1 and 10 with code
        // 3 give (31 + 3) * 31 + 10 = 1064.
        return this.msg.hashCode() + (((this.error.hashCode() * 31) + this.code) * 31);
    }

    @Override
    public final String toString() {
        return "Fail(error=" + this.error + ", code=" + this.code + ", msg=" + this.msg + ")";
    }
}
