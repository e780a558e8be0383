/*
 * Message event kinds, each paired with the wire number 0, 1 or 2 that getNumber returns for
 * NumberedEnum.
 */
package messaging;

import proto.NumberedEnum;

public enum EventType2 implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int value;

    @Override
    public final int getNumber() {
        return value;
    }

    EventType2(int number) {
        this.value = number;
    }
}
