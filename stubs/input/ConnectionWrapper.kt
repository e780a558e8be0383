// Stand-in for Jetpack Compose UI's NullableInputConnectionWrapper under the name the code gives it
// (input.ConnectionWrapper): an input connection handed to the IME whose delegate is dropped once
// closed. Compose is not served.
package input

import android.view.inputmethod.InputConnection

class ConnectionWrapper(var delegate: InputConnection?) {
    /** Closes the delegate connection. */
    fun closeDelegate(delegate: InputConnection) {
        delegate.closeConnection()
    }
}
