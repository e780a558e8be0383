// Bridge: Glide's option key (com.bumptech.glide.load.Option, a final class in the served Glide 4.12) under the minified
// name the program's generated Glide API takes: it holds the served option that ef.a_2.C sets.
package me;

import com.bumptech.glide.load.Option;

public final class h {
    public final Option<?> option;

    public h(Option<?> option) {
        this.option = option;
    }
}
