package i5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rainbow.config.RainbowConfigManager;

/**
 * A start hook that carries a request's source. Kind 1: the remote config fetch of
 * RainbowConfigManager.fetchAllConfig; when the request goes out it logs which caller asked for it.
 */
public final class SourceTagLambda implements Function0 {
    public final String source;
    public final int kind;

    public SourceTagLambda(String source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind != 1) {
            throw new IllegalStateException("SourceTagLambda: kind " + kind + " is not written");
        }
        RainbowConfigManager.log.logFormatted(3, "fetchAllConfig request sent, source: {}", source);
        return Unit.INSTANCE;
    }
}
