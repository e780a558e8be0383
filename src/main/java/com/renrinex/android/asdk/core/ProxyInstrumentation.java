package com.renrinex.android.asdk.core;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.Method;

import analytics.DeviceInfoReporter;

import app.dispatch3.InstrumentationHook;

/**
 * Wraps the framework Instrumentation. It inspects each intent being started, then delegates the
 * start to the wrapped instance.
 */
public class ProxyInstrumentation extends Instrumentation {
    private final Instrumentation original;

    public ProxyInstrumentation(Instrumentation original) {
        this.original = original;
    }

    /**
     * execStartActivity is hidden in Instrumentation, so it is reached by reflection on the
     * wrapped instance. Arguments must match the seven parameter types in order.
     */
    private Instrumentation.ActivityResult invokeOriginal(Object... args) {
        try {
            Class<?>[] types = {
                    Context.class, IBinder.class, IBinder.class, Activity.class,
                    Intent.class, int.class, Bundle.class
            };

            Method method = Instrumentation.class.getDeclaredMethod("execStartActivity", types);

            return (Instrumentation.ActivityResult) method.invoke(this.original, args);
        } catch (Exception e) {
            // Every reflection failure, including an exception thrown by the target method,
            // surfaces here as an unchecked RuntimeException.
            throw new RuntimeException("Failed to invoke original method", e);
        }
    }

    private void logIntentDetails(String scene, Intent intent) {
        // Runs on a background thread; any exception is logged and never reaches the activity
        // starter.
        try {
            intent.toString();
            intent.getAction();
            intent.getDataString();

            Bundle extras = intent.getExtras();

            if (extras != null && !extras.isEmpty()) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    String v = (value != null) ? value.toString() : "null";
                    this.limitString(v);
                }
            }
        } catch (Exception e) {
            InstrumentationHook.logger.info("Error printing intent:" + e.getMessage());
        }
    }


    private String limitString(String str) {
        // A 250-character string becomes its first 200 characters followed by "...".
        return str.length() > 200 ? str.substring(0, 200) + "..." : str;
    }

    private void printIntent(String scene, Intent intent) {
        if ("android.intent.action.VIEW".equals(intent.getAction()) &&
                intent.getDataString() != null &&
                (intent.getDataString().startsWith("http://") ||
                        intent.getDataString().startsWith("https://"))) {
            DeviceInfoReporter.INSTANCE.reportLoadWebEvent(intent.getDataString(), false);
        }
        // Detail logging runs on a new thread, so the caller's thread does not wait for it.
        new Thread(() -> logIntentDetails(scene, intent)).start();
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle bundle) {
        // Lifecycle callbacks pass straight through to the wrapped instance.
        original.callActivityOnCreate(activity, bundle);
    }

    @Override
    public void callActivityOnResume(Activity activity) {
        original.callActivityOnResume(activity);
    }

    @Override
    public Instrumentation.ActivityResult execStartActivity(Context context, IBinder whoThis, IBinder contextThread, Activity target, Intent intent, int requestCode, Bundle options) {
        // Inspection runs before delegation, so it also happens for starts that later fail.
        printIntent("startActivity1", intent);
        return invokeOriginal(context, whoThis, contextThread, target, intent, requestCode, options);
    }

    @Override
    public Instrumentation.ActivityResult execStartActivity(Context context, IBinder whoThis, IBinder contextThread, String target, Intent intent, int requestCode, Bundle options) {
        printIntent("startActivity2", intent);
        return invokeOriginal(context, whoThis, contextThread, target, intent, requestCode, options);
    }

    public Instrumentation.ActivityResult execStartActivity(Context context, IBinder whoThis, IBinder contextThread, Activity target, Intent intent, int requestCode) {
        printIntent("startActivity3", intent);
        return invokeOriginal(context, whoThis, contextThread, target, intent, requestCode);
    }
}
