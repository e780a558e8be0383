/*
 * Writes one value into an sdk Placement builder. Mode 0 wraps a String as the placement id, and
 * any other mode copies CustomParams into a Struct.
 */
package io.bidmachine;

import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Struct;

import io.bidmachine.protobuf.sdk.Placement;

public final class PlacementSetter implements Executable {

    public final int mode;
    public final Placement.Builder placementBuilder;

    public PlacementSetter(Placement.Builder placementBuilder, int i) {
        this.mode = i;
        this.placementBuilder = placementBuilder;
    }

    @Override
    public void execute(Object o) {
        switch (this.mode) {
            case 0:
                StringValue placementId = StringValue.of((String) o);
                this.placementBuilder.setPlacementId(placementId);
                return;
            default:
                Struct.Builder mStructBuilder = Struct.newBuilder();
                ((CustomParams) o).fillStructBuilder(mStructBuilder);
                // Custom data is set only when the params filled at least one field, so empty
                // params leave the builder's custom data unchanged.
                if (mStructBuilder.getFieldsCount() > 0) {
                    this.placementBuilder.setCustomData(mStructBuilder);
                    return;
                }
                return;
        }
    }
}
