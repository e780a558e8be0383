package netutil

import android.content.Context
import android.net.ConnectivityManager

/** The system connectivity service of this context (BoosterFragment's network check). */
val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
