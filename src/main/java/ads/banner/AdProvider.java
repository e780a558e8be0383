package ads.banner;

import android.view.ViewGroup;
import android.view.Window;

import kotlinx.coroutines.flow.StateFlow;

/**
 * One banner ad source. showIn fills a container, while showAd returns whether the ad was shown.
 */
public abstract interface AdProvider {
    /** Whether an ad is ready, as a flow. */
    StateFlow<Boolean> getAdInfo();

    // 加载广告
    void load();

    // 是否广告准备好
    boolean isAdReady();

    // 展示广告
    void showIn(ViewGroup container);

    // 展示前台广告
    boolean showAd(ViewGroup placeholder, Window window);

    // 销毁广告
    void destroy();
}
