package lazygrid;

/**
 * The span layout of a lazy grid's content: it keeps the content whose intervals give the
 * items' line spans.
 */
public final class Endpoint {
    public final LazyGridIntervalContent gridContent;

    public Endpoint(LazyGridIntervalContent gridContent) {
        this.gridContent = gridContent;
    }
}
