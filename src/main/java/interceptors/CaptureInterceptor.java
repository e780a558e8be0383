package interceptors;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.regex.Pattern;

import com.dallevex.lorvavel.packet.PacketCapture;

import okhttp3.Handshake;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptors of the program, picked by kind. Kind 2: the packet capture's proxy
 * certificate check (app.booster.core.DetectStepTask kind 7 adds it to the check client): after the
 * check request's answer, the TLS peer certificates are matched against the config's certificate
 * black list (issuer or subject name, e.g. a Charles or Fiddler root); the outcome goes to
 * PacketCapture.proxyCertificate. A plain http answer has no handshake and counts as no proxy.
 */
public final class CaptureInterceptor implements Interceptor {
    public final Object target;
    public final int kind;

    public CaptureInterceptor(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (kind != 2) {
            throw new IllegalArgumentException("CaptureInterceptor kind " + kind);
        }
        PacketCapture capture = (PacketCapture) target;
        Response response = chain.proceed(chain.request());
        boolean proxy = false;
        Handshake handshake = response.handshake();
        if (handshake != null) {
            Pattern blackList = Pattern.compile(capture.config.getCertificateBlackListRegex());
            for (Certificate certificate : handshake.peerCertificates()) {
                if (certificate instanceof X509Certificate) {
                    X509Certificate x509 = (X509Certificate) certificate;
                    if (blackList.matcher(x509.getIssuerX500Principal().getName()).matches()
                            || blackList.matcher(x509.getSubjectX500Principal().getName()).matches()) {
                        proxy = true;
                    }
                }
            }
        }
        capture.proxyCertificate = proxy;
        return response;
    }
}
