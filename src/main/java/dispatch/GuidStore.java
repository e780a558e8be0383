package dispatch;

import com.dallevex.lorvavel.wrapper.HeaderNames;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The signal wrapper's group cache (one instance): the registered groups (group id -> channel
 * selection; LorvaVelWrapper.registeredGroups is this map) and each group's registration state.
 */
public final class GuidStore {
    private static final GuidStore INSTANCE = new GuidStore();

    public final ConcurrentHashMap<String, Integer> groups = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, HeaderNames> states = new ConcurrentHashMap<>();

    public static GuidStore getInstance() {
        return INSTANCE;
    }

    /** The registered group ids (a copy), for the history pull by group. */
    public ArrayList<String> getGroupIds() {
        return new ArrayList<>(groups.keySet());
    }
}
