package ads.bridge;

/** A key pair from EcdhCrypto.generateKeyPair: the 32-byte private scalar and the 65-byte uncompressed public point. */
public final class EphemeralKeyPair {
    public final byte[] privateKey;
    public final byte[] publicKey;

    public EphemeralKeyPair(byte[] privateKey, byte[] publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }
}
