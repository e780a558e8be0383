/*
 * Base for network Observables that carry per-request CallSettings, defaulting to
 * CallSettings.DEFAULT. setNSSettings returns this, so calls can be chained.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.CallSettings;

import io.reactivex.Observable;

/**
 * 网络请求 <code>Observable</code> 实现类
 */
public abstract class NSObservable<T> extends Observable<T> {
    private CallSettings mSettings = CallSettings.DEFAULT;

    public CallSettings getNSSettings() {
        return mSettings;
    }

    public NSObservable<T> setNSSettings(CallSettings settings) {
        mSettings = settings;
        return this;
    }
}
