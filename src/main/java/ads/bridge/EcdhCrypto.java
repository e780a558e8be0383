/*
 * Builds and uses EC key material. generateKeyPair creates a fresh pair as a 32-byte private
 * scalar and a 65-byte uncompressed public point. ecdhSharedSecret combines a private scalar with
 * a peer's public point into a 32-byte secret. hkdfDerive turns input keying material into one
 * MAC-length block, and encryptAesGcm encrypts with a 32-byte key and a 12-byte nonce. Only the
 * instance method uses the shared SecureRandom; all the other methods are static and keep no
 * state.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** EC key agreement, HMAC-based key derivation and GCM encryption helpers. */
public final class EcdhCrypto {

    /**
     * The algorithm and curve names are decoded once at class load; every KeyFactory,
     * KeyPairGenerator, KeyAgreement, Mac and Cipher lookup below depends on them.
     */
    public static final String KEY_ALGORITHM = StringFog.decrypt("", "");

    public static final String KEY_AGREEMENT_ALGORITHM = StringFog.decrypt("", "");

    public static final String MAC_ALGORITHM = StringFog.decrypt("", "");

    public static final String CIPHER_ALGORITHM = StringFog.decrypt("", "");

    public static final String CURVE_NAME = StringFog.decrypt("", "");

    /**
     * Salt and info are encoded as US-ASCII, so any non-ASCII character would become a replacement
     * byte.
     */
    public static final byte[] SALT_BYTES = StringFog.decrypt("", "").getBytes(StandardCharsets.US_ASCII);

    public static final byte[] INFO_BYTES = StringFog.decrypt("", "").getBytes(StandardCharsets.US_ASCII);

    /**
     * Seeds only generateKeyPair; the static methods never touch it.
     */
    public final SecureRandom random = new SecureRandom();

    /**
     * Rebuilds a public key from raw coordinates using the caller's curve parameters, which must
     * be those of the curve the point lies on.
     */
    public static ECPublicKey decodePublicKey(byte[] xy64, ECParameterSpec params)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Expects an uncompressed point: 0x04 || X (32 bytes) || Y (32 bytes)
        byte[] uncompressed = xy64;
        if (uncompressed.length != 65 || uncompressed[0] != 0x04) {
            throw new IllegalArgumentException(
                    StringFog.decrypt("", ""));
        }

