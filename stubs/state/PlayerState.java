// Stand-in for Google Mobile Ads internals under their minified names (not served): only the members the code calls; no ad web view is built.
package state;

/** The state an ad web view builder hands back. */
public interface PlayerState {
}
