/*
 * Message kinds, each with a fixed number from 0 to 3 returned by getNumber. UNKNOWN maps to 0.
 */
package messaging;

import proto.NumberedEnum;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    @Override
    public final int getNumber() {
        return number;
    }

    MessageType(int number) {
        this.number = number;
    }
}