        // Signum 1 reads each 32-byte coordinate as unsigned, so a leading byte of 0x80 or more
        // does not produce a negative number.
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(uncompressed, 1, 33));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(uncompressed, 33, 65));

        ECPoint point = new ECPoint(x, y);
        ECPublicKeySpec ecKeySpec = new ECPublicKeySpec(point, params);
        KeyFactory factory = KeyFactory.getInstance(KEY_ALGORITHM);
        return (ECPublicKey) factory.generatePublic(ecKeySpec);
    }

    /**
     * Fixes a non-negative BigInteger to exactly 32 big-endian bytes. toByteArray returns minimal
     * two's complement, so a 32-byte value with its top bit set comes back as 33 bytes starting
     * with 0x00 and is trimmed to the last 32. A value with leading zero bytes comes back short,
     * for example 30 bytes, and gets two zero bytes in front. Longer inputs keep only their low 32
     * bytes.
     */
    public static byte[] toBytes32(BigInteger value) {
        byte[] raw = value.toByteArray();
        if (raw.length == 32) {
            return raw;
        }
        if (raw.length > 32) {
            // Due to sign byte
            return Arrays.copyOfRange(raw, raw.length - 32, raw.length);
        }
        // Left pad 0x00
        byte[] padded = new byte[32];
        System.arraycopy(raw, 0, padded, 32 - raw.length, raw.length);
        return padded;
    }

    public static EncryptedPayload encryptAesGcm(byte[] key32, byte[] nonce12, byte[] plaintext, byte[] aad) {
        if (key32.length != 32) {
            throw new IllegalArgumentException(StringFog.decrypt("", "") + key32.length);
        }
        if (nonce12.length != 12) {
            throw new IllegalArgumentException(StringFog.decrypt("", "") + nonce12.length);
        }

        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            SecretKeySpec keySpec = new SecretKeySpec(key32, StringFog.decrypt("", ""));
            // Uses a 128-bit tag, which the cipher appends to the doFinal output. The payload
            // therefore holds the ciphertext plus the tag but not the nonce, which the caller must
            // keep in order to decrypt.
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, nonce12);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmSpec);

            // AAD must be supplied before doFinal, because GCM ciphers reject updateAAD once data
            // has been processed.
            cipher.updateAAD(aad);
            byte[] ciphertext = cipher.doFinal(plaintext);
            return new EncryptedPayload(ciphertext);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    /**
     * Sizes and the 0x04 prefix are checked before any crypto call, so malformed input fails with
     * IllegalArgumentException rather than a wrapped RuntimeException.
     */
    public static byte[] ecdhSharedSecret(byte[] privateKey32, byte[] publicKeyUncompressed65) {
        if (privateKey32.length != 32) {
            throw new IllegalArgumentException(
                    StringFog.decrypt("", "")
                            + privateKey32.length);
        }
        if (publicKeyUncompressed65.length != 65) {
            throw new IllegalArgumentException(StringFog.decrypt("", "") + publicKeyUncompressed65.length);
        }
        if (publicKeyUncompressed65[0] != 0x04) {
            throw new IllegalArgumentException(
                    StringFog.decrypt("", ""));
        }

        try {
            // Generate a temp key pair on same curve to obtain ECParameterSpec with the same field/order
            KeyPairGenerator kpgParams = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            kpgParams.initialize(new ECGenParameterSpec(CURVE_NAME));
            KeyPair tmp = kpgParams.generateKeyPair();
            ECPublicKey tmpPublicKey = (ECPublicKey) tmp.getPublic();
            ECParameterSpec params = tmpPublicKey.getParams();

            // Private key from d
            BigInteger d = new BigInteger(1, privateKey32);
            ECPrivateKeySpec privateKeySpec = new ECPrivateKeySpec(d, params);
            KeyFactory kf = KeyFactory.getInstance(KEY_ALGORITHM);
            ECPrivateKey ecPrivate = (ECPrivateKey) kf.generatePrivate(privateKeySpec);

            // Public key from uncompressed 65 bytes
            ECPublicKey ecPublic = decodePublicKey(publicKeyUncompressed65, params);

            // ECDH
            KeyAgreement ka = KeyAgreement.getInstance(KEY_AGREEMENT_ALGORITHM);
            ka.init(ecPrivate);
            ka.doPhase(ecPublic, true);
            byte[] sharedSecret = ka.generateSecret();

            // Normalize the shared secret to 32 bytes
            if (sharedSecret.length == 32) {
                return sharedSecret;
            }
            // A shorter output, for example 31 bytes, gets one leading zero, which keeps the same
            // big-endian value.
            if (sharedSecret.length < 32) {
                byte[] padded = new byte[32];
                System.arraycopy(sharedSecret, 0, padded, 32 - sharedSecret.length, sharedSecret.length);
                return padded;
            }
            // A 65-byte result starting with 0x04 is read as an uncompressed point, and only its X
            // coordinate, bytes 1 to 32, is kept.
            if (sharedSecret.length == 65 && sharedSecret[0] == 0x04) {
                return Arrays.copyOfRange(sharedSecret, 1, 33);
            }
            // Fallback: take the last 32 bytes
            return Arrays.copyOfRange(sharedSecret, sharedSecret.length - 32, sharedSecret.length);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    /**
     * Performs extract, then expand with a single block, so the output is always exactly one MAC
     * length. Info is followed by the counter byte 0x01; for example, a 5-byte info gives a 6-byte
     * expand input.
     */
    public static byte[] hkdfDerive(byte[] ikm, byte[] salt, byte[] info) {
        try {
            Mac mac = Mac.getInstance(MAC_ALGORITHM);
            // extract
            mac.init(new SecretKeySpec(salt, MAC_ALGORITHM));
            byte[] prk = mac.doFinal(ikm);

            // expand (first block): T(1) = HMAC(PRK, info || 0x01)
            byte[] t1Input = new byte[info.length + 1];
            System.arraycopy(info, 0, t1Input, 0, info.length);
            t1Input[t1Input.length - 1] = 0x01;

            // A second Mac instance is keyed with prk, while the first stays keyed with the salt.
            Mac hmac = Mac.getInstance(MAC_ALGORITHM);
            hmac.init(new SecretKeySpec(prk, MAC_ALGORITHM));
            return hmac.doFinal(t1Input);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    /**
     * The scalar and both coordinates pass through toBytes32, so the public point always has X at
     * bytes 1 to 32 and Y at bytes 33 to 64. This is the layout that decodePublicKey and
     * ecdhSharedSecret expect.
     */
    public EphemeralKeyPair generateKeyPair() {
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            kpg.initialize(new ECGenParameterSpec(CURVE_NAME), random);
            KeyPair kp = kpg.generateKeyPair();

            ECPrivateKey priv = (ECPrivateKey) kp.getPrivate();
            ECPublicKey pub = (ECPublicKey) kp.getPublic();

            byte[] raw32 = toBytes32(priv.getS());
            ECPoint pt = pub.getW();
            byte[] x = toBytes32(pt.getAffineX());
            byte[] y = toBytes32(pt.getAffineY());
            byte[] pub65 = new byte[65];
            pub65[0] = 0x04;
            System.arraycopy(x, 0, pub65, 1, 32);
            System.arraycopy(y, 0, pub65, 33, 32);
            return new EphemeralKeyPair(raw32, pub65);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(StringFog.decrypt("",
                    ""), e);
        }
    }
}
