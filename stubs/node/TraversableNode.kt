// Stand-in name: Jetpack Compose UI's TraversableNode under the name the lazy layout code gives it
// (node.TraversableNode): the stubs' node.ContentProvider, whose getContent is the traverse key.
package node

typealias TraversableNode = ContentProvider
