package ads.bridge;

import com.google.android.material.internal.h0;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. A node of a script's expression tree, with its operands. Nodes are written against either name of the
 * script configuration (Config2, or ScriptContext as the operator nodes call it); each form reaches the one a node
 * writes. */
public abstract class ExpressionNode implements Expression {
    public final Expression left;
    public final Expression right;

    public ExpressionNode() {
        this(null, null);
    }

    public ExpressionNode(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }

    /** The node's value; a node that writes neither form has none. */
    public h0 compute(Config2 config, AdSession session) {
        return new h0(null);
    }

    public h0 compute(ScriptContext context, AdSession session) {
        return compute((Config2) context, session);
    }

    @Override
    public h0 evaluate(ScriptContext context, AdSession session) {
        return compute(context, session);
    }

    public h0 evaluate(Config2 config, AdSession session) {
        if (config instanceof ScriptContext) {
            return compute((ScriptContext) config, session);
        }
        return compute(config, session);
    }

    /** The node's operator as a script writes it; none for a plain node. */
    public String operatorName() {
        return "";
    }
}
