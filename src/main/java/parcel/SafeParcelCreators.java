/*
 * Rebuilds objects from Android Parcels for thirty types, with one creator instance per type
 * chosen by the int given to the constructor. Cases 0 to 8 read the SafeParcel layout:
 * validateObjectHeader gives the end offset, each field header is read and dispatched on its id,
 * unmatched ids are skipped, and ensureAtEnd checks that the cursor stops exactly on that end.
 * Case 9, cases 12 to 28 and the default each read one length-prefixed byte array from the parcel
 * and decode it through a tagged stream. Cases 10 and 11 read the parcel directly. newArray
 * repeats the same index-to-type mapping, so the two switches must change together.
 */
package parcel;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.exoplayer.scheduler.Requirements;
import androidx.media3.extractor.metadata.vorbis.VorbisComment;

import codec.JceCodec;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.location.places.PlaceReport;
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
import com.dallevex.mtp.hyns.api.UserId;

import jce.JceStream;

import java.util.ArrayList;

public final class SafeParcelCreators implements Parcelable.Creator {
    // Selects which parcelable type this creator builds
    public final int type;

    /**
     * Any int is accepted without a check. A value outside 0 to 28, negative ones included,
     * selects the default branch, WSUpdateUserInfoReq, in both createFromParcel and newArray.
     */
    public SafeParcelCreators(int i) {
        this.type = i;
    }

