/*
 * Bundles many unrelated callbacks behind one class: the tag chosen at construction and the
 * untyped value field decide which behaviour a given instance carries. Each interface method casts
 * value to the one type it needs, so an instance only works for the methods that match how it was
 * built, and a mismatch fails with a ClassCastException. The int constructor fills value with a
 * default container for a few tags, while the other constructors store a caller's object directly.
 * Static helpers sit alongside: a lazily created singleton, SSL context setup with the platform's
 * default trust manager, and parsing of a one-character status code.
 */
package app.monitor;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.collection.MutableObjectList;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.Recomposer$addCompositionRegistrationObserver$2;
import androidx.compose.runtime.RecomposerInfo;
import androidx.compose.runtime.State;
import androidx.compose.runtime.tooling.CompositionObserverHandle;
import androidx.compose.runtime.tooling.CompositionRegistrationObserver;
import androidx.compose.runtime.tooling.ObservableComposition;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.text.platform.DefaultImpl$getFontLoadState$initCallback$1;
import androidx.compose.ui.text.platform.EmojiCompatStatusDelegate;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.lifecycle.viewmodel.InitializerViewModelFactory;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;
import callbacks.ResponseDispatcher;
import callbacks.ResponseListener;
import kotlin.ExceptionsKt;
import kotlin.LazyKt;
import config.SessionConfig;
import connect.ConnectOutcome;
import connect.ConnectPlan;
import connect.Connection;
import connect.ConnectionFinder;
import connect.DefaultPlanner;
import connect.Planner;
import factories.SessionFactory;
import fonts.FontApplier;
import functions.ValueFactory;
import input.PointerBatch;
import logging.Logger2;
import logs.TaggedLog;
import pointer.PointerChange;
import pointer.PointerRecord;
import pointer.PointerSample;
import requests.PendingRequest;
import session.Session;
import sparse.LongSparseMap;
import states.ConstantState;
import states.FontLoadStates;
import streams.ValueStream;
import tasks.Task;
import tasks.TaskConsumer;
import tasks.TaskListener;
import text.Messages;
import jq.Log2;
import app.referrer.AppComponents;
import tracking.FetchCallback;
import tracking.LogChannel;
import tracking.ResponseHandler;
import tracking.Status;
import tracking.StatusCodes;
import types.ClassRef;
import clientutil.UiUtils2;
import app.AppUtils;
import viewmodel.InitializerEntry;

