// RxJava's Function under the minified name the code uses (RxJava 2 is served).
package mv;

public interface a_2 extends io.reactivex.functions.Function<Object, Object> {
}
