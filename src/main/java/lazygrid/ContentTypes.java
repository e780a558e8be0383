package lazygrid;

import kotlin.jvm.functions.Function1;

/**
 * The content type of a grid item that names none: every index has the null type, so all such
 * items share one type.
 */
public final class ContentTypes {
    public static final Function1 DEFAULT = index -> null;

    private ContentTypes() {
    }
}
