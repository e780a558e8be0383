// Stand-in for Jetpack Compose UI's InputMode (a value class: 1 touch, 2 keyboard) under the name
// the code gives it (input.FocusDirectionEvent). Compose is not served.
package input

class FocusDirectionEvent(val mode: Int)
