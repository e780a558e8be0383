/*
 * Declares a final class with no fields, constructors or methods.
 */
package io.bidmachine.rendering.internal.meanbackground;

public final class MeanBackgroundEmpty {}
