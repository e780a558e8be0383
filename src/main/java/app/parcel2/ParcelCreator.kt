/*
 * Rebuilds many unrelated parcelable types from a Parcel through one Parcelable.Creator, where the
 * constructor argument picks the type; newArray makes typed arrays for the same choice.
 * createFromParcel decodes in four ways: one byte array handed to a ByteBufferReader and then
 * readFrom, plain Parcel reads in a fixed order, SafeParcelReader's loop over fields that each
 * carry a header, or passing the Parcel to the type's own constructor. Both methods map kind to
 * type with the same numbering, and every unmatched kind falls to the last branch in both. The
 * only state is kind, so each instance always builds the same type.
 */
package app.parcel2

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.media3.container.MdtaMetadataEntry
import androidx.media3.container.Mp4LocationData
import androidx.media3.container.Mp4OrientationData
import androidx.media3.container.Mp4TimestampData
import androidx.media3.container.XmpData
import androidx.versionedparcelable.ParcelImpl

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.internal.auth.zzaq
import com.google.android.gms.internal.auth.zzav
import com.google.android.gms.internal.auth.zzax
import com.google.android.gms.internal.auth.zzaz
import com.google.android.gms.internal.auth.zzbb
import com.google.android.gms.internal.auth.zzbw
import com.google.android.gms.internal.firebase_auth_api.zzaiz
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.GithubAuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.PlayGamesAuthCredential
import com.google.firebase.auth.TotpMultiFactorInfo
import com.google.firebase.auth.TwitterAuthCredential
import com.google.firebase.auth.zzan
import com.zaldetro.hyhttpdns.jce.QueryHttpDnsReq
import com.zaldetro.hyhttpdns.jce.QueryHttpDnsRsp
import com.obsator.booster.GameTool
import com.obsator.booster.ServiceGameInfo
import com.obsator.booster.TerminalInfo
import com.obsator.booster.Zone

import io.bidmachine.media3.exoplayer.scheduler.Requirements

import codec.ByteBufferReader

