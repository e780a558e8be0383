/*
 * Operating system kinds numbered 0 to 3 for NumberedEnum, with UNKNOWN_OS as 0.
 */
package messaging;

import proto.NumberedEnum;

public enum OsType implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int number;

    @Override
    public final int getNumber() {
        return number;
    }

    OsType(int number) {
        this.number = number;
    }
}
