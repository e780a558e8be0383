// Stand-in name: androidx.collection's ArrayMap under the minified name s1.e that the code builds
// (new s1.e(0), put); hands on to the served androidx.collection ArrayMap.
package s1

import androidx.collection.ArrayMap

open class e(capacity: Int) : ArrayMap<Any?, Any?>(capacity)
