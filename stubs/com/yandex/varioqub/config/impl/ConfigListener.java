// Stand-in: the Varioqub SDK's config listener type (Yandex SDK, not served) that ConfigStore keeps
// in its listener set. No caller calls a member of it.
package com.yandex.varioqub.config.impl;

public interface ConfigListener {
}
