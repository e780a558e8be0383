// Stand-in for the TopOn (AnyThink) ad SDK's ATNativeAdInfo: a native ad's material and the views
// the app registers for it. The stand-in SDK fills no ad, so none is made by it.
package com.brilano.sdk.core.api;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import java.util.List;

public class ATNativeAdInfo {
    protected AdMaterial adMaterial;
    protected AdPrepareInfo prepareInfo;

    public AdMaterial getAdMaterial() { return adMaterial; }

    /** Registers the views of info for impressions and clicks. */
    public void prepare(AdPrepareInfo info) {
        this.prepareInfo = info;
    }

    public static class AdMaterial {
        public View adMediaView;
        public String mainImageUrl;
        public String videoUrl;
        public View adIconView;
        public String iconImageUrl;
        public String title;
        public String descriptionText;
        public String callToActionText;
        public View callToActionButton;
        public View adLogoView;
        public Bitmap adLogo;
        public String adFrom;

        public String getTitle() { return title; }
    }

    public static class AdPrepareInfo {
        public View parentView;
        public View mainImageView;
        public View titleView;
        public View descView;
        public View iconView;
        public View ctaView;
        public View adFromView;
        public View adLogoView;
        public View closeView;
        public List<View> clickViewList;
        public FrameLayout.LayoutParams choiceViewLayoutParams;
    }
}
