package app.report

import android.util.Log

class Alsara36Callback : ee.c_2 {
    override fun a() {
        val alsara36 = ee.d_2.b().d()
        PublicParams.logger.logRaw(Log.INFO, "onAlsara36Get, $alsara36")
        // The !! throws if the id is null, and then no alsara param is set.
        PublicParams.setPublicParam("alsara", alsara36!!)
    }
}
