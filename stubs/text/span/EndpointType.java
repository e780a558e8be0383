// Stand-in: Jetpack Compose UI text's AnnotatedString.Range (an item over the characters start to end)
// under the name the clipboard code gives it. Compose is not served.
package text.span;

public final class EndpointType {
    public final Object item;
    public final int start;
    public final int end;

    public EndpointType(Object item, int start, int end) {
        this.item = item;
        this.start = start;
        this.end = end;
    }
}
