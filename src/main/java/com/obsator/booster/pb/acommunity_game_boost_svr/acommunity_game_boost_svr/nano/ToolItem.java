/*
 * Holds one tool card: a template type, seven text fields such as the name, id, image URLs and
 * button link, and four optional nested card messages. It converts to and from the protobuf nano
 * wire format, and to and from JSON through the Gson key names. computeSerializedSize and writeTo
 * walk the fields in the same order, 1 to 12, and skip the same defaults, so the size computed
 * first matches the bytes written later. mergeFrom reads tags until the input ends and fills the
 * matching fields.
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 道具
 */
public final class ToolItem extends MessageNano {

    private static volatile ToolItem[] _emptyArray;

    /**
     * Builds the shared zero-length array once, using double-checked locking on the library lock.
     * The field is volatile so that a thread skipping the lock still sees the finished array.
     * Every caller then gets the same instance.
     */
    public static ToolItem[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ToolItem[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 模板类型
     */
    @SerializedName("type")
    public int type;

    /**
     * 道具名称
     */
    @SerializedName("tool_name")
    public String toolName;

    /**
     * 道具ID
     */
    @SerializedName("tool_id")
    public String toolId;

    /**
     * 背景图url
     */
    @SerializedName("background_image")
    public String backgroundImage;

    /**
     * IP图url
     */
    @SerializedName("ip_image")
    public String ipImage;

    /**
     * 样式图url
     */
    @SerializedName("pattern_image")
    public String patternImage;

    /**
     * 游戏图标url
     */
    @SerializedName("game_icon_url")
    public String gameIconUrl;

    /**
     * 按钮链接
     */
    @SerializedName("main_link")
    public String mainLink;

    /**
     * 个人卡片组件
     */
    @SerializedName("profile_data")
    public GameProfileCard profileData;

    /**
     * 抽奖组件
     */
    @SerializedName("lottery_data")
    public LotteryCard lotteryData;

    /**
     * 功能区组件
     */
    @SerializedName("function_data")
    public FunctionGridCard functionData;

    /**
     * App区组件
     */
    @SerializedName("app_data")
    public AppGridCard appData;

    /**
     * Sets each field to the value the serializers treat as absent: 0, the empty string, or null
     * for nested cards. A new instance therefore writes zero bytes, and a field left unset reads
     * back with the same value. Setting cachedSize to -1 marks the cached byte size as not yet
     * computed.
     */
    public ToolItem() {
        type = 0;
        toolName = "";
        toolId = "";
        backgroundImage = "";
        ipImage = "";
        patternImage = "";
        gameIconUrl = "";
        mainLink = "";
        profileData = null;
        lotteryData = null;
        functionData = null;
        appData = null;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Adds the base-class count first, then a term for each field that is not at its default.
        // The field checks here must match those in writeTo one for one, or the precomputed size
        // will not match the bytes written.
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            // The size is tag bytes plus varint bytes: type 5 takes 1 + 1 = 2 bytes. A negative
            // int32 is sign-extended to a 10-byte varint, so type -1 takes 1 + 10 = 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (!this.toolName.equals("")) {
            // A string costs its tag, a length varint and its UTF-8 bytes: "abc" takes 1 + 1 + 3 =
            // 5 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.toolName);
        }
        if (!this.toolId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.toolId);
        }
        if (!this.backgroundImage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.backgroundImage);
        }
        if (!this.ipImage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.ipImage);
        }
        if (!this.patternImage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.patternImage);
        }
        if (!this.gameIconUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.gameIconUrl);
        }
        if (!this.mainLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.mainLink);
        }
        // A null card is left out entirely. A non-null card counts even when all of its own fields
        // are defaults, because its tag and a zero length are still written.
        if (this.profileData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.profileData);
        }
        if (this.lotteryData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.lotteryData);
        }
        if (this.functionData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.functionData);
        }
        if (this.appData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, this.appData);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Loops one tag at a time and does not reset fields first. A field missing from the input
        // keeps whatever value it had before the call.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input has ended, and the partly or fully filled message is
                // returned.
                case 0:
                    return this;
                default: {
                    // An unrecognised tag is skipped so that newer senders stay readable. When the
                    // skipper returns false, for example on an end-group tag, parsing stops and
                    // returns the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Each tag is the field number shifted left by 3, OR'd with the wire type. Here 8
                // = (1 << 3) | 0, a varint for field 1.
                case 8: {
                    this.type = input.readInt32();
                    break;
                }
                // 18 = (2 << 3) | 2, meaning length-delimited field 2. The string tags that follow
                // go up by 8 for each field number: 26, 34, 42, 50, 58 and 66 for fields 3 to 8.
                case 18: {
                    this.toolName = input.readString();
                    break;
                }
                case 26: {
                    this.toolId = input.readString();
                    break;
                }
                case 34: {
                    this.backgroundImage = input.readString();
                    break;
                }
                case 42: {
                    this.ipImage = input.readString();
                    break;
                }
                case 50: {
                    this.patternImage = input.readString();
                    break;
                }
                case 58: {
                    this.gameIconUrl = input.readString();
                    break;
                }
                case 66: {
                    this.mainLink = input.readString();
                    break;
                }
                // 74 = (9 << 3) | 2. An existing card object is reused, so a repeated occurrence
                // of field 9 merges into it rather than replacing it. A new card is created only
                // when the field is still null.
                case 74: {
                    if (this.profileData == null) {
                        this.profileData = new GameProfileCard();
                    }
                    input.readMessage(this.profileData);
                    break;
                }
                case 82: {
                    if (this.lotteryData == null) {
                        this.lotteryData = new LotteryCard();
                    }
                    input.readMessage(this.lotteryData);
                    break;
                }
                case 90: {
                    if (this.functionData == null) {
                        this.functionData = new FunctionGridCard();
                    }
                    input.readMessage(this.functionData);
                    break;
                }
                case 98: {
                    if (this.appData == null) {
                        this.appData = new AppGridCard();
                    }
                    input.readMessage(this.appData);
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields in ascending field number, with the same default checks as
        // computeSerializedSize.
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (!this.toolName.equals("")) {
            output.writeString(2, this.toolName);
        }
        if (!this.toolId.equals("")) {
            output.writeString(3, this.toolId);
        }
        if (!this.backgroundImage.equals("")) {
            output.writeString(4, this.backgroundImage);
        }
        if (!this.ipImage.equals("")) {
            output.writeString(5, this.ipImage);
        }
        if (!this.patternImage.equals("")) {
            output.writeString(6, this.patternImage);
        }
        if (!this.gameIconUrl.equals("")) {
            output.writeString(7, this.gameIconUrl);
        }
        if (!this.mainLink.equals("")) {
            output.writeString(8, this.mainLink);
        }
        if (this.profileData != null) {
            output.writeMessage(9, this.profileData);
        }
        if (this.lotteryData != null) {
            output.writeMessage(10, this.lotteryData);
        }
        if (this.functionData != null) {
            output.writeMessage(11, this.functionData);
        }
        if (this.appData != null) {
            output.writeMessage(12, this.appData);
        }
        // The base class writes last, after all known fields.
        super.writeTo(output);
    }
}
