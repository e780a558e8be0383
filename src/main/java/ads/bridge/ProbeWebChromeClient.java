package ads.bridge;

import android.webkit.WebChromeClient;

/** A WebChromeClient used as a probe (WebClientFactory): the search looks for this very object. */
public class ProbeWebChromeClient extends WebChromeClient implements ProbeTarget {
    public final Object owner;

    public ProbeWebChromeClient(Object owner) {
        this.owner = owner;
    }
}
