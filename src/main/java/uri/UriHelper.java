package uri;

import android.net.Uri;

/**
 * URI checks of the image loader's mappers (app.fetch.UriMapper).
 */
public final class UriHelper {
    private UriHelper() {
    }

    /**
     * Whether uri names an app asset (file:///android_asset/...): such a URI is not a plain file,
     * so the file mapping leaves it to the asset loading.
     */
    public static boolean isExcluded(Uri uri) {
        return "file".equals(uri.getScheme()) && "android_asset".equals(collection.ListHelper.elementOrNull(uri.getPathSegments()));
    }
}
