/*
 * Enumerates link kinds, each with a text label and an integer code; fromCode maps a code back to
 * its constant.
 */
package com.dallevex.mtp.hyns;

public enum LinkType {

    DEF_REQUEST_LONG_LINK("websocket", 2),
    DEF_QUIC_LINK("quic", 4),
    DEF_PUSH_LONG_LINK("push", 5),
    IA_GAME_LONG_LINK("iagame", 6),
    CLOUD_GAME_LONG_LINK("cloudgame", 7),
    UNKNOWN_LINK("unknown", -1), // 未知
    ;

    public final String label;
    public final int code;

    LinkType(String label, int code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Codes without a case, such as 1 or 3, return UNKNOWN_LINK, and so does UNKNOWN_LINK's own
     * code -1 through the default branch.
     */
    public static LinkType fromCode(int code) {
        switch (code) {
            case 2:
                return LinkType.DEF_REQUEST_LONG_LINK;
            case 4:
                return LinkType.DEF_QUIC_LINK;
            case 5:
                return LinkType.DEF_PUSH_LONG_LINK;
            case 6:
                return LinkType.IA_GAME_LONG_LINK;
            case 7:
                return LinkType.CLOUD_GAME_LONG_LINK;
            default:
                return UNKNOWN_LINK;
        }
    }
}
