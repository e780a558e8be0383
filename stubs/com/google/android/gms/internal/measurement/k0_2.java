// Stand-in for the Play services measurement engine's own copy of the Play Store install-referrer
// binder interface (play-services-measurement is not served): the served installreferrer's
// IGetInstallReferrerService (c(args) = the referrer details).
package com.google.android.gms.internal.measurement;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public interface k0_2 extends IGetInstallReferrerService {
}
