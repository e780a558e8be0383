// Stand-in for Guava under its minified name (the code calls it by names the served jar does not have):
// an unchangeable collection, a type only here.
package vk;

public abstract class o1_2<E> extends java.util.AbstractCollection<E> {
}
