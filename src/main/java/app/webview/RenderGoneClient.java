/*
 * A WebViewClient for a WebSession that recovers from a lost renderer process by detaching and
 * destroying the dead WebView. In mode 0 it also hands URL loading decisions to MediaUrlFilter.
 */
package app.webview;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.media.MediaUrlFilter;

import com.google.android.gms.internal.ads.vw0;

import java.util.Objects;

/**
 * 统一的 {@link WebViewClient#onRenderProcessGone(WebView, RenderProcessGoneDetail)} 实现
 */
public final class RenderGoneClient extends WebViewClient {

    /**
     * Mode 0 turns on MediaUrlFilter interception; any other value keeps the default URL handling.
     * Renderer loss is handled the same way in every mode.
     */
    public final int mode;

    public final WebSession owner;

    public RenderGoneClient(WebSession owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        switch (mode) {
            case 0: {
                detail.toString();
                Objects.toString(view);
                adview.AdSession session = owner;
                // fallbackView is replaced only when the dead view is the session's own, so a loss
                // in another WebView leaves the session untouched.
                if (session.getView() == view) {
                    // 渲染进程已退出，替换掉对该 WebView 的引用
                    session.fallbackView = new vw0(null);
                }
                if (view != null) {
                    view.destroy();
                }
                // Returning true tells WebView the loss was handled, so the app process keeps
                // running instead of crashing.
                return true;
            }
            default: {
                detail.toString();
                Objects.toString(view);
                adview.AdSession session = owner;
                if (session.getView() == view) {
                    // 渲染进程已退出，替换掉对该 WebView 的引用
                    session.fallbackView = new vw0(null);
                }
                if (view != null) {
                    view.destroy();
                }
                return true;
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (mode) {
            case 0: {
                // Returning true stops the WebView from loading a matching URL itself.
                return MediaUrlFilter.matches(url);
            }
            default: {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (mode) {
            case 0: {
                // The request overload applies the same check to the URL string, so both callback
                // variants behave alike.
                return MediaUrlFilter.matches(request.getUrl().toString());
            }
            default: {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
    }
}
