package app.state;

/** The page failed to load: the error code and message that the load reported. */
public final class Fail extends PageState {
    public final int errorCode;
    public final String message;

    public Fail(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
