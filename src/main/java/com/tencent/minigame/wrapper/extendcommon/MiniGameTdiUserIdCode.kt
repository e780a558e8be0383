/*
 * Lists outcome codes for getting a user id: ok, no auth, not initialized, IPC failure, or
 * unsupported.
 */
package com.tencent.minigame.wrapper.extendcommon

enum class MiniGameTdiUserIdCode {
    OK,
    NO_AUTH,
    NOT_INIT,
    IPC_FAIL,
    UNSUPPORTED
}
