// Stand-in: Kotlin's Pair under the name pairs.EventParam that the code calls, with the two values
// as the public fields first and second that it reads (the other build's form of kotlin.Pair).
package pairs;

public final class EventParam {
    public final Object first;
    public final Object second;

    public EventParam(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
