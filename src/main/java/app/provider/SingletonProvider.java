package app.provider;

import androidx.lifecycle.viewmodel.CreationExtras;

/** The view-model creation-extras key under which the banner store is handed to its factory. */
public final class SingletonProvider implements CreationExtras.Key {

    /**
     * A single shared instance; the class holds no state.
     */
    public static final SingletonProvider INSTANCE = new SingletonProvider();
}
