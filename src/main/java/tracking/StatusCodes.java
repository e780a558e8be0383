package tracking;

/** Reads a consent status from its one-character code. */
public final class StatusCodes {
    private StatusCodes() {
    }

    /** The status with this code; UNINITIALIZED for any other character. */
    public static Status fromChar(char code) {
        for (Status status : Status.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return Status.UNINITIALIZED;
    }
}
