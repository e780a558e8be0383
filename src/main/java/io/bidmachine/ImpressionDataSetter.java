/*
 * Writes one value into a ContextualData ImpressionData builder, with the mode fixed at
 * construction choosing the field. Modes 0 to 3 store the value's toString in string fields, modes
 * 4 and 5 expect an Integer, and mode 6 expects a Float. A null value throws NullPointerException,
 * and a mismatched type throws ClassCastException.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;

public final class ImpressionDataSetter implements Executable {

    public final int mode;
    public final ContextualData.ImpressionData.Builder builder;

    public ImpressionDataSetter(ContextualData.ImpressionData.Builder builder, int i) {
        this.mode = i;
        this.builder = builder;
    }

    @Override
    public void execute(Object dataValue) {
        switch (this.mode) {
            case 0:
                this.builder.setImagency(dataValue.toString());
                return;
            case 1:
                this.builder.setAgency(dataValue.toString());
                return;
            case 2:
                this.builder.setImcurl(dataValue.toString());
                return;
            case 3:
                this.builder.setClcurl(dataValue.toString());
                return;
            case 4:
                this.builder.setImimd(((Integer) dataValue).intValue());
                return;
            case 5:
                this.builder.setImd(((Integer) dataValue).intValue());
                return;
            case 6:
                this.builder.setImwp(((Float) dataValue).floatValue());
                return;
            // Every mode above 6 lands here, so setWp is also the target of any unknown mode.
            default:
                this.builder.setWp(((Float) dataValue).floatValue());
                return;
        }
    }
}
