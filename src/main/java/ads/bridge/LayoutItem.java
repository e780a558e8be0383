package ads.bridge;

/**
 * The text layout of one node that the replay capture reads (layout.ExtendedLayoutNode.item): an
 * android.text.Layout whose lines and foreground spans give the text's bounds and colour.
 */
public final class LayoutItem {
    public final Object layout;

    public LayoutItem(Object layout) {
        this.layout = layout;
    }
}
