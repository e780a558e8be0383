/*
 * Packs several small callbacks into one class: the int kind picks the behaviour, and the two
 * Object slots hold whatever each method casts them to. apply reads a batch of events from SQLite
 * and attaches their stored metadata; execute runs one of two store updates; b builds a component,
 * either a re.a_2 from a name and a context-derived string or a factory result inside a trace
 * section. The remaining methods forward an event to two listeners, start work for a future, end a
 * cancelled animator or decide whether to pause. Only b and execute switch on the kind, so the
 * other methods assume the constructor was given objects of the types they cast to.
 */
package androidx.compose.foundation.lazy.layout;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import android.util.Log;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter$Resolver;
import androidx.core.os.CancellationSignal$OnCancelListener;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b1_2 implements ShouldPauseCallback, CancellationSignal$OnCancelListener, ja.b, ia.g_2, ke.a_2, CallbackToFutureAdapter$Resolver, md.d_2 {
    /**
     * Selects the behaviour where a method switches: 2 picks the delete in execute, 6 is set by
     * the executor constructor, 7 picks the re.a_2 branch of b, and any other value reaches the
     * default branches.
     */
    public final int b_3;
    public final Object c;
    public final Object d;

    /**
     * Nothing checks that the objects fit the kind; a mismatch shows up only as a
     * ClassCastException when a method casts them.
     */
    public b1_2(int kind, Object primary, Object secondary) {
        this.b_3 = kind;
        this.c = primary;
        this.d = secondary;
    }

    /**
     * Kind 6, used by attachCompleter; the block is cast to vo.m_2 here, so a Function0 of another
     * type fails at construction rather than when the work runs.
     */
    public b1_2(Executor executor, kotlin.jvm.functions.Function0 block) {
        this.b_3 = 6;
        this.c = executor;
        this.d = (vo.m_2) block;
    }

    @Override
    public final Object apply(Object obj) {
        ia.i_2 store = (ia.i_2) this.c;
        ba.i_2 eventContext = (ba.i_2) this.d;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        ia.a_2 config = store.e;
        // The requested context is fetched first with the whole limit, so its events come ahead of
        // all others in the result.
        ArrayList events = store.f(db, eventContext, config.b_3);
        for (y9.c_2 other : y9.c_2.values()) {
            if (other != eventContext.c) {
                // Tops up with the other values using only what is left of the limit: with a limit
                // of 50 and 30 events found, the next call asks for at most 20, and once 50 are
                // held the loop stops.
                int size = config.b_3 - events.size();
                if (size < 1) {
                    break;
                }
                events.addAll(store.f(db, eventContext.b(other), size));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds the selection from the collected ids, e.g. ids 4, 9 and 12 give event_id IN
        // (4,9,12); a comma follows every id except the last.
        StringBuilder sb = new StringBuilder("event_id");
        sb.append(" IN (");
        for (int i = 0; i < events.size(); i++) {
            long id = ((ia.b) events.get(i)).a;
            sb.append(id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        // The finally block closes the cursor even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                long mapKey = cursor.getLong(0);
                // Metadata rows are grouped by event id, with one Set created the first time an id
                // is seen.
                Set set = (Set) hashMap.get(Long.valueOf(mapKey));
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(Long.valueOf(mapKey), set);
                }
                String key = cursor.getString(1);
                String value = cursor.getString(2);
                set.add(new ia.h_2(key, value));
            }
        } finally {
            cursor.close();
        }
        // ListIterator.set replaces entries in place, so the list keeps its order and size and
        // events without metadata stay unchanged.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            ia.b eventAndInstances = (ia.b) listIterator.next();
            long eventId = eventAndInstances.a;
            if (hashMap.containsKey(Long.valueOf(eventId))) {
                // Every metadata pair for this id goes into the builder, and the rebuilt value
                // replaces the event under the same id and context.
                qh.c0_2 builder = eventAndInstances.c.c();
                for (ia.h_2 metadata : (Set<ia.h_2>) hashMap.get(Long.valueOf(eventId))) {
                    builder.k(metadata.a, metadata.b);
                }
                ba.i_2 eventContext2 = eventAndInstances.b;
                listIterator.set(new ia.b(eventId, eventContext2, builder.l()));
            }
        }
        return events;
    }

    @Override
    public final Object attachCompleter(q3.i_2 completer) {
        Executor executor = (Executor) this.c;
        vo.m_2 runnable = (vo.m_2) this.d;
        // The same flag is shared by the cancel listener and the task handed to the executor.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        p6.o_2 cancelListener = new p6.o_2(atomicBoolean, 1);
        q3.h_2 future = completer.c;
        // The listener is registered only when the completer holds a future.
        if (future != null) {
            future.a(cancelListener, p6.k_2.INSTANCE);
        }
        executor.execute(new ak.x_2(atomicBoolean, completer, (kotlin.jvm.functions.Function0) runnable));
        // Unit is the tag object that attachCompleter hands back to the adapter.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object b(md.s_2 container) {
        switch (this.b_3) {
            case 7:
                String libraryName = (String) this.c;
                com.google.android.material.datepicker.f0_2 extractor = (com.google.android.material.datepicker.f0_2) this.d;
                Context context = (Context) container.a(Context.class);
                String version;
                // The extractor's kind picks the string; branches 10, 12 and the default fall back
                // to an empty string when the platform gives nothing.
                switch (extractor.b_3) {
                    case 10: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        version = "";
                        break;
                    }
                    case 11:
                        version = FirebaseCommonRegistrar.a(context);
                        break;
                    case 12: {
                        // Checks run in order and the first matching feature wins, so a device
                        // reporting both television and watch yields tv; embedded is tested only
                        // from API 26.
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                            break;
                        }
                        if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                            break;
                        }
                        version = "";
                        break;
                    }
                    default: {
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // With no installer recorded for the package, the string is empty.
                        if (installerPackageName != null) {
                            version = FirebaseCommonRegistrar.b(installerPackageName);
                            break;
                        }
                        version = "";
                        break;
                    }
                }
                return new re.a_2(libraryName, version);
            default:
                String sectionName = (String) this.c;
                md.b component = (md.b) this.d;
                // finally ends the section even when the factory throws, so each beginSection
                // stays paired with an endSection on this thread.
                try {
                    Trace.beginSection(sectionName);
                    return component.f.b(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override
    public final void c(ke.b event) {
        ke.a_2 first = (ke.a_2) this.c;
        ke.a_2 second = (ke.a_2) this.d;
        // first sees the event before second, and an exception from first keeps it from reaching
        // second.
        first.c(event);
        second.c(event);
    }

    @Override
    public final Object execute() {
        switch (this.b_3) {
            case 2:
                ha.i_2 owner = (ha.i_2) this.c;
                Iterable ids = (Iterable) this.d;
                ia.i_2 store = (ia.i_2) owner.c;
                // With no ids the method returns without touching the database, so no statement
                // with an empty IN list is built.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + ia.i_2.p(ids);
                    SQLiteDatabase database = store.a();
                    database.compileStatement(sql).execute();
                    return null;
                }
                return null;
            default:
                ha.i_2 owner2 = (ha.i_2) this.c;
                // One call per map entry with its int value, the fixed ea.c_2.INVALID_PAYLOD and
                // its string key; store2 is read from owner2.i on each pass.
                for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) this.d).entrySet()) {
                    ia.i_2 store2 = (ia.i_2) owner2.i;
                    store2.g(entry.getValue().intValue(), ea.c_2.INVALID_PAYLOD, entry.getKey());
                }
                return null;
        }
    }

    @Override
    public final void onCancel() {
        Animator anim = (Animator) this.c;
        androidx.fragment.app.z0_2 operation = (androidx.fragment.app.z0_2) this.d;
        // Animator.end() jumps the animation to its final values instead of leaving it where it
        // stopped.
        anim.end();
        // The verbose log is written only when FragmentManager.H(2) returns true.
        if (FragmentManager.H(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public final boolean shouldPause() {
        d1_2 request = (d1_2) this.c;
        b averages = (b) this.d;
        // This method never clears r, so once it turns true every later call returns true without
        // recomputing.
        if (!request.r) {
            request.h();
            // averages.a is replaced by b.a of the new p and the old average, and r becomes true
            // when g returns false for o against averages.a + averages.b.
            averages.a = b.a(request.p, averages.a);
            request.r = !request.g(request.o, averages.a + averages.b);
        }
        return request.r;
    }
}
