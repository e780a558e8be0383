/*
 * Looks up, creates and closes SolteZoManager instances held in the shared SolteZoManager.registry
 * map, keyed by the game name taken from a ServiceGameInfo. getOrCreateManager returns the manager
 * registered for a game. If that manager has no booster, it first attaches a new HuHuSDK booster
 * and runs its init. If no manager is registered, it registers a new one and sets it up the same
 * way. cancelConnecting and findConnectingManager scan every registered manager whose status
 * machine is in Connecting or Prepare: the first closes each such connection, the second returns
 * the first match.
 */
package app.soltezo;

import app.booster5.GameListStore;
import app.lambda.SharedLambda;
import app.log.Logger2;
import app.provider.AppContextProvider;
import app.serviceinfo.BoosterSdk;
import app.serviceinfo.GameInfoUtilKt;
import app.serviceinfo.StatusSwitchMap;

import com.obsator.booster.ConnectCloseReason$ConnectOther;
import com.obsator.booster.SolteZoStatus$Connecting;
import com.obsator.booster.SolteZoStatus$Prepare;
import com.obsator.booster.ServiceGameInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BoosterManagerFactory {
    public static final void cancelConnecting() {
        Logger2 g = SolteZoManager.LOG;
        for (Map.Entry entry : (Set<Map.Entry>) SolteZoManager.registry.entrySet()) {
            // Prepare counts as an active attempt here, so a manager still preparing is closed as
            // well as one mid-connect; managers in any other status are left alone.
            if ((((SolteZoManager) entry.getValue()).statusMachine.getStatus() instanceof SolteZoStatus$Connecting) || (((SolteZoManager) entry.getValue()).statusMachine.getStatus() instanceof SolteZoStatus$Prepare)) {
                ((SolteZoManager) entry.getValue()).closeAccelerate(ConnectCloseReason$ConnectOther.INSTANCE);
            }
        }
    }

    public static SolteZoManager getOrCreateManager(ServiceGameInfo serviceGameInfo) {
        Logger2 g = SolteZoManager.LOG;
        // Reads entry 0 of the BoosterSdk switch map; only the value 1 leads to a manager, and any
        // other value throws NoWhenBranchMatchedException.
        switch (StatusSwitchMap.$SwitchMap$app$serviceinfo$BoosterSdk[0]) {
            case 1: {
                Iterable iterable = SolteZoManager.registry.values();
                // Collects describeKey() of every registered manager only for the log line below;
                // the list is presized from the size of the values collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (SolteZoManager manager : (Iterable<SolteZoManager>) iterable) {
                    arrayList.add(manager.describeKey());
                }
                g.log(4, "generate factory, HuHuSDK map: " + arrayList);
                LinkedHashMap linkedHashMap = SolteZoManager.registry;
                // The key is the game name, so two ServiceGameInfo objects with the same name
                // share one manager.
                boolean containsKey = linkedHashMap.containsKey(GameInfoUtilKt.getGameName(serviceGameInfo));
                BoosterSdk sdk = BoosterSdk.HuHuSDK;
                // Reuse the manager already registered for this game.
                if (containsKey) {
                    Object obj = linkedHashMap.get(GameInfoUtilKt.getGameName(serviceGameInfo));
                    Intrinsics.checkNotNull(obj);
                    SolteZoManager solteZoManager = (SolteZoManager) obj;
                    // A booster is created and initialised only when the registered manager has
                    // none, so a manager that still holds a booster keeps it on reuse.
                    if (solteZoManager.currentBooster == null) {
                        String tag = GameListStore.TAG;
                        SolteZoManager.setSolteZo(solteZoManager, AppContextProvider.createBooster(sdk, serviceGameInfo));
                        solteZoManager.initSolteZoAndGetSupportGames("factory ", new SharedLambda(10));
                    }
                    SolteZoManager.LOG.log(4, "factory: 复用已有的Manager, " + solteZoManager.hashCode());
                    return solteZoManager;
                }
                SolteZoManager solteZoManager2 = new SolteZoManager(serviceGameInfo);
                // The new manager is put into the registry before its booster is created, so it
                // stays registered even if booster creation or init throws.
                linkedHashMap.put(GameInfoUtilKt.getGameName(serviceGameInfo), solteZoManager2);
                String tag = GameListStore.TAG;
                SolteZoManager.setSolteZo(solteZoManager2, AppContextProvider.createBooster(sdk, serviceGameInfo));
                solteZoManager2.initSolteZoAndGetSupportGames("factory ", new SharedLambda(10));
                SolteZoManager.LOG.log(4, "factory: 创建新的Manager, " + solteZoManager2.hashCode());
                return solteZoManager2;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the first manager in the registry's insertion order whose status is Connecting or
     * Prepare, or null when none matches.
     */
    public static SolteZoManager findConnectingManager() {
        for (Map.Entry entry : (Set<Map.Entry>) SolteZoManager.registry.entrySet()) {
            if ((((SolteZoManager) entry.getValue()).statusMachine.getStatus() instanceof SolteZoStatus$Connecting) || (((SolteZoManager) entry.getValue()).statusMachine.getStatus() instanceof SolteZoStatus$Prepare)) {
                return (SolteZoManager) entry.getValue();
            }
        }
        return null;
    }
}
