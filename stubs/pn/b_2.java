// Stand-in for an outside library's owner type under its minified name (not served): a type only here.
package pn;

public class b_2 {
}
