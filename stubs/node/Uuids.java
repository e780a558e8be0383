// Stand-in names: Jetpack Compose UI's ComposeUiNode constructor and setters under the names the
// program's chip composables read; each is the stand-in's node.NodeUpdaters member.
package node;

public final class Uuids {
    public static final NodeFactory constructor = NodeUpdaters.create;
    public static final NodeSetter setMeasurePolicy = new NodeSetter(NodeUpdaters.setMeasurePolicy);
    public static final NodeSetter setResolvedCompositionLocals = new NodeSetter(NodeUpdaters.setLocals);
    public static final NodeSetter setCompositeKeyHash = new NodeSetter(NodeUpdaters.setKeyHash);
    public static final ApplyBlock initNode = new ApplyBlock(NodeUpdaters.onReuse);
    public static final NodeSetter setModifier = new NodeSetter(NodeUpdaters.setModifier);

    private Uuids() {
    }
}
