package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.ViewModelInitializer;

import functions.ValueFactory;
import types.ClassRef;

/** One registered ViewModel initializer: the class and the factory that makes it. */
public final class InitializerEntry {
    public final ClassRef clazz;
    public final ValueFactory initializer;

    public InitializerEntry(ClassRef clazz, ValueFactory initializer) {
        this.clazz = clazz;
        this.initializer = initializer;
    }

    /** The served lifecycle's initializer for this entry. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ViewModelInitializer<?> toInitializer() {
        return new ViewModelInitializer((Class<ViewModel>) clazz.javaClass, initializer);
    }

    /** The served initializers for the entries, in their order. */
    public static ViewModelInitializer<?>[] toInitializers(InitializerEntry[] entries) {
        ViewModelInitializer<?>[] initializers = new ViewModelInitializer<?>[entries.length];
        for (int i = 0; i < entries.length; i++) {
            initializers[i] = entries[i].toInitializer();
        }
        return initializers;
    }
}
