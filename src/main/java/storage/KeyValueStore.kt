package storage

/** A store of string values by key: ConfigCheckCoroutine saves the mini-game tab switch in one. */
interface KeyValueStore {
    fun put(key: String, value: String)
}
