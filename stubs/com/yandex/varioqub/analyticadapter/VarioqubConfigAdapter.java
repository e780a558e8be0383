// Stand-in: the Varioqub analytics adapter type (Yandex SDK, not served) that the config state
// keeps; AppMetricaAdapter is one.
package com.yandex.varioqub.analyticadapter;

public interface VarioqubConfigAdapter {
}
