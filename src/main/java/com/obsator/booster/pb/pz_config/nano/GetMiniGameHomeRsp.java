package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMiniGameHomeRsp extends MessageNano {
    private static volatile GetMiniGameHomeRsp[] _emptyArray;

    @SerializedName("retcode")
    public int retcode;
    @SerializedName("errmsg")
    public String errmsg;
    /**
     * topBanners, largeBanners and mediumBanners share the MiniGameBanner type and are kept apart
     * only by field numbers 3, 6 and 7. Moving an entry between these lists therefore changes only
     * its tag.
     */
    @SerializedName("top_banners")
    public MiniGameBanner[] topBanners;
    @SerializedName("category_modules")
    public MiniGameCategoryModule[] categoryModules;
    @SerializedName("history")
    public MiniGameHistoryItem[] history;
    @SerializedName("large_banners")
    public MiniGameBanner[] largeBanners;
    @SerializedName("medium_banners")
    public MiniGameBanner[] mediumBanners;

    /**
     * Every array starts empty rather than null, so the length checks below see zero and a fresh
     * message writes no repeated fields.
     */
    public GetMiniGameHomeRsp() {
        retcode = 0;
        errmsg = "";
        topBanners = MiniGameBanner.getEmptyArray();
        categoryModules = MiniGameCategoryModule.getEmptyArray();
        history = MiniGameHistoryItem.getEmptyArray();
        largeBanners = MiniGameBanner.getEmptyArray();
        mediumBanners = MiniGameBanner.getEmptyArray();
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (retcode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, retcode);
        }

        // errmsg must not be null, since equals is called on it here and in writeTo.
        if (!errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errmsg);
        }

        // Each repeated field is written as one separate message per element under the same field
        // number, so its size is the sum over the non-null elements. A null element adds nothing
        // here and is also skipped in writeTo.
        if (topBanners != null && topBanners.length > 0) {
            for(int i = 0; i < topBanners.length; ++i) {
                MiniGameBanner item = this.topBanners[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, item);
                }
            }
        }

        if (categoryModules != null && categoryModules.length > 0) {
            for(int i = 0; i < categoryModules.length; ++i) {
                MiniGameCategoryModule item = this.categoryModules[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, item);
                }
            }
        }

        if (history != null && history.length > 0) {
            for(int i = 0; i < history.length; ++i) {
                MiniGameHistoryItem item = this.history[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, item);
                }
            }
        }

        if (largeBanners != null && largeBanners.length > 0) {
            for(int i = 0; i < largeBanners.length; ++i) {
                MiniGameBanner item = this.largeBanners[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, item);
                }
            }
        }

        if (mediumBanners != null && mediumBanners.length > 0) {
            for(int i = 0; i < mediumBanners.length; ++i) {
                MiniGameBanner item = this.mediumBanners[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, item);
                }
            }
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int n = input.readTag();
            if (n == 0) {
                return this;
            }

            // Tags 8 and 18 are fields 1 and 2. Tags 26, 34, 42, 50 and 58 are fields 3 to 7, all
            // length-delimited, since a tag equals field number times 8 plus wire type 2.
            if (n == 8) {
                retcode = input.readInt32();
            } else if (n == 18) {
                errmsg = input.readString();
            } else if (n == 26) {
                // The count includes this entry and every directly following entry with the same
                // tag, and the reader is rewound afterwards. Example: topBanners holds 1 banner
                // and 2 entries with tag 26 follow, so res has 3 slots, slot 0 is copied, and
                // slots 1 and 2 are read.
                int t = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int oldLength = topBanners == null ? 0 : topBanners.length;
                MiniGameBanner[] res = new MiniGameBanner[oldLength + t];

                if (oldLength != 0) {
                    System.arraycopy(topBanners, 0, res, 0, oldLength);
                }

                t = oldLength;
                while(true) {
                    if (t < res.length - 1) {
                        res[t] = new MiniGameBanner();
                        input.readMessage(res[t]);
                        // Reads past the repeated tag of the next entry in the run. The final
                        // entry skips this, so the tag after the run is read by the outer loop.
                        input.readTag();
                        ++t;
                        continue;
                    }
                    res[t] = new MiniGameBanner();
                    input.readMessage(res[t]);
                    // The field is replaced only after the whole run is read, so the old array
                    // stays untouched until then.
                    topBanners = res;
                    break;
                }
            } else if (n == 34) {
                int t = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                int oldLength = categoryModules == null ? 0 : categoryModules.length;
                // categoryModules grows in the same way as topBanners, one run of tag 34 at a
                // time.
                MiniGameCategoryModule[] res = new MiniGameCategoryModule[oldLength + t];
                if (oldLength != 0) {
                    System.arraycopy(categoryModules, 0, res, 0, oldLength);
                }

                t = oldLength;
                while(true) {
                    if (t < res.length - 1) {
                        res[t] = new MiniGameCategoryModule();
                        input.readMessage(res[t]);
                        input.readTag();
                        ++t;
                        continue;
                    }
                    res[t] = new MiniGameCategoryModule();
                    input.readMessage(res[t]);
                    categoryModules = res;
                    break;
                }
            } else if (n == 42) {
                int t = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                int oldLength = history == null ? 0 : history.length;
                // The history array's slot count is the run length plus the items already held.
                // Runs of tag 42 that are separated by other fields each append in turn.
                MiniGameHistoryItem[] res = new MiniGameHistoryItem[t + oldLength];

                if (oldLength != 0) {
                    System.arraycopy(history, 0, res, 0, oldLength);
                }

                t = oldLength;
                while(true) {
                    if (t < res.length - 1) {
                        res[t] = new MiniGameHistoryItem();
                        input.readMessage(res[t]);
                        input.readTag();
                        ++t;
                        continue;
                    }
                    res[t] = new MiniGameHistoryItem();
                    input.readMessage(res[t]);
                    history = res;
                    break;
                }
            } else if (n == 50) {
                int t = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                // largeBanners and mediumBanners follow the same pattern for tags 50 and 58,
                // appending to any banners already held.
                int oldLength = largeBanners == null ? 0 : largeBanners.length;
                MiniGameBanner[] res = new MiniGameBanner[oldLength + t];
                if (oldLength != 0) {
                    System.arraycopy(largeBanners, 0, res, 0, oldLength);
                }
                t = oldLength;
                while(true) {
                    if (t < res.length - 1) {
                        res[t] = new MiniGameBanner();
                        input.readMessage(res[t]);
                        input.readTag();
                        ++t;
                        continue;
                    }
                    res[t] = new MiniGameBanner();
                    input.readMessage(res[t]);
                    largeBanners = res;
                    break;
                }
            } else if (n == 58) {
                int t = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                int oldLength = mediumBanners == null ? 0 : mediumBanners.length;

                MiniGameBanner[] res = new MiniGameBanner[oldLength + t];
                if (oldLength != 0) {
                    System.arraycopy(mediumBanners, 0, res, 0, oldLength);
                }

                t = oldLength;
                while(true) {
                    if (t < res.length - 1) {
                        res[t] = new MiniGameBanner();
                        input.readMessage(res[t]);
                        input.readTag();
                        ++t;
                        continue;
                    }
                    res[t] = new MiniGameBanner();
                    input.readMessage(res[t]);
                    mediumBanners = res;
                    break;
                }
            } else {
                // Unknown fields are skipped. A false result means an end-group tag, and the parse
                // returns with what it has read so far.
                if (!WireFormatNano.parseUnknownField(input, n)) {
                    return this;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (retcode != 0) {
            output.writeInt32(1, retcode);
        }

        if (!errmsg.equals("")) {
            output.writeString(2, errmsg);
        }

        // The order of field numbers here must match computeSerializedSize only in which fields
        // are counted. Writing in ascending field order keeps the output in canonical order.
        if (topBanners != null && topBanners.length > 0) {
            for(int i = 0; i < topBanners.length; ++i) {
                MiniGameBanner item = this.topBanners[i];
                if (item != null) {
                    output.writeMessage(3, item);
                }
            }
        }

        if (categoryModules != null && categoryModules.length > 0) {
            for(int i = 0; i < categoryModules.length; ++i) {
                MiniGameCategoryModule item = this.categoryModules[i];
                if (item != null) {
                    output.writeMessage(4, item);
                }
            }
        }

        if (history != null && history.length > 0) {
            for(int i = 0; i < history.length; ++i) {
                MiniGameHistoryItem item = this.history[i];
                if (item != null) {
                    output.writeMessage(5, item);
                }
            }
        }

        if (largeBanners != null && largeBanners.length > 0) {
            for(int i = 0; i < largeBanners.length; ++i) {
                MiniGameBanner item = this.largeBanners[i];
                if (item != null) {
                    output.writeMessage(6, item);
                }
            }
        }

        if (mediumBanners != null && mediumBanners.length > 0) {
            for(int i = 0; i < mediumBanners.length; ++i) {
                MiniGameBanner item = this.mediumBanners[i];
                if (item != null) {
                    output.writeMessage(7, item);
                }
            }
        }

        super.writeTo(output);
    }
}
