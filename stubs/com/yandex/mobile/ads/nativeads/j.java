// Stand-in for a Yandex Mobile Ads SDK native-ad class under its minified name nativeads.j (the SDK
// is not served); the stand-in SDK loads no native ad.
package com.yandex.mobile.ads.nativeads;

public class j {
}
