// Stand-in for the AppLovin SDK (not served; minified "impl.sdk.ad.b_2"; called members only): an ad.
package com.applovin.impl.sdk.ad;

public class b_2 {
}
