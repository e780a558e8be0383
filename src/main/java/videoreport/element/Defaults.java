/*
 * Holds one shared TaggedHolder, built once with the argument 11 when the class loads.
 */
package videoreport.element;

import app.core2.TaggedHolder;

public abstract class Defaults {

    public static final TaggedHolder CACHE;

    static {
        CACHE = new TaggedHolder(11);
    }

}
