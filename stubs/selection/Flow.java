// Stand-in for the state Jetpack Compose foundation hands its context-menu anchor node (not served;
// selection.Flow in the context-menu code). No member of it is called.
package selection;

public interface Flow {
}
