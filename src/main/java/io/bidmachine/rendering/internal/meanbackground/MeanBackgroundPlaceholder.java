/*
 * Declares a final class that has no fields and no methods.
 */
package io.bidmachine.rendering.internal.meanbackground;

public final class MeanBackgroundPlaceholder {}
