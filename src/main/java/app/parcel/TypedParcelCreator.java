/*
 * Implements one Parcelable.Creator that serves many classes, choosing among them by the integer
 * fixed at construction. For types 0 to 3 and 24 to 28, createFromParcel reads a length-bounded
 * block of tagged fields through ParcelReader. The low 16 bits of each field header name the
 * field, and the object is built from the collected values once the block ends. For types 4 to 23,
 * and for every other value, it reads one byte array from the parcel and decodes it with
 * JceStreams into a fresh instance. newArray uses the same number-to-class mapping, so each
 * creator's arrays hold the class its createFromParcel returns, and instances share no mutable
 * state beyond the final type.
 */
package app.parcel;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.dallevex.lorvavel.jce.AppSrcInfo;
import com.dallevex.lorvavel.jce.WSEnterP2P;
import com.dallevex.lorvavel.jce.WSExitP2P;
import com.dallevex.lorvavel.jce.WSHistoryMsgReq;
import com.dallevex.lorvavel.jce.WSHistoryMsgRsp;
import com.dallevex.lorvavel.jce.WSP2PCloseNotify;
import com.dallevex.lorvavel.jce.WSP2POpenNotify;
import com.dallevex.lorvavel.jce.WSRegisterGroupRsp;
import com.dallevex.lorvavel.jce.WSSyncGroupReq;
import com.dallevex.lorvavel.jce.WSSyncGroupRsp;
import com.dallevex.lorvavel.jce.WSTimeSyncReq;
import com.dallevex.lorvavel.jce.WSTimeSyncRsp;
import com.dallevex.lorvavel.jce.WSTraceInfoNotify;
import com.dallevex.lorvavel.jce.WSUNVerifyReq;
import com.dallevex.lorvavel.jce.WSUNVerifyRsp;
import com.dallevex.lorvavel.jce.WSUpdateUserExpsReq;
import com.dallevex.lorvavel.jce.WSUpdateUserExpsRsp;
import com.dallevex.lorvavel.jce.WSUpdateUserInfoReq;
import com.dallevex.lorvavel.jce.WSUpdateUserInfoRsp;
import com.dallevex.lorvavel.jce.WebSocketCommand;

import java.util.ArrayList;

import codec.JceStreams;

