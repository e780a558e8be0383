/*
 * Converts one input value into another form, chosen by the kind fixed at construction. Kind 0
 * wraps a byte array, 1 turns a file URI into a File, and 2 unwraps a ValueHolder. Kinds 3 and 4
 * resolve resource ids or names to numeric android.resource URIs, and any other kind parses a
 * string as a Uri. Input that a kind cannot handle gives null, except a missing resource name or
 * package, which throws.
 */
package app.fetch;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import check.Checks;

import collection.ListHelper;

import config.BoosterConfig;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

import uri.UriHelper;

import value.ValueHolder;

public final class UriMapper {

    /**
     * Fixed per instance, so each mapper applies one conversion to every call.
     */
    public final int kind;

    public UriMapper(int kind) {
        this.kind = kind;
    }

    /**
     * obj must have the type the kind expects or the cast throws ClassCastException. boosterConfig
     * is read only by kinds 3 and 4, for its app context.
     */
    public final Object map(Object obj, BoosterConfig boosterConfig) {
        File file;
        try {
            switch (kind) {
                case 0:
                    // ByteBuffer.wrap shares the array rather than copying it, so later changes to
                    // the array show through the buffer.
                    return ByteBuffer.wrap((byte[]) obj);
                case 1:
                    Uri uri = (Uri) obj;
                    // Only URIs with no scheme or the "file" scheme pass the next checks; others,
                    // or ones UriHelper excludes, give null.
                    if (UriHelper.isExcluded(uri)) {
                        return null;
                    }
                    if (uri.getScheme() != null && !Checks.equal(uri.getScheme(), "file")) {
                        return null;
                    }
                    String path = uri.getPath();
                    if (path == null) {
                        path = "";
                    }
                    // The path must start with '/', and ListHelper.elementOrNull must find an
                    // element in the path segments; otherwise null.
                    if (!StringsKt.startsWith(path, '/', false) || ListHelper.elementOrNull(uri.getPathSegments()) == null) {
                        return null;
                    }
                    // Reached with a null scheme, so the whole URI string is the path, e.g.
                    // "/sdcard/a.png" becomes File("/sdcard/a.png").
                    if (!Checks.equal(uri.getScheme(), "file")) {
                        return new File(uri.toString());
                    }
                    String path2 = uri.getPath();
                    if (path2 == null || (file = new File(path2)) == null) {
                        return null;
                    }
                    return file;
                case 2:
                    return ((ValueHolder) obj).value;
                case 3:
                    int intValue = ((Number) obj).intValue();
                    Context context = boosterConfig.app;
                    try {
                        if (context.getResources().getResourceEntryName(intValue) != null) {
                            return Uri.parse("android.resource://" + context.getPackageName() + "/" + intValue);
                        }
                        return null;
                    } catch (Resources.NotFoundException notFound) {
                        return null;
                    }
                case 4:
                    Uri uri2 = (Uri) obj;
                    if (!Checks.equal(uri2.getScheme(), "android.resource")) {
                        return null;
                    }
                    String authority = uri2.getAuthority();
                    // Only the named form authority/type/name is accepted; a blank authority or a
                    // segment count other than 2 gives null.
                    if (authority == null || StringsKt.isBlank(authority) || ((Collection) uri2.getPathSegments()).size() != 2) {
                        return null;
                    }
                    String authority2 = uri2.getAuthority();
                    if (authority2 == null) {
                        authority2 = "";
                    }
                    // Throws NameNotFoundException when the authority is not an installed package;
                    // the catch below rethrows it.
                    Resources resourcesForApplication = boosterConfig.app.getPackageManager().getResourcesForApplication(authority2);
                    List<String> pathSegments = uri2.getPathSegments();
                    String str = pathSegments.get(0);
                    int identifier = resourcesForApplication.getIdentifier(pathSegments.get(1), str, authority2);
                    // getIdentifier returns 0 when nothing matches, and that case throws instead
                    // of returning null.
                    if (identifier != 0) {
                        return Uri.parse("android.resource://" + authority2 + "/" + identifier);
                    }
                    throw new IllegalStateException("Invalid android.resource URI: " + uri2);
                default:
                    return Uri.parse((String) obj);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrows the checked exception unwrapped, so callers see NameNotFoundException
            // itself.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the exception is thrown as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
