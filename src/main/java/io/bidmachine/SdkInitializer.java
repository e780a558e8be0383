/*
 * One class that serves several roles, chosen by constructor, with its two Object fields meaning
 * something different in each: a lock plus a session-id-to-NetworkRequest map (type 0, also the
 * lazily built singleton), a consent preference listener (type 1), targeting info with data
 * restrictions, or a session id plus InitDataManager for init-request callbacks. onSuccess
 * persists the init response, applies it to the core and registers its extras and networks; onFail
 * falls back to loadInitData.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import io.bidmachine.core.Logger;
import io.bidmachine.core.NetworkRequest;
import io.bidmachine.core.Utils;
import io.bidmachine.models.DataRestrictions;
import io.bidmachine.models.TargetingInfo;
import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.util.SharedPreferenceUtilsKt;
import io.bidmachine.utils.BMError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SdkInitializer implements NetworkRequest.Callback, InitializationParams {
    public static volatile SdkInitializer instance;

    /**
     * Double-checked locking on the volatile field: the fast path returns without locking, and the
     * check inside the lock stops two threads from each creating an instance.
     */
    public static SdkInitializer getInstance() {
        SdkInitializer local = instance;
        if (local != null) {
            return local;
        }
        synchronized (SdkInitializer.class) {
            if (instance == null) {
                instance = new SdkInitializer(0);
            }
            return instance;
        }
    }

    /**
     * The IAB consent preference keys, the same strings that updateConsent's switch handles.
     */
    public final static String[] consentKeys = new String[]{
            //GDPR:
            "IABConsent_SubjectToGDPR",
            "IABTCF_gdprApplies",
            "IABConsent_ConsentString",
            "IABTCF_TCString",
            //CCPA
            "IABUSPrivacy_String",
            //GPP
            "IABGPP_HDR_GppString",
            "IABGPP_GppSID"
    };

    /**
     * Each method casts holder and state to the types its constructor set, so a method called on
     * an instance built by another constructor throws ClassCastException.
     */
    public final Object holder;
    public Object state;

    /**
     * Type 1 sets holder to a ConsentPreferenceListener bound to this instance and leaves state
     * null; any other type builds the lock and the empty request map that removeRequest relies on.
     */
    public SdkInitializer(int type) {
        switch (type) {
            case 1:
                holder = new ConsentPreferenceListener(this, 0);
                return;
            default:
                holder = new Object();
                state = new HashMap<String, NetworkRequest>();
                return;
        }
    }

    public SdkInitializer(TargetingParams targetingParams, DataRestrictions dataRestrictions) {
        holder = new TargetingInfoImpl(targetingParams);
        state = dataRestrictions;
    }

    public SdkInitializer(InitDataManager initDataManager, String sessionId) {
        this.state = initDataManager;
        this.holder = sessionId;
    }

    @Override
    public boolean isTestMode() {
        return BidMachineCore.getInstance().testMode;
    }

    @Override
    public DataRestrictions getDataRestrictions() {
        return (DataRestrictions) state;
    }

    @Override
    public TargetingInfo getTargetingInfo() {
        return (TargetingInfoImpl) holder;
    }

    /**
     * Null or empty keys and unlisted keys are ignored; among the listed keys only IABGPP_GppSID
     * changes state, while the other branches just read the value with a default of null, or -1
     * for IABTCF_gdprApplies.
     */
    public void updateConsent(@NonNull SharedPreferences sharedPreferences, String key) {
        if (!TextUtils.isEmpty(key)) {
            switch (key) {
                case "IABConsent_SubjectToGDPR":
                    String gdprConsentString = SharedPreferenceUtilsKt.optStringOrNull(sharedPreferences, key, null);
                    if ("1".equals(gdprConsentString)) {
                        //subject to GDPR
                    } else {
                        //not subject to GDPR
                    }
                    break;
                case "IABTCF_gdprApplies":
                    SharedPreferenceUtilsKt.optInt(sharedPreferences, key, -1);
                    break;
                case "IABConsent_ConsentString":
                    String consentsString = SharedPreferenceUtilsKt.optStringOrNull(sharedPreferences, key, null);

                    break;
                case "IABTCF_TCString":
                    String tcfGdprTcstring = SharedPreferenceUtilsKt.optStringOrNull(sharedPreferences, key, null);
                    break;
                case "IABUSPrivacy_String":
                    String usPrivacyString = SharedPreferenceUtilsKt.optStringOrNull(sharedPreferences, key, null);
                    break;
                case "IABGPP_HDR_GppString":
                    String gppHeader = SharedPreferenceUtilsKt.optStringOrNull(sharedPreferences, key, null);
                    break;
                case "IABGPP_GppSID":
                    String sidsString = SharedPreferenceUtilsKt.optStringOrNull(sharedPreferences, key, null);
                    // Section ids are separated by underscores and non-numeric parts are dropped:
                    // "2_x_7" gives [2, 7], while "_" splits to no parts and sets state to null.
                    if (TextUtils.isEmpty(sidsString)) {
                        state = null;
                    } else {
                        try {
                            String[] splitIds = sidsString.split("_");
                            if (splitIds.length == 0) {
                                state = null;
                            } else {
                                ArrayList<Integer> ids = new ArrayList<>();
                                for (String id : splitIds) {
                                    Integer iid = Utils.parseIntOrDefault(id, null);
                                    if (iid != null) {
                                        ids.add(iid);
                                    }
                                }
                                state = ids;
                            }
                        } catch (Throwable t) {
                            Logger.w(t);
                            state = null;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Locks on holder, which in the type-0 construction is the lock object guarding the request
     * map held in state.
     */
    public void removeRequest(@NonNull String sessionId) {
        synchronized (holder) {
            HashMap<String, NetworkRequest> requests = (HashMap<String, NetworkRequest>) state;
            requests.remove(sessionId);
        }
    }

    @Override
    public void onSuccess(Object r) {
        InitResponse response = (InitResponse) r;
        String sessionId = (String) holder;
        InitDataManager initDataManager = (InitDataManager) state;
        // The pending init task is cancelled first, whether or not a response arrived.
        initDataManager.cancelInitTask();
        if (response != null) {
            Context context = initDataManager.context;
            try {
                // The response is stored as Base64 protobuf bytes together with its request's
                // session id; a failure here is swallowed so the core is still updated.
                String initData = Base64.encodeToString(response.toByteArray(), Base64.DEFAULT);
                SharedPreferenceUtilsKt.putStringOrRemove(CommonPrefs.get(context), "initData", initData);
                SharedPreferenceUtilsKt.putStringOrRemove(CommonPrefs.get(context), "init_data_session_id", sessionId);
            } catch (Exception ignored) {
            }
            BidMachineCore core = (BidMachineCore) initDataManager.trackerHolder.owner;
            core.applyInitResponse(SessionManager.get().getSessionId(), response, sessionId);
            // Extras and networks are applied only when the core has a context, and each AdNetwork
            // in the response is registered with that context.
            if (core.context != null) {
                ExtraParamsManager.get().setExtras(core.context, response.getExtras());
                Context coreContext = core.context;
                List<AdNetwork> adNetworks = response.getAdNetworksList();
                if (adNetworks != null) {
                    for (AdNetwork network : adNetworks) {
                        NetworkRegistry.registerInitNetwork(coreContext, network);
                    }
                }
            }
        }
    }

    @Override
    public void onFail(Object r) {
        BMError error = (BMError) r;
        InitDataManager initDataManager = (InitDataManager) state;
        // A failed request falls back to loadInitData with an InitFailureTask in mode 1, built
        // from the manager's tracker holder.
        initDataManager.loadInitData(new InitFailureTask(initDataManager.trackerHolder, 1));
    }
}
