/*
 * Applies one value to a Session.Context builder, with the mode set at construction choosing the
 * field. Mode 0 appends a ContextualData builder to the data list. Mode 1 sets iap and any other
 * mode sets iaa, each only when the value is a Boolean, so a null or any other type is ignored.
 */
package io.bidmachine;

import com.explorestack.protobuf.BoolValue;

import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Session;

public final class SessionContextSetter implements Executable {

    public final int mode;
    public final Session.Context.Builder builder;

    public SessionContextSetter(Session.Context.Builder builder, int i) {
        this.mode = i;
        this.builder = builder;
    }

    @Override
    public void execute(Object dataObject) {
        switch (this.mode) {
            case 0:
                this.builder.addData((ContextualData.Builder) dataObject);
                return;
            case 1:
                if (dataObject instanceof Boolean) {
                    this.builder.setIap(BoolValue.of((Boolean) dataObject));
                    return;
                }
                return;
            default:
                if (dataObject instanceof Boolean) {
                    this.builder.setIaa(BoolValue.of((Boolean) dataObject));
                    return;
                }
                return;
        }
    }
}
