package app.bootstrap2;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

/**
 * The client utilities' lazy initializers (eo.a_2.d = lazy): kind 12 builds JsonUtil's Gson.
 * Kind 13 is ChannelConstants' lazy, which it makes and drops without reading it, so no caller
 * shows its value.
 */
public final class Initializers implements Function0<Object> {
    public final int kind;

    public Initializers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 12) {
            return new Gson();
        }
        throw new IllegalStateException("no lazy value for kind " + kind);
    }
}
