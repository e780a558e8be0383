/*
 * Carries two integer codes, which toString prints instead of any message.
 */
package app.push;

public final class LorvaVelException extends Exception {
    public int ErrorType;
    public int ErrorCode;

    @Override
    public final String toString() {
        return "LorvaVelException{" +
                "ErrorType=" + ErrorType +
                ", ErrorCode=" + ErrorCode +
                '}';
    }
}
