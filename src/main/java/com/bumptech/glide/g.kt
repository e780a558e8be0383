package com.bumptech.glide

/** The result of the Google Play services check before billing starts: app.billing3.BillingSuccess or BillingError. */
abstract class g
