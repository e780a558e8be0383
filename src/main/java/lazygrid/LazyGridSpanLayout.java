package lazygrid;

/**
 * The first visible line of a measured lazy grid: its main-axis size with the spacing after it. A
 * scroll that keeps the first line's offset inside it can shift the result in place.
 */
public final class LazyGridSpanLayout {
    public final int totalSpan;

    public LazyGridSpanLayout(int totalSpan) {
        this.totalSpan = totalSpan;
    }
}
