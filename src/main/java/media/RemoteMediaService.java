package media;

import android.os.IInterface;

/**
 * A media service instance living in another process, reached through its binder.
 */
public interface RemoteMediaService extends IInterface {
    String DESCRIPTOR = "media.RemoteMediaService";
}
