package ads.bridge;

/** Stand-in for the ad-quality SDK's command table owner (not rebuilt) (CommandSource; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class CommandSource {
}
