// Stand-in: Jetpack Compose UI's FocusManager under the name the code gives it; Compose is not served.
package focus

interface FocusHandler
