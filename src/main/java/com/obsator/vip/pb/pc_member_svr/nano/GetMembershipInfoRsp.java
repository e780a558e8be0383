/*
 * Protocol buffer message for the nano runtime that carries a membership status reply: a result
 * code and message, membership flag and source, product and duration details, expiry and trial
 * timestamps, and an optional nested auto-renew block. Gson annotations map the same public fields
 * to snake_case JSON keys. computeSerializedSize and writeTo walk the fields in the same
 * field-number order under identical conditions, so a buffer sized by the first exactly fits what
 * the second writes. mergeFrom reads tags back into the fields until input ends, and any field
 * left at its default (zero, false, empty string, null) never appears on the wire.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Extends MessageNano directly, so unknown fields met by mergeFrom are skipped rather than kept,
 * and re-serializing this object never reproduces them.
 */
public final class GetMembershipInfoRsp extends MessageNano {
    private static volatile GetMembershipInfoRsp[] _emptyArray;

    /** retcode */
    @SerializedName("retcode")
    public int retcode;

    /** errmsg */
    @SerializedName("errmsg")
    public String errmsg;

    /** is_member */
    @SerializedName("is_member")
    public boolean isMember;

    /** member_source */
    @SerializedName("member_source")
    public int memberSource;

    /** product_name */
    @SerializedName("product_name")
    public String productName;

    /** duration_type */
    @SerializedName("duration_type")
    public int durationType;

    /** duration_value */
    @SerializedName("duration_value")
    public int durationValue;

    /** expire_time */
    @SerializedName("expire_time")
    public long expireTime;

    /** remain_seconds */
    @SerializedName("remain_seconds")
    public long remainSeconds;

    /** purchase_mode */
    @SerializedName("purchase_mode")
    public int purchaseMode;

    /** auto_renew */
    @SerializedName("auto_renew")
    public AutoRenewInfo autoRenew;

    /** trial_granted_at */
    @SerializedName("trial_granted_at")
    public long trialGrantedAt;

    /** trial_expires_at */
    @SerializedName("trial_expires_at")
    public long trialExpiresAt;

    /** game_accelerate_duration */
    @SerializedName("game_accelerate_duration")
    public long gameAccelerateDuration;

    /** latest_duration_type */
    @SerializedName("latest_duration_type")
    public int latestDurationType;

    /** latest_duration_value */
    @SerializedName("latest_duration_value")
    public int latestDurationValue;

    /**
     * Each string starts as "" rather than null because sizing and writing call equals on them. A
     * cachedSize of -1 marks the size as not yet computed, so the base class recomputes it on
     * first request.
     */
    public GetMembershipInfoRsp() {
        retcode = 0;
        errmsg = "";
        isMember = false;
        memberSource = 0;
        productName = "";
        durationType = 0;
        durationValue = 0;
        expireTime = 0L;
        remainSeconds = 0L;
        purchaseMode = 0;
        // Null means absent; the nested object is only allocated when mergeFrom meets field 11.
        autoRenew = null;
        trialGrantedAt = 0L;
        trialExpiresAt = 0L;
        gameAccelerateDuration = 0L;
        latestDurationType = 0;
        latestDurationValue = 0;
        cachedSize = -1;
    }

    /**
     * Sums the bytes of each non-default field: a tag plus a varint for numbers, or a tag, a
     * length and the UTF-8 bytes for strings. For example, retcode = 5 alone costs 2 bytes, but -1
     * costs 11 because a negative int32 is sign-extended to a 10-byte varint.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(retcode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, retcode);
        }
        // Setting errmsg or productName to null makes this equals call throw a
        // NullPointerException, both here and in writeTo.
        if(!errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errmsg);
        }
        if(isMember) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, isMember);
        }
        if(memberSource != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, memberSource);
        }
        if(!productName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, productName);
        }
        if(durationType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, durationType);
        }
        if(durationValue != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, durationValue);
        }
        if(expireTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, expireTime);
        }
        if(remainSeconds != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, remainSeconds);
        }
        if(purchaseMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, purchaseMode);
        }
        // Size covers the tag, a length prefix and the nested message's own size, so an empty
        // AutoRenewInfo still costs 2 bytes and stays distinct from null.
        if(autoRenew != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, autoRenew);
        }
        if(trialGrantedAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(12, trialGrantedAt);
        }
        if(trialExpiresAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, trialExpiresAt);
        }
        if(gameAccelerateDuration != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(14, gameAccelerateDuration);
        }
        if(latestDurationType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, latestDurationType);
        }
        if(latestDurationValue != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, latestDurationValue);
        }
        return size;
    }

    /**
     * Each tag is the field number shifted left by three, ORed with the wire type, so 8 is field 1
     * as a varint and 18 is field 2 length-delimited. A scalar or string seen twice is
     * overwritten, so the last value wins.
     */
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0: // '\0'
                    return this;

