// Stand-in: Jetpack Compose UI's KeyEvent (a wrapper of the Android key event) under the name the code
// gives it; Compose is not served.
package keys

class KeyInput(@JvmField val nativeEvent: android.view.KeyEvent)
