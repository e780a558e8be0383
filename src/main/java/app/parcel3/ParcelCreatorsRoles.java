package app.parcel3;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import com.duowan.HUYA.PingSignalContext;
import com.duowan.HUYA.QosCapacity;
import com.duowan.HUYA.QosCreateReq;
import com.duowan.HUYA.QosCreateRsp;
import com.duowan.HUYA.QosDeleteReq;
import com.duowan.HUYA.QosDeleteRsp;
import com.duowan.HUYA.QosDeviceInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzajb;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.zzs;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FacebookAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider$ForceResendingToken;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.zze;
import com.zaldetro.monitor.jce.Dimension;
import com.zaldetro.monitor.jce.Field;
import com.zaldetro.monitor.jce.MetricDetail;
import com.zaldetro.monitor.jce.MetricDetailSet;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.crashreport.common.info.PlugInBean;
import com.tencent.bugly.crashreport.common.strategy.StrategyBean;

import io.bidmachine.iab.vast.processor.VastAd;
import io.bidmachine.media3.common.DrmInitData;
import io.bidmachine.media3.common.StreamKey;

import java.util.List;
import java.util.Objects;

import codec.ByteBufferReader;
import app.jce.JceStream;
import app.layout.LayoutUtils;
import app.monitor5.Codec;

/**
 * One creator serves 29 parcelable types. kind picks the type in both createFromParcel and
 * newArray, and the two switches must map each kind to the same class. Kinds 0 to 28 are listed.
 * Every other value, including negatives, falls to the StrategyBean branch.
 */
/**
 * The other kinds of the merged creator ParcelCreators, set aside unchanged: the CREATORs of SDK and library
 * parcelables (Firebase auth, media3, ads, QoS, crash beans) whose classes are missing. No caller in the program
 * makes a ParcelCreators of those kinds; ParcelCreators keeps kinds 5 to 8 (the monitor JCE structs).
 */
