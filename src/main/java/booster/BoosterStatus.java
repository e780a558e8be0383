/*
 * Renders a booster status in three forms, each chosen by instanceof checks against the
 * SolteZoStatus subtypes. string() gives a detailed text with the status's fields, toReport()
 * gives a coarse label without them, and logKey() ties that label to this object's hash code. A
 * Failure status delegates to its nested failure object's matching method in both string() and
 * toReport().
 */
package booster;

import com.obsator.booster.SolteZoStatus$Close;
import com.obsator.booster.SolteZoStatus$Connecting;
import com.obsator.booster.SolteZoStatus$Failure;
import com.obsator.booster.SolteZoStatus$Idle;
import com.obsator.booster.SolteZoStatus$Prepare;

import app.layout.LayoutUtils;
import app.parcel.HashHelper;
import app.reward.Utils2;
import display.DisplayUtils;
import kotlin.NoWhenBranchMatchedException;
import text.BuilderAppender;

public abstract class BoosterStatus {

    public final String string() {
        if (this instanceof SolteZoStatus$Idle) {
            return "Idle";
        }
        if (this instanceof SolteZoStatus$Close) {
            return "Close(reason: " + ((SolteZoStatus$Close) this).getCloseReason() + ")";
        }
        if (this instanceof SolteZoStatus$Connecting) {
            SolteZoStatus$Connecting connecting = (SolteZoStatus$Connecting) this;
            int delayTime = connecting.getDelayTime();
            int increment = connecting.getIncrement();
            float lostRate = connecting.getLoseRate();
            // Builds the text from delayTime, increment and lostRate and their label literals
            // through the BuilderAppender and LayoutUtils helpers.
            return LayoutUtils.appendFloat(
                    BuilderAppender.appendInts(delayTime, increment, "Connecting(delayTime: ", ", increment: ", ", lost: "),
                    lostRate, ")");
        }
        if (this instanceof SolteZoStatus$Prepare) {
            return HashHelper.formatInt(((SolteZoStatus$Prepare) this).getProgress(), "Prepare(progress: ", ")");
        }
        if (this instanceof SolteZoStatus$Failure) {
            return DisplayUtils.concat("fail, detail: ", ((SolteZoStatus$Failure) this).getFailure().string());
        }
        // Any subtype not listed above ends here with NoWhenBranchMatchedException, so a new
        // status subtype needs a branch in each of the three methods.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Drops all parameters so every Connecting, Prepare or Close status reports under one shared
     * label, keeping report values few.
     */
    public final String toReport() {
        if (this instanceof SolteZoStatus$Idle) {
            return "Idle";
        }
        if (this instanceof SolteZoStatus$Close) {
            return "Close";
        }
        if (this instanceof SolteZoStatus$Connecting) {
            return "Connecting";
        }
        if (this instanceof SolteZoStatus$Prepare) {
            return "Prepare";
        }
        if (this instanceof SolteZoStatus$Failure) {
            // A failure yields "fail_" followed by the nested failure's own report label.
            return DisplayUtils.concat("fail_", ((SolteZoStatus$Failure) this).getFailure().toReport());
        }
        throw new NoWhenBranchMatchedException();
    }

    public final String logKey() {
        // Combines hashCode() with the toReport() label, so the key changes with the label and
        // with whatever hashCode the concrete subtype returns.
        return Utils2.formatLabel(hashCode(), "hash: ", "_", toReport());
    }
}
