// Stand-in for Jetpack Compose UI's TraversableNode (not served) under the name the code gives it
// (node.ContentProvider): a node that names the key under which ancestor or descendant searches find
// it.
package node;

public interface ContentProvider {
    Object getContent();
}
