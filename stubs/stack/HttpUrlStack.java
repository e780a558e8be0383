package stack;

import com.android.volley.toolbox.HurlStack;

/**
 * Stands in for the HttpURLConnection stack of the HTTP core that the NS Volley transport sends
 * through: the served Volley's HurlStack under the name its callers use.
 */
public class HttpUrlStack extends HurlStack {
}
