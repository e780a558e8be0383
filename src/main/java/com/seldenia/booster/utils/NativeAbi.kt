package com.seldenia.booster.utils

/** ABI of the native tunnel package the SDK loads. */
enum class NativeAbi(val abiName: String) {
    ARMEABI_V7A("armeabi-v7a"),
    ARM64_V8A("arm64-v8a"),
    X86_64("x86_64"),
}
