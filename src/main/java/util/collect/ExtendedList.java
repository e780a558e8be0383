package util.collect;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Raw List that also carries Kotlin's mapped-collection marker (KMappedMarker), so one object serves as both.
 */
public interface ExtendedList extends List, KMappedMarker {

}