// Shared Parcelable.Creator; [kind] selects which parcelable type is read or allocated.
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * Reads start at the parcel's current data position and use up what they read, so each branch
     * must read exactly what the writer wrote, in the writer's order. Exceptions from reads or
     * from the built type's constructor are not caught here and reach the caller.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (kind) {

            0 -> {
                // The whole object travels as one length-prefixed byte array. A fresh
                // ByteBufferReader wraps it, and readFrom fills a new instance from the reader, so
                // the Parcel is read no further than that array.
                val buf = parcel.createByteArray()
                val reader = ByteBufferReader().also { it.wrap(buf) }
                return QueryHttpDnsReq().also { it.readFrom(reader) }
            }

            1 -> {
                // Uses the same byte-array path as kind 0, but readFrom fills the response type
                // instead.
                val buf = parcel.createByteArray()
                val reader = ByteBufferReader().also { it.wrap(buf) }
                return QueryHttpDnsRsp().also { it.readFrom(reader) }
            }

            2 -> {
                // All three values are strings, so reading them out of order would not fail but
                // would silently swap them. The order here is name, packageId, filesDir.
                val name = parcel.readString()
                val packageId = parcel.readString()
                val filesDir = parcel.readString()
                return GameTool(name = name, packageId = packageId, filesDir = filesDir)
            }

            3 -> {
                // This type reads packageId before name, which is the opposite of kinds 2 and 4,
                // so the writer's order must match this branch and not the others.
                val packageId = parcel.readString()
                val name = parcel.readString()
                val filesDir = parcel.readString()
                val terminalId = parcel.readString()
                // The count comes first, then List calls the creator once for each element, in
                // order. A count of 0 gives an empty list, and a negative count makes the List
                // constructor throw. Elements have no null marker, so each one must be fully
                // present.
                val zoneList = List(parcel.readInt()) { Zone.CREATOR.createFromParcel(parcel) }
                val gameToolList =
                    List(parcel.readInt()) { GameTool.CREATOR.createFromParcel(parcel) }
                // The map is filled in insertion order. The String? key type allows a null key.
                val authProxyMap = mutableMapOf<String?, TerminalInfo>()
                // Each entry is a key string followed directly by a TerminalInfo. If a key appears
                // twice, the later value replaces the earlier one and the map ends up smaller than
                // the count.
                repeat(parcel.readInt()) {
                    authProxyMap[parcel.readString()] = TerminalInfo.CREATOR.createFromParcel(parcel)
                }
                val coin = parcel.readInt()
                val version = parcel.readString()
                val proxyLibPackageName = parcel.readString()
                // A leading int acts as a presence flag. With 0 the value is null and nothing more
                // is read; with any other value, such as 1, three strings follow (name, packageId,
                // ip) for the TerminalInfo.
                val defaultAuthProxy = if (parcel.readInt() == 0) null else TerminalInfo.CREATOR.createFromParcel(parcel)
                val createTime = parcel.readString()
                val defaultAccelerationId = parcel.readString()
                // Parcel.createStringArrayList returns null when the written count is negative, so
                // classify may be null.
                val classify = parcel.createStringArrayList()
                // Unlike defaultAuthProxy, lastZone has no presence flag, so the writer must
                // always write a full Zone at this point.
                val lastZone = Zone.CREATOR.createFromParcel(parcel)
                val userSet = parcel.readInt()
                val privateConfig = parcel.readString()
                // Named arguments keep the mapping right even though the constructor's parameter
                // order is not shown here.
                return ServiceGameInfo(
                    packageId = packageId,
                    name = name,
                    filesDir = filesDir,
                    terminalId = terminalId,
                    zoneList = zoneList,
                    gameToolList = gameToolList,
                    authProxyMap = authProxyMap,
                    coin = coin,
                    version = version,
                    proxyLibPackageName = proxyLibPackageName,
                    defaultAuthProxy = defaultAuthProxy,
                    createTime = createTime,
                    defaultAccelerationId = defaultAccelerationId,
                    classify = classify,
                    lastZone = lastZone,
                    userSet = userSet,
                    privateConfig = privateConfig
                )
            }

            4 -> {
                // The order is name, packageId, ip, and this must match what kind 3 expects for
                // every nested TerminalInfo.
                val name = parcel.readString()
                val packageId = parcel.readString()
                val ip = parcel.readString()
                return TerminalInfo(name = name, packageId = packageId, ip = ip)
            }

            5 -> {
                // Kind 3 reads each Zone in its lists and in lastZone through this same two-string
                // layout: name, then zoneId.
                val name = parcel.readString()
                val zoneId = parcel.readString()
                return Zone(name = name, zoneId = zoneId)
            }

            // ActivityResult reads its own fields through its Parcel constructor, so its layout is
            // defined by that class.
            6 -> return ActivityResult(parcel)

            7 -> {
                // The `!!` throws NullPointerException if a null IntentSender was written. The
                // fill-in Intent, by contrast, may be null.
                val intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val fillInIntent = parcel.readParcelable<Intent?>(Intent::class.java.classLoader)
                // The two flag ints follow the parcelables, mask first, then values.
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                return IntentSenderRequest(
                    intentSender = intentSender,
                    fillInIntent = fillInIntent,
                    flagsMask = flagsMask,
                    flagsValues = flagsValues
                )
            }

            8 -> {
                // validateObjectHeader reads the object header and returns the absolute end
                // position of this object. The loop reads one field header at a time, chooses by
                // field id and reads that payload. Fields can arrive in any order, and fields that
                // never appear keep their defaults (null here).
                val parcelLength = SafeParcelReader.validateObjectHeader(parcel)
                var str: String? = null
                while (parcel.dataPosition() < parcelLength) {
                    val field = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(field)) {
                        // The read still uses up field 1's payload, so the next header starts in
                        // the right place; only the value is dropped.
                        1 -> SafeParcelReader.readInt(parcel, field) // Unused.
                        2 -> str = SafeParcelReader.createString(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                // ensureAtEnd throws SafeParcelReader.ParseException when the position is not
                // exactly at parcelLength, for example when a field's payload ran past the object.
                SafeParcelReader.ensureAtEnd(parcel, parcelLength)
                return zzaq(str)
            }

            9 -> {
                // The layout is the same as kind 8 plus an int in field 3. If field 3 is missing,
                // i stays 0.
                val parcelLength = SafeParcelReader.validateObjectHeader(parcel)
                var str: String? = null
                var i = 0
                while (parcel.dataPosition() < parcelLength) {
                    val field = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(field)) {
                        1 -> SafeParcelReader.readInt(parcel, field) // Unused.
                        2 -> str = SafeParcelReader.createString(parcel, field)
                        3 -> i = SafeParcelReader.readInt(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength)
                return zzav(str, i)
            }

            10 -> {
                // The field layout matches kind 8 exactly; only the constructed type is different.
                val parcelLength = SafeParcelReader.validateObjectHeader(parcel)
                var str: String? = null
                while (parcel.dataPosition() < parcelLength) {
                    val field = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(field)) {
                        1 -> SafeParcelReader.readInt(parcel, field) // Unused.
                        2 -> str = SafeParcelReader.createString(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength)
                return zzax(str)
            }

            11 -> {
                val parcelLength = SafeParcelReader.validateObjectHeader(parcel)
                var str: String? = null
                var byteArray: ByteArray? = null
                while (parcel.dataPosition() < parcelLength) {
                    val field = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(field)) {
                        1 -> SafeParcelReader.readInt(parcel, field) // Unused.
                        2 -> str = SafeParcelReader.createString(parcel, field)
                        // The byte array stays null when field 3 is missing from the parcel.
                        3 -> byteArray = SafeParcelReader.createByteArray(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength)
                return zzaz(str, byteArray)
            }

            12 -> {
                val parcelLength = SafeParcelReader.validateObjectHeader(parcel)
                var str: String? = null
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < parcelLength) {
                    val field = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(field)) {
                        1 -> SafeParcelReader.readInt(parcel, field) // Unused.
                        2 -> str = SafeParcelReader.createString(parcel, field)
                        // createParcelable runs PendingIntent.CREATOR over field 3's payload only,
                        // bounded by that field's size.
                        3 -> pendingIntent = SafeParcelReader.createParcelable(parcel, field, PendingIntent.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength)
                return zzbb(str, pendingIntent)
            }

            13 -> {
                val parcelLength = SafeParcelReader.validateObjectHeader(parcel)
                var str: String? = null
                var i = 0
                while (parcel.dataPosition() < parcelLength) {
                    val field = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(field)) {
                        // Unlike kinds 8 to 12, the int in field 1 is kept here and passed as the
                        // first constructor argument.
                        1 -> i = SafeParcelReader.readInt(parcel, field)
                        2 -> str = SafeParcelReader.createString(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength)
                return zzbw(i, str)
            }

            // Kind 14 has no header and no field loop; one int is read directly and passed to
            // Requirements.
            14 -> return Requirements(parcel.readInt())

            // This branch and kinds 16 to 20 each pass the Parcel to the type's own constructor,
            // so the field layout is owned by that class.
            15 -> return ParcelImpl(parcel)

            16 -> return MdtaMetadataEntry(parcel)

            17 -> return Mp4LocationData(parcel)

            18 -> return Mp4OrientationData(parcel)

            19 -> return Mp4TimestampData(parcel)

            20 -> return XmpData(parcel)

            21 -> {
                // Field ids 1 to 11 map one to one onto constructor arguments in id order. Field 6
                // (str5) therefore sits between the two booleans, fields 5 and 7. For example, a
                // parcel with only field 9 set to 3 gives nine nulls, two false flags and i = 3.
                val parcelLength = SafeParcelReader.validateObjectHeader(parcel)
                var str: String? = null
                var str2: String? = null
                var str3: String? = null
                var str4: String? = null
                var z = false
                var z2 = false
                var i = 0
                var str5: String? = null
                var str6: String? = null
                var str7: String? = null
                var str8: String? = null
                while (parcel.dataPosition() < parcelLength) {
                    val field = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(field)) {
                        1 -> str = SafeParcelReader.createString(parcel, field)
                        2 -> str2 = SafeParcelReader.createString(parcel, field)
                        3 -> str3 = SafeParcelReader.createString(parcel, field)
                        4 -> str4 = SafeParcelReader.createString(parcel, field)
                        // readBoolean reads the field's int payload as a boolean; a missing field
                        // leaves the flag false.
                        5 -> z = SafeParcelReader.readBoolean(parcel, field)
                        6 -> str5 = SafeParcelReader.createString(parcel, field)
                        7 -> z2 = SafeParcelReader.readBoolean(parcel, field)
                        8 -> str6 = SafeParcelReader.createString(parcel, field)
                        9 -> i = SafeParcelReader.readInt(parcel, field)
                        10 -> str7 = SafeParcelReader.createString(parcel, field)
                        11 -> str8 = SafeParcelReader.createString(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength)
                // The arguments are positional, so the order shown must stay exactly in field-id
                // order.
                return ActionCodeSettings(
                    str,
                    str2,
                    str3,
                    str4,
                    z,
                    str5,
                    z2,
                    str6,
                    i,
                    str7,
                    str8
                )
            }

            22 -> {
                val parcelLength = SafeParcelReader.validateObjectHeader(parcel)
                var str: String? = null
                while (parcel.dataPosition() < parcelLength) {
                    val field = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(field)) {
                        // Only field 1 is read; if it is missing, the credential gets null.
                        1 -> str = SafeParcelReader.createString(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength)
                return GithubAuthCredential(str)
            }

            23 -> {
                val parcelLength = SafeParcelReader.validateObjectHeader(parcel)
                var str: String? = null
                var str2: String? = null
                while (parcel.dataPosition() < parcelLength) {
                    val field = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(field)) {
                        // Field 1 is stored in str2 and field 2 in str, but the constructor call
                        // below still passes field 1 first, then field 2.
                        1 -> str2 = SafeParcelReader.createString(parcel, field)
                        2 -> str = SafeParcelReader.createString(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength)
                return GoogleAuthCredential(str2, str)
            }

            24 -> {
                val parcelLength = SafeParcelReader.validateObjectHeader(parcel)
                var str: String? = null
                var str2: String? = null
                var str3: String? = null
                while (parcel.dataPosition() < parcelLength) {
                    val field = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(field)) {
                        // Fields 1, 2 and 3 are passed to zzan in that order.
                        1 -> str = SafeParcelReader.createString(parcel, field)
                        2 -> str2 = SafeParcelReader.createString(parcel, field)
                        3 -> str3 = SafeParcelReader.createString(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength)
                return zzan(str, str2, str3)
            }

            25 -> {
                val parcelLength = SafeParcelReader.validateObjectHeader(parcel)
                var str: String? = null
                var str2: String? = null
                var str3: String? = null
                var str4: String? = null
                var z = false
                while (parcel.dataPosition() < parcelLength) {
                    val field = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(field)) {
                        // The ids run 1, 2, 4, 5, 6. A field 3 would be skipped as unknown.
                        1 -> str = SafeParcelReader.createString(parcel, field)
                        2 -> str2 = SafeParcelReader.createString(parcel, field)
                        4 -> str3 = SafeParcelReader.createString(parcel, field)
                        5 -> z = SafeParcelReader.readBoolean(parcel, field)
                        6 -> str4 = SafeParcelReader.createString(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength)
                // The argument order is fields 1, 2, 4, 6 and then the boolean from field 5. If
                // field 5 is missing, false is passed.
                return PhoneAuthCredential(str, str2, str3, str4, z)
            }

            26 -> {
                val parcelLength = SafeParcelReader.validateObjectHeader(parcel)
                var str: String? = null
                var str2: String? = null
                var j = 0L
                var str3: String? = null
                while (parcel.dataPosition() < parcelLength) {
                    val field = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(field)) {
                        1 -> str = SafeParcelReader.createString(parcel, field)
                        2 -> str2 = SafeParcelReader.createString(parcel, field)
                        // The long from field 3 defaults to 0L when missing, and it is passed as
                        // the first constructor argument.
                        3 -> j = SafeParcelReader.readLong(parcel, field)
                        4 -> str3 = SafeParcelReader.createString(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength)
                // The argument order is field 3 (long), then fields 1, 2 and 4.
                return PhoneMultiFactorInfo(j, str, str2, str3)
            }

            27 -> {
                val parcelLength = SafeParcelReader.validateObjectHeader(parcel)
                var str: String? = null
                while (parcel.dataPosition() < parcelLength) {
                    val field = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(field)) {
                        1 -> str = SafeParcelReader.createString(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength)
                // Uses the same single-field layout as kind 22, with field 1 as the only value.
                return PlayGamesAuthCredential(str)
            }

            28 -> {
                val parcelLength = SafeParcelReader.validateObjectHeader(parcel)
                var str: String? = null
                var str2: String? = null
                var j = 0L
                var zzaizVar: zzaiz? = null
                while (parcel.dataPosition() < parcelLength) {
                    val field = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(field)) {
                        1 -> str = SafeParcelReader.createString(parcel, field)
                        2 -> str2 = SafeParcelReader.createString(parcel, field)
                        3 -> j = SafeParcelReader.readLong(parcel, field)
                        // The nested object is built by zzaiz.CREATOR from field 4's payload and
                        // stays null when field 4 is missing.
                        4 -> zzaizVar = SafeParcelReader.createParcelable(parcel, field, zzaiz.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength)
                // The arguments follow field-id order: 1, 2, 3, 4.
                return TotpMultiFactorInfo(str, str2, j, zzaizVar)
            }

            else -> {
                // Every kind not listed, whether negative or above 28, decodes here as a
                // two-string object: field 1 is passed first and field 2 second.
                val parcelLength = SafeParcelReader.validateObjectHeader(parcel)
                var str: String? = null
                var str2: String? = null
                while (parcel.dataPosition() < parcelLength) {
                    val field = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(field)) {
                        1 -> str = SafeParcelReader.createString(parcel, field)
                        2 -> str2 = SafeParcelReader.createString(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength)
                return TwitterAuthCredential(str, str2)
            }
        }
    }

    /**
     * newArray returns an array of `size` nulls whose element type matches the type
     * createFromParcel builds for the same kind. The return type Array<out Any?> lets each branch
     * return a differently typed array. A negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            // For example, ParcelCreator(0).newArray(3) gives an array of three null
            // QueryHttpDnsReq slots. Storing an object of any other type in it would throw
            // ArrayStoreException, so this table must stay in step with createFromParcel.
            0 -> arrayOfNulls<QueryHttpDnsReq>(size)

            1 -> arrayOfNulls<QueryHttpDnsRsp>(size)

            2 -> arrayOfNulls<GameTool>(size)

            3 -> arrayOfNulls<ServiceGameInfo>(size)

            4 -> arrayOfNulls<TerminalInfo>(size)

            5 -> arrayOfNulls<Zone>(size)

            6 -> arrayOfNulls<ActivityResult>(size)

            7 -> arrayOfNulls<IntentSenderRequest>(size)

            8 -> arrayOfNulls<zzaq>(size)

            9 -> arrayOfNulls<zzav>(size)

            10 -> arrayOfNulls<zzax>(size)

            11 -> arrayOfNulls<zzaz>(size)

            12 -> arrayOfNulls<zzbb>(size)

            13 -> arrayOfNulls<zzbw>(size)

            // Kind 14 here must match the single-int Requirements branch above.
            14 -> arrayOfNulls<Requirements>(size)

            15 -> arrayOfNulls<ParcelImpl>(size)

            16 -> arrayOfNulls<MdtaMetadataEntry>(size)

            17 -> arrayOfNulls<Mp4LocationData>(size)

            18 -> arrayOfNulls<Mp4OrientationData>(size)

            19 -> arrayOfNulls<Mp4TimestampData>(size)

            20 -> arrayOfNulls<XmpData>(size)

            // Kinds 21 to 28 keep the same order as the SafeParcelReader branches in
            // createFromParcel.
            21 -> arrayOfNulls<ActionCodeSettings>(size)

            22 -> arrayOfNulls<GithubAuthCredential>(size)

            23 -> arrayOfNulls<GoogleAuthCredential>(size)

            24 -> arrayOfNulls<zzan>(size)

            25 -> arrayOfNulls<PhoneAuthCredential>(size)

            26 -> arrayOfNulls<PhoneMultiFactorInfo>(size)

            27 -> arrayOfNulls<PlayGamesAuthCredential>(size)

            28 -> arrayOfNulls<TotpMultiFactorInfo>(size)

            else -> arrayOfNulls<TwitterAuthCredential>(size)
        }
    }

}
