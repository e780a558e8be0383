// Glide's MultiClassKey under the minified name the code uses (Glide is served): the model, resource and
// transcode classes as one key.
package jf;

public class j extends com.bumptech.glide.util.MultiClassKey {
    public j(Class<?> first, Class<?> second, Class<?> third) {
        super(first, second, third);
    }
}
