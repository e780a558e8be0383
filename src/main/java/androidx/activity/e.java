/*
 * Saves state into a Bundle in one of three ways, chosen by the kind given at construction, with
 * the source object cast to match that kind. Kind 0 hands a fresh Bundle to a ComponentActivity's
 * activity result registry. Kind 1 flattens a SaveableRegistry's saved values. Any other kind
 * collects an AnalyticsParam's flows, providers and values into key-value pairs.
 */
package androidx.activity;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.s1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import savedvalues.AnalyticsParam;

import saveable.SaveableRegistry;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.savedstate.SavedStateRegistry;

import kotlin.Pair;

import collections.MapUtils;

public final class e implements SavedStateRegistry.SavedStateProvider {

    public final int a;
    public final Object b;

    public e(Object source, int kind) {
        this.a = kind;
        this.b = source;
    }

    @Override
    public final Bundle saveState() {
        switch (a) {

            case 0:
                Bundle saved = new Bundle(); ((ComponentActivity)this.b).getActivityResultRegistry().onSaveInstanceState(saved); return saved;
            case 1:
                Map map = ((SaveableRegistry)this.b).saveValues();
                Bundle bundle = new Bundle();

                for(Map.Entry entry: (Set<Map.Entry>) map.entrySet()) {
                    String key = (String)entry.getKey();
                    List val = (List)entry.getValue();
                    // An ArrayList is stored as it is; any other list is first copied into a new
                    // ArrayList, since putParcelableArrayList only accepts an ArrayList.
                    bundle.putParcelableArrayList(key, val instanceof ArrayList ? (ArrayList)val : new ArrayList((Collection)val));
                }

                return bundle;
            default:
                AnalyticsParam params = (AnalyticsParam)this.b;

                // The current values of the state flows go to set first, then each provider's
                // saveState result; values is read only after both loops have run.
                for(Map.Entry entry: (Set<Map.Entry>) MapUtils.toMap((LinkedHashMap)params.flows).entrySet()) {
                    params.set(((MutableStateFlow)entry.getValue()).getValue(), (String)entry.getKey());
                }

                for(Map.Entry entry: (Set<Map.Entry>) MapUtils.toMap((LinkedHashMap)params.providers).entrySet()) {
                    params.set(((SavedStateRegistry.SavedStateProvider)entry.getValue()).saveState(), (String)entry.getKey());
                }

                LinkedHashMap values = (LinkedHashMap)params.values;
                Pair[] pair2s;
                // An empty values map yields an empty Pair array; otherwise entries become Pairs
                // in insertion order, so keys a then b give [(a, va), (b, vb)].
                if (values.isEmpty()) {
                    pair2s = new Pair[0];
                } else {
                    ArrayList list = new ArrayList<>(values.size());
                    for(Map.Entry entry: (Set<Map.Entry>) values.entrySet()) {
                        list.add(new Pair((String)entry.getKey(), entry.getValue()));
                    }
                    pair2s = (Pair[])list.toArray(new Pair[0]);
                }
                // The pairs are passed to s1_2.i, and its result is the saved Bundle.
                return s1_2.i(Arrays.copyOf(pair2s, pair2s.length));
        }
    }
}
