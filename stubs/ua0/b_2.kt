// RxJava's Disposable under the minified name the code uses (RxJava 2 is served).
package ua0

typealias b_2 = io.reactivex.disposables.Disposable
