package app.log;

import app.monitor.TaggedValue;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The log adapter of the network service, network detection and feedback code (moved here from
 * app.push.MultiAdapter, where it stood as kind 15 among unrelated merged roles). Each call writes
 * "[tag] message" to the app.log.Logger2 that target holds; with no target set the logs are dropped.
 */
public final class LogAdapter {
    public TaggedValue target;

    public final void logDebug(String method, Object... args) {
        TaggedValue component = this.target;
        if (component != null) {
            // A null or empty format becomes "[No Message]", and with no args the text is logged
            // as is, so a literal '%' without args never reaches String.format.
            String merged = (method == null || method.length() == 0) ? "[No Message]" : args.length == 0 ? method : String.format(method, Arrays.copyOf(args, args.length));
            ((app.log.Logger2) component.value).log(3, ne.StringUtils.concat("[", f6.WindowExtensionsLoader.tagOf("NSDT"), "] ", merged));
        }
    }

    public final void logWarn(String tag, String message) {
        TaggedValue component = this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).log(5, ne.StringUtils.concat("[", f6.WindowExtensionsLoader.tagOf(tag), "] ", message));
        }
    }

    public final void logNetworkError(String tag, Exception exception) {
        TaggedValue component = this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).log(3, com.tencent.beacon.pack.d_2.r("[", f6.WindowExtensionsLoader.tagOf("Network"), "] ", tag, " ").append(exception.toString()).toString());
        }
    }

    public final void logDebugTag(String tag, String message) {
        TaggedValue component = this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).log(3, ne.StringUtils.concat("[", f6.WindowExtensionsLoader.tagOf(tag), "] ", message));
        }
    }

    public final void logDebugFormatted(String tag, String message, Object... args) {
        TaggedValue component = this.target;
        if (component != null) {
            // Unlike logDebug, a null message here throws a NullPointerException at length().
            String merged = message.length() == 0 ? "[No Message]" : args.length == 0 ? message : String.format(message, Arrays.copyOf(args, args.length));
            ((app.log.Logger2) component.value).log(3, ne.StringUtils.concat("[", f6.WindowExtensionsLoader.tagOf(tag), "] ", merged));
        }
    }

    public final void logError(Serializable tag, String message, Throwable throwable) {
        TaggedValue component = this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).errorWithStack(ne.StringUtils.concat("[", f6.WindowExtensionsLoader.tagOf(tag), "] ", message), throwable);
        }
    }

    public final void logErrorThrowable(Serializable tag, Throwable throwable) {
        TaggedValue component = this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).errorWithStack("[" + f6.WindowExtensionsLoader.tagOf(tag) + "]", throwable);
        }
    }

    public final void logPlain(String message) {
        TaggedValue component = this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).error(message);
        }
    }

    public final void logPlainTag(String tag, String message) {
        TaggedValue component = this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).error("[" + f6.WindowExtensionsLoader.tagOf(tag) + "] " + message);
        }
    }

    public final void logPlainFormatted(String tag, String message, Object... args) {
        TaggedValue component = this.target;
        if (component != null) {
            String merged = message.length() == 0 ? "[No Message]" : args.length == 0 ? message : String.format(message, Arrays.copyOf(args, args.length));
            ((app.log.Logger2) component.value).error("[" + f6.WindowExtensionsLoader.tagOf(tag) + "] " + merged);
        }
    }

    public final void logInfoTag(String tag, String message) {
        TaggedValue component = this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).log(4, ne.StringUtils.concat("[", f6.WindowExtensionsLoader.tagOf(tag), "] ", message));
        }
    }

    public final void logInfoFormatted(String tag, String message, Object... args) {
        TaggedValue component = this.target;
        if (component != null) {
            String merged = message.length() == 0 ? "[No Message]" : args.length == 0 ? message : String.format(message, Arrays.copyOf(args, args.length));
            ((app.log.Logger2) component.value).log(4, ne.StringUtils.concat("[", f6.WindowExtensionsLoader.tagOf(tag), "] ", merged));
        }
    }

    public final boolean hasTarget() {
        return (this.target) != null;
    }
}
