// Stand-in name: Compose foundation's LazyItemScope under the minified name f2.c_2 that another build's
// list items cast their scope to; the stand-in's LazyItemScope extends it.
package f2;

public interface c_2 {
}
