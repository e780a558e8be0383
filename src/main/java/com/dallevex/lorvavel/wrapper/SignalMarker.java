/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.dallevex.lorvavel.wrapper;

public interface SignalMarker {
}
