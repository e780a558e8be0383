// Stand-in for the Bugly crash SDK's crash record store (Bugly is not served on Maven Central): the crashes kept until they are
// uploaded.
package app.monitor5;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MessageStore {
    public final Context context;
    public final SettingsHolder settings;
    public final ConfigHolder config;
    public final Object listener;
    private final List<Object> records = new ArrayList<>();

    public MessageStore(Context context, SettingsHolder settings, ConfigHolder config, Object listener) {
        this.context = context;
        this.settings = settings;
        this.config = config;
        this.listener = listener;
    }

    public synchronized void removeAll(List<?> sent) {
        records.removeAll(sent);
    }

    public synchronized List<Object> getAll() {
        return new ArrayList<>(records);
    }
}
