// Stand-in for the media library's DataSource.Factory under its minified name (media3 is not served).
package i8;

public interface e {
    f createDataSource();
}
