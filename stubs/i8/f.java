// Stand-in for the media library's DataSource under its minified name (media3 is not served): a type only here.
package i8;

public interface f {
}
