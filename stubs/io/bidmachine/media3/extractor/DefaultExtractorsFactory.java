// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the default extractors factory's extension loader. a and b give the
// constructors of the FLAC and MIDI extension extractors; the SDK here bundles no extension, so both
// are null (no such extractor), as media3 gives when an extension is not there.
package io.bidmachine.media3.extractor;

import java.lang.reflect.Constructor;

public final class DefaultExtractorsFactory {
    private DefaultExtractorsFactory() {
    }

    public static Constructor<? extends Extractor> a() {
        return null;
    }

    public static Constructor<? extends Extractor> b() {
        return null;
    }

    public static final class ExtensionLoader {
        private ExtensionLoader() {
        }

        /** Gives an extension extractor's constructor, or null when the extension is not there. */
        public interface ConstructorSupplier {
            Constructor<? extends Extractor> getConstructor() throws ReflectiveOperationException;
        }
    }
}
