package ads.bridge;

/** The handler a probe WebViewClient is given; a probe view loads no page, so it hears nothing. */
public class ProbeHandler {
}
