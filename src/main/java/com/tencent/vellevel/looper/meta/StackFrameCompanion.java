package com.tencent.vellevel.looper.meta;

/**
 * StackFrame's companion (StackFrame.Companion). Callers use nothing on it: frames come from
 * StackFrame.poolProvider.
 */
public final class StackFrameCompanion {
}
