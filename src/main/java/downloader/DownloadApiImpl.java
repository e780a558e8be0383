package downloader;

/**
 * The download API that AppBootstrap.initNetService registers on NSDownloadProtocol (kind 20).
 * No caller in the tree calls a member of it through the protocol, so it declares none.
 */
public final class DownloadApiImpl {
    public final int kind;

    public DownloadApiImpl(int kind) {
        this.kind = kind;
    }
}
