// Stand-in for the Yandex Mobile Ads SDK's FeedAdAdapter (the SDK is not served): a feed of ads
// for a list; the stand-in SDK loads none.
package com.yandex.mobile.ads.feed;

public class FeedAdAdapter {
}
