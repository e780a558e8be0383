// Stand-in for the BidMachine SDK's location helper (the SDK is not served): no location is shared with ads.
@file:JvmName("LocationUtilsKt")

package io.bidmachine.util

import android.content.Context
import android.location.Location

/** The device location for ad targeting: the stand-in shares none. */
fun getLocation(context: Context): Location? = null
