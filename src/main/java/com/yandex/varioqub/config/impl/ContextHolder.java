/*
 * Static slot for an application Context, null until some code assigns it.
 */
package com.yandex.varioqub.config.impl;

import android.content.Context;

public abstract class ContextHolder {
    public static Context appContext;
}
