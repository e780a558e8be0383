// Stand-in for a media player library type under its minified name (media3 is not served): a type only.
package g8;

public class q {
}
