/*
 * Hands out default values on demand. invoke() returns the object picked by the selector fixed at
 * construction: grid state, LiveData, view-holder factories, a window-area controller, a ViewModel
 * factory or service providers. Several selectors return Unit or null, selector 9 ends in a throw,
 * and any value without its own case, such as 19, 20 or a negative number, reaches the default
 * branch. Branches that call a constructor build a new object on every call, so a caller that
 * needs one shared instance must keep the first result. Anything thrown inside the switch
 * propagates unchanged through sneakyThrow.
 */
package app.ui.delegates;

import com.obsator.R;

import android.os.Build;
import android.util.Log;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.text.selection.x1_2;
import androidx.compose.ui.graphics.SolidColor;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.window.area.EmptyWindowAreaControllerImpl;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.extensions.area.WindowAreaComponent;

import com.obsator.page.viewholder.BoostGameViewHolder;
import com.obsator.page.viewholder.RecommendNormalGameHolder;
import com.obsator.page.viewholder.RecommendPodiumGameViewHolder;

import app.adapter.ViewHolderFactory;
import kotlin.Unit;
import app.factory.ValueFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import app.providers.ProviderFactory;
import app.providers.ProviderHolder;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import app.services.ServiceProviders;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import app.viewmodel.ViewModelKey;
import app.window.LogLevel2;
import app.window.WindowLogConfig;
import app.window.WindowVersion;
import androidx.window.extensions.WindowExtensionsProvider;

import java.util.HashMap;

public final class LazyDefaultsFactory implements Function0 {
    public final int selector;

    public LazyDefaultsFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.selector) {
                case 0:
                    // Grid state that starts at the first item with a scroll offset of zero.
                    return new LazyGridState(0, 0);
                case 1:
                    return Unit.INSTANCE;
                case 2:
                    // New LiveData with no value set, so observers receive nothing until a value
                    // is set or posted.
                    return new MutableLiveData<>();
                case 3:
                    return Unit.INSTANCE;
                case 4:
                    return Unit.INSTANCE;
                case 5:
                    return Unit.INSTANCE;
                case 6:
                    // Returns the shared IO scheduler instance rather than a new object.
                    return DefaultIoScheduler.INSTANCE;
                case 7:
                    return null;
                case 8:
                    return x1_2.b_3;
                case 9:
                    androidx.compose.runtime.r_2.b("Unexpected call to default provider");
                    // Selector 9 never yields a value; once the call above returns, this throw
                    // ends the method.
                    throw new androidx.emoji2.text.flatbuffer.a_2();
                case 10:
                    return null;
                case 11:
                    // Selectors 11 and 12 build identical ProviderFactory objects around the same
                    // shared holder.
                    return new ProviderFactory(ProviderHolder.INSTANCE, 0);
                case 12:
                    return new ProviderFactory(ProviderHolder.INSTANCE, 0);
                case 13:
                    // Selectors 13 to 15 pair a view-holder class with a layout resource; 14 and
                    // 15 use the same container layout.
                    return new ViewHolderFactory(BoostGameViewHolder.class, R.layout.pz_item_boost_game);
                case 14:
                    return new ViewHolderFactory(
                            RecommendNormalGameHolder.class, R.layout.pz_layout_rv_item_container);
                case 15:
                    return new ViewHolderFactory(
                            RecommendPodiumGameViewHolder.class,
                            R.layout.pz_layout_rv_item_container);
                case 16: {
                    WindowAreaComponent component = null;
                    // Any Throwable raised while probing the extensions is swallowed, leaving
                    // component null, which later selects the empty controller.
                    try {
                        ClassLoader loader =
                            androidx.window.area.a_2.class.getClassLoader();
                        // The extensions are queried only when the class loader of a_2 is
                        // non-null.
                        if (loader != null) {
                            component = WindowExtensionsProvider.getWindowExtensions().getWindowAreaComponent();
                        }
                    } catch (final Throwable unused) {
                        // The failure is logged only when the window log mode is LOG; otherwise it
                        // passes silently.
                        if (WindowLogConfig.mode == LogLevel2.LOG) {
                            Log.d(androidx.window.area.a_2.a,
                                    "Failed to load WindowExtensions");
                        }
                    }
                    androidx.window.area.a_2 controller;
                    // The working controller needs an SDK level above 29, a loaded component and a
                    // vendor API level of at least 3. For example, SDK 30 with vendor level 2
                    // still gets the empty controller.
                    if (Build.VERSION.SDK_INT > 29 && component != null && WindowVersion.getVendorApiLevel() >= 3) {
                        controller = new WindowAreaControllerImpl();
                        new HashMap<>();
                    } else {
                        controller = new EmptyWindowAreaControllerImpl();
                    }
                    return controller;
                }
                case 17:
                    // Solid brush made from a fixed packed ARGB integer.
                    return new SolidColor(androidx.compose.ui.graphics.GraphicsKt.Color(1308617531));
                case 18:
                    return null;
                case 21:
                    return new SavedStateViewModelFactory();
                case 22: {
                    // ViewModel factory with a single initializer registered for ViewModelKey,
                    // backed by the ValueFactory built with 6.
                    InitializerViewModelFactoryBuilder factory = new InitializerViewModelFactoryBuilder();
                    ValueFactory initializer = new ValueFactory(6);
                    factory.addInitializer(
                            Reflection.getOrCreateKotlinClass(ViewModelKey.class),
                            initializer);
                    return factory.build();
                }
                case 23:
                    // Selectors 23 to 28 and the default each delegate to a different
                    // ServiceProviders creator.
                    return ServiceProviders.createAlpha();
                case 24:
                    return ServiceProviders.createBeta();
                case 25:
                    return ServiceProviders.createGamma();
                case 26:
                    return ServiceProviders.createDelta();
                case 27:
                    return ServiceProviders.createEpsilon();
                case 28:
                    return ServiceProviders.createZeta();
                default:
                    // Reached by selectors 19, 20, 29 and above, and by negative values.
                    return ServiceProviders.createEta();
            }
        } catch (Throwable thrown) {
            // Rethrows the very same Throwable; writing it as a throw lets the compiler treat this
            // path as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on invoke().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown whatever its type,
        // checked or not.
        throw (T) thrown;
    }
}
