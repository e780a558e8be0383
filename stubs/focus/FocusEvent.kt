// Stand-in for Jetpack Compose UI's FocusDirection (a value class over the direction code) under the
// name the code gives it (focus.FocusEvent). Compose is not served.
package focus

class FocusEvent(val direction: Int)
