// Stand-in for the media library's default data source under its minified name (media3 is not served): the
// context and the upstream source it reads network URIs through.
package i8;

public class h implements f {
    public final android.content.Context context;
    public final f upstream;

    public h(android.content.Context context, f upstream) {
        this.context = context;
        this.upstream = upstream;
    }
}
