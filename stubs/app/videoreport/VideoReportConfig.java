// Stand-in for the page/element reporting SDK's start configuration (com.tencent.qqlive videoreport,
// under the name the app imports; not served): the builder keeps the component factory, the
// exposure report settings and the event handlers the app start gives it.
package app.videoreport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class VideoReportConfig {
    public final Function0<?> factory;
    public final Settings settings;
    public final List<Object> handlers;

    private VideoReportConfig(Builder builder) {
        this.factory = builder.factory;
        this.settings = builder.settings;
        this.handlers = Collections.unmodifiableList(new ArrayList<>(builder.handlers));
    }

    public static Builder builder(Function0<?> factory) {
        return new Builder(factory);
    }

    public static final class Builder {
        final Function0<?> factory;
        public final Settings settings = new Settings();
        public final List<Object> handlers = new ArrayList<>();

        Builder(Function0<?> factory) {
            this.factory = factory;
        }

        public VideoReportConfig build() {
            return new VideoReportConfig(this);
        }
    }

    /** Exposure report limits: at most threshold reports per interval (seconds), pages and elements apart. */
    public static final class Settings {
        public int pageInterval;
        public int pageThreshold;
        public int elementInterval;
        public int elementThreshold;
    }
}
