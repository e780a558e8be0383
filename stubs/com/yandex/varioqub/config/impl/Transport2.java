// Stand-in: the Varioqub SDK's config transport type (Yandex SDK, not served) that ConfigState and
// NetworkClient keep; the code calls none of its members.
package com.yandex.varioqub.config.impl;

public interface Transport2 {
}
