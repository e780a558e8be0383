package ads.bridge;

/** A probe client set on a test WebView so that the field search can tell where the view keeps its clients. */
public interface ProbeTarget {
}
