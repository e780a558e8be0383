// Stand-in for a Compose tooling internal under its minified name (Compose is not served): the data of a
// group (null: the root's).
package b3;

public interface k0 {
    java.util.List a(Integer group);
}
