package ads.bridge;

/** The owner a probe WebChromeClient is given: none (the probe view shows no page). */
public class MembershipNone {
}
