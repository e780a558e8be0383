/*
 * Reasons a caller passes to AdSession.addFriendlyObstruction along with the obstructing view.
 */
package ad.session;

public enum FriendlyObstructionType {
    VIDEO_CONTROLS,

    CLOSE_AD,

    NOT_VISIBLE,

    OTHER
}
