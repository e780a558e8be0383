// Stand-in: Kotlin's kotlin.NoWhenBranchMatchedException under the minified name that the code
// throws after an exhaustive when/switch over an enum.
package androidx.emoji2.text.flatbuffer;

public class a_2 extends kotlin.NoWhenBranchMatchedException {
    public a_2() {
        super();
    }
}
