package ui

/** A kind of storage that the user's consent grants or denies; its order is the order of the stored codes. */
enum class ConsentType {
    ANALYTICS_STORAGE,
}
