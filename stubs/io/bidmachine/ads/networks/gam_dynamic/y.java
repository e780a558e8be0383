// Stand-in for the BidMachine ad SDK (not served; minified "gam_dynamic.y": the GAM dynamic waterfall loader): called members only; no ad is loaded.
package io.bidmachine.ads.networks.gam_dynamic;

public class y {
    /** Makes an ad of an ad unit. */
    public interface AdFactory {
        InternalAd createAd(Object context, Object params, io.bidmachine.AdsFormat format,
                io.bidmachine.protobuf.Waterfall.Configuration.AdUnit adUnit, media2.ServiceHolder callback);
    }

    public String k;
    public io.bidmachine.utils.Tag b = new io.bidmachine.utils.Tag("GAMDynamicWaterfall");
    public final d_2 g = new d_2();
    public io.bidmachine.AdsFormat e;
    /** How many ads of a format are enough to skip a unit that pays no more. */
    public int n = 1;
    public final Object l = new java.util.concurrent.ConcurrentLinkedQueue<io.bidmachine.protobuf.Waterfall.Configuration.AdUnit>();
    public AdFactory f;
    public Object d;
    public Object j;
    public Object c;

    /** Records [adUnit]'s result. */
    public void a(io.bidmachine.protobuf.Waterfall.Configuration.AdUnit adUnit,
            io.bidmachine.protobuf.Waterfall.Result.AdUnit.Status status, Object ad, io.bidmachine.utils.BMError error) {
    }

    /** Ends the waterfall. */
    public void c() {
    }

    /** Moves on to the next unit. */
    public void b(Object ad) {
    }

    /** Tracks [eventType] for an ad unit. */
    public void d(io.bidmachine.TrackEventType eventType, Object adUnit, InternalAd ad, io.bidmachine.utils.BMError error) {
    }
}
