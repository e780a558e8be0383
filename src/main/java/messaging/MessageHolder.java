/*
 * Wraps one CosUploader as a final payload, set once in the constructor.
 */
package messaging;

import codec.CosUploader;

public final class MessageHolder {
    public final CosUploader payload;

    public MessageHolder(CosUploader cosUploader) {
        this.payload = cosUploader;
    }
}