public final class TextLayoutInfo
        implements RecomposerInfo, Function, AccessibilityViewCommand,
        FontApplier, ConnectionFinder,
        EmojiCompatStatusDelegate,
        ResponseDispatcher,
        TaskConsumer, TaskListener,
        FetchCallback,
        SessionFactory {

    /**
     * Set once by getInstance; volatile so that the double-checked read sees a fully built object
     * from any thread.
     */
    public static volatile TextLayoutInfo instance;
    /**
     * Payload whose runtime type depends on the tag; methods cast it without checking, and
     * getFontLoaded replaces it lazily.
     */
    public Object value;

    /**
     * Selects the branch taken in the int constructor, apply and finalize; the other methods
     * ignore it.
     */
    public final int tag;

    public TextLayoutInfo(int i) {
        this.tag = i;
        // Tags 1, 2, 18 and 22 get dedicated values; every other tag, including the 0 used by
        // getInstance, gets a thread-safe set backed by a ConcurrentHashMap.
        switch (i) {
            case 1:
                // Insertion-ordered map used by addInitializer and createFactory, so factories
                // list initializers in the order they were added.
                this.value = new LinkedHashMap();
                return;
            case 2:
                this.value = new TaggedLog("DefaultLogApiLog");
                return;
            case 18:
                // Per-pointer record store that mapPointers reads and updates on every event.
                this.value = new LongSparseMap(null);
                return;
            case 22:
                // Deferred: the UiUtils2 factory runs only on the first access of the lazy value.
                this.value = LazyKt.lazy(new UiUtils2(this, 16));
                return;
            default:
                this.value = Collections.newSetFromMap(new ConcurrentHashMap());
                return;
        }
    }

    /**
     * Leaves value null, which getFontLoaded treats as a state not yet created.
     */
    public TextLayoutInfo(int i, boolean flag) {
        this.tag = i;
    }

    /**
     * Generic form for callers that supply the payload themselves, as fromCode and finalize do.
     */
    public TextLayoutInfo(Object obj, int i) {
        this.tag = i;
        this.value = obj;
    }

    public TextLayoutInfo(WorkDatabase workDatabase) {
        this.tag = 6;
        this.value = workDatabase;
    }

    public TextLayoutInfo(Serializable serializable) {
        this.tag = 7;
        this.value = serializable;
    }

    public static TextLayoutInfo getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock after the first
        // creation, and the second check stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (TextLayoutInfo.class) {
                if (instance == null) {
                    instance = new TextLayoutInfo(0);
                }
            }
        }
        return instance;
    }

    /**
     * Initializes context with the platform's default X509 trust manager, which is looked up once
     * and cached in Log2.trustManager for later calls.
     */
    public static void initTrustManager(SSLContext context) throws KeyManagementException {
        X509TrustManager x509TrustManager = Log2.trustManager;
        if (x509TrustManager == null) {
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the system's default trust material.
                trustManagerFactory.init((KeyStore) null);
                // When several X509 managers are returned, each overwrites the one before, so the
                // last one is kept.
                for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        Log2.trustManager = (X509TrustManager) trustManager;
                    }
                }
            } catch (Throwable unused) {
            }
            if (Logger2.verbose) {
                Logger2.output.v("VelleVel", "Default System TrustManager is " + Log2.trustManager);
            }
            // A failed lookup is swallowed above, leaving the field null and sending control to
            // the fallback below.
            x509TrustManager = Log2.trustManager;
        }
        if (x509TrustManager != null) {
            context.init(null, new X509TrustManager[]{x509TrustManager}, null);
        } else {
            // Null trust managers make SSLContext fall back to the default trust managers of the
            // installed providers.
            context.init(null, null, null);
        }
    }

    /**
     * Maps a single-character code to a Status and wraps it with tag 23: "x" goes through
     * StatusCodes.fromChar('x'), while null, "" or "xy" all yield UNINITIALIZED.
     */
    public static TextLayoutInfo fromCode(String str) {
        Status status;
        if (TextUtils.isEmpty(str) || str.length() > 1) {
            status = Status.UNINITIALIZED;
        } else {
            status = StatusCodes.fromChar(str.charAt(0));
        }
        return new TextLayoutInfo(status, 23);
    }

    @Override
    public Planner getSource() {
        // Expects value to be a DefaultPlanner, the same object readAll drives.
        return (DefaultPlanner) this.value;
    }


    /**
     * Builds a new Session on each call from two fields of the holder in value; nothing is cached.
     */
    @Override
    public Object createSession() {
        androidx.appcompat.widget.c0_2 holder = (androidx.appcompat.widget.c0_2) this.value;
        return new Session((SessionConfig) holder.c, (PendingRequest) holder.d);
    }

    /**
     * Keeps asking the planner for plans until one completes, the call is canceled, or retrying is
     * no longer allowed.
     */
    @Override
    public Connection readAll() {
        try {
            DefaultPlanner planner = (DefaultPlanner) this.value;
            IOException firstFailure = null;
            while (true) {
                // Cancellation is checked before every attempt, including retries and follow-up
                // plans, and ends the loop with an IOException.
                if (!planner.call.isCanceled()) {
                    try {
                        ConnectPlan plan = planner.plan();
                        // A plan that is already ready skips connecting and completes at once.
                        if (!plan.isReady()) {
                            ConnectOutcome outcome = plan.connect();
                            // When connect() yields neither a follow-up plan nor a failure,
                            // finishConnect() supplies the outcome that is inspected next.
                            if (outcome.nextPlan == null && outcome.failure == null) {
                                outcome = plan.finishConnect();
                            }
                            ConnectPlan nextPlan = outcome.nextPlan;
                            Throwable failure = outcome.failure;
                            if (failure != null) {
                                // An IOException thrown here is caught below and may be retried;
                                // any other Throwable leaves the loop and is rethrown unchanged.
                                throw failure;
                            } else if (nextPlan != null) {
                                // Try the follow-up plan before any other.
                                planner.deferredPlans.addFirst(nextPlan);
                                continue;
                            }
                        }
                        return plan.complete();
                    } catch (IOException e) {
                        // The first failure is the one eventually thrown, and later ones ride
                        // along as suppressed exceptions: failures A then B with no retry left
                        // throw A with B suppressed.
                        if (firstFailure == null) {
                            firstFailure = e;
                        } else {
                            ExceptionsKt.addSuppressed(firstFailure, e);
                        }
                        if (!planner.canRetry(null)) {
                            throw firstFailure;
                        }
                    }
                } else {
                    throw new IOException("Canceled");
                }
            }
        } catch (Throwable th) {
            // Rethrows checked and unchecked throwables alike without wrapping them.
            throw rethrow(th);
        }
    }

    /**
     * Tag 4 ignores obj and returns the stored registry; every other tag sorts the given list in
     * place with the Comparator in value and returns that same list.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.tag) {
            case 4:
                return (androidx.activity.result.ActivityResultRegistry) this.value;
            default:
                List list = (List) obj;
                // Collections.sort is stable, so elements the comparator treats as equal keep
                // their relative order.
                Collections.sort(list, (Comparator) this.value);
                return list;
        }
    }

    /**
     * Passes every argument unchanged to the ResponseHandler in value.
     */
    @Override
    public void reportFailure(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((ResponseHandler) this.value).handleResponse(str, i, th, bArr, map);
    }

    @Override
    public boolean perform(View view, CommandArguments args) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PageNavigator navigator = (PageNavigator) this.value;
        // Moves one page forward, but only while the target pager takes user input; the command
        // reports success either way.
        int currentItem = viewPager2.getCurrentItem() + 1;
        // The next index comes from the view the command ran on but is applied to the navigator's
        // pager, which need not be the same view.
        ViewPager2 target = (ViewPager2) navigator.pager;
        if (target.isUserInputEnabled()) {
            target.setCurrentItem(currentItem, true);
        }
        return true;
    }

    @Override
    public void notifyResponse(ResponseListener listener) {
        // A null listener is ignored; otherwise it receives the stored response and then the
        // request.
        if (listener != null) {
            ResponseHolder holder = (ResponseHolder) this.value;
            listener.onResponse(holder.response, holder.request);
        }
    }

    /**
     * Hands the typeface to the helper in value and calls l(false) on it only when t(typeface)
     * returns true.
     */
    @Override
    public void applyTypeface(Typeface typeface) {
        com.google.android.material.internal.d_2 helper = (com.google.android.material.internal.d_2) this.value;
        if (helper.t(typeface)) {
            helper.l(false);
        }
    }

    /**
     * Rebuilds the persisted config from SharedPreferences into a fresh AccelerateSession; each
     * string or long key falls back to the field's current value, so a missing key leaves its
     * default in place.
     */
    public AccelerateSession loadConfig() {
        SharedPreferences prefs = PrefsProvider.getInstance().getPrefs(AppUtils.getApplicationContext());
        AccelerateSession session = new AccelerateSession((byte) 0, 9);
        // Without preferences the fresh session is returned with its defaults and without the
        // cache origin set below.
        if (prefs == null) {
            return session;
        }
        try {
            ConfigData data = (ConfigData) session.data;
            String string = prefs.getString("vellevel_config_data", null);
            // An absent or empty stored string leaves data.json untouched, since parsing an empty
            // string would throw.
            if (!TextUtils.isEmpty(string)) {
                data.json = new JSONObject(string);
            }
            data.md5 = prefs.getString("config_latest_md5_code", data.md5);
            data.nextTime = prefs.getLong("config_next_time", data.nextTime);
            data.lastUpdateTime = prefs.getLong("config_latest_update_time", data.lastUpdateTime);
            ConfigSnapshot snapshot = (ConfigSnapshot) session.snapshot;
            // The default here is the empty string rather than null; the isEmpty check skips both.
            String string2 = prefs.getString("config_last_apply_params", "");
            if (!TextUtils.isEmpty(string2)) {
                snapshot.fillFromJson(new JSONObject(string2));
            }
            // Reached only when every read and parse above succeeded.
            data.setOrigin("apply result from cache");
            return session;
        } catch (Throwable th) {
            AccelerateSession cached = (AccelerateSession) this.value;
            AccelerateSession result = cached != null ? cached : session;
            Logger2.output.e("VelleVel_config", Messages.withCause("load apply result fail for ", th));
            return result;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Tag 14 first runs the default finalizer and then posts a task built from
        // Defaults2.DEFAULT with zero delay; every other tag only runs the default finalizer.
        switch (this.tag) {
            case 14:
                super.finalize();
                Pair2 pair = Defaults2.DEFAULT;
                app.monitor2.MonitorExecutors.postDelayed2(0L, new androidx.activity.l_2(pair, 29));
                Pair2 current = (Pair2) this.value;
                // Leaves an unreferenced successor behind so that the next collection runs this again.
                new WeakReference(new TextLayoutInfo(current, 14));
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Runs the Task in value and ignores the argument.
     */
    @Override
    public void accept(Object obj) {
        ((Task) this.value).run();
    }

    @Override
    public long getChangeCount() {
        return ((Recomposer) this.value).a;
    }

    @Override
    public State getFontLoaded() {
        // A cached state is returned as is; before EmojiCompat is configured NOT_LOADED is
        // returned without caching, so a later call can still create and store the real state.
        State state = (State) this.value;
        if (state != null) {
            return state;
        } else if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
            State createFontLoadState = createFontLoadState();
            this.value = createFontLoadState;
            return createFontLoadState;
        } else {
            return FontLoadStates.NOT_LOADED;
        }
    }

    public State createFontLoadState() {
        androidx.emoji2.text.EmojiCompat emoji = androidx.emoji2.text.EmojiCompat.get();
        // Load state 1 is EmojiCompat's succeeded state, so an already loaded font needs no
        // callback and gets a fixed true state.
        if (emoji.getLoadState() == 1) {
            return new ConstantState(true);
        }
        // Otherwise a mutable state starting at false is handed, together with this object, to the
        // init callback registered next.
        MutableState state = androidx.compose.runtime.j_2.w(Boolean.FALSE);
        emoji.registerInitCallback(new DefaultImpl$getFontLoadState$initCallback$1(state, this));
        return state;
    }

    @Override
    public boolean getHasPendingWork() {
        Recomposer recomposer = (Recomposer) this.value;
        // Every check runs while holding the recomposer's d monitor, the same one observe
        // synchronizes on.
        synchronized (recomposer.d) {
            // Returns false only when every check comes up empty; any single check reporting
            // otherwise returns true.
            if (!recomposer.i.h() && recomposer.j.d == 0) {
                if (!recomposer.k.isEmpty() || recomposer.J() || recomposer.L()) {
                    return true;
                }
                if (!recomposer.m.f()) {
                    return false;
                }
                return true;
            }
            return true;
        }
    }

    @Override
    public ValueStream getState() {
        return ((Recomposer) this.value).v;
    }

    /**
     * Registers one initializer per class in the tag 1 map; adding the same class twice throws
     * IllegalArgumentException and keeps the first entry.
     */
    public void addInitializer(ClassRef clazz, ValueFactory initializer) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.value;
        if (!linkedHashMap.containsKey(clazz)) {
            linkedHashMap.put(clazz, new InitializerEntry(clazz, initializer));
            return;
        }
        throw new IllegalArgumentException(("A `initializer` with the same `clazz` has already been added: " + clazz.qualifiedName() + ".").toString());
    }

    public InitializerViewModelFactory createFactory() {
        // Copies the entries into a new array in insertion order, so later addInitializer calls do
        // not reach a factory already built.
        Collection values = ((LinkedHashMap) this.value).values();
        InitializerEntry[] entries = (InitializerEntry[]) values.toArray(new InitializerEntry[0]);
        return new InitializerViewModelFactory(InitializerEntry.toInitializers(Arrays.copyOf(entries, entries.length)));
    }

    /**
     * Adds the observer to the recomposer's lazily created list and, still under the lock, reports
     * each already registered composition that is observable, so compositions registered earlier
     * are reported straight away.
     */
    @Override
    public CompositionObserverHandle observe(CompositionRegistrationObserver compositionRegistrationObserver) {
        Recomposer recomposer = (Recomposer) this.value;
        synchronized (recomposer.d) {
            MutableObjectList mutableObjectList = recomposer.z;
            if (mutableObjectList == null) {
                mutableObjectList = new MutableObjectList(null);
                recomposer.z = mutableObjectList;
            }
            mutableObjectList.a(compositionRegistrationObserver);
            ArrayList arrayList = recomposer.g;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ControlledComposition controlledComposition = (ControlledComposition) arrayList.get(i);
                if (controlledComposition instanceof ObservableComposition) {
                    compositionRegistrationObserver.onCompositionRegistered((ObservableComposition) controlledComposition);
                }
            }
        }
        return new Recomposer$addCompositionRegistrationObserver$2(recomposer, compositionRegistrationObserver);
    }

    /**
     * Turns one input event into per-pointer changes by pairing each sample with what was stored
     * for the same id on the previous event.
     */
    public PointerBatch mapPointers(com.google.android.gms.internal.measurement.j4_2 event, AndroidComposeView androidComposeView) {
        LongSparseMap records = (LongSparseMap) this.value;
        List samples = (List) event.c;
        LongSparseMap changes = new LongSparseMap(samples.size());
        int size = samples.size();
        for (int i = 0; i < size; i++) {
            PointerSample sample = (PointerSample) samples.get(i);
            long id = sample.id;
            PointerRecord previous = (PointerRecord) records.get(id);
            long previousUptime;
            long previousPosition;
            boolean previousDown;
            // A pointer seen for the first time uses its own uptime and position as the previous
            // ones and counts as previously up: id 7 arriving down at uptime 100 gives a change
            // with previous uptime 100 and previousDown false.
            if (previous == null) {
                previousUptime = sample.uptime;
                previousPosition = sample.position;
                previousDown = false;
            } else {
                previousUptime = previous.uptime;
                previousDown = previous.down;
                // Stored positions are screen positions, so they pass through the view's
                // screenToLocal before use.
                previousPosition = androidComposeView.screenToLocal_MK_Hz9U(previous.screenPosition);
            }
            changes.put(sample.id, new PointerChange(sample.id, sample.uptime, sample.position, sample.down, sample.pressure, previousUptime, previousPosition, previousDown, sample.type, sample.historical, sample.scrollDelta, sample.originalPosition));
            boolean down = sample.down;
            // Only pointers that are still down are remembered for the next event.
            if (down) {
                records.put(id, new PointerRecord(sample.uptime, sample.screenPosition, down));
            } else {
                records.remove(id);
            }
        }
        return new PointerBatch(changes, event);
    }

    /**
     * Returns true only when the token is empty and the log channel reports level 3 as loggable; a
     * non-empty token always gives false.
     */
    public boolean hasValidToken() {
        AppComponents components = (AppComponents) this.value;
        if (TextUtils.isEmpty(components.token)) {
            LogChannel log = components.log;
            // The initialization check runs before the log is used, and only on the empty-token
            // path.
            AppComponents.checkInitialized(log);
            if (log.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so checked exceptions pass through; callers write
        // throw rethrow(th) so the compiler treats the call as ending the method.
        throw (T) thrown;
    }
}
