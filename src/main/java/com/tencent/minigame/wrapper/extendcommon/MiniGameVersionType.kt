/*
 * Maps the integer codes 0, 1 and 2 to the RELEASE, DEV and TEST version types.
 */
package com.tencent.minigame.wrapper.extendcommon

enum class MiniGameVersionType(val value: Int) {

    RELEASE(0),
    DEV(1),
    TEST(2);

    companion object {

        fun fromValue(value: Int): MiniGameVersionType {
            // An unknown code such as 5 falls back to RELEASE.
            return entries.firstOrNull { it.value == value } ?: RELEASE
        }
    }
}
