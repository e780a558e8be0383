package app.provider;

import contract.Provider2;

public final class SingletonProvider implements Provider2 {

    /**
     * A single shared instance; the class holds no state.
     */
    public static final SingletonProvider INSTANCE = new SingletonProvider();
}
