/*
 * Writes a string signal into a MaskedSignals builder. The value is protobuf-serialized, passed
 * through the SignalEncoder, and the result is wrapped as a StringValue. Mode 0 fills hwv, and any
 * other mode fills model.
 */
package io.bidmachine;

import com.explorestack.protobuf.StringValue;

import io.bidmachine.internal.SignalEncoder;
import io.bidmachine.protobuf.sdk.MaskedSignals;
import io.bidmachine.util.Executable;
import io.bidmachine.util.ExecutableDefaults;
import io.bidmachine.utils.ProtoSerializerKt;
import io.bidmachine.utils.ProtoUtilsKt;

public final class MaskedSignalsSetter implements Executable {

    public final int mode;
    public final MaskedSignals.Builder builder;
    public final SignalEncoder encoder;

    public MaskedSignalsSetter(MaskedSignals.Builder builder, SignalEncoder encoder, int i) {
        this.mode = i;
        this.builder = builder;
        this.encoder = encoder;
    }

    @Override
    public void execute(Object o) {
        // The cast runs before the switch, so a non-String value throws ClassCastException in
        // every mode.
        String str = (String) o;
        switch (this.mode) {
            case 0:
                this.builder.setHwv(ProtoUtilsKt.toProtoStringValue(this.encoder.encode(ProtoSerializerKt.protoSerialize(str))));
                return;
            default:
                this.builder.setModel(ProtoUtilsKt.toProtoStringValue(this.encoder.encode(ProtoSerializerKt.protoSerialize(str))));
                return;
        }
    }

    @Override
    public final boolean executeSafely(Object obj) {
        // Passes both this setter and the value to ExecutableDefaults, so this class adds no
        // behaviour of its own.
        return ExecutableDefaults.executeSafely(this, obj);
    }
}
