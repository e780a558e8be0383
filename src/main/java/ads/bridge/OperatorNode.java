/*
 * Binary expression node that combines its left and right sub-expressions according to an integer
 * operator code fixed at construction. Code 0 and the default case evaluate lazily, so the right
 * side runs only when the left result calls for it. Code 1 performs addition, switching to string
 * concatenation when a String is involved. operatorName reports a name for each of the same three
 * cases.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class OperatorNode extends ExpressionNode {
    public final int operator;

    public OperatorNode(Expression expression, Expression expression2, int i) {
        super(expression, expression2);
        this.operator = i;
    }

    @Override
    public final com.google.android.material.internal.h0 compute(ScriptContext scriptContext, AdSession adSession) {
        com.google.android.material.internal.h0 sum;
        int i = this.operator;
        if (i == 0) {
            // Through Java's short-circuit &&, the right side is evaluated only when c() on the
            // left result returns true, and the boolean outcome is wrapped.
            return new com.google.android.material.internal.h0(Boolean.valueOf(this.left.evaluate(scriptContext, adSession).c() && this.right.evaluate(scriptContext, adSession).c()));
        }
        if (i == 1) {
            com.google.android.material.internal.h0 leftValue = this.left.evaluate(scriptContext, adSession);
            com.google.android.material.internal.h0 rightValue = this.right.evaluate(scriptContext, adSession);
            // If either raw value is a String, the result is concatenation; for example, "a" and 1
            // give "a1", and a null value appears as the text null.
            if ((leftValue.f instanceof String) || (rightValue.f instanceof String)) {
                return new com.google.android.material.internal.h0("" + leftValue.f + rightValue.f);
            }
            Number leftNumber = leftValue.b();
            Number rightNumber = rightValue.b();
            // Numeric widening: Double wins over Long and Long wins over Integer, so Integer 2
            // plus Long 3 gives Long 5. Integer sums wrap on overflow: Integer.MAX_VALUE plus 1
            // gives Integer.MIN_VALUE.
            if ((leftNumber instanceof Double) || (rightNumber instanceof Double)) {
                return new com.google.android.material.internal.h0(Double.valueOf(leftNumber.doubleValue() + rightNumber.doubleValue()));
            }
            if ((leftNumber instanceof Long) || (rightNumber instanceof Long)) {
                sum = new com.google.android.material.internal.h0(Long.valueOf(leftNumber.longValue() + rightNumber.longValue()));
            } else {
                sum = new com.google.android.material.internal.h0(Integer.valueOf(leftNumber.intValue() + rightNumber.intValue()));
            }
            return sum;
        }
        // Any other code returns the left result itself when its c() is true, and otherwise
        // evaluates and returns the right one.
        com.google.android.material.internal.h0 first = this.left.evaluate(scriptContext, adSession);
        return first.c() ? first : this.right.evaluate(scriptContext, adSession);
    }

    @Override
    public final String operatorName() {
        int i = this.operator;
        if (i == 0) {
            return StringFog.decrypt("", "");
        }
        if (i == 1) {
            return StringFog.decrypt("", "");
        }
        return StringFog.decrypt("", "");
    }
}