                case 8: // '\b'
                    retcode = input.readInt32();
                    break;

                case 18: // '\022'
                    errmsg = input.readString();
                    break;

                case 24: // '\030'
                    isMember = input.readBool();
                    break;

                case 32: // ' '
                    memberSource = input.readInt32();
                    break;

                case 42: // '*'
                    productName = input.readString();
                    break;

                case 48: // '0'
                    durationType = input.readInt32();
                    break;

                case 56: // '8'
                    durationValue = input.readInt32();
                    break;

                case 64: // '@'
                    expireTime = input.readInt64();
                    break;

                case 72: // 'H'
                    remainSeconds = input.readInt64();
                    break;

                case 80: // 'P'
                    purchaseMode = input.readInt32();
                    break;

                // Tag 90 is field 11, length-delimited. An existing autoRenew is reused, so a
                // second occurrence merges into the first instead of replacing it.
                case 90: // 'Z'
                    if(autoRenew == null) {
                        autoRenew = new AutoRenewInfo();
                    }
                    input.readMessage(autoRenew);
                    break;

                case 96: // '`'
                    trialGrantedAt = input.readInt64();
                    break;

                case 104: // 'h'
                    trialExpiresAt = input.readInt64();
                    break;

                case 112: // 'p'
                    gameAccelerateDuration = input.readInt64();
                    break;

                case 120: // 'x'
                    latestDurationType = input.readInt32();
                    break;

                // Tag 128 is field 16 as a varint, the first tag in this message that needs two
                // bytes on the wire.
                case 128: // '\200'
                    latestDurationValue = input.readInt32();
                    break;

                // Unrecognised tags are skipped and their data dropped. parseUnknownField returns
                // false on an end-group tag, which also ends this message.
                default:
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Readers fill in defaults for whatever is missing, so skipping zero, false and empty fields
     * here loses nothing.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(retcode != 0) {
            output.writeInt32(1, retcode);
        }
        if(!errmsg.equals("")) {
            output.writeString(2, errmsg);
        }
        if(isMember) {
            output.writeBool(3, isMember);
        }
        if(memberSource != 0) {
            output.writeInt32(4, memberSource);
        }
        if(!productName.equals("")) {
            output.writeString(5, productName);
        }
        if(durationType != 0) {
            output.writeInt32(6, durationType);
        }
        if(durationValue != 0) {
            output.writeInt32(7, durationValue);
        }
        if(expireTime != 0L) {
            output.writeInt64(8, expireTime);
        }
        if(remainSeconds != 0L) {
            output.writeInt64(9, remainSeconds);
        }
        if(purchaseMode != 0) {
            output.writeInt32(10, purchaseMode);
        }
        if(autoRenew != null) {
            output.writeMessage(11, autoRenew);
        }
        if(trialGrantedAt != 0L) {
            output.writeInt64(12, trialGrantedAt);
        }
        if(trialExpiresAt != 0L) {
            output.writeInt64(13, trialExpiresAt);
        }
        if(gameAccelerateDuration != 0L) {
            output.writeInt64(14, gameAccelerateDuration);
        }
        if(latestDurationType != 0) {
            output.writeInt32(15, latestDurationType);
        }
        if(latestDurationValue != 0) {
            output.writeInt32(16, latestDurationValue);
        }
        super.writeTo(output);
    }

}
