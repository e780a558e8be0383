package values

/** A value read on demand (carousel.state.CarouselStateSupplier reads its labels 0 and 1 from one). */
interface ValueSource {
    fun value(): Any?
}
