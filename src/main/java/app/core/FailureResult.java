/*
 * A failure result made of an exception, an int code and a message. Two results are equal only
 * when all three fields are equal.
 */
package app.core;

import check.Checks;

public final class FailureResult extends BaseResult {
    public final Exception error;
    public final int code;
    public final String msg;

    public FailureResult(Exception error, int code, String msg) {
        // Only msg is checked here; a null msg is rejected before any field is set.
        Checks.checkParamNotNull("msg", msg);
        this.error = error;
        this.code = code;
        this.msg = msg;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FailureResult) {
            FailureResult failureResult = (FailureResult) obj;
            if (!this.error.equals(failureResult.error) || this.code != failureResult.code || !Checks.equal(this.msg, failureResult.msg)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the fields as (errorHash * 31 + code) * 31 + msgHash. For example, error hash
        // 7, code 2 and msg hash 100 give (217 + 2) * 31 + 100 = 6889.
        return this.msg.hashCode() + (((this.error.hashCode() * 31) + this.code) * 31);
    }

    @Override
    public final String toString() {
        return "Fail(error=" + this.error + ", code=" + this.code + ", msg=" + this.msg + ")";
    }

    /** A short form for logs: the failure's code and message. */
    @Override
    public String summary() {
        // Unlike toString, this leaves out the exception.
        return "Fail(code=" + this.code + ", msg=" + this.msg + ")";
    }
}
