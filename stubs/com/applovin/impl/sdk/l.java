// Stand-in for the AppLovin SDK (not served; minified "impl.sdk.l"; called members only): the SDK instance.
package com.applovin.impl.sdk;

public class l {
}
