/*
 * Holds two UTM parameter names, utm_media and utm_term, as UtmData entries.
 */
package app.auth2;

public abstract class UtmParams {
    public static final UtmData[] utmParams = {new UtmData("utm_media"), new UtmData("utm_term")};
}
