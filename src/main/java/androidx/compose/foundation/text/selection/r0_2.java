package androidx.compose.foundation.text.selection;

/**
 * Declares an empty abstract class with no members or behavior of its own.
 */
public abstract class r0_2 {}
