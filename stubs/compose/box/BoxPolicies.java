// Stand-in for Jetpack Compose foundation's Box measure policy (BoxKt.maybeCachedBoxMeasurePolicy)
// on the program's own alignment type, under the name the program's composables use. Compose is not
// served: the policy keeps its alignment and whether the minimum constraints reach the children.
package compose.box;

import app.state.value.LayoutPolicy;

import compose.layout.BiasAlignment;

public final class BoxPolicies {
    /** A box's policy: children placed by alignment, inside the box's constraints. */
    public static final class BoxPolicy implements LayoutPolicy {
        public final BiasAlignment alignment;
        public final boolean propagateMinConstraints;

        public BoxPolicy(BiasAlignment alignment, boolean propagateMinConstraints) {
            this.alignment = alignment;
            this.propagateMinConstraints = propagateMinConstraints;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof BoxPolicy)) return false;
            BoxPolicy policy = (BoxPolicy) other;
            return policy.alignment.equals(alignment) && policy.propagateMinConstraints == propagateMinConstraints;
        }

        @Override
        public int hashCode() {
            return alignment.hashCode() * 31 + (propagateMinConstraints ? 1 : 0);
        }
    }

    public static LayoutPolicy measurePolicy(BiasAlignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(alignment, propagateMinConstraints);
    }

    private BoxPolicies() {
    }
}
