/*
 * Builds an int table sized to the number of ToastType constants, with indexes 0 to 3 holding 1 to
 * 4, for switch statements over ToastType.
 */
package app.format;

import toast.ToastType;

public abstract class SwitchMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Index 3 is written, so ToastType needs at least four constants; any slot whose try
        // catches NoSuchFieldError stays 0.
        int[] mapping = new int[ToastType.values().length];
        try {
            ToastType type = ToastType.Text;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ToastType type = ToastType.Text;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ToastType type = ToastType.Text;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ToastType type = ToastType.Text;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
