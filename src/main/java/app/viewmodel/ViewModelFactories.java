/*
 * Builds, once at class load, a lifecycle view-model factory with one initializer that creates
 * BannerViewModel through a ValueFactory constructed with 16.
 */
package app.viewmodel;

import androidx.lifecycle.viewmodel.InitializerViewModelFactory;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import com.obsator.cleanarch.presentation.viewmodel.BannerViewModel;

import app.factory.ValueFactory;

import kotlin.jvm.internal.Reflection;

public abstract class ViewModelFactories {
    public static final InitializerViewModelFactory bannerViewModelFactory;

    static {
        InitializerViewModelFactoryBuilder initializerViewModelFactoryBuilder = new InitializerViewModelFactoryBuilder();
        ValueFactory factory = new ValueFactory(16);
        // Initializers are keyed by Kotlin class, so the Java class is converted to a KClass
        // through Reflection first.
        initializerViewModelFactoryBuilder.addInitializer(Reflection.getOrCreateKotlinClass(BannerViewModel.class), factory);
        bannerViewModelFactory = (InitializerViewModelFactory) initializerViewModelFactoryBuilder.build();
    }

}
