// Stand-in for the AppMetrica analytics SDK (not served; a user profile): called members only; nothing is
// reported (the analytics service is not rebuilt).
package io.appmetrica.analytics.profile;

public class UserProfile {
}