    /**
     * Reads one object of the selected type starting at the parcel's current position. In the
     * SafeParcel cases, a field missing from the parcel keeps its Java default (0, false or null),
     * and a field id that appears twice keeps the value read last.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // The returned value is the offset where this object's fields end. The loop stops
                // there, not at the end of the whole parcel, so any data that follows is left for
                // the caller.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                int i = 0;
                // Each pass reads one header, which encodes both the field id and the field's
                // size, and then consumes exactly that field.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    // Only field 1 is known here. Example: an object holding field 1 = 5 and an
                    // unknown field 7 sets i to 5, skips field 7 by its size, and returns a
                    // request built with 5. An empty object yields 0.
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        i = SafeParcelReader.readInt(parcel, readHeader);
                    }
                }
                // Throws if the cursor is not exactly at the end offset, which catches a field
                // that consumed too few or too many bytes.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new GetPhoneNumberHintIntentRequest(i);
            case 1:
                int validateObjectHeader2 = SafeParcelReader.validateObjectHeader(parcel);
                String str = null;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                boolean z = false;
                int i2 = 0;
                // Fields 1 to 4 are strings, field 5 is a boolean and field 6 is an int, and they
                // are passed to the constructor in field-id order.
                while (parcel.dataPosition() < validateObjectHeader2) {
                    int readHeader2 = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader2)) {
                        case 1:
                            str = SafeParcelReader.createString(parcel, readHeader2);
                            break;
                        case 2:
                            str2 = SafeParcelReader.createString(parcel, readHeader2);
                            break;
                        case 3:
                            str3 = SafeParcelReader.createString(parcel, readHeader2);
                            break;
                        case 4:
                            str4 = SafeParcelReader.createString(parcel, readHeader2);
                            break;
                        case 5:
                            z = SafeParcelReader.readBoolean(parcel, readHeader2);
                            break;
                        case 6:
                            i2 = SafeParcelReader.readInt(parcel, readHeader2);
                            break;
                        default:
                            // Skipping by the size in the header keeps the cursor aligned, so an
                            // id this reader does not know is passed over without breaking the
                            // loop.
                            SafeParcelReader.skipUnknownField(parcel, readHeader2);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader2);
                // Example: an object holding only field 5 = true gives four null strings, true and
                // 0.
                return new GetSignInIntentRequest(str, str2, str3, str4, z, i2);
            case 2:
                int validateObjectHeader3 = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                String str5 = null;
                String str6 = null;
                String str7 = null;
                ArrayList<String> arrayList = null;
                int i3 = 0;
                while (parcel.dataPosition() < validateObjectHeader3) {
                    int readHeader3 = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader3)) {
                        case 1:
                            // Field 1 is a nested PendingIntent decoded with its own CREATOR, and
                            // field 4 is a list of strings; both stay null if absent.
                            pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader3, PendingIntent.CREATOR);
                            break;
                        case 2:
                            str5 = SafeParcelReader.createString(parcel, readHeader3);
                            break;
                        case 3:
                            str6 = SafeParcelReader.createString(parcel, readHeader3);
                            break;
                        case 4:
                            arrayList = SafeParcelReader.createStringList(parcel, readHeader3);
                            break;
                        case 5:
                            str7 = SafeParcelReader.createString(parcel, readHeader3);
                            break;
                        case 6:
                            i3 = SafeParcelReader.readInt(parcel, readHeader3);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader3);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader3);
                // The arguments follow field ids 1 through 6 in order.
                return new SaveAccountLinkingTokenRequest(pendingIntent, str5, str6, arrayList, str7, i3);
            case 3:
                int validateObjectHeader4 = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent2 = null;
                // Only field 1, a PendingIntent, is read. Example: an empty object returns a
                // result wrapping null.
                while (parcel.dataPosition() < validateObjectHeader4) {
                    int readHeader4 = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader4) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader4);
                    } else {
                        pendingIntent2 = SafeParcelReader.createParcelable(parcel, readHeader4, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader4);
                return new SaveAccountLinkingTokenResult(pendingIntent2);
            case 4:
                int validateObjectHeader5 = SafeParcelReader.validateObjectHeader(parcel);
                SignInPassword signInPassword = null;
                String str8 = null;
                int i4 = 0;
                while (parcel.dataPosition() < validateObjectHeader5) {
                    int readHeader5 = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader5);
                    if (fieldId == 1) {
                        // Field 1 is a nested SignInPassword read through that class's CREATOR,
                        // field 2 is a string and field 3 is an int.
                        signInPassword = SafeParcelReader.createParcelable(parcel, readHeader5, SignInPassword.CREATOR);
                    } else if (fieldId == 2) {
                        str8 = SafeParcelReader.createString(parcel, readHeader5);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader5);
                    } else {
                        i4 = SafeParcelReader.readInt(parcel, readHeader5);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader5);
                return new SavePasswordRequest(signInPassword, str8, i4);
            case 5:
                int validateObjectHeader6 = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent3 = null;
                // This case has the same single-field shape as case 3, but the PendingIntent is
                // wrapped in a password result.
                while (parcel.dataPosition() < validateObjectHeader6) {
                    int readHeader6 = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader6) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader6);
                    } else {
                        pendingIntent3 = SafeParcelReader.createParcelable(parcel, readHeader6, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader6);
                return new SavePasswordResult(pendingIntent3);
            case 6:
                int validateObjectHeader7 = SafeParcelReader.validateObjectHeader(parcel);
                String str9 = null;
                String str10 = null;
                String str11 = null;
                String str12 = null;
                Uri uri = null;
                String str13 = null;
                String str14 = null;
                String str15 = null;
                PublicKeyCredential publicKeyCredential = null;
                // There are nine fields. Ids 5 and 9 are nested parcelables, a Uri and a
                // PublicKeyCredential, and the other seven are strings; all of them stay null when
                // absent.
                while (parcel.dataPosition() < validateObjectHeader7) {
                    int readHeader7 = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader7)) {
                        case 1:
                            str9 = SafeParcelReader.createString(parcel, readHeader7);
                            break;
                        case 2:
                            str10 = SafeParcelReader.createString(parcel, readHeader7);
                            break;
                        case 3:
                            str11 = SafeParcelReader.createString(parcel, readHeader7);
                            break;
                        case 4:
                            str12 = SafeParcelReader.createString(parcel, readHeader7);
                            break;
                        case 5:
                            uri = SafeParcelReader.createParcelable(parcel, readHeader7, Uri.CREATOR);
                            break;
                        case 6:
                            str13 = SafeParcelReader.createString(parcel, readHeader7);
                            break;
                        case 7:
                            str14 = SafeParcelReader.createString(parcel, readHeader7);
                            break;
                        case 8:
                            str15 = SafeParcelReader.createString(parcel, readHeader7);
                            break;
                        case 9:
                            publicKeyCredential = SafeParcelReader.createParcelable(parcel, readHeader7, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader7);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader7);
                // The constructor arguments follow field ids 1 through 9, so adding a field means
                // updating both the switch and this call.
                return new SignInCredential(str9, str10, str11, str12, uri, str13, str14, str15, publicKeyCredential);
            case 7:
                int validateObjectHeader8 = SafeParcelReader.validateObjectHeader(parcel);
                String str16 = null;
                String str17 = null;
                // There are two string fields, ids 1 and 2. An empty object gives a password with
                // both values null.
                while (parcel.dataPosition() < validateObjectHeader8) {
                    int readHeader8 = SafeParcelReader.readHeader(parcel);
                    int fieldId2 = SafeParcelReader.getFieldId(readHeader8);
                    if (fieldId2 == 1) {
                        str16 = SafeParcelReader.createString(parcel, readHeader8);
                    } else if (fieldId2 != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader8);
                    } else {
                        str17 = SafeParcelReader.createString(parcel, readHeader8);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader8);
                return new SignInPassword(str16, str17);
            case 8:
                int validateObjectHeader9 = SafeParcelReader.validateObjectHeader(parcel);
                int i5 = 0;
                String str18 = null;
                String str19 = null;
                String str20 = null;
                while (parcel.dataPosition() < validateObjectHeader9) {
                    int readHeader9 = SafeParcelReader.readHeader(parcel);
                    int fieldId3 = SafeParcelReader.getFieldId(readHeader9);
                    // The nested checks test ids 1, 2, 3 and 4 in turn. Id 1 is an int and ids 2
                    // to 4 are strings; any other id drops through to the skip.
                    if (fieldId3 != 1) {
                        if (fieldId3 != 2) {
                            if (fieldId3 != 3) {
                                if (fieldId3 != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, readHeader9);
                                } else {
                                    str20 = SafeParcelReader.createString(parcel, readHeader9);
                                }
                            } else {
                                str19 = SafeParcelReader.createString(parcel, readHeader9);
                            }
                        } else {
                            str18 = SafeParcelReader.createString(parcel, readHeader9);
                        }
                    } else {
                        i5 = SafeParcelReader.readInt(parcel, readHeader9);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader9);
                // Example: an object holding field 1 = 2 and field 3 = "x" gives PlaceReport(2,
                // null, "x", null).
                return new PlaceReport(i5, str18, str19, str20);
            case 9:
                // The object is stored as a single byte array. It is wrapped in a WireInputStream,
                // and UserId.readFrom fills a fresh instance from it.
                wire.WireInputStream wrap = new wire.WireInputStream(parcel.createByteArray());
                UserId userId = new UserId();
                userId.readFrom(wrap);
                return userId;
            case 10:
                // A single int is read straight from the parcel and passed to the Requirements
                // constructor, so exactly one int must have been written at this position.
                return new Requirements(parcel.readInt());
            case 11:
                // The parcel itself is handed to the VorbisComment constructor, which does its own
                // reading.
                return new VorbisComment(parcel);
            case 12:
                // Cases 12 to 21, 25, 27 and the default share one pattern. createByteArray reads
                // a length and then that many bytes, JceCodec.wrap turns the bytes into a
                // JceStream, and the new instance's readFrom fills it from that stream.
                JceStream wrap2 = JceCodec.wrap(parcel.createByteArray());
                AppSrcInfo appSrcInfo = new AppSrcInfo();
                appSrcInfo.readFrom(wrap2);
                return appSrcInfo;
            case 13:
                JceStream wrap3 = JceCodec.wrap(parcel.createByteArray());
                WSEnterP2P wSEnterP2P = new WSEnterP2P();
                wSEnterP2P.readFrom(wrap3);
                return wSEnterP2P;
            case 14:
                JceStream wrap4 = JceCodec.wrap(parcel.createByteArray());
                WSExitP2P wSExitP2P = new WSExitP2P();
                wSExitP2P.readFrom(wrap4);
                return wSExitP2P;
            case 15:
                JceStream wrap5 = JceCodec.wrap(parcel.createByteArray());
                WSHistoryMsgReq wSHistoryMsgReq = new WSHistoryMsgReq();
                wSHistoryMsgReq.readFrom(wrap5);
                return wSHistoryMsgReq;
            case 16:
                JceStream wrap6 = JceCodec.wrap(parcel.createByteArray());
                WSHistoryMsgRsp wSHistoryMsgRsp = new WSHistoryMsgRsp();
                wSHistoryMsgRsp.readFrom(wrap6);
                return wSHistoryMsgRsp;
            case 17:
                JceStream wrap7 = JceCodec.wrap(parcel.createByteArray());
                WSP2PCloseNotify wSP2PCloseNotify = new WSP2PCloseNotify();
                wSP2PCloseNotify.readFrom(wrap7);
                return wSP2PCloseNotify;
            case 18:
                JceStream wrap8 = JceCodec.wrap(parcel.createByteArray());
                WSP2POpenNotify wSP2POpenNotify = new WSP2POpenNotify();
                wSP2POpenNotify.readFrom(wrap8);
                return wSP2POpenNotify;
            case 19:
                JceStream wrap9 = JceCodec.wrap(parcel.createByteArray());
                WSRegisterGroupRsp wSRegisterGroupRsp = new WSRegisterGroupRsp();
                wSRegisterGroupRsp.readFrom(wrap9);
                return wSRegisterGroupRsp;
            case 20:
                JceStream wrap10 = JceCodec.wrap(parcel.createByteArray());
                WSSyncGroupReq wSSyncGroupReq = new WSSyncGroupReq();
                wSSyncGroupReq.readFrom(wrap10);
                return wSSyncGroupReq;
            case 21:
                JceStream wrap11 = JceCodec.wrap(parcel.createByteArray());
                WSSyncGroupRsp wSSyncGroupRsp = new WSSyncGroupRsp();
                wSSyncGroupRsp.readFrom(wrap11);
                return wSSyncGroupRsp;
            case 22:
                // Unlike its neighbours, this case builds a codec.JceStream directly from the
                // bytes instead of going through JceCodec.wrap, and passes that stream to
                // WSTimeSyncReq.readFrom.
                codec.JceStream wrap12 = new codec.JceStream(parcel.createByteArray());
                WSTimeSyncReq wSTimeSyncReq = new WSTimeSyncReq();
                wSTimeSyncReq.readFrom(wrap12);
                return wSTimeSyncReq;
            case 23:
                JceStream wrap13 = JceCodec.wrap(parcel.createByteArray());
                WSTimeSyncRsp wSTimeSyncRsp = new WSTimeSyncRsp();
                // Instead of calling readFrom, this case reads only lServerTime, from tag 0, and
                // also passes in the field's current value. Nothing else on the object is set
                // here.
                wSTimeSyncRsp.lServerTime = wrap13.readLong(wSTimeSyncRsp.lServerTime, 0, false);
                return wSTimeSyncRsp;
            case 24:
                JceStream wrap14 = JceCodec.wrap(parcel.createByteArray());
                WSTraceInfoNotify wSTraceInfoNotify = new WSTraceInfoNotify();
                // This is the same single-field read as case 23, here for the int iTraceLevel at
                // tag 0.
                wSTraceInfoNotify.iTraceLevel = wrap14.readInt(wSTraceInfoNotify.iTraceLevel, 0, false);
                return wSTraceInfoNotify;
            case 25:
                JceStream wrap15 = JceCodec.wrap(parcel.createByteArray());
                WSUNVerifyReq wSUNVerifyReq = new WSUNVerifyReq();
                wSUNVerifyReq.readFrom(wrap15);
                return wSUNVerifyReq;
            case 26:
                JceStream wrap16 = JceCodec.wrap(parcel.createByteArray());
                WSUNVerifyRsp wSUNVerifyRsp = new WSUNVerifyRsp();
                // Only sMsg is read, as a string at tag 0; no current value is passed in for it.
                wSUNVerifyRsp.sMsg = wrap16.readString(0, false);
                return wSUNVerifyRsp;
            case 27:
                JceStream wrap17 = JceCodec.wrap(parcel.createByteArray());
                WSUpdateUserExpsReq wSUpdateUserExpsReq = new WSUpdateUserExpsReq();
                wSUpdateUserExpsReq.readFrom(wrap17);
                return wSUpdateUserExpsReq;
            case 28:
                JceStream wrap18 = JceCodec.wrap(parcel.createByteArray());
                WSUpdateUserExpsRsp wSUpdateUserExpsRsp = new WSUpdateUserExpsRsp();
                // Only iResCode is read, as an int at tag 0, in the same way as case 24.
                wSUpdateUserExpsRsp.iResCode = wrap18.readInt(wSUpdateUserExpsRsp.iResCode, 0, false);
                return wSUpdateUserExpsRsp;
            default:
                // Every type not matched above, whatever its value, decodes a WSUpdateUserInfoReq
                // through readFrom.
                JceStream wrap19 = JceCodec.wrap(parcel.createByteArray());
                WSUpdateUserInfoReq wSUpdateUserInfoReq = new WSUpdateUserInfoReq();
                wSUpdateUserInfoReq.readFrom(wrap19);
                return wSUpdateUserInfoReq;
        }
    }

    /**
     * Returns an array of length i, with every slot null, typed by the same mapping as
     * createFromParcel. A negative i throws NegativeArraySizeException, as any Java array creation
     * does.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new GetPhoneNumberHintIntentRequest[i];
            case 1:
                return new GetSignInIntentRequest[i];
            case 2:
                return new SaveAccountLinkingTokenRequest[i];
            case 3:
                return new SaveAccountLinkingTokenResult[i];
            case 4:
                return new SavePasswordRequest[i];
            case 5:
                return new SavePasswordResult[i];
            case 6:
                return new SignInCredential[i];
            case 7:
                return new SignInPassword[i];
            case 8:
                return new PlaceReport[i];
            case 9:
                return new UserId[i];
            case 10:
                return new Requirements[i];
            case 11:
                return new VorbisComment[i];
            case 12:
                return new AppSrcInfo[i];
            case 13:
                return new WSEnterP2P[i];
            case 14:
                return new WSExitP2P[i];
            case 15:
                return new WSHistoryMsgReq[i];
            case 16:
                return new WSHistoryMsgRsp[i];
            case 17:
                return new WSP2PCloseNotify[i];
            case 18:
                return new WSP2POpenNotify[i];
            case 19:
                return new WSRegisterGroupRsp[i];
            case 20:
                return new WSSyncGroupReq[i];
            case 21:
                return new WSSyncGroupRsp[i];
            case 22:
                return new WSTimeSyncReq[i];
            case 23:
                return new WSTimeSyncRsp[i];
            case 24:
                return new WSTraceInfoNotify[i];
            case 25:
                return new WSUNVerifyReq[i];
            case 26:
                return new WSUNVerifyRsp[i];
            case 27:
                return new WSUpdateUserExpsReq[i];
            case 28:
                return new WSUpdateUserExpsRsp[i];
            default:
                // This must stay the same type as the default branch of createFromParcel.
                return new WSUpdateUserInfoReq[i];
        }
    }
}
