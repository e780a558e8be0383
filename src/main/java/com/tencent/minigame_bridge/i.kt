package com.tencent.minigame_bridge

/** f.B's permission-result callback under its short name: opens the accelerate page on success. */
typealias i = app.accelerate.result.AccelerateLaunchCallback
