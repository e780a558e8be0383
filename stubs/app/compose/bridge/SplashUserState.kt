// Stand-in for Jetpack Compose UI's window size of a composition view (WindowInfo's container size;
// Compose is not served) under the name the program's code gives it (app.compose.bridge.SplashUserState):
// the window's size in pixels (packed int size, width high) and in dp (packed DpSize).
package app.compose.bridge

class SplashUserState(@JvmField val sizePx: Long, @JvmField val sizeDp: Long)
