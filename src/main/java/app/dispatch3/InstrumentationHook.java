package app.dispatch3;

import android.app.Instrumentation;

import com.renrinex.android.asdk.core.ProxyInstrumentation;
import com.renrinex.android.asdk.core.log.LoggerFactory;

import logging.Logger2;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class InstrumentationHook {

    public static final Logger2 logger = LoggerFactory.getLogger("ASDKMonitorLog");

    // Replaces the current ActivityThread's Instrumentation with a proxy wrapping it.
    public static void installInstrumentationProxy() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        Class<?> cls = Class.forName("android.app.ActivityThread");
        Method method = cls.getDeclaredMethod("currentActivityThread", null);
        method.setAccessible(true);
        Object objInvoke = method.invoke(null, null);
        Field declaredField = cls.getDeclaredField("mInstrumentation");
        declaredField.setAccessible(true);
        Object obj = declaredField.get(objInvoke);
        // The previous Instrumentation is wrapped rather than replaced, so its behaviour stays
        // reachable through the proxy.
        declaredField.set(objInvoke, new ProxyInstrumentation((Instrumentation) obj));
        logger.debug("---successfully---ye--");
    }
}
