/*
 * Rebuilds objects from a Parcel for Parcelable.Creator, with a single integer type code, fixed at
 * construction, choosing both the class and the decoding routine. Codes 0 to 28 each name one
 * class, and every other code falls to GoogleSignInOptionsExtensionParcelable in both methods, so
 * newArray and createFromParcel must keep the same code-to-class mapping. Decoding takes four
 * forms: loops that read tagged headers and dispatch on field ids through FieldReader, plain
 * in-order reads straight from the Parcel, hand-off to a class's own Parcel constructor, and byte
 * arrays passed to a JceReader or a SignalDispatcher for the class to decode itself. The type code
 * is the only state, so one instance can serve any number of calls.
 */
package app.memorycache;

import android.accounts.Account;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import coil.memory.MemoryCache$Key;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.zaldetro.monitor.jce.Dimension;
import com.zaldetro.monitor.jce.Field;
import com.zaldetro.monitor.jce.MetricDetail;
import com.zaldetro.monitor.jce.MetricDetailSet;
import com.dallevex.hyhttpdns.jce.HttpDnsItem;
import com.dallevex.hyhttpdns.jce.QueryHttpDnsReq;
import com.dallevex.hyhttpdns.jce.QueryHttpDnsRsp;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigReq;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigRsp;
import com.dallevex.mtp.dynamicconfig.protocol.PullDynamicConfigNotify;
import com.dallevex.mtp.feedback.protocol.rsp.HuYaUdbNotify;
import com.dallevex.mtp.hyns.api.UserId;

import app.monitor.SignalDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import checks.NullChecks;
import codec.ByteCodec;
import jcestream.JceReader;
import parcels.FieldReader;

