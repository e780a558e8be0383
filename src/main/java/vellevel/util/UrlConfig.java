package vellevel.util;

/** The monitor's server addresses: the base URL and the authorize URL made from it. */
public final class UrlConfig {
    public String baseUrl = "";
    public String authorizeUrl = "";
}
