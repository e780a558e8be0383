package app.html;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The places HtmlScriptInjector puts a script tag at, and the two ways of putting it there. A tag
 * that lies inside an HTML comment (one of the given start/end ranges) is passed over.
 */
public final class HostState {
    public static final Pattern HEAD_OPEN = Pattern.compile("<head(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HEAD_CLOSE = Pattern.compile("</head\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_OPEN = Pattern.compile("<body(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_CLOSE = Pattern.compile("</body\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_OPEN = Pattern.compile("<html(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_CLOSE = Pattern.compile("</html\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern ANY_TAG = Pattern.compile("<[^>]+>");

    private HostState() {
    }

    /** Writes html into builder with insert right after the first tag that pattern finds; false when none. */
    public static boolean insertAfter(String html, StringBuilder builder, Pattern pattern, String insert, int[][] comments) {
        Matcher matcher = firstOutside(html, pattern, comments);
        if (matcher == null) {
            return false;
        }
        builder.append(html, 0, matcher.end()).append(insert).append(html, matcher.end(), html.length());
        return true;
    }

    /** Writes html into builder with insert right before the first tag that pattern finds; false when none. */
    public static boolean insertBefore(String html, StringBuilder builder, Pattern pattern, String insert, int[][] comments) {
        Matcher matcher = firstOutside(html, pattern, comments);
        if (matcher == null) {
            return false;
        }
        builder.append(html, 0, matcher.start()).append(insert).append(html, matcher.start(), html.length());
        return true;
    }

    private static Matcher firstOutside(String html, Pattern pattern, int[][] comments) {
        Matcher matcher = pattern.matcher(html);
        while (matcher.find()) {
            if (!insideComment(matcher.start(), comments)) {
                return matcher;
            }
        }
        return null;
    }

    private static boolean insideComment(int index, int[][] comments) {
        if (comments != null) {
            for (int[] range : comments) {
                if (index >= range[0] && index <= range[1]) {
                    return true;
                }
            }
        }
        return false;
    }
}
