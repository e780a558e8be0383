// Stand-in: Glide's data rewinder (com.bumptech.glide.load.data.DataRewinder: a = rewind and get,
// b = clean up) under the minified name the code implements; the served Glide 4.12 has no such name.
package com.bumptech.glide.load.data;

public interface f {
    Object a();

    void b();
}
