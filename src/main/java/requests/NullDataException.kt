package requests

/** A request whose data is null: the load fails with this and the target gets its error drawable. */
class NullDataException(message: String) : RuntimeException(message)
