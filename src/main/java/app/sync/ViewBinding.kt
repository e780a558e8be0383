package app.sync

import textinput.InputTarget

/** A text field's request for an input method session on the host view (what the IME connects to). */
interface ViewBinding : InputTarget
