// Stand-in: Material's fade mode evaluator (com.google.android.material.transition
// .FadeModeEvaluator, package-private in the served material) under the minified name dd.a_2.
package dd;

public interface a_2 {
    /** The start and end alphas at progress between fadeStartFraction and fadeEndFraction. */
    c_2 h(float progress, float fadeStartFraction, float fadeEndFraction);
}
