package app.media;

import android.net.Uri;

import java.util.Locale;

/**
 * Tells media file URLs (audio and video) apart from pages: app.webview.RenderGoneClient keeps its
 * web view from loading the URLs this matches.
 */
public final class MediaUrlFilter {
    private static final String[] MEDIA_EXTENSIONS = {
            ".mp4", ".m4v", ".webm", ".mkv", ".mov", ".3gp", ".avi", ".flv", ".m3u8", ".ts",
            ".mp3", ".m4a", ".aac", ".ogg", ".wav", ".flac"
    };

    private MediaUrlFilter() {
    }

    /** True when the URL's path ends with a media file extension (query and fragment ignored). */
    public static boolean matches(String url) {
        if (url == null) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : MEDIA_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
