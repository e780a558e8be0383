package app.observer

/** A LiveData observer body: takes the new value. */
typealias LiveDataCallback = (Any?) -> Any?
