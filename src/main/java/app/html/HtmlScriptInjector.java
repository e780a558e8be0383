/*
 * Wraps a script in an inline script element and splices it into an HTML document at the first
 * anchor a HostState pattern finds. It tries the head first, then the body, then the html element,
 * then any tag, and prepends the element when nothing matches. The comment spans are collected
 * first and passed, with one shared builder, to each insertion helper.
 */
package app.html;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.vip.BoosterUtils;

import app.strings.BuilderUtil;

import app.monitor5.HtmlUtils;

public abstract class HtmlScriptInjector {

    public static final HtmlUtils htmlUtils;

    static {
        htmlUtils = new HtmlUtils();
    }

    public static String injectScript(String script, String html) {
        Pattern pattern = HostState.HEAD_CLOSE;
        String scriptTag = "<script type=\"text/javascript\">" + script + "</script>";
        BoosterUtils.requireNotEmpty(html, "HTML is null or empty");
        // start/end offsets of every HTML comment, handed to the insertion helpers
        ArrayList commentRanges = new ArrayList();
        int length = html.length();
        int pos = 0;
        // Each comment start is paired with the next end marker, and the scan resumes three
        // characters past that marker. For example, "a<!--x-->b" gives the range {1,6} and pos 9,
        // so the stored end is where the marker starts.
        while (pos < length) {
            int commentStart = html.indexOf("<!--", pos);
            if (commentStart >= 0) {
                int commentEnd = html.indexOf("-->", commentStart);
                if (commentEnd >= 0) {
                    commentRanges.add(new int[]{commentStart, commentEnd});
                    pos = commentEnd + 3;
                } else {
                    // An unterminated comment is treated as running to the end of the document,
                    // which also ends the scan.
                    commentRanges.add(new int[]{commentStart, length});
                    pos = length;
                }
            } else {
                pos = length;
            }
        }
        int[][] ranges = (int[][]) commentRanges.toArray(new int[0][]);
        StringBuilder builder = new StringBuilder(BuilderUtil.computeCapacity(html.length(), 16, scriptTag));
        // The chain stops at the first helper that returns true, and only then is the builder's
        // content returned.
        return HostState.insertAfter(html, builder, HostState.HEAD_OPEN, scriptTag, ranges)
                || HostState.insertBefore(html, builder, HostState.HEAD_CLOSE, scriptTag, ranges)
                || HostState.insertAfter(html, builder, HostState.BODY_OPEN, scriptTag, ranges)
                || HostState.insertBefore(html, builder, HostState.BODY_CLOSE, scriptTag, ranges)
                || HostState.insertAfter(html, builder, HostState.HTML_OPEN, scriptTag, ranges)
                || HostState.insertBefore(html, builder, HostState.HTML_CLOSE, scriptTag, ranges)
                || HostState.insertBefore(html, builder, HostState.ANY_TAG, scriptTag, ranges)
                ? builder.toString() : scriptTag.concat(html);
    }
}
