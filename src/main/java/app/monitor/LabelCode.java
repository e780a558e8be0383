/*
 * Immutable serializable pair of a text label and an integer code.
 */
package app.monitor;

import java.io.Serializable;

public final class LabelCode implements Serializable {
    public final String label;
    public final int code;

    public LabelCode(String label, int code) {
        this.label = label;
        this.code = code;
    }
}
