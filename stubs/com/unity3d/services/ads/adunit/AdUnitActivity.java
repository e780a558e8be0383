package com.unity3d.services.ads.adunit;

import android.app.Activity;

/** Stand-in for the Unity Ads SDK's full-screen ad activity (AdUnitActivity; the SDK is not served): named by the ad bridge only; never started. */
public class AdUnitActivity extends Activity {
}
