/*
 * Serializable base whose errorCode defaults to 0 and errorMessage to empty.
 */
package app.monitor;

import java.io.Serializable;

public abstract class TraceResultBase implements Serializable {
    public int errorCode;
    public String errorMessage;

    public TraceResultBase() {
        this.errorMessage = "";
    }
}
