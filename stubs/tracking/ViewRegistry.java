package tracking;

import java.util.ArrayList;

/**
 * Stand-in for the Open Measurement SDK's registry of tracked ad views (not rebuilt): the entries
 * whose sessions receive the view tree. No measurement session starts in this build, so it stays
 * empty unless a caller adds one.
 */
public final class ViewRegistry {
    public static final ViewRegistry INSTANCE = new ViewRegistry();

    public final ArrayList<ad.session.ViewEntry> entries = new ArrayList<>();
}
