package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Answer to GetMembershipPurchaseOptionsReq: retcode (field 1) and errmsg (field 2) as in the other
 * answers, then the user's region, the currency symbol, the membership products, the settlement
 * options (one per product and pay channel), the pay channels and the store product ids to look up.
 * Fields 3 to 8 follow this order; the tree does not give them.
 */
public final class GetMembershipPurchaseOptionsRsp extends MessageNano {
    @SerializedName("retcode")
    public int retcode;

    @SerializedName("errmsg")
    public String errmsg;

    @SerializedName("region")
    public String region;

    @SerializedName("currency_symbol")
    public String currencySymbol;

    @SerializedName("products")
    public MemberProduct[] products;

    @SerializedName("settlements")
    public SettlementOption[] settlements;

    @SerializedName("pay_channels")
    public MemberPayChannel[] payChannels;

    @SerializedName("pay_product_ids")
    public String[] payProductIds;

    public GetMembershipPurchaseOptionsRsp() {
        this.retcode = 0;
        this.errmsg = "";
        this.region = "";
        this.currencySymbol = "";
        this.products = MemberProduct.getEmptyArray();
        this.settlements = SettlementOption.getEmptyArray();
        this.payChannels = MemberPayChannel.getEmptyArray();
        this.payProductIds = new String[0];
        this.cachedSize = -1;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.retcode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
        }
        if (!this.errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
        }
        if (!this.region.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.region);
        }
        if (!this.currencySymbol.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.currencySymbol);
        }
        for (MemberProduct product : this.products) {
            if (product != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, product);
            }
        }
        for (SettlementOption option : this.settlements) {
            if (option != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, option);
            }
        }
        for (MemberPayChannel channel : this.payChannels) {
            if (channel != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, channel);
            }
        }
        for (String id : this.payProductIds) {
            if (id != null) {
                size += CodedOutputByteBufferNano.computeStringSize(8, id);
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.retcode != 0) {
            output.writeInt32(1, this.retcode);
        }
        if (!this.errmsg.equals("")) {
            output.writeString(2, this.errmsg);
        }
        if (!this.region.equals("")) {
            output.writeString(3, this.region);
        }
        if (!this.currencySymbol.equals("")) {
            output.writeString(4, this.currencySymbol);
        }
        for (MemberProduct product : this.products) {
            if (product != null) {
                output.writeMessage(5, product);
            }
        }
        for (SettlementOption option : this.settlements) {
            if (option != null) {
                output.writeMessage(6, option);
            }
        }
        for (MemberPayChannel channel : this.payChannels) {
            if (channel != null) {
                output.writeMessage(7, channel);
            }
        }
        for (String id : this.payProductIds) {
            if (id != null) {
                output.writeString(8, id);
            }
        }
        super.writeTo(output);
    }

    @Override
    public GetMembershipPurchaseOptionsRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.retcode = input.readInt32();
                    break;
                case 18:
                    this.errmsg = input.readString();
                    break;
                case 26:
                    this.region = input.readString();
                    break;
                case 34:
                    this.currencySymbol = input.readString();
                    break;
                case 42: {
                    MemberProduct product = new MemberProduct();
                    input.readMessage(product);
                    this.products = append(this.products, product, new MemberProduct[this.products.length + 1]);
                    break;
                }
                case 50: {
                    SettlementOption option = new SettlementOption();
                    input.readMessage(option);
                    this.settlements = append(this.settlements, option, new SettlementOption[this.settlements.length + 1]);
                    break;
                }
                case 58: {
                    MemberPayChannel channel = new MemberPayChannel();
                    input.readMessage(channel);
                    this.payChannels = append(this.payChannels, channel, new MemberPayChannel[this.payChannels.length + 1]);
                    break;
                }
                case 66:
                    this.payProductIds = append(this.payProductIds, input.readString(), new String[this.payProductIds.length + 1]);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /** Copies {@code items} into {@code grown} (one longer) and puts {@code item} last. */
    private static <T> T[] append(T[] items, T item, T[] grown) {
        System.arraycopy(items, 0, grown, 0, items.length);
        grown[items.length] = item;
        return grown;
    }
}
