package app.banner2

/**
 * The real index of pager page [page] over [size] banners. With two or more banners the pager has a
 * copy of the last banner before the first and a copy of the first after the last, so page i shows
 * banner i - 1, page 0 the last banner and page size + 1 the first.
 */
fun realPageIndex(page: Int, size: Int): Int {
    if (size < 2) {
        return page
    }
    return when (page) {
        0 -> size - 1
        size + 1 -> 0
        else -> page - 1
    }
}

/** The index into [size] pages that raw pager page [page] shows, counting round (a negative page too). */
fun wrapIndex(page: Int, size: Int): Int = Math.floorMod(page, size)
