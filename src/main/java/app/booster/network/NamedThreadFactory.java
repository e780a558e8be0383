/*
 * Names pool threads: poolType 0 gets the huhu-booster-single- prefix and any other value
 * huhu-booster-cached-, each followed by the task's hashCode.
 */
package app.booster.network;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int poolType;
    public NamedThreadFactory(int i) {
        this.poolType = i;

    }
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        switch (poolType) {
            case 0:
                // Names need not be unique, since two tasks with equal hash codes give threads the
                // same name.
                int hashCode = r.hashCode();
                String name = "huhu-booster-single-" + hashCode;
                final Runnable runnable = r;;
                return new Thread(runnable, name);
        }
        int cachedHashCode = r.hashCode();
        return new Thread(r, "huhu-booster-cached-" + cachedHashCode);
    }


}
