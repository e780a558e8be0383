// RxJava's SingleObserver under the minified name the code uses (RxJava 2 is served).
package ta0

typealias y<T> = io.reactivex.SingleObserver<T>
