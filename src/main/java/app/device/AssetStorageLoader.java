package app.device;

import app.core.AppContext;
import app.encoding.Base64Settings;
import app.encoding.Base64Tables;
import app.log.Logger2;
import app.util.RangeChecks;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * CacheConfig's two lazies (moved here from kinds 19 and 20 of app.ui.delegates.LazyDefaultsFactory, a
 * merged lambda class whose other kinds build view holders): 19 reads the storage asset, 20 parses
 * it into the asset map.
 */
public final class AssetStorageLoader implements Function0 {
    public final int selector;

    public AssetStorageLoader(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.selector) {
                case 19: {
                    // The asset holds Base64 text: a 16-byte IV followed by AES/CBC ciphertext.
                    InputStream stream = AppContext.getContext().getAssets().open("storage.txt");
                    String encoded;
                    try {
                        InputStreamReader reader = new InputStreamReader(stream);
                        encoded = StringsKt.trim((CharSequence) kotlin.io.TextStreamsKt.readText(new BufferedReader(reader))).toString();
                    } catch (final Throwable th) {
                        try {
                            throw th;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(stream, th);
                        }
                    }
                    kotlin.io.CloseableKt.closeFinally(stream, null);
                    Base64Settings base64 = Base64Settings.DEFAULT;
                    // The decoded length is computed up front so the output array is allocated
                    // once.
                    int length = encoded.length();
                    boolean mimeScheme = base64.isMimeScheme;
                    RangeChecks.checkRange(0, length, encoded.length());
                    String source = encoded.substring(0, length);
                    byte[] bytes = source.getBytes(Charsets.ISO_8859_1);
                    int byteCount = bytes.length;
                    RangeChecks.checkRange(0, byteCount, bytes.length);
                    int decodedSize;
                    if (byteCount == 0) {
                        decodedSize = 0;
                    } else {
                        // A single symbol carries only 6 bits, less than one byte, so it is
                        // rejected.
                        if (byteCount == 1) {
                            String message = androidx.activity.b.i(byteCount,
                                    "Input should have at least 2 symbols for Base64 decoding, startIndex: 0, endIndex: ");
                            throw new IllegalArgumentException(message);
                        }
                        int symbolCount;
                        // In MIME mode, symbols that are not Base64 are skipped, and the first pad
                        // (-2) cuts off everything from that position onward.
                        if (mimeScheme) {
                            symbolCount = byteCount;
                            for (int position = 0; position < byteCount; position++) {
                                int symbol = bytes[position] & 0xff;
                                int bits = Base64Tables.DECODE_MAP[symbol];
                                if (bits < 0) {
                                    if (bits == -2) {
                                        symbolCount -= byteCount - position;
                                        break;
                                    }
                                    symbolCount--;
                                }
                            }
                        } else if (bytes[byteCount - 1] == 61) {
                            symbolCount = byteCount - 1;
                            if (bytes[byteCount - 2] == 61) {
                                symbolCount = byteCount - 2;
                            }
                        } else {
                            symbolCount = byteCount;
                        }
                        // Each symbol holds 6 bits. For example, 24 unpadded symbols give 18
                        // bytes, and "QQ==" gives 2 symbols, so 12/8 = 1 byte.
                        decodedSize = (int) ((long) symbolCount * 6 / 8);
                    }
                    byte[] decoded = new byte[decodedSize];
                    int[] decodeMap;
                    if (base64.isUrlSafe) {
                        decodeMap = Base64Tables.URL_SAFE_DECODE_MAP;
                    } else {
                        decodeMap = Base64Tables.DECODE_MAP;
                    }
                    int outIndex = 0;
                    int inIndex = 0;
                    int bitBuffer = 0;
                    // bitState is -8 when no bits are pending. It becomes -2, -4 and -6 after one,
                    // two and three symbols of the current quad, and returns to -8 once 24 bits
                    // have become 3 bytes.
                    int bitState = -8;
                    int padded;
                    while (true) {
                        if (inIndex >= byteCount) {
                            padded = 0;
                            break;
                        }
                        // Fast path: four symbols are decoded at once. Invalid symbols map to
                        // negative values, which make quad negative, and that falls back to the
                        // per-symbol path below.
                        if (bitState == -8) {
                            int lastOfQuad = inIndex + 3;
                            if (lastOfQuad < byteCount) {
                                int first = decodeMap[bytes[inIndex] & 0xff];
                                int second = decodeMap[bytes[inIndex + 1] & 0xff];
                                int third = decodeMap[bytes[inIndex + 2] & 0xff];
                                int nextIndex = inIndex + 4;
                                int quad = third << 6 | (first << 18 | second << 12) | decodeMap[bytes[lastOfQuad] & 0xff];
                                if (quad >= 0) {
                                    decoded[outIndex] = (byte) (quad >> 16);
                                    int thirdOut = outIndex + 2;
                                    decoded[outIndex + 1] = (byte) (quad >> 8);
                                    outIndex += 3;
                                    decoded[thirdOut] = (byte) quad;
                                    inIndex = nextIndex;
                                    continue;
                                }
                            }
                        }
                        int symbol = bytes[inIndex] & 0xff;
                        int bits = decodeMap[symbol];
                        if (bits >= 0) {
                            inIndex++;
                            bitBuffer = bitBuffer << 6 | bits;
                            int shift = bitState + 6;
                            // Once 8 or more bits are buffered, one byte is emitted and only the
                            // leftover low bits are kept.
                            if (shift >= 0) {
                                decoded[outIndex] = (byte) (bitBuffer >>> shift);
                                bitBuffer &= (1 << shift) - 1;
                                bitState -= 2;
                                outIndex++;
                            } else {
                                bitState = shift;
                            }
                            continue;
                        }
                        if (bits != -2) {
                            if (mimeScheme) {
                                inIndex++;
                                continue;
                            }
                            CharsKt.checkRadix(8);
                            String octal = Integer.toString(symbol, 8);
                            String message = "Invalid symbol '" + (char) symbol + "'(" + octal + ") at index " + inIndex;
                            throw new IllegalArgumentException(message);
                        }
                        // A pad character at a quad boundary carries no bits, so it is rejected.
                        if (bitState == -8) {
                            String message = androidx.activity.b.i(inIndex, "Redundant pad character at index ");
                            throw new IllegalArgumentException(message);
                        }
                        if (bitState != -6) {
                            // After two symbols a second '=' must follow, with MIME skipping of
                            // ignorable symbols between them. After three symbols one '=' is
                            // enough.
                            if (bitState == -4) {
                                inIndex++;
                                if (mimeScheme) {
                                    for (; inIndex < byteCount; inIndex++) {
                                        int skipped = bytes[inIndex] & 0xff;
                                        if (Base64Tables.DECODE_MAP[skipped] != -1) {
                                            break;
                                        }
                                    }
                                }
                                if (inIndex == byteCount || bytes[inIndex] != 61) {
                                    String message = androidx.activity.b.i(inIndex, "Missing one pad character at index ");
                                    throw new IllegalArgumentException(message);
                                }
                                inIndex++;
                            } else {
                                if (bitState != -2) {
                                    throw new IllegalStateException("Unreachable");
                                }
                                inIndex++;
                            }
                        } else {
                            inIndex++;
                        }
                        padded = 1;
                        break;
                    }
                    // A quad that ends after one symbol (6 bits) cannot form a byte, whether or
                    // not padding follows.
                    if (bitState == -2) {
                        throw new IllegalArgumentException("The last unit of input does not have enough bits");
                    }
                    // Unpadded input must end exactly on a quad boundary.
                    if (bitState != -8 && padded == 0) {
                        throw new IllegalArgumentException("The padding option is set to PRESENT, but the input is not properly padded");
                    }
                    // Leftover bits after the last byte must be zero, so each byte sequence has a
                    // single valid encoding.
                    if (bitBuffer != 0) {
                        throw new IllegalArgumentException("The pad bits must be zeros");
                    }
                    if (mimeScheme) {
                        for (; inIndex < byteCount; inIndex++) {
                            int skipped = bytes[inIndex] & 0xff;
                            if (Base64Tables.DECODE_MAP[skipped] != -1) {
                                break;
                            }
                        }
                    }
                    // Any symbol other than an ignorable one after padding is rejected in the
                    // error below.
                    if (inIndex >= byteCount) {
                        if (outIndex != decodedSize) {
                            throw new IllegalStateException("Check failed.");
                        }
                        // The first 16 decoded bytes are the CBC IV and the rest is the
                        // ciphertext.
                        byte[] iv = ArraysKt.copyOfRange(decoded, 0, 16);
                        byte[] cipherText = ArraysKt.copyOfRange(decoded, 16, decodedSize);
                        MessageDigest digest = MessageDigest.getInstance("SHA-256");
                        Charset utf8 = Charsets.UTF_8;
                        byte[] passphrase = "STORAGE_KEY_PLACEHOLDER".getBytes(utf8);
                        // SHA-256 turns the passphrase into a 32-byte value, which is used as an
                        // AES-256 key.
                        byte[] key = digest.digest(passphrase);
                        SecretKeySpec spec = new SecretKeySpec(key, "AES");
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        // Mode 2 is Cipher.DECRYPT_MODE. doFinal throws when the key or the
                        // padding does not match.
                        cipher.init(2, spec, new IvParameterSpec(iv));
                        byte[] plain = cipher.doFinal(cipherText);
                        return new String(plain, utf8);
                    }
                    int symbol = bytes[inIndex] & 0xff;
                    StringBuilder builder = new StringBuilder("Symbol '").append((char) symbol).append("'(");
                    CharsKt.checkRadix(8);
                    String octal = Integer.toString(symbol, 8);
                    StringBuilder withOctal = builder.append(octal).append(") at index ");
                    // Moves inIndex back so the reported position refers to the pad boundary.
                    inIndex--;
                    String message = androidx.activity.b.q(withOctal, inIndex, " is prohibited after the pad character");
                    throw new IllegalArgumentException(message);
                }
                case 20:
                default: {
                    String json = (String) CacheConfig.lazyValue.getValue();
                    Map map;
                    // Malformed or missing config JSON is logged and replaced by an empty map, so
                    // this branch never throws on parse errors.
                    try {
                        map = JsonParser2.parseStringMap(json);
                    } catch (Throwable error) {
                        Logger2 logger = CacheConfig.logger;
                        com.tencent.beacon.pack.d_2.u("safeLoad, error, ", error.getMessage(), logger, 5);
                        map = MapsKt.emptyMap();
                    }
                    return map;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on invoke().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
