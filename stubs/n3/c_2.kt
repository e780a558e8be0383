// Stand-in: Jetpack Compose runtime tooling's CompositionData (the data of a composition, as tools read
// it) under the minified name n3.c_2. Compose is not served; no member of it is called.
package n3

interface c_2
