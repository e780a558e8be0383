// Stand-in: Jetpack Compose UI text's TextDecoration (a mask: 1 underline, 2 line-through) under the
// name the clipboard code gives it. Compose is not served.
package ui.brush;

public final class TextDecoration {
    public final int value;

    public TextDecoration(int value) {
        this.value = value;
    }
}
