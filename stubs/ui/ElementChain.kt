// Stand-in for Jetpack Compose UI's Modifier under the name the code gives it (ui.ElementChain): a
// chain of elements; then(other) appends other after this one. Compose is not served.
package ui

interface ElementChain {
    infix fun then(other: ElementChain): ElementChain = CombinedChain(this, other)
}

/** Two chains, outer first. */
class CombinedChain(outer: ElementChain, inner: ElementChain) : ElementChain
