// Bridge: Glide's cache key (com.bumptech.glide.load.Key) under the minified name the program's generated Glide API takes.
package me;

import com.bumptech.glide.load.Key;

public interface e extends Key {
}