final class ParcelCreatorsRoles implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorsRoles(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch must read exactly what its writer wrote, in the writer's order. A branch that
     * reads too much or too little shifts every later read from the same parcel.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end;
        int header;
        int fieldId;
        switch (this.kind) {
            case 0:
                // validateObjectHeader returns the absolute end offset of this object's payload.
                // Fields may arrive in any order. An id seen twice keeps the last value, and an id
                // never seen keeps the value set before the loop.
                end = SafeParcelReader.validateObjectHeader(parcel);

                String displayName = null;
                String photoUrl = null;
                Uri photoUri = null;
                boolean removeDisplayName = false;
                boolean removePhotoUri = false;

                while (parcel.dataPosition() < end) {
                    header = SafeParcelReader.readHeader(parcel);
                    fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    // Unknown ids are skipped by their declared size, so a writer
                                    // that adds fields still parses here.
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    removePhotoUri = SafeParcelReader.readBoolean(parcel, header);
                                }
                            } else {
                                removeDisplayName = SafeParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            photoUrl = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        displayName = SafeParcelReader.createString(parcel, header);
                    }
                }

                // ensureAtEnd throws a parse exception if the read position is not exactly at end
                // after the loop.
                SafeParcelReader.ensureAtEnd(parcel, end);
                UserProfileChangeRequest profileRequest = new UserProfileChangeRequest();
                profileRequest.b = displayName;
                profileRequest.c = photoUrl;
                profileRequest.d = removeDisplayName;
                profileRequest.e = removePhotoUri;
                // The Uri is not carried in the parcel. It is rebuilt from photoUrl after the
                // loop, so a null or empty URL leaves photoUri null. A non-empty string is parsed
                // as given.
                if (!TextUtils.isEmpty(photoUrl)) {
                    photoUri = Uri.parse(photoUrl);
                }

                profileRequest.f = photoUri;
                return profileRequest;
            case 1:
                end = SafeParcelReader.validateObjectHeader(parcel);

                // No field is kept, but the loop must still run so the position reaches end and
                // ensureAtEnd passes.
                while (parcel.dataPosition() < end) {
                    header = SafeParcelReader.readHeader(parcel);
                    SafeParcelReader.getFieldId(header);
                    SafeParcelReader.skipUnknownField(parcel, header);
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // The token is always built empty, whatever the parcel held.
                return new PhoneAuthProvider$ForceResendingToken();
            case 2:
                end = SafeParcelReader.validateObjectHeader(parcel);

                zzajb credentialData = null;

                String providerId = null;
                String idToken = null;
                String accessToken = null;
                String pendingToken = null;
                String secret = null;
                String rawNonce = null;

                while (parcel.dataPosition() < end) {
                    header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            providerId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            idToken = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            accessToken = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            credentialData = SafeParcelReader.createParcelable(parcel, header, zzajb.CREATOR);
                            break;
                        case 5:
                            pendingToken = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            secret = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            rawNonce = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zze(providerId, idToken, accessToken, credentialData, pendingToken, secret, rawNonce);
            case 3:
                end = SafeParcelReader.validateObjectHeader(parcel);

                boolean forLinking = false;

                String email = null;
                String password = null;
                String signInLink = null;
                String tenantId = null;

                while (parcel.dataPosition() < end) {
                    header = SafeParcelReader.readHeader(parcel);
                    fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        SafeParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        forLinking = SafeParcelReader.readBoolean(parcel, header);
                                    }
                                } else {
                                    tenantId = SafeParcelReader.createString(parcel, header);
                                }
                            } else {
                                signInLink = SafeParcelReader.createString(parcel, header);
                            }
                        } else {
                            password = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        email = SafeParcelReader.createString(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new EmailAuthCredential(email, password, signInLink, tenantId, forLinking);
            case 4:
                end = SafeParcelReader.validateObjectHeader(parcel);

                String facebookToken = null;

                while (parcel.dataPosition() < end) {
                    header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        facebookToken = SafeParcelReader.createString(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FacebookAuthCredential(facebookToken);
            case 5:
                // Cases 5 to 8 carry the whole object as one length-prefixed byte array. The
                // object decodes itself from it through readFrom, so the byte layout is owned by
                // that type, not by the Parcel.
                byte[] dimensionBytes = parcel.createByteArray();
                ByteBufferReader dimensionReader = new ByteBufferReader();
                dimensionReader.wrap(dimensionBytes);
                Dimension dimension = new Dimension();
                dimension.readFrom(dimensionReader);
                return dimension;
            case 6:
                byte[] fieldBytes = parcel.createByteArray();
                ByteBufferReader fieldReader = new ByteBufferReader();
                fieldReader.wrap(fieldBytes);
                Field field = new Field();
                field.readFrom(fieldReader);
                return field;
            case 7:
                byte[] detailBytes = parcel.createByteArray();
                ByteBufferReader detailReader = new ByteBufferReader();
                detailReader.wrap(detailBytes);
                MetricDetail detail = new MetricDetail();
                detail.readFrom(detailReader);
                return detail;
            case 8:
                byte[] detailSetBytes = parcel.createByteArray();
                ByteBufferReader detailSetReader = new ByteBufferReader();
                detailSetReader.wrap(detailSetBytes);
                MetricDetailSet detailSet = new MetricDetailSet();
                detailSet.readFrom(detailSetReader);
                return detailSet;

            case 9:
                // Cases 9, 10, 11, 21 and 22 hand the parcel to the type's own Parcel constructor.
                // That constructor reads its fields in place and advances the position.
                return new VastAd(parcel);
            case 10:
                return new DrmInitData(parcel);
            case 11:
                return new StreamKey(parcel);

            case 12:
                // Every field set here is assigned again by the reads below. No exception is
                // caught in this branch, so a failing read discards the object.
                UserInfoBean userBean = new UserInfoBean(0);
                userBean.l = 0L;
                userBean.m = false;
                userBean.n = "unknown";
                userBean.q = -1;
                userBean.r = -1;
                userBean.s = null;
                userBean.t = null;
                userBean.u = null;
                // The read order is the wire format: int, two strings, five longs, string, long,
                // byte, string, two ints, two maps, string, int, map. Moving any line breaks every
                // field after it.
                userBean.c = parcel.readInt();
                userBean.d = parcel.readString();
                userBean.e = parcel.readString();
                userBean.f = parcel.readLong();
                userBean.g = parcel.readLong();
                userBean.h = parcel.readLong();
                userBean.i = parcel.readLong();
                userBean.j = parcel.readLong();
                userBean.k = parcel.readString();
                userBean.l = parcel.readLong();
                // Only a byte equal to 1 yields true. A 0 or any other value yields false.
                userBean.m = parcel.readByte() == 1;
                userBean.n = parcel.readString();
                userBean.q = parcel.readInt();
                userBean.r = parcel.readInt();
                userBean.s = Codec.readStringMap(parcel);
                userBean.t = Codec.readStringMap(parcel);
                userBean.o = parcel.readString();
                userBean.p = parcel.readInt();
                userBean.u = Codec.readStringMap(parcel);
                return userBean;

            case 13:
                // The URL is read before the control code, though the constructor takes them the
                // other way round. A null string throws NullPointerException here.
                String url = Objects.requireNonNull(parcel.readString());
                int controlCode = parcel.readInt();
                return new AppInfoTable(controlCode, url);
            case 14:
                // Cases 14 to 20 hold a byte array that is read through a JceStream. Most of these
                // types fill themselves through readFrom.
                byte[] pingBytes = parcel.createByteArray();
                JceStream pingStream = LayoutUtils.fromBytes(pingBytes);
                PingSignalContext pingContext = new PingSignalContext();
                pingContext.readFrom(pingStream);
                return pingContext;

            case 15:
                byte[] capacityBytes = parcel.createByteArray();
                JceStream capacityStream = LayoutUtils.fromBytes(capacityBytes);
                QosCapacity capacity = new QosCapacity();
                // Only the string at tag 0 is read. Other tags in the bytes are ignored, and the
                // remaining fields keep their constructor values.
                capacity.sCTCCToken = capacityStream.readString(0, false);
                return capacity;
            case 16:
                byte[] createReqBytes = parcel.createByteArray();
                JceStream createReqStream = LayoutUtils.fromBytes(createReqBytes);
                QosCreateReq createReq = new QosCreateReq();
                createReq.readFrom(createReqStream);
                return createReq;
            case 17:
                byte[] createRspBytes = parcel.createByteArray();
                JceStream createRspStream = LayoutUtils.fromBytes(createRspBytes);
                QosCreateRsp createRsp = new QosCreateRsp();
                createRsp.readFrom(createRspStream);
                return createRsp;
            case 18:
                byte[] deleteReqBytes = parcel.createByteArray();
                JceStream deleteReqStream = LayoutUtils.fromBytes(deleteReqBytes);
                QosDeleteReq deleteReq = new QosDeleteReq();
                // As in case 15, only tag 0 is read, here into sSessionId.
                deleteReq.sSessionId = deleteReqStream.readString(0, false);
                return deleteReq;
            case 19:
                byte[] deleteRspBytes = parcel.createByteArray();
                JceStream deleteRspStream = LayoutUtils.fromBytes(deleteRspBytes);
                QosDeleteRsp deleteRsp = new QosDeleteRsp();
                deleteRsp.readFrom(deleteRspStream);
                return deleteRsp;
            case 20:
                byte[] deviceInfoBytes = parcel.createByteArray();
                JceStream deviceInfoStream = LayoutUtils.fromBytes(deviceInfoBytes);
                QosDeviceInfo deviceInfo = new QosDeviceInfo();
                deviceInfo.readFrom(deviceInfoStream);
                return deviceInfo;

            case 21:
                return new PlugInBean(parcel);
            case 22:
                return new EventMessage(parcel);
            case 23:
                end = SafeParcelReader.validateObjectHeader(parcel);

                // status stays null when field 1 is absent.
                Status status = null;

                while (parcel.dataPosition() < end) {
                    header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzaa(status);
            case 24:
                end = SafeParcelReader.validateObjectHeader(parcel);
                // Absent fields keep these defaults: the shared zzba.m list for clients and
                // Long.MAX_VALUE for maxUpdateAgeMillis. Field ids 2 to 4 have no case and are
                // skipped like unknown ones.
                List clients = zzba.m;
                boolean hideFromAppOps = false;
                boolean forceCoarseLocation = false;
                boolean exemptFromThrottle = false;
                boolean delayInaccurate = false;
                boolean bypassSettings = false;
                String tag = null;
                String moduleId = null;
                String attributionTag = null;
                long maxUpdateAgeMillis = Long.MAX_VALUE;
                LocationRequest locationRequest = null;

                while (parcel.dataPosition() < end) {
                    header = SafeParcelReader.readHeader(parcel);
                    fieldId = SafeParcelReader.getFieldId(header);
                    switch (fieldId) {
                        case 5:
                            clients = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                            break;
                        case 6:
                            tag = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            hideFromAppOps = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            forceCoarseLocation = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            exemptFromThrottle = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            moduleId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 11:
                            delayInaccurate = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 12:
                            bypassSettings = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            attributionTag = SafeParcelReader.createString(parcel, header);
                            break;
                        case 14:
                            maxUpdateAgeMillis = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            // Field 1 is matched here rather than in its own case; the effect is
                            // the same.
                            if (fieldId != 1) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                locationRequest = SafeParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR);
                            }
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzba(locationRequest, clients, tag, hideFromAppOps, forceCoarseLocation, exemptFromThrottle, moduleId, delayInaccurate, bypassSettings, attributionTag, maxUpdateAgeMillis);
            case 25:
                end = SafeParcelReader.validateObjectHeader(parcel);

                IBinder resultBinder = null;

                IBinder callbackBinder = null;

                // operation defaults to 1 when field 1 is absent. The binders and the
                // PendingIntent stay null unless their fields appear.
                int operation = 1;

                zzba updateRequest = null;
                IBinder listenerBinder = null;
                PendingIntent pendingIntent = null;

                while (parcel.dataPosition() < end) {
                    header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            operation = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            updateRequest = SafeParcelReader.createParcelable(parcel, header, zzba.CREATOR);
                            break;
                        case 3:
                            listenerBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 4:
                            pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 5:
                            callbackBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            resultBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzbc(operation, updateRequest, listenerBinder, pendingIntent, callbackBinder, resultBinder);
            case 26:
                end = SafeParcelReader.validateObjectHeader(parcel);

                String requestId = null;
                long expirationTime = 0L;
                double latitude = 0.0D;
                double longitude = 0.0D;
                float radius = 0.0F;
                int responsiveness = 0;
                int transitionTypes = 0;
                short geofenceType = 0;
                // loiteringDelay defaults to -1 while the other numbers default to zero, so an
                // absent field 9 differs from an explicit 0.
                int loiteringDelay = -1;

                while (parcel.dataPosition() < end) {
                    header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            requestId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            expirationTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            geofenceType = SafeParcelReader.readShort(parcel, header);
                            break;
                        case 4:
                            latitude = SafeParcelReader.readDouble(parcel, header);
                            break;
                        case 5:
                            longitude = SafeParcelReader.readDouble(parcel, header);
                            break;
                        case 6:
                            radius = SafeParcelReader.readFloat(parcel, header);
                            break;
                        case 7:
                            transitionTypes = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            responsiveness = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            loiteringDelay = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments do not follow field id order. transitionTypes (field 7) comes
                // before geofenceType (field 3), and expirationTime comes after radius. Match
                // constructor positions, not ids, when editing this call.
                return new zzbe(requestId, transitionTypes, geofenceType, latitude, longitude, radius, expirationTime, responsiveness, loiteringDelay);
            case 27:
                end = SafeParcelReader.validateObjectHeader(parcel);
                // When fields 1 and 2 are absent, they keep the shared zzj.f and zzj.e values
                // rather than null.
                zzs orientationRequest = zzj.f;
                List identities = zzj.e;

                String orientationTag = null;

                while (parcel.dataPosition() < end) {
                    header = SafeParcelReader.readHeader(parcel);
                    fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                orientationTag = SafeParcelReader.createString(parcel, header);
                            }
                        } else {
                            identities = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                        }
                    } else {
                        orientationRequest = SafeParcelReader.createParcelable(parcel, header, zzs.CREATOR);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzj(orientationRequest, identities, orientationTag);
            case 28:
                end = SafeParcelReader.validateObjectHeader(parcel);
                zzj registrationRequest = null;

                // registrationOperation defaults to 1 when field 1 is absent. Both binders stay
                // null unless their fields appear.
                int registrationOperation = 1;

                IBinder orientationListener = null;

                IBinder orientationCallback = null;

                while (parcel.dataPosition() < end) {
                    header = SafeParcelReader.readHeader(parcel);
                    fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    orientationCallback = SafeParcelReader.readIBinder(parcel, header);
                                }
                            } else {
                                orientationListener = SafeParcelReader.readIBinder(parcel, header);
                            }
                        } else {
                            registrationRequest = SafeParcelReader.createParcelable(parcel, header, zzj.CREATOR);
                        }
                    } else {
                        registrationOperation = SafeParcelReader.readInt(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzl(registrationOperation, registrationRequest, orientationListener, orientationCallback);
            default:
                // Defaults are set first so that a read failing below still returns a bean with
                // defaults for the fields not yet reached. For example, m starts at 30000, s at
                // 300000, r at 10, and b and t at -1. Field l gets nothing here and keeps its
                // constructor value.
                StrategyBean strategyBean = new StrategyBean(0);
                strategyBean.b = -1L;
                strategyBean.c = true;
                strategyBean.d = true;
                strategyBean.e = true;
                strategyBean.f = true;
                strategyBean.g = false;
                strategyBean.h = true;
                strategyBean.i = true;
                strategyBean.j = true;
                strategyBean.k = true;
                strategyBean.m = 30000L;
                strategyBean.n = StrategyBean.u;
                strategyBean.o = StrategyBean.v;
                strategyBean.r = 10;
                strategyBean.s = 300000L;
                strategyBean.t = -1L;
                // The read order is long, three bytes, three strings, a map, four bytes, long, two
                // bytes, long, int, two longs. The booleans are not read in letter order (f, g, j,
                // k, then h, i), so writer and reader must change together.
                try {
                    strategyBean.b = parcel.readLong();
                    strategyBean.c = parcel.readByte() == 1;
                    strategyBean.d = parcel.readByte() == 1;
                    strategyBean.e = parcel.readByte() == 1;
                    strategyBean.n = parcel.readString();
                    strategyBean.o = parcel.readString();
                    strategyBean.p = parcel.readString();
                    strategyBean.q = Codec.readStringMap(parcel);
                    strategyBean.f = parcel.readByte() == 1;
                    strategyBean.g = parcel.readByte() == 1;
                    strategyBean.j = parcel.readByte() == 1;
                    strategyBean.k = parcel.readByte() == 1;
                    strategyBean.m = parcel.readLong();
                    strategyBean.h = parcel.readByte() == 1;
                    strategyBean.i = parcel.readByte() == 1;
                    strategyBean.l = parcel.readLong();
                    strategyBean.r = parcel.readInt();
                    strategyBean.s = parcel.readLong();
                    strategyBean.t = parcel.readLong();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return strategyBean;
        }
    }

    /**
     * newArray must return an array of the same class that createFromParcel builds for this kind.
     * size goes straight to the array constructor, so a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new UserProfileChangeRequest[size];
            case 1:
                return new PhoneAuthProvider$ForceResendingToken[size];
            case 2:
                return new zze[size];
            case 3:
                return new EmailAuthCredential[size];
            case 4:
                return new FacebookAuthCredential[size];
            case 5:
                return new Dimension[size];
            case 6:
                return new Field[size];
            case 7:
                return new MetricDetail[size];
            case 8:
                return new MetricDetailSet[size];
            case 9:
                return new VastAd[size];
            case 10:
                return new DrmInitData[size];
            case 11:
                return new StreamKey[size];
            case 12:
                return new UserInfoBean[size];

            case 13:
                return new AppInfoTable[size];
            case 14:
                return new PingSignalContext[size];

            case 15:
                return new QosCapacity[size];
            case 16:
                return new QosCreateReq[size];
            case 17:
                return new QosCreateRsp[size];
            case 18:
                return new QosDeleteReq[size];
            case 19:
                return new QosDeleteRsp[size];
            case 20:
                return new QosDeviceInfo[size];

            case 21:
                return new PlugInBean[size];
            case 22:
                return new EventMessage[size];
            case 23:
                return new zzaa[size];
            case 24:
                return new zzba[size];
            case 25:
                return new zzbc[size];
            case 26:
                return new zzbe[size];
            case 27:
                return new zzj[size];
            case 28:
                return new zzl[size];
            // This branch mirrors the StrategyBean default branch of createFromParcel.
            default:
                return new StrategyBean[size];
        }
    }
}
