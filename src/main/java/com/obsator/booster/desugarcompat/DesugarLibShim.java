package com.obsator.booster.desugarcompat;

import app.desugar.BiConsumerBridge;
import app.desugar.ConsumerBridge;

import j$.util.Collection$_EL;
import j$.util.Iterator$_EL;
import j$.util.List$_EL;
import j$.util.Map$_EL;
import java.util.concurrent.ConcurrentMap$_EL;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * Calls each default collection method through its j$ helper and stores every result in sink.
 */
public final class DesugarLibShim {

    /**
     * Volatile, so every store stays observable and cannot be dropped as dead.
     */
    public static volatile Object sink;

    private DesugarLibShim() {}

    /**
     * A null argument skips its group. The calls change what they are given, using key
     * Boolean.TRUE, and drain the iterator, so pass throwaway objects. A non-null map or
     * concurrentMap needs non-null biFunction and function. A non-null list needs unaryOperator,
     * and a non-null collection needs predicate.
     */
    public static void touch(
        final Map<Object, Object> map,
        final ConcurrentMap<Object, Object> concurrentMap,
        final List<Object> list,
        final Collection<Object> collection,
        final Iterator<Object> iterator,
        final Comparator<Object> comparator,
        final BiFunction<Object, Object, Object> biFunction,
        final Function<Object, Object> function,
        final UnaryOperator<Object> unaryOperator,
        final Predicate<Object> predicate) {
        if (map != null) {
            final Boolean t = Boolean.TRUE;
            final Boolean f = Boolean.FALSE;
            sink = Map$_EL.getOrDefault(map, t, f);
            sink = Map$_EL.putIfAbsent(map, t, f);
            sink = Map$_EL.remove(map, t, f);
            sink = Map$_EL.replace(map, t, f);
            sink = Map$_EL.replace(map, t, f, t);
            Map$_EL.replaceAll(map, biFunction);
            Map$_EL.forEach(map, new BiConsumerBridge());
            sink = Map$_EL.compute(map, t, biFunction);
            sink = Map$_EL.computeIfAbsent(map, t, function);
            sink = Map$_EL.computeIfPresent(map, t, biFunction);
            sink = Map$_EL.merge(map, t, f, biFunction);
        }
        if (concurrentMap != null) {
            final Boolean t = Boolean.TRUE;
            final Boolean f = Boolean.FALSE;
            sink = ConcurrentMap$_EL.getOrDefault(concurrentMap, t, f);
            // ConcurrentMap declares these methods itself, so they are called directly rather than
            // through a helper.
            sink = concurrentMap.putIfAbsent(t, f);
            sink = concurrentMap.remove(t, f);
            sink = concurrentMap.replace(t, f);
            sink = concurrentMap.replace(t, f, t);
            ConcurrentMap$_EL.replaceAll(concurrentMap, biFunction);
            sink = ConcurrentMap$_EL.compute(concurrentMap, t, biFunction);
            sink = ConcurrentMap$_EL.computeIfAbsent(concurrentMap, t, function);
            sink = ConcurrentMap$_EL.computeIfPresent(concurrentMap, t, biFunction);
            sink = ConcurrentMap$_EL.merge(concurrentMap, t, f, biFunction);
        }
        if (list != null) {
            List$_EL.sort(list, comparator);
            List$_EL.replaceAll(list, unaryOperator);
        }
        if (collection != null) {
            Collection$_EL.removeIf(collection, predicate);
            // The streams are only created and never consumed, so the collection is not traversed
            // here.
            sink = Collection$_EL.stream(collection);
            sink = Collection$_EL.parallelStream(collection);
        }
        if (iterator != null) {
            Iterator$_EL.forEachRemaining(iterator, new ConsumerBridge());
        }
    }


    public static void touchSingle(final Object o) {
        storeSingle(o);
    }

    public static void touchPair(final Object key, final Object value) {
        storeSinkPair(key, value);
    }

    /**
     * key is ignored; only value reaches sink.
     */
    private static void storeSinkPair(final Object key, final Object value) {
        sink = value;
    }

    private static void storeSingle(final Object o) {
        sink = o;
    }
}
