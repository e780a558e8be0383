// Stand-in for the weak reference Jetpack Compose UI's InputMethodSession keeps to each input
// connection wrapper it handed out, under the name the code gives it (node.ConnectionRef).
package node

import java.lang.ref.WeakReference

class ConnectionRef(wrapper: Any?) : WeakReference<Any?>(wrapper)
