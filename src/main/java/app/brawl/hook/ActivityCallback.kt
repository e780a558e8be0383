package app.brawl.hook

/** Told of an activity (each registered callback is handed the activity in turn). */
fun interface ActivityCallback {
    fun onActivity(activity: android.app.Activity)
}
