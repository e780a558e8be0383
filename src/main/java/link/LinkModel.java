package link;

/**
 * A link that a {@code app.init.LoginLinkSpan} of its third kind carries; the span only checks
 * that its target is one, so the class has no members.
 */
public class LinkModel {
}
