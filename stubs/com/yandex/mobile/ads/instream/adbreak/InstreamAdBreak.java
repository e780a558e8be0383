// Stand-in for the Yandex Mobile Ads SDK's InstreamAdBreak (the SDK is not served): one ad break of
// an in-stream video; the stand-in SDK loads none.
package com.yandex.mobile.ads.instream.adbreak;

public interface InstreamAdBreak {
}
