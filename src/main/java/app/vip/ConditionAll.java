/*
 * Combines three boolean conditions into one supplier: invoke asks the admission, task and state
 * conditions in that order and yields TRUE only when all three return true.
 */
package app.vip;

import app.booster2.AdmissionCondition;
import app.launch.TaskLambda;

public final class ConditionAll implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.p stateCondition;
    public final TaskLambda taskCondition;
    public final AdmissionCondition admissionCondition;

    public ConditionAll(AdmissionCondition admissionCondition, TaskLambda taskLambda, androidx.compose.runtime.p stateCondition, int i) {
        this.kind = i;
        this.admissionCondition = admissionCondition;
        this.taskCondition = taskLambda;
        this.stateCondition = stateCondition;
    }

    /**
     * Short-circuits, so a later condition is not invoked once an earlier one returns false; each
     * result is cast to Boolean, so a non-Boolean return throws ClassCastException and a null one
     * throws NullPointerException.
     */
    private final Boolean allConditionsMet() {
        return Boolean.valueOf(((Boolean) this.admissionCondition.invoke()).booleanValue() && ((Boolean) this.taskCondition.invoke()).booleanValue() && ((Boolean) this.stateCondition.invoke()).booleanValue());
    }

    private final Boolean allConditionsMetAlt() {
        return Boolean.valueOf(((Boolean) this.admissionCondition.invoke()).booleanValue() && ((Boolean) this.taskCondition.invoke()).booleanValue() && ((Boolean) this.stateCondition.invoke()).booleanValue());
    }

    @Override
    public final Object invoke() {
        // Both branches compute the same conjunction, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return allConditionsMet();
            default:
                return allConditionsMetAlt();
        }
    }
}
