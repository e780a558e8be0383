// Stand-in for the Asus supplementary-DID SDK's service interface
// ("com.asus.msa.SupplementaryDID.IDidAidlInterface", bundled by the app, not on Maven Central).
package app.credentials;

import android.os.IInterface;

/** The Asus device-ID service as the connection holds it. */
public interface AsusDidService extends IInterface {
}
