package com.dallevex.lorvavel.wrapper;

/**
 * A group's registration state in dispatch.GuidStore's states: registered once the long link
 * accepted the join, false after the group was quit (P2pExitTask kind 1).
 */
public final class HeaderNames {
    public boolean registered;
}
