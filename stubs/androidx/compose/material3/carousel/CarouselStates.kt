// Stand-in for Compose material3's carousel states (androidx.compose.material3:material3, not served
// here). The program's item-count lambdas (carousel.state.CarouselStateSupplier) only touch one
// static member of each class, by its minified name, before they return the count; nothing reads it.
package androidx.compose.material3.carousel

class CarouselState {
    companion object {
        @JvmField
        val b: Any = CarouselState::class.java
    }
}

class CarouselPagerState {
    companion object {
        @JvmField
        val u: Any = CarouselPagerState::class.java
    }
}
