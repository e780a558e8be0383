package ads.bridge;

/** What EcdhCrypto.encryptAesGcm answers: the GCM ciphertext, its tag at the end. */
public final class EncryptedPayload {
    public final byte[] ciphertext;

    public EncryptedPayload(byte[] ciphertext) {
        this.ciphertext = ciphertext;
    }
}
