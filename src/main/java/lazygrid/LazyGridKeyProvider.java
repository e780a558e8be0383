package lazygrid;

/** Gives a lazy grid's items their keys and content types from the grid's content. */
public final class LazyGridKeyProvider {
    public final LazyGridIntervalContent intervalContent;

    public LazyGridKeyProvider(LazyGridIntervalContent intervalContent) {
        this.intervalContent = intervalContent;
    }

    public Object getKey(int index) {
        return this.intervalContent.getKey(index);
    }
}
