// Stand-in names: Jetpack Compose UI's ComposeUiNode constructor and setters under the names the
// tools page's composables read (CONSTRUCTOR, SET_MEASURE_POLICY, SET_LOCALS, SET_KEY_HASH,
// NODE_CHECK, SET_MODIFIER); each is the stand-in's node.NodeUpdaters member.
package node;

public final class NodeSetters {
    public static final NodeFactory CONSTRUCTOR = NodeUpdaters.create;
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter(NodeUpdaters.setMeasurePolicy);
    public static final NodeSetter SET_LOCALS = new NodeSetter(NodeUpdaters.setLocals);
    public static final NodeSetter SET_KEY_HASH = new NodeSetter(NodeUpdaters.setKeyHash);
    public static final NodeAction NODE_CHECK = new NodeAction(NodeUpdaters.onReuse);
    public static final NodeSetter SET_MODIFIER = new NodeSetter(NodeUpdaters.setModifier);

    private NodeSetters() {
    }
}
