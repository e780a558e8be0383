/*
 * Writes one value into an AndroidPlatformData builder, with the mode fixed at construction
 * choosing the field. Mode 0 expects an Integer for the minimum API level, and any other mode
 * expects a String for the Kotlin version. A value of the wrong type throws ClassCastException.
 */
package io.bidmachine;

import io.bidmachine.protobuf.InitRequest;

public final class AndroidPlatformDataSetter implements Executable {

    public final int mode;
    public final InitRequest.AndroidPlatformData.Builder builder;

    public AndroidPlatformDataSetter(InitRequest.AndroidPlatformData.Builder builder, int i) {
        this.mode = i;
        this.builder = builder;
    }

    @Override
    public void execute(Object dataValue) {
        switch (this.mode) {
            case 0:
                this.builder.setMinApiLevel(((Integer) dataValue).intValue());
                return;
            default:
                this.builder.setKotlinVersion((String) dataValue);
                return;
        }
    }
}