public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed; both methods switch on it, so the code must
     * be the one that matches how the parcel's data was written.
     */
    public final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Returns a new array of length size whose element class is the one createFromParcel builds
     * for the same code; for example, code 12 gives a WebImage array. All slots start as null.
     */
    @Override
    public final Object[] newArray(int size) {
        int creatorType = this.type;
        // Code 28 is tested before the switch, and the switch has no case for it, so UserId arrays
        // come only from this branch.
        if (creatorType == 28) {
            return new UserId[size];
        }
        switch (creatorType) {
            case 0:
                return new MemoryCache$Key[size];
            case 1:
                return new zaa[size];
            case 2:
                return new StringToIntConverter[size];
            case 3:
                return new zac[size];
            case 4:
                return new ActivityResult[size];
            case 5:
                return new IntentSenderRequest[size];
            case 6:
                return new ParcelImpl[size];
            case 7:
                return new zam[size];
            case 8:
                return new zan[size];
            case 9:
                return new zal[size];
            case 10:
                return new SafeParcelResponse[size];
            case 11:
                return new WakeLockEvent[size];
            case 12:
                return new WebImage[size];
            case 13:
                return new ParcelableSparseBooleanArray[size];
            case 14:
                return new ParcelableSparseIntArray[size];
            case 15:
                return new GetConfigReq[size];
            case 16:
                return new GetConfigRsp[size];
            case 17:
                return new PullDynamicConfigNotify[size];
            case 18:
                return new HuYaUdbNotify[size];
            case 19:
                return new Dimension[size];
            case 20:
                return new Field[size];
            case 21:
                return new MetricDetail[size];
            case 22:
                return new MetricDetailSet[size];
            case 23:
                return new HttpDnsItem[size];
            case 24:
                return new QueryHttpDnsReq[size];
            case 25:
                return new QueryHttpDnsRsp[size];
            case 26:
                return new GoogleSignInAccount[size];
            case 27:
                return new GoogleSignInOptions[size];
            // Any code without a case, including 29 and above or a negative code, lands here,
            // which matches the default branch of createFromParcel.
            default:
                return new GoogleSignInOptionsExtensionParcelable[size];
        }
    }

    /**
     * Reads one object for this code from the parcel's current position and leaves the position
     * after the data it consumed. Each case must follow exactly the layout that was written, since
     * nothing in the parcel is checked here to confirm which class it holds.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // Code 0 layout, read strictly in order: the key string, a count, then that many
                // key and value string pairs. Every string must be non-null or checkNotNull stops
                // decoding.
                String keyString = parcel.readString();
                NullChecks.checkNotNull(keyString);
                int extrasCount = parcel.readInt();
                // LinkedHashMap keeps the pairs in parcel order; a repeated key overwrites the
                // earlier value but keeps its first position. A count of 0 yields an empty map,
                // and a negative count makes the LinkedHashMap constructor throw
                // IllegalArgumentException.
                Map extras = new LinkedHashMap(extrasCount);
                for (int i = 0; i < extrasCount; i++) {
                    String extraKey = parcel.readString();
                    NullChecks.checkNotNull(extraKey);
                    String extraValue = parcel.readString();
                    NullChecks.checkNotNull(extraValue);
                    extras.put(extraKey, extraValue);
                }
                return new MemoryCache$Key(keyString, extras);
            }
            case 1: {
                // Field-tagged layout, used by codes 1 to 3, 7 to 12, 26, 27 and the default:
                // readObjectEnd gives the absolute position where this object's data stops, and
                // the loop reads headers until the position reaches it.
                int end = FieldReader.readObjectEnd(parcel);
                int field1 = 0;
                StringToIntConverter field2 = null;
                // The position is compared with end after each field, so a field reader that
                // consumes too much or too little shifts every later header read.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast to char keeps the header's low 16 bits as the field id; for
                    // example, a header of 0x00080001 gives id 1. The whole header still goes to
                    // the FieldReader call so it can read the value that follows.
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            // Ids this case does not know are passed to skipField instead of
                            // failing, which keeps the loop moving on to the next header.
                            FieldReader.skipField(parcel, header);
                        } else {
                            field2 = (StringToIntConverter) FieldReader.readParcelable(parcel, header, StringToIntConverter.CREATOR);
                        }
                    } else {
                        field1 = FieldReader.readInt(parcel, header);
                    }
                }
                // ensureAtEnd receives the same end bound once the loop exits; a field id that
                // never appeared leaves its local at its initial 0 or null.
                FieldReader.ensureAtEnd(parcel, end);
                // Id 1 becomes the int and id 2 the StringToIntConverter read with that class's
                // own CREATOR.
                return new zaa(field1, field2);
            }
            case 2: {
                int end = FieldReader.readObjectEnd(parcel);
                ArrayList field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            FieldReader.skipField(parcel, header);
                        } else {
                            // Id 2 is a typed list decoded element by element with zac.CREATOR.
                            field2 = FieldReader.readTypedList(parcel, header, zac.CREATOR);
                        }
                    } else {
                        field1 = FieldReader.readInt(parcel, header);
                    }
                }
                FieldReader.ensureAtEnd(parcel, end);
                // The constructor takes the list first and the int second, the reverse of the
                // field ids, so keep this order if either side changes.
                return new StringToIntConverter(field2, field1);
            }
            case 3: {
                int end = FieldReader.readObjectEnd(parcel);
                String field2 = null;
                int field1 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                FieldReader.skipField(parcel, header);
                            } else {
                                field3 = FieldReader.readInt(parcel, header);
                            }
                        } else {
                            field2 = FieldReader.readString(parcel, header);
                        }
                    } else {
                        field1 = FieldReader.readInt(parcel, header);
                    }
                }
                FieldReader.ensureAtEnd(parcel, end);
                // Arguments go in id order 1, 3, 2: the two ints first and the string last.
                return new zac(field1, field3, field2);
            }
            // Codes 4 and 6 hand the whole parcel to the class's own Parcel constructor, which
            // decides how much it reads.
            case 4:
                return new ActivityResult(parcel);
            case 5: {
                // Code 5 reads without headers, in order: a required IntentSender, an optional
                // Intent, then two ints passed as flagsMask and flagsValues.
                NullChecks.checkNotNullParameter("inParcel", parcel);
                Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // checkNotNull stops decoding here if the sender was written as null, whereas a
                // null Intent is passed through unchanged.
                NullChecks.checkNotNull(senderParcelable);
                IntentSender intentSender = (IntentSender) senderParcelable;
                Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderRequest(intentSender, intent, flagsMask, flagsValues);
            }
            case 6:
                return new ParcelImpl(parcel);
            case 7: {
                int end = FieldReader.readObjectEnd(parcel);
                int field1 = 0;
                String field2 = null;
                FastJsonResponse$Field field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                FieldReader.skipField(parcel, header);
                            } else {
                                // Id 3 is a nested object read with
                                // FastJsonResponse$Field.CREATOR; ids 1 and 2 are an int and a
                                // string, passed on in id order.
                                field3 = (FastJsonResponse$Field) FieldReader.readParcelable(parcel, header, FastJsonResponse$Field.CREATOR);
                            }
                        } else {
                            field2 = FieldReader.readString(parcel, header);
                        }
                    } else {
                        field1 = FieldReader.readInt(parcel, header);
                    }
                }
                FieldReader.ensureAtEnd(parcel, end);
                return new zam(field1, field2, field3);
            }
            case 8: {
                int end = FieldReader.readObjectEnd(parcel);
                ArrayList field2 = null;
                int field1 = 0;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                FieldReader.skipField(parcel, header);
                            } else {
                                field3 = FieldReader.readString(parcel, header);
                            }
                        } else {
                            // Id 2 is a list decoded with zal.CREATOR, and id 3 is a string.
                            field2 = FieldReader.readTypedList(parcel, header, zal.CREATOR);
                        }
                    } else {
                        field1 = FieldReader.readInt(parcel, header);
                    }
                }
                FieldReader.ensureAtEnd(parcel, end);
                // Arguments go in id order 1, 3, 2, so the string precedes the list.
                return new zan(field1, field3, field2);
            }
            case 9: {
                int end = FieldReader.readObjectEnd(parcel);
                int field1 = 0;
                ArrayList field3 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                FieldReader.skipField(parcel, header);
                            } else {
                                // Id 3 is a list decoded with zam.CREATOR; the constructor below
                                // takes the fields in plain id order.
                                field3 = FieldReader.readTypedList(parcel, header, zam.CREATOR);
                            }
                        } else {
                            field2 = FieldReader.readString(parcel, header);
                        }
                    } else {
                        field1 = FieldReader.readInt(parcel, header);
                    }
                }
                FieldReader.ensureAtEnd(parcel, end);
                return new zal(field1, field2, field3);
            }
            case 10: {
                int end = FieldReader.readObjectEnd(parcel);
                int field1 = 0;
                Parcel field2 = null;
                zan field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                FieldReader.skipField(parcel, header);
                            } else {
                                field3 = (zan) FieldReader.readParcelable(parcel, header, zan.CREATOR);
                            }
                        } else {
                            // Id 2 holds raw bytes: readSize gives their length, and the current
                            // position marks where they start.
                            int size = FieldReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            // A zero length leaves the field null instead of creating an empty
                            // Parcel.
                            if (size == 0) {
                                field2 = null;
                            } else {
                                // Otherwise the bytes are appended into a fresh Parcel from
                                // Parcel.obtain, and the source position is moved past them by
                                // hand so the loop reads the next header; for example, a start at
                                // 100 with size 24 resumes at 124.
                                Parcel copy = Parcel.obtain();
                                copy.appendFrom(parcel, dataPosition, size);
                                parcel.setDataPosition(dataPosition + size);
                                field2 = copy;
                            }
                        }
                    } else {
                        field1 = FieldReader.readInt(parcel, header);
                    }
                }
                FieldReader.ensureAtEnd(parcel, end);
                return new SafeParcelResponse(field1, field2, field3);
            }
            case 11: {
                int end = FieldReader.readObjectEnd(parcel);
                int field1 = 0;
                long field2 = 0;
                long field8 = 0;
                long field16 = 0;
                String field4 = null;
                String field12 = null;
                String field10 = null;
                String field13 = null;
                int field11 = 0;
                List field6 = null;
                String field17 = null;
                float field15 = 0.0f;
                int field14 = 0;
                int field5 = 0;
                boolean field18 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // This case switches on the id directly; ids 0, 3, 7 and 9, and any id above
                    // 18, all reach skipField.
                    switch ((char) header) {
                        case 1:
                            field1 = FieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Ids 2, 8 and 16 are longs; the other handled ids are ints, strings,
                            // a string list, a float and a boolean.
                            field2 = FieldReader.readLong(parcel, header);
                            break;
                        case 3:
                        case 7:
                        default:
                            FieldReader.skipField(parcel, header);
                            break;
                        case 4:
                            field4 = FieldReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = FieldReader.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = FieldReader.readStringList(parcel, header);
                            break;
                        case 8:
                            field8 = FieldReader.readLong(parcel, header);
                            break;
                        case 10:
                            field10 = FieldReader.readString(parcel, header);
                            break;
                        case 11:
                            field11 = FieldReader.readInt(parcel, header);
                            break;
                        case 12:
                            field12 = FieldReader.readString(parcel, header);
                            break;
                        case 13:
                            field13 = FieldReader.readString(parcel, header);
                            break;
                        case 14:
                            field14 = FieldReader.readInt(parcel, header);
                            break;
                        case 15:
                            // Id 15 has no typed FieldReader call here: checkSize is called with
                            // the header and 4, the byte size of a float, before the raw
                            // readFloat.
                            FieldReader.checkSize(parcel, header, 4);
                            field15 = parcel.readFloat();
                            break;
                        case 16:
                            field16 = FieldReader.readLong(parcel, header);
                            break;
                        case 17:
                            field17 = FieldReader.readString(parcel, header);
                            break;
                        case 18:
                            field18 = FieldReader.readBoolean(parcel, header);
                            break;
                    }
                }
                FieldReader.ensureAtEnd(parcel, end);
                // The constructor order does not follow the ids: 1, 2, 11, 4, 5, 6, 12, 8, 14, 10,
                // 13, 15, 16, 17, 18. A new field must be placed by the constructor's order, not
                // by its id.
                return new WakeLockEvent(field1, field2, field11, field4, field5, field6, field12, field8, field14, field10, field13, field15, field16, field17, field18);
            }
            case 12: {
                int end = FieldReader.readObjectEnd(parcel);
                int field1 = 0;
                int field3 = 0;
                Uri field2 = null;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    FieldReader.skipField(parcel, header);
                                } else {
                                    field4 = FieldReader.readInt(parcel, header);
                                }
                            } else {
                                field3 = FieldReader.readInt(parcel, header);
                            }
                        } else {
                            // Id 2 is a Uri read with Uri.CREATOR; the constructor takes the
                            // fields in id order 1 to 4.
                            field2 = (Uri) FieldReader.readParcelable(parcel, header, Uri.CREATOR);
                        }
                    } else {
                        field1 = FieldReader.readInt(parcel, header);
                    }
                }
                FieldReader.ensureAtEnd(parcel, end);
                return new WebImage(field1, field2, field3, field4);
            }
            case 13: {
                // Codes 13 and 14 read without headers: a count, then a key array and a value
                // array of that length, paired by index.
                int size = parcel.readInt();
                SparseBooleanArray array = new ParcelableSparseBooleanArray(size);
                int[] keys = new int[size];
                boolean[] values = new boolean[size];
                // readIntArray and readBooleanArray fill arrays that already exist, so the leading
                // count sizes them first; Parcel throws if a stored array length differs from it.
                parcel.readIntArray(keys);
                parcel.readBooleanArray(values);
                for (int i = 0; i < size; i++) {
                    // For example, count 2 with keys 3 and 7 and values true and false gives 3 to
                    // true and 7 to false; a repeated key keeps the later value because put
                    // replaces it.
                    array.put(keys[i], values[i]);
                }
                return array;
            }
            case 14: {
                int size = parcel.readInt();
                SparseIntArray array = new ParcelableSparseIntArray(size);
                int[] keys = new int[size];
                int[] values = new int[size];
                parcel.readIntArray(keys);
                // Same pattern as code 13, but the values are ints; a count of 0 yields an empty
                // array after reading two empty arrays.
                parcel.readIntArray(values);
                for (int i = 0; i < size; i++) {
                    array.put(keys[i], values[i]);
                }
                return array;
            }
            case 15: {
                // Codes 15 to 18, 23 to 25 and 28 share one pattern: the byte array stored in the
                // parcel is wrapped by ByteCodec.newReader, and a newly constructed object fills
                // itself through readFrom.
                JceReader reader = ByteCodec.newReader(parcel.createByteArray());
                GetConfigReq req = new GetConfigReq();
                req.readFrom(reader);
                return req;
            }
            case 16: {
                JceReader reader = ByteCodec.newReader(parcel.createByteArray());
                GetConfigRsp rsp = new GetConfigRsp();
                rsp.readFrom(reader);
                return rsp;
            }
            case 17: {
                JceReader reader = ByteCodec.newReader(parcel.createByteArray());
                PullDynamicConfigNotify notify = new PullDynamicConfigNotify();
                notify.readFrom(reader);
                return notify;
            }
            case 18: {
                JceReader reader = ByteCodec.newReader(parcel.createByteArray());
                HuYaUdbNotify notify = new HuYaUdbNotify();
                notify.readFrom(reader);
                return notify;
            }
            case 19: {
                // Codes 19 to 22 instead give the bytes to a SignalDispatcher built with 11 and
                // let the new object decode from it; each call builds its own dispatcher, so no
                // buffer is shared between reads.
                byte[] bytes = parcel.createByteArray();
                SignalDispatcher signalDispatcher = new SignalDispatcher(11);
                signalDispatcher.setBuffer(bytes);
                Dimension dimension = new Dimension();
                dimension.decode(signalDispatcher);
                return dimension;
            }
            case 20: {
                byte[] bytes = parcel.createByteArray();
                SignalDispatcher signalDispatcher = new SignalDispatcher(11);
                signalDispatcher.setBuffer(bytes);
                Field field = new Field();
                field.decode(signalDispatcher);
                return field;
            }
            case 21: {
                byte[] bytes = parcel.createByteArray();
                SignalDispatcher signalDispatcher = new SignalDispatcher(11);
                signalDispatcher.setBuffer(bytes);
                MetricDetail metricDetail = new MetricDetail();
                metricDetail.decode(signalDispatcher);
                return metricDetail;
            }
            case 22: {
                byte[] bytes = parcel.createByteArray();
                SignalDispatcher signalDispatcher = new SignalDispatcher(11);
                signalDispatcher.setBuffer(bytes);
                MetricDetailSet metricDetailSet = new MetricDetailSet();
                metricDetailSet.decode(signalDispatcher);
                return metricDetailSet;
            }
            case 23: {
                JceReader reader = ByteCodec.newReader(parcel.createByteArray());
                HttpDnsItem item = new HttpDnsItem();
                item.readFrom(reader);
                return item;
            }
            case 24: {
                JceReader reader = ByteCodec.newReader(parcel.createByteArray());
                QueryHttpDnsReq req = new QueryHttpDnsReq();
                req.readFrom(reader);
                return req;
            }
            case 25: {
                JceReader reader = ByteCodec.newReader(parcel.createByteArray());
                QueryHttpDnsRsp rsp = new QueryHttpDnsRsp();
                rsp.readFrom(reader);
                return rsp;
            }
            case 26: {
                int end = FieldReader.readObjectEnd(parcel);
                ArrayList field10 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field7 = null;
                String field9 = null;
                String field11 = null;
                String field12 = null;
                Uri field6 = null;
                int field1 = 0;
                long field8 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 12 each have a case, and the constructor below takes them in id
                    // order; only other ids are skipped.
                    switch ((char) header) {
                        case 1:
                            field1 = FieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = FieldReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = FieldReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = FieldReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = FieldReader.readString(parcel, header);
                            break;
                        case 6:
                            field6 = (Uri) FieldReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = FieldReader.readString(parcel, header);
                            break;
                        case 8:
                            field8 = FieldReader.readLong(parcel, header);
                            break;
                        case 9:
                            field9 = FieldReader.readString(parcel, header);
                            break;
                        case 10:
                            // Id 10 is a list of Scope objects; id 6 is the only Uri and id 8 the
                            // only long.
                            field10 = FieldReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = FieldReader.readString(parcel, header);
                            break;
                        case 12:
                            field12 = FieldReader.readString(parcel, header);
                            break;
                        default:
                            FieldReader.skipField(parcel, header);
                            break;
                    }
                }
                FieldReader.ensureAtEnd(parcel, end);
                return new GoogleSignInAccount(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
            }
            case 27: {
                int end = FieldReader.readObjectEnd(parcel);
                ArrayList field2 = null;
                Account field3 = null;
                String field10 = null;
                List field9 = null;
                String field8 = null;
                String field7 = null;
                int field1 = 0;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 and 9 are typed lists, of Scope and of extension objects, id 3 is an
                    // Account, and ids 4 to 6 are booleans.
                    switch ((char) header) {
                        case 1:
                            field1 = FieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = FieldReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            field3 = (Account) FieldReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            field4 = FieldReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            field5 = FieldReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            field6 = FieldReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            field7 = FieldReader.readString(parcel, header);
                            break;
                        case 8:
                            field8 = FieldReader.readString(parcel, header);
                            break;
                        case 9:
                            field9 = FieldReader.readTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case 10:
                            field10 = FieldReader.readString(parcel, header);
                            break;
                        default:
                            FieldReader.skipField(parcel, header);
                            break;
                    }
                }
                FieldReader.ensureAtEnd(parcel, end);
                Object creator = GoogleSignInOptions.CREATOR;
                // The extension list from id 9 is turned into a HashMap keyed by each element's c
                // value. A null list gives an empty map, and when two elements share a key the
                // later one replaces the earlier.
                HashMap extensionMap = new HashMap();
                if (field9 != null) {
                    for (GoogleSignInOptionsExtensionParcelable extension : (List<GoogleSignInOptionsExtensionParcelable>) field9) {
                        extensionMap.put(extension.c, extension);
                    }
                }
                // The map takes the place of the list as the ninth argument, with id 10 passed
                // last.
                return new GoogleSignInOptions(field1, field2, field3, field4, field5, field6, field7, field8, extensionMap, field10);
            }
            case 28: {
                JceReader reader = ByteCodec.newReader(parcel.createByteArray());
                UserId userId = new UserId();
                userId.readFrom(reader);
                return userId;
            }
            // Any code not listed, matching the fallback in newArray, reads two ints and a Bundle
            // from ids 1 to 3, passed on in id order.
            default: {
                int end = FieldReader.readObjectEnd(parcel);
                int field1 = 0;
                int field2 = 0;
                Bundle field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                FieldReader.skipField(parcel, header);
                            } else {
                                // Id 3 is read with readBundle, the only Bundle field this creator
                                // decodes.
                                field3 = FieldReader.readBundle(parcel, header);
                            }
                        } else {
                            field2 = FieldReader.readInt(parcel, header);
                        }
                    } else {
                        field1 = FieldReader.readInt(parcel, header);
                    }
                }
                FieldReader.ensureAtEnd(parcel, end);
                return new GoogleSignInOptionsExtensionParcelable(field1, field2, field3);
            }
        }
    }
}
