// Stand-in for the Yandex Mobile Ads mediation API (not on Maven Central): a mediated network's ad
// request error (code, description).
package com.monetization.ads.mediation.base;

public class MediatedAdRequestError {
    private final int code;
    private final String description;

    public MediatedAdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
