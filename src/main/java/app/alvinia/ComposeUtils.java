/*
 * Static helpers with no shared state: one maps an alignment code to its name, several append
 * fixed runs of values to a StringBuilder, one raises a NullPointerException on a zero value, and
 * two forward their arguments to a Composer or a ComposableFn.
 */
package app.alvinia;

import androidx.compose.runtime.Composer;

import app.check.NullChecks;
import app.compose.apply.ApplyBlock;
import app.compose.context.ComposeContext;
import app.compose.fn.ComposableFn;
import app.compose.provider.ComposeProvider;

public abstract class ComposeUtils {
    public static final String alignmentName(int alignment) {
        // Valid codes run from 1 to 9. Any other value reaches throw null, which raises a
        // NullPointerException, so 0 is not a valid code.
        switch (alignment) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    public static final void appendAll(StringBuilder sb, int value, String text, char suffix) {
        sb.append(value);
        sb.append(text);
        sb.append(suffix);
    }

    public static final void appendFour(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    /**
     * Returns the whole builder, not just the part appended here: a builder holding "a=" with true
     * and ';' yields "a=true;".
     */
    public static final String appendBoolChar(StringBuilder sb, boolean flag, char suffix) {
        sb.append(flag);
        sb.append(suffix);
        return sb.toString();
    }

    public static final String concat5(String first, String second, String third, String fourth, String fifth) {
        // The StringBuilder(String) constructor throws a NullPointerException when the first
        // argument is null. Later null parts are appended as the text null.
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        return sb.toString();
    }

    public static final void requireNonZero(int value, String name) {
        // Zero is the rejected case. The exception message comes from
        // NullChecks.nullMessage(name), and the exception goes to NullChecks.trimStackTrace with
        // the NullChecks class name before it is thrown.
        if (value == 0) {
            NullPointerException e = new NullPointerException(NullChecks.nullMessage(name));
            NullChecks.trimStackTrace(e, NullChecks.class.getName());
            throw e;
        }
    }

    public static final void updateAndApply(int value, Composer composer, int applyValue, ApplyBlock applyBlock) {
        composer.updateRememberedValue(Integer.valueOf(value));
        composer.apply(applyValue, applyBlock);
    }

    public static final Object invokeComposable(ComposableFn composableFn, ComposeContext composeContext, int index, ComposeProvider composeProvider) {
        // The fourth getElement argument is always null here.
        return composableFn.getElement(composeContext, index, composeProvider, null);
    }
}
