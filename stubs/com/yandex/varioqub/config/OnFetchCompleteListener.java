// Stand-in: the Varioqub SDK's fetch result listener (Yandex, not served).
package com.yandex.varioqub.config;

public interface OnFetchCompleteListener {
    void onSuccess();

    void onError(String message);
}