import reader.ParcelReader;

 /**
  * Each instance is bound to one class for its whole life, so code that handles several classes
  * needs one instance per type number, each built with its own value.
  */
 public final class TypedParcelCreator implements Parcelable.Creator {

       // Selects which parcelable type this creator reads and allocates.
       public final int type;

        /**
         * The value is not range-checked: any int is accepted, and anything other than 0 through
         * 28, negatives included, falls to the default branch in both createFromParcel and
         * newArray.
         */
        public TypedParcelCreator(int type) {
            this.type = type;
        }

        /**
         * Decodes one object starting at the parcel's current position. Nothing here inspects the
         * bytes to pick a class, so the parcel must hold data in the layout that this creator's
         * type expects.
         */
        @Override
        public final Object createFromParcel(Parcel parcel) {
            switch (this.type) {
                case 0:
                    zaa zaaResult;
                    // readHeader yields the position where this object's fields end. The loop
                    // below runs only while the data position is before it, so data after the
                    // block is left for whatever reads next.
                    int zaaEnd = ParcelReader.readHeader(parcel);
                    Intent intent = null;
                    int zaaField2 = 0;
                    int zaaField1 = 0;
                    // Fields may arrive in any order, and any of them may be absent. An absent
                    // field keeps its initial value here: a null Intent and 0 for both ints.
                    while (parcel.dataPosition() < zaaEnd) {
                        int header = parcel.readInt();
                        // Casting to char keeps only the low 16 bits of the header as the field
                        // id. For a header of 0x00100003 the id is 3, while the full header still
                        // goes to the reader calls.
                        char fieldId = (char) header;
                        if (fieldId == 1) {
                            // If an id repeats within the block, the later value overwrites the
                            // earlier one, so the last occurrence wins.
                            zaaField1 = ParcelReader.readInt(parcel, header);
                        } else if (fieldId == 2) {
                            zaaField2 = ParcelReader.readInt(parcel, header);
                        } else if (fieldId != 3) {
                            // Any id other than 1, 2 or 3 goes to skipUnknownField rather than
                            // ending the loop, so an unrecognised field does not stop the
                            // remaining fields from being read.
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            intent = (Intent) ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                        }
                    }
                    // This call runs after the loop with the end position from readHeader, and
                    // before the constructor, so the object is only built once this check has been
                    // passed.
                    ParcelReader.ensureAtEnd(parcel, zaaEnd);
                    zaaResult = new zaa(zaaField1, zaaField2, intent);

                    return zaaResult;
                case 1:
                    // Same block layout as case 0. Id 1 gives a string list and id 2 a string,
                    // other ids are skipped, and both values stay null if absent.
                    int zagEnd = ParcelReader.readHeader(parcel);
                    ArrayList arrayList = null;
                    String zagString = null;
                    while (parcel.dataPosition() < zagEnd) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId == 1) {
                            arrayList = ParcelReader.createStringList(parcel, header);
                        } else if (fieldId != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            zagString = ParcelReader.createString(parcel, header);
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, zagEnd);
                    zag zagResult = new zag(arrayList, zagString);

                    return zagResult;
                case 2:
                    // Id 2 holds a nested parcelable read through zat.CREATOR, so the inner block
                    // is decoded by that class's own creator.
                    int zaiEnd = ParcelReader.readHeader(parcel);
                    zat zatValue = null;
                    int zaiField1 = 0;
                    while (parcel.dataPosition() < zaiEnd) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId == 1) {
                            zaiField1 = ParcelReader.readInt(parcel, header);
                        } else if (fieldId != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            zatValue = (zat) ParcelReader.createParcelable(parcel, header, com.google.android.gms.common.internal.zat.CREATOR);
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, zaiEnd);
                    zai zaiResult = new zai(zaiField1, zatValue);

                    return zaiResult;
                case 3:
                    // Ids 2 and 3 hold nested parcelables read through the ConnectionResult and
                    // zav creators, while id 1 is a plain int defaulting to 0.
                    int zakEnd = ParcelReader.readHeader(parcel);
                    ConnectionResult connectionResult = null;
                    int zakField1 = 0;
                    zav zavValue = null;
                    while (parcel.dataPosition() < zakEnd) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId == 1) {
                            zakField1 = ParcelReader.readInt(parcel, header);
                        } else if (fieldId == 2) {
                            connectionResult = (ConnectionResult) ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                        } else if (fieldId != 3) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            zavValue = (zav) ParcelReader.createParcelable(parcel, header, com.google.android.gms.common.internal.zav.CREATOR);
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, zakEnd);
                    zak zakResult = new zak(zakField1, connectionResult, zavValue);

                    return zakResult;
                case 4:
                    AppSrcInfo appSrcInfo = new AppSrcInfo();
                    // For this type the parcel holds a single byte array. createByteArray reads
                    // it, and readFrom fills the new instance from a JceStreams input stream over
                    // those bytes.
                    appSrcInfo.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return appSrcInfo;
                case 5:
                    // Cases 5 to 14, 17, 19, 21 and 23, and the default branch, all follow the
                    // byte-array pattern of case 4 and differ only in the class they instantiate.
                    WSEnterP2P wSEnterP2P = new WSEnterP2P();
                    wSEnterP2P.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return wSEnterP2P;
                case 6:
                    WSExitP2P wSExitP2P = new WSExitP2P();
                    wSExitP2P.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return wSExitP2P;
                case 7:
                    WSHistoryMsgReq wSHistoryMsgReq = new WSHistoryMsgReq();
                    wSHistoryMsgReq.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return wSHistoryMsgReq;
                case 8:
                    WSHistoryMsgRsp wSHistoryMsgRsp = new WSHistoryMsgRsp();
                    wSHistoryMsgRsp.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return wSHistoryMsgRsp;
                case 9:
                    WSP2PCloseNotify wSP2PCloseNotify = new WSP2PCloseNotify();
                    wSP2PCloseNotify.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return wSP2PCloseNotify;
                case 10:
                    WSP2POpenNotify wSP2POpenNotify = new WSP2POpenNotify();
                    wSP2POpenNotify.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return wSP2POpenNotify;
                case 11:
                    WSRegisterGroupRsp wSRegisterGroupRsp = new WSRegisterGroupRsp();
                    wSRegisterGroupRsp.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return wSRegisterGroupRsp;
                case 12:
                    WSSyncGroupReq wSSyncGroupReq = new WSSyncGroupReq();
                    wSSyncGroupReq.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return wSSyncGroupReq;
                case 13:
                    WSSyncGroupRsp wSSyncGroupRsp = new WSSyncGroupRsp();
                    wSSyncGroupRsp.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return wSSyncGroupRsp;
                case 14:
                    WSTimeSyncReq wSTimeSyncReq = new WSTimeSyncReq();
                    wSTimeSyncReq.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return wSTimeSyncReq;
                case 15:
                    WSTimeSyncRsp wSTimeSyncRsp = new WSTimeSyncRsp();
                    // Unlike the readFrom cases, only the value with tag 0 is read, and it is
                    // stored in lServerTime. The field's current value is passed as the first
                    // argument, so a freshly constructed instance supplies that starting value to
                    // the read call.
                    wSTimeSyncRsp.lServerTime = JceStreams.newInputStream(parcel.createByteArray()).readLong(wSTimeSyncRsp.lServerTime, 0, false);
                    return wSTimeSyncRsp;
                case 16:
                    WSTraceInfoNotify wSTraceInfoNotify = new WSTraceInfoNotify();
                    // Same single-field pattern as case 15: only tag 0 is read, into iTraceLevel
                    // as an int, with the field's current value passed first.
                    wSTraceInfoNotify.iTraceLevel = JceStreams.newInputStream(parcel.createByteArray()).readInt(wSTraceInfoNotify.iTraceLevel, 0, false);
                    return wSTraceInfoNotify;
                case 17:
                    WSUNVerifyReq wSUNVerifyReq = new WSUNVerifyReq();
                    wSUNVerifyReq.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return wSUNVerifyReq;
                case 18:
                    WSUNVerifyRsp wSUNVerifyRsp = new WSUNVerifyRsp();
                    // readString takes no current value here, so sMsg is simply replaced by
                    // whatever the tag-0 read returns.
                    wSUNVerifyRsp.sMsg = JceStreams.newInputStream(parcel.createByteArray()).readString(0, false);
                    return wSUNVerifyRsp;
                case 19:
                    WSUpdateUserExpsReq wSUpdateUserExpsReq = new WSUpdateUserExpsReq();
                    wSUpdateUserExpsReq.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return wSUpdateUserExpsReq;
                case 20:
                    WSUpdateUserExpsRsp wSUpdateUserExpsRsp = new WSUpdateUserExpsRsp();
                    // Single-field decode again: iResCode takes the int read at tag 0, with its
                    // current value passed in first.
                    wSUpdateUserExpsRsp.iResCode = JceStreams.newInputStream(parcel.createByteArray()).readInt(wSUpdateUserExpsRsp.iResCode, 0, false);
                    return wSUpdateUserExpsRsp;
                case 21:
                    WSUpdateUserInfoReq wSUpdateUserInfoReq = new WSUpdateUserInfoReq();
                    wSUpdateUserInfoReq.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return wSUpdateUserInfoReq;
                case 22:
                    WSUpdateUserInfoRsp wSUpdateUserInfoRsp = new WSUpdateUserInfoRsp();
                    // Identical in shape to case 20, but for the user-info response class; only
                    // iResCode is set from the bytes.
                    wSUpdateUserInfoRsp.iResCode = JceStreams.newInputStream(parcel.createByteArray()).readInt(wSUpdateUserInfoRsp.iResCode, 0, false);
                    return wSUpdateUserInfoRsp;
                case 23:
                    WebSocketCommand webSocketCommand = new WebSocketCommand();
                    webSocketCommand.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return webSocketCommand;
                case 24:
                    // Builds a ConnectionResult from up to four tagged fields. Ids 1 and 2 are
                    // ints, id 3 is a PendingIntent read through its CREATOR, and id 4 is a
                    // message string.
                    int resultEnd = ParcelReader.readHeader(parcel);
                    PendingIntent pendingIntent = null;
                    int resultField2 = 0;
                    int resultField1 = 0;
                    String resultMessage = null;
                    while (parcel.dataPosition() < resultEnd) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId == 1) {
                            resultField1 = ParcelReader.readInt(parcel, header);
                        } else if (fieldId == 2) {
                            resultField2 = ParcelReader.readInt(parcel, header);
                        } else if (fieldId == 3) {
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                        } else if (fieldId != 4) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            resultMessage = ParcelReader.createString(parcel, header);
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, resultEnd);
                    // Constructor arguments follow the id order 1, 2, 3, 4. A block carrying only
                    // id 1 gives a null PendingIntent, a null message and 0 for the second int.
                    ConnectionResult parsedResult = new ConnectionResult(resultField1, resultField2, pendingIntent, resultMessage);

                    return parsedResult;
                case 25:
                    int featureEnd = ParcelReader.readHeader(parcel);
                    // The version starts at -1 rather than 0, so a block without id 3 yields a
                    // Feature whose version is -1.
                    long featureVersion = -1;
                    int featureField2 = 0;
                    String featureName = null;
                    while (parcel.dataPosition() < featureEnd) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId == 1) {
                            featureName = ParcelReader.createString(parcel, header);
                        } else if (fieldId == 2) {
                            featureField2 = ParcelReader.readInt(parcel, header);
                        } else if (fieldId != 3) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            // Id 3 is the only field in this block read as a long. The others are
                            // a string (id 1) and an int (id 2).
                            featureVersion = ParcelReader.readLong(parcel, header);
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, featureEnd);
                    // The constructor takes id 2 first, then id 3, then id 1, so the argument
                    // order differs from the wire id order and must be kept if fields are added.
                    Feature feature = new Feature(featureField2, featureVersion, featureName);

                    return feature;
                case 26:
                    int zzoEnd = ParcelReader.readHeader(parcel);
                    boolean zzoFlag2 = false;
                    String zzoString = null;
                    IBinder iBinder = null;
                    boolean zzoFlag3 = false;
                    boolean zzoFlag5 = false;
                    boolean zzoFlag6 = false;
                    while (parcel.dataPosition() < zzoEnd) {
                        int header = parcel.readInt();
                        // Dispatches with a switch on the 16-bit id instead of an if chain. The
                        // behaviour matches the other blocks, with the default case skipping
                        // unknown ids.
                        switch ((char) header) {
                            case 1:
                                zzoString = ParcelReader.createString(parcel, header);
                                break;
                            case 2:
                                zzoFlag2 = ParcelReader.readBoolean(parcel, header);
                                break;
                            case 3:
                                zzoFlag3 = ParcelReader.readBoolean(parcel, header);
                                break;
                            case 4:
                                // Id 4 is a binder rather than a value, read with readIBinder, and
                                // it stays null when the field is absent.
                                iBinder = ParcelReader.readIBinder(parcel, header);
                                break;
                            case 5:
                                zzoFlag5 = ParcelReader.readBoolean(parcel, header);
                                break;
                            case 6:
                                zzoFlag6 = ParcelReader.readBoolean(parcel, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(parcel, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, zzoEnd);
                    // Arguments follow id order 1 to 6. Every flag not present in the block stays
                    // false, and the string and binder stay null.
                    zzo zzoResult = new zzo(zzoString, zzoFlag2, zzoFlag3, iBinder, zzoFlag5, zzoFlag6);

                    return zzoResult;
                case 27:
                    int zzqEnd = ParcelReader.readHeader(parcel);
                    boolean zzqFlag = false;
                    int zzqField4 = 0;
                    String zzqString = null;
                    int zzqField3 = 0;
                    while (parcel.dataPosition() < zzqEnd) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId == 1) {
                            // Here id 1 is a boolean, unlike cases 0, 2, 3 and 24, where id 1 is
                            // an int.
                            zzqFlag = ParcelReader.readBoolean(parcel, header);
                        } else if (fieldId == 2) {
                            zzqString = ParcelReader.createString(parcel, header);
                        } else if (fieldId == 3) {
                            zzqField3 = ParcelReader.readInt(parcel, header);
                        } else if (fieldId != 4) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            zzqField4 = ParcelReader.readInt(parcel, header);
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, zzqEnd);
                    // The argument order is id 3, id 4, id 2, id 1, not wire order, so swapping
                    // these ints would silently exchange the two int values.
                    zzq zzqResult = new zzq(zzqField3, zzqField4, zzqString, zzqFlag);

                    return zzqResult;
                case 28:
                    int zzsEnd = ParcelReader.readHeader(parcel);
                    boolean zzsFlag3 = false;
                    String zzsString = null;
                    IBinder zzsBinder = null;
                    boolean zzsFlag4 = false;
                    while (parcel.dataPosition() < zzsEnd) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId == 1) {
                            zzsString = ParcelReader.createString(parcel, header);
                        } else if (fieldId == 2) {
                            // Id 2 holds a binder read with readIBinder. Ids 3 and 4 are booleans
                            // that default to false.
                            zzsBinder = ParcelReader.readIBinder(parcel, header);
                        } else if (fieldId == 3) {
                            zzsFlag3 = ParcelReader.readBoolean(parcel, header);
                        } else if (fieldId != 4) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            zzsFlag4 = ParcelReader.readBoolean(parcel, header);
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, zzsEnd);
                    // Arguments follow id order 1 to 4: string, binder, then the two flags.
                    zzs zzsResult = new zzs(zzsString, zzsBinder, zzsFlag3, zzsFlag4);

                    return zzsResult;
                default:
                    // Reached for any type outside 0 through 28. This WebSocketCommand belongs to
                    // a different package than the one imported for case 23, which is why it is
                    // written fully qualified.
                    com.dallevex.mtp.hyns.miniprogram.jce.WebSocketCommand miniProgramCommand = new com.dallevex.mtp.hyns.miniprogram.jce.WebSocketCommand();
                    miniProgramCommand.readFrom(JceStreams.newInputStream(parcel.createByteArray()));
                    return miniProgramCommand;
            }
        }

        /**
         * Must allocate the same class that createFromParcel returns for this type. A size of 0
         * gives an empty array, and a negative size throws NegativeArraySizeException.
         */
        @Override
        public final Object[] newArray(int size) {
            switch (this.type) {
                case 0:
                    return new zaa[size];
                case 1:
                    return new zag[size];
                case 2:
                    return new zai[size];
                case 3:
                    return new zak[size];
                case 4:
                    return new AppSrcInfo[size];
                case 5:
                    return new WSEnterP2P[size];
                case 6:
                    return new WSExitP2P[size];
                case 7:
                    return new WSHistoryMsgReq[size];
                case 8:
                    return new WSHistoryMsgRsp[size];
                case 9:
                    return new WSP2PCloseNotify[size];
                case 10:
                    return new WSP2POpenNotify[size];
                case 11:
                    return new WSRegisterGroupRsp[size];
                case 12:
                    return new WSSyncGroupReq[size];
                case 13:
                    return new WSSyncGroupRsp[size];
                case 14:
                    return new WSTimeSyncReq[size];
                case 15:
                    return new WSTimeSyncRsp[size];
                case 16:
                    return new WSTraceInfoNotify[size];
                case 17:
                    return new WSUNVerifyReq[size];
                case 18:
                    return new WSUNVerifyRsp[size];
                case 19:
                    return new WSUpdateUserExpsReq[size];
                case 20:
                    return new WSUpdateUserExpsRsp[size];
                case 21:
                    return new WSUpdateUserInfoReq[size];
                case 22:
                    return new WSUpdateUserInfoRsp[size];
                case 23:
                    // This is the imported class used by case 23. The default branch below
                    // allocates the other WebSocketCommand instead.
                    return new WebSocketCommand[size];
                case 24:
                    return new ConnectionResult[size];
                case 25:
                    return new Feature[size];
                case 26:
                    return new zzo[size];
                case 27:
                    return new zzq[size];
                case 28:
                    return new zzs[size];
                default:
                    // Mirrors the default branch of createFromParcel, so unrecognised type numbers
                    // still get arrays of the class that branch decodes.
                    return new com.dallevex.mtp.hyns.miniprogram.jce.WebSocketCommand[size];
            }
        }
    }
