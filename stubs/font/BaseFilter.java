// Stand-in: Jetpack Compose UI text's FontWeight (1..1000) under the name the program's chip composables use.
package font;

public final class BaseFilter {
    public final int weight;

    public BaseFilter(int weight) {
        this.weight = weight;
    }
}
