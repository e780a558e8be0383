// Stand-in: the FIDO U2F client builder of Play services' fido library (sign-in, not rebuilt), under
// the minified name the code registers its U2F Api with. It builds no client: Play services base's
// own default buildClient answers (it refuses).
package u2f;

import com.google.android.gms.common.api.Api;

public final class U2fClientBuilder extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions> {
}
