package app.tools;

/** An item of a tools list, shown by its label. */
public interface ListItem {
    String label();
}
