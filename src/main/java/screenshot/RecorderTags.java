package screenshot;

import app.constants.EnvironmentSupplier;

import kotlin.LazyThreadSafetyMode;

import lazyinit.LazyFactory;

public final class RecorderTags {
    public static final Object viewsField;
    public static final Object windowManagerGlobalClass;
    public static final Object getInstanceMethod;

    static {
        // Three holders with mode NONE are created for the window manager class, its instance
        // getter and its views field. The suppliers are passed in here, not called.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        windowManagerGlobalClass = LazyFactory.lazyWith(mode, EnvironmentSupplier.windowManagerGlobalClass);
        getInstanceMethod = LazyFactory.lazyWith(mode, EnvironmentSupplier.getInstanceMethod);
        viewsField = LazyFactory.lazyWith(mode, EnvironmentSupplier.viewsField);

    }
}
