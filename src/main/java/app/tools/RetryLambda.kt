package app.tools

/**
 * The tools page's error view's whole-screen retry click (ToolsScreens.errorState) under the name the
 * page builds: the held SafeListProvider of the same kind (runs the callback, answers Unit).
 */
class RetryLambda(callback: Function0<Any?>, kind: Int) : () -> Any? by SafeListProvider(callback, kind)
