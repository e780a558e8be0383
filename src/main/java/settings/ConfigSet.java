package settings;

/**
 * The set of config items whose holder app.config.RetryConfig makes sure is loaded before it
 * computes its constants. No caller names an item, so the set holds none.
 */
public enum ConfigSet {
    ;

    public static final ConfigSet[] ITEMS = values();
}
