// Stand-in for androidx core's WindowInsetsCompat under its minified name (the served core has no such
// name): a type only here.
package window;

public class b2_2 {
}
