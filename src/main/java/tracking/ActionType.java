/*
 * Tracking actions whose toString returns the stored string instead of the constant name. For
 * example, INVITATION_ACCEPTED prints "invitationAccept".
 */
package tracking;

public enum ActionType {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public final String value;

    ActionType(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
