// Stand-in: Jetpack Compose UI text's FontSynthesis (which of bold and italic the platform may fake:
// 0 none, 65535 all, 1 weight, 2 style) under the name the clipboard code gives it. Compose is not served.
package text.font;

public final class SynthesisMode {
    public final int value;

    public SynthesisMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SynthesisMode && ((SynthesisMode) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
