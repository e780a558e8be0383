package ads.bridge;

import java.util.List;

/** Argument helper of the bridge's call table functions (the same as ResultCallback.argAt). */
public final class Util {

    private Util() {
    }

    public static <T> T getArg(List<?> args, int index, Class<T> type) {
        return ResultCallback.argAt(args, index, type);
    }
}
