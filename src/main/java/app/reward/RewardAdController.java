/*
 * Keeps the reward ad route, an initialized flag and a listener list as static state, and maps the
 * current route to a placement ID. On class load it subscribes RewardRouteResolver to the
 * "server.exp_pz_reward_max" group in ExpManager. If a group value is already stored, it passes
 * that value to the resolver at once.
 */
package app.reward;

import java.util.concurrent.ConcurrentHashMap;

import app.log.VerificationLogger;

import exp.manager.ExpManager;

import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardAdController {
    public static final VerificationLogger LOG = new VerificationLogger("RewardAdProvider");
    /**
     * Volatile, so a route written on one thread is seen by getPlacementId on any other.
     */
    public static volatile RewardRoute provider = RewardRoute.FALLBACK_TOPON;
    public static volatile boolean initialized = false;
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    public static String getPlacementId() {
        // Only EXP_TOPON selects the experiment placement; every other route, including the
        // fallback, uses the default one.
        return provider == RewardRoute.EXP_TOPON ? "YOUR_EXP_REWARD_PLACEMENT_ID" : "YOUR_REWARD_PLACEMENT_ID";
    }

    static {
        // Registers the route resolver for the reward experiment and applies a value that is already known.
        RewardRouteResolver resolver = RewardRouteResolver.INSTANCE;
        ConcurrentHashMap listenerMap = ExpManager.INSTANCE.getGroupListeners();
        CopyOnWriteArrayList list = (CopyOnWriteArrayList) listenerMap.get("server.exp_pz_reward_max");
        // Reuses any list already registered under the key so earlier subscribers stay; a new list
        // is made only when none exists.
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
        }
        list.add(resolver);
        listenerMap.put("server.exp_pz_reward_max", list);
        String current = ExpManager.INSTANCE.getExpGroups().get("server.exp_pz_reward_max");
        // A null entry means no group value yet, so the route stays at its fallback.
        if (current != null) {
            RewardRouteResolver.resolve("server.exp_pz_reward_max", current);
        }
    }
}
