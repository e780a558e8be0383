// Stand-in for androidx.lifecycle's ViewModelProvider.VIEW_MODEL_KEY (newer lifecycle-viewmodel's
// CreationExtras key of a view model's key) under the class name the tools page's view model lookup
// declares; the served lifecycle 2.5.1 has no class of that name.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

class `ViewModelProvider$special$$inlined$Key$1` : CreationExtras.Key<String>
