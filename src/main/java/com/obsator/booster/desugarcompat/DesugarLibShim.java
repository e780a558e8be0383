/*
 * Calls the default and stream methods of Map, ConcurrentMap, List, Collection and Iterator with
 * caller-supplied functions, writing each returned value into the volatile static sink. touch runs
 * a block only when its argument is non-null, so passing null skips that block. touchSingle and
 * touchPair only store a value in sink, and every call overwrites it, so only the last result
 * remains.
 */
package com.obsator.booster.desugarcompat;

import app.desugar.BiConsumerBridge;
import app.desugar.ConsumerBridge;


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

public final class DesugarLibShim {

    /**
     * Written by every call in the class; concurrent callers race on it and the last write wins.
     */
    public static volatile Object sink;

    private DesugarLibShim() {}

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
        // Traced on an empty mutable map: getOrDefault gives FALSE, putIfAbsent adds TRUE=FALSE
        // and returns null, and remove(TRUE, FALSE) takes it out again. The first replace then
        // finds no key and returns null, and the three-argument replace returns false; the map
        // must allow changes and Boolean keys.
        if (map != null) {
            final Boolean t = Boolean.TRUE;
            final Boolean f = Boolean.FALSE;
            sink = map.getOrDefault(t, f);
            sink = map.putIfAbsent(t, f);
            sink = map.remove(t, f);
            sink = map.replace(t, f);
            sink = map.replace(t, f, t);
            // A null biFunction makes replaceAll throw NullPointerException, as a null function
            // does later in computeIfAbsent.
            map.replaceAll(biFunction);
            map.forEach(new BiConsumerBridge());
            sink = map.compute(t, biFunction);
            sink = map.computeIfAbsent(t, function);
            sink = map.computeIfPresent(t, biFunction);
            sink = map.merge(t, f, biFunction);
        }
        if (concurrentMap != null) {
            final Boolean t = Boolean.TRUE;
            final Boolean f = Boolean.FALSE;
            sink = concurrentMap.getOrDefault(t, f);
            sink = concurrentMap.putIfAbsent(t, f);
            sink = concurrentMap.remove(t, f);
            sink = concurrentMap.replace(t, f);
            sink = concurrentMap.replace(t, f, t);
            concurrentMap.replaceAll(biFunction);
            sink = concurrentMap.compute(t, biFunction);
            sink = concurrentMap.computeIfAbsent(t, function);
            sink = concurrentMap.computeIfPresent(t, biFunction);
            sink = concurrentMap.merge(t, f, biFunction);
        }
        if (list != null) {
            // A null comparator makes List.sort use natural ordering, so the elements must then be
            // mutually Comparable.
            list.sort(comparator);
            list.replaceAll(unaryOperator);
        }
        if (collection != null) {
            collection.removeIf(predicate);
            // The streams are created but never run, and the second assignment replaces the first
            // in sink.
            sink = collection.stream();
            sink = collection.parallelStream();
        }
        if (iterator != null) {
            // Drains the iterator; afterwards its hasNext returns false.
            iterator.forEachRemaining(new ConsumerBridge());
        }
    }


    public static void touchSingle(final Object o) {
        storeSingle(o);
    }

    /**
     * The key is ignored; only the value reaches sink.
     */
    public static void touchPair(final Object key, final Object value) {
        storeSinkPair(key, value);
    }

    private static void storeSinkPair(final Object key, final Object value) {
        sink = value;
    }

    private static void storeSingle(final Object o) {
        sink = o;
    }
}
