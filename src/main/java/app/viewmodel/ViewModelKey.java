package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The view model that LazyDefaultsFactory kind 22 registers in its initializer factory (made by
 * ValueFactory kind 6). No screen of the program reads state from it.
 */
public final class ViewModelKey extends ViewModel {
}
