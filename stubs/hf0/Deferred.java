// Stand-in name: kotlinx.coroutines' Job as the context-menu node keeps its launched work (hf0.Deferred);
// Java code cannot see the Kotlin aliases in Aliases.kt.
package hf0;

public interface Deferred extends kotlinx.coroutines.Job {
}
