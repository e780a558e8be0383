package com.unity3d.services.banners;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Unity Ads SDK's banner view (BannerView; the SDK is not served): named by the ad bridge only; it shows no ad. */
public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
