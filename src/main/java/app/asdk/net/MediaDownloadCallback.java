/*
 * Serves two roles, chosen by the constructor. Built from a BlockAllocator, it manages a chain of
 * p6_2 nodes over allocator blocks: reserveSpace attaches a block to the write node, releaseUpTo
 * returns blocks before a position, and the static helpers read bytes that span nodes into arrays
 * and decoder buffers. Built from request fields, it is an OkHttp callback: it reports timing,
 * passes 200 responses to a HostState, and sends failures and other codes to
 * NetManager.retryRequest.
 */
package app.asdk.net;

import android.content.Context;
import android.media.MediaCodec;

import extractor.CryptoData;

import app.core.SampleHolder;
import app.ipc.DeferredFactory;
import app.ipc.PlatformInfo;
import analytics.DeviceInfoReporter;
import app.pay.reporting.PaymentAnalytics;

import com.google.android.gms.internal.ads.ot1;
import com.google.android.gms.internal.ads.p6_2;
import com.google.android.gms.internal.ads.pt1;

import decoder.DecoderInputBuffer;

import logging.Logger2;
import request.HostState;

import kotlin.Pair;
import memory.BlockAllocator;
import memory.DataBlock;
import collections.MapUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class MediaDownloadCallback implements Callback {
    // Depending on the constructor, the fields hold either the request state of the
    // HTTP callback or the allocator and allocation nodes of a sample queue.
    public final int bufferSize;
    public final Object url;
    public final Object tag;
    public Object context;
    public Object path;
    public Object listener;
    public long startTime;

    /**
     * In this role url holds the allocator, and context, path and listener start at the same node
     * at position 0. path is the oldest node still holding a block, listener is the node being
     * written, and reserveSpace treats startTime as the write position.
     */
    public MediaDownloadCallback(BlockAllocator allocator) {
        this.url = allocator;
        this.bufferSize = allocator.blockSize;
        this.tag = new DeferredFactory(32);
        p6_2 noNode = new p6_2(0L, this.bufferSize);
        this.context = noNode;
        this.path = noNode;
        this.listener = noNode;
    }

    /**
     * In this role every field is handed back unchanged to NetManager.retryRequest, and startTime
     * is the base for the reported request cost.
     */
    public MediaDownloadCallback(int bufferSize, String url, String tag, Context context, String path, HostState hostState, long startTime) {
        this.bufferSize = bufferSize;
        this.url = url;
        this.tag = tag;
        this.context = context;
        this.path = path;
        this.listener = hostState;
        this.startTime = startTime;
    }

    /**
     * A node covers positions from b up to, but not including, c, and the next node (e) begins at
     * c. The method skips ahead to the node holding j and then copies in pieces that never cross a
     * node end. Example: with nodes [0,64) and [64,128), j 60 and i 10, 4 bytes come from the
     * first block and 6 from the second, and the second node is returned. The chain must reach j +
     * i.
     */
    public static p6_2 copyToBuffer(p6_2 bufferNode, long j, ByteBuffer byteBuffer, int i) {
        while (j >= bufferNode.c) {
            bufferNode = (p6_2) bufferNode.e;
        }
        while (i > 0) {
            int min = Math.min(i, (int) (bufferNode.c - j));
            DataBlock dataBlock = (DataBlock) bufferNode.d;
            byteBuffer.put(dataBlock.data, ((int) (j - bufferNode.b)) + dataBlock.offset, min);
            i -= min;
            j += min;
            if (j == bufferNode.c) {
                // When a copy ends exactly at a node end, the next node is returned, so the
                // following read starts in the right node.
                bufferNode = (p6_2) bufferNode.e;
            }
        }
        return bufferNode;
    }

    /**
     * Same walk as copyToBuffer, but it fills bytes from index 0, using i - remaining as the write
     * index.
     */
    public static p6_2 copyToArray(p6_2 bufferNode, long j, byte[] bytes, int i) {
        while (j >= bufferNode.c) {
            bufferNode = (p6_2) bufferNode.e;
        }
        int remaining = i;
        while (remaining > 0) {
            int min = Math.min(remaining, (int) (bufferNode.c - j));
            DataBlock dataBlock = (DataBlock) bufferNode.d;
            System.arraycopy(dataBlock.data, (((int) (j - bufferNode.b)) + dataBlock.offset), bytes, i - remaining, min);
            remaining -= min;
            j += min;
            if (j == bufferNode.c) {
                bufferNode = (p6_2) bufferNode.e;
            }
        }
        return bufferNode;
    }

    /**
     * With flag 1073741824, the sample starts with a header that is parsed into cryptoInfo and
     * MediaCodec.CryptoInfo and then skipped. With flag 268435456, a 4-byte length comes next,
     * then the sample, then supplemental bytes. Without these flags, the whole sample goes into
     * data. sampleHolder's offset and size advance as bytes are consumed, and the node at the new
     * read position is returned.
     */
    public static p6_2 readSampleData(p6_2 bufferNode, DecoderInputBuffer decoderInputBuffer, SampleHolder sampleHolder, DeferredFactory scratch) {
        p6_2 buffer;
        if (decoderInputBuffer.hasFlag(1073741824)) {
            long j = sampleHolder.offset;
            scratch.setLength(1);
            p6_2 buffer2 = copyToArray(bufferNode, j, scratch.buffer, 1);
            long j2 = j + 1;
            int signalByte = scratch.buffer[0] & 0xFF;
            // The top bit of the first byte marks subsamples, and the low 7 bits give the IV
            // length; for 0x08 the bit is clear and 8 IV bytes follow.
            boolean subsampleEncryption = (signalByte & 128) != 0;
            int ivSize = signalByte & 127;
            pt1 crypto = decoderInputBuffer.cryptoInfo;
            // Zeroing the reused IV array means a short IV leaves a zero tail rather than stale
            // bytes.
            if (crypto.a == null) {
                crypto.a = new byte[16];
            } else {
                Arrays.fill(crypto.a, (byte) 0);
            }
            p6_2 buffer3 = copyToArray(buffer2, j2, crypto.a, ivSize);
            long position = ivSize + j2;
            int subsampleCount;
            if (subsampleEncryption) {
                scratch.setLength(2);
                buffer3 = copyToArray(buffer3, position, scratch.buffer, 2);
                position += 2;
                subsampleCount = scratch.readUnsignedShort();
            } else {
                subsampleCount = 1;
            }
            int[] clearDataSizes = crypto.d;
            // Arrays are reused only when they are long enough, so they may be longer than
            // subsampleCount; numSubSamples carries the real count.
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = crypto.e;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }
            if (subsampleEncryption) {
                // Each 6-byte entry holds an unsigned 16-bit clear size followed by a 32-bit
                // encrypted size.
                scratch.setLength(subsampleCount * 6);
                buffer3 = copyToArray(buffer3, position, scratch.buffer, subsampleCount * 6);
                position += subsampleCount * 6;
                scratch.setPosition(0);
                int i5 = 0;
                while (i5 < subsampleCount) {
                    clearDataSizes[i5] = scratch.readUnsignedShort();
                    encryptedDataSizes[i5] = scratch.readInt();
                    i5++;
                }
            } else {
                clearDataSizes[0] = 0;
                // Without subsamples, everything after the header counts as encrypted: size 100
                // with a 9-byte header (1 signal byte plus 8 IV bytes) gives 91.
                encryptedDataSizes[0] = sampleHolder.size - ((int) (position - sampleHolder.offset));
            }
            CryptoData cryptoData = (CryptoData) sampleHolder.chunk;
            byte[] key = cryptoData.key;
            byte[] iv = crypto.a;
            int mode = cryptoData.mode;
            int encryptedBlocks = cryptoData.encryptedBlocks;
            int clearBlocks = cryptoData.clearBlocks;
            crypto.f = subsampleCount;
            crypto.d = clearDataSizes;
            crypto.e = encryptedDataSizes;
            crypto.b = key;
            crypto.a = iv;
            crypto.c = mode;
            crypto.g = encryptedBlocks;
            crypto.h = clearBlocks;
            MediaCodec.CryptoInfo cryptoInfo = crypto.i;
            cryptoInfo.numSubSamples = subsampleCount;
            cryptoInfo.numBytesOfClearData = clearDataSizes;
            cryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            cryptoInfo.key = key;
            cryptoInfo.iv = iv;
            cryptoInfo.mode = mode;
            // ot1.a receives the two block counts only when PlatformInfo.sdkInt is at least 24.
            if (PlatformInfo.sdkInt >= 24) {
                ot1.a((ot1) crypto.j, encryptedBlocks, clearBlocks);
            }
            long offset = sampleHolder.offset;
            int consumed = (int) (position - offset);
            sampleHolder.offset = offset + consumed;
            sampleHolder.size -= consumed;
            buffer = buffer3;
        } else {
            buffer = bufferNode;
        }
        if (!decoderInputBuffer.hasFlag(268435456)) {
            decoderInputBuffer.ensureSpace(sampleHolder.size);
            return copyToBuffer(buffer, sampleHolder.offset, decoderInputBuffer.data, sampleHolder.size);
        }
        // Example: with size 120 and a prefix of 100, the offset moves by 4, 100 bytes go to data,
        // and the remaining 16 go to supplementalData.
        scratch.setLength(4);
        p6_2 buffer5 = copyToArray(buffer, sampleHolder.offset, scratch.buffer, 4);
        int sampleSize = scratch.readInt();
        sampleHolder.offset += 4;
        sampleHolder.size -= 4;
        decoderInputBuffer.ensureSpace(sampleSize);
        p6_2 afterSample = copyToBuffer(buffer5, sampleHolder.offset, decoderInputBuffer.data, sampleSize);
        sampleHolder.offset += (long) sampleSize;
        sampleHolder.size -= sampleSize;
        // supplementalData is cleared and reused when it is large enough, and otherwise replaced
        // by a buffer of exactly the remaining size.
        if (decoderInputBuffer.supplementalData == null || decoderInputBuffer.supplementalData.capacity() < sampleHolder.size) {
            decoderInputBuffer.supplementalData = ByteBuffer.allocate(sampleHolder.size);
        } else {
            decoderInputBuffer.supplementalData.clear();
        }
        return copyToBuffer(afterSample, sampleHolder.offset, decoderInputBuffer.supplementalData, sampleHolder.size);
    }

    /**
     * Position -1 releases nothing. Each node ending at or before j gives its block back under the
     * allocator's lock, and notifyAll wakes any threads waiting on the allocator. Released nodes
     * also drop their block and their next link.
     */
    public void releaseUpTo(long j) {
        if (j == -1L) {
            return;
        }
        while (j >= ((p6_2) this.path).c) {
            BlockAllocator allocator = (BlockAllocator) this.url;
            DataBlock dataBlock = (DataBlock) ((p6_2) this.path).d;
            synchronized (allocator) {
                // freeBlocks has room here: reserveSpace keeps freeCount plus outstandingCount
                // within its length, and this block is still counted as outstanding.
                allocator.freeBlocks[allocator.freeCount] = dataBlock;
                allocator.freeCount++;
                allocator.outstandingCount--;
                allocator.notifyAll();
            }
            ((p6_2) this.path).d = null;
            p6_2 nextNode = (p6_2) ((p6_2) this.path).e;
            ((p6_2) this.path).e = null;
            this.path = nextNode;
        }
        // Keeps context at or after path, so it never points at a released node.
        if (((p6_2) this.context).b < ((p6_2) this.path).b) {
            this.context = this.path;
        }
    }

    /**
     * Makes sure the write node has a block, then returns how many of i bytes fit before that
     * node's end, counted from startTime. Example: end 65536, startTime 65000 and i 1000 give 536.
     * A new block also links a node that starts at the write node's end.
     */
    public int reserveSpace(int i) {
        if (((p6_2) this.listener).d == null) {
            BlockAllocator allocator = (BlockAllocator) this.url;
            DataBlock dataBlock;
            synchronized (allocator) {
                // Counting the block before the branch lets the growth check include it: with
                // length 8 and no free blocks, the ninth block doubles the array to 16.
                allocator.outstandingCount++;
                if (allocator.freeCount > 0) {
                    DataBlock[] dataBlockArr = allocator.freeBlocks;
                    int i2 = allocator.freeCount - 1;
                    allocator.freeCount = i2;
                    dataBlock = dataBlockArr[i2];
                    // getClass() throws NullPointerException if the free slot was null.
                    dataBlock.getClass();
                    allocator.freeBlocks[allocator.freeCount] = null;
                } else {
                    dataBlock = new DataBlock(new byte[allocator.blockSize], 0);
                    if (allocator.outstandingCount > allocator.freeBlocks.length) {
                        allocator.freeBlocks = (DataBlock[]) Arrays.copyOf(allocator.freeBlocks, allocator.freeBlocks.length * 2);
                    }
                }
            }
            p6_2 bufferNode = new p6_2(((p6_2) this.listener).c, this.bufferSize);
            ((p6_2) this.listener).d = dataBlock;
            ((p6_2) this.listener).e = bufferNode;
        }
        return Math.min(i, (int) (((p6_2) this.listener).c - this.startTime));
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException iOException) {
        Logger2 logger2 = NetManager.log;
        StringBuilder sb = new StringBuilder();
        sb.append("need try, occur onFailure: ");
        sb.append(iOException.getMessage());
        logger2.debug(sb.toString());
        // Every transport failure is logged and retried with the original request fields and the
        // exception.
        NetManager.retryRequest(this.bufferSize, (String) this.url, (String) this.tag, (Context) this.context, (String) this.path, (HostState) this.listener, iOException);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        String url = (String) this.url;
        HostState hostState = (HostState) this.listener;
        String tag = (String) this.tag;
        int code = response.code();
        String message = response.message();
        try {
            // Only 200 counts as success; any other code, including other 2xx codes, closes the
            // response and goes to retryRequest.
            if (code != 200) {
                Logger2 logger2 = NetManager.log;
                StringBuilder sb = new StringBuilder();
                sb.append("need try, code: ");
                sb.append(code);
                sb.append(", msg: ");
                sb.append(message);
                logger2.debug(sb.toString());
                int retrySize = this.bufferSize;
                String retryUrl = (String) this.url;
                String retryTag = (String) this.tag;
                Context context = (Context) this.context;
                String retryPath = (String) this.path;
                IOException iOException = new IOException(tag + " error, code: " + code + " msg: " + message);
                response.close();
                NetManager.retryRequest(retrySize, retryUrl, retryTag, context, retryPath, hostState, iOException);
                return;
            }
            int flag = PaymentAnalytics.DEFAULT_FLAG;
            long costTime = System.currentTimeMillis() - this.startTime;
            DeviceInfoReporter.reportEvent("api_cost", MapUtils.mapOf(new Pair("method", tag), new Pair("cost_time", Long.valueOf(costTime))));
            Logger2 logger22 = NetManager.log;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(tag);
            sb2.append(" ");
            sb2.append(url);
            sb2.append(" available. code: ");
            sb2.append(code);
            logger22.debug(sb2.toString());
            // The response is not closed here; it is passed to hostState.onResponse as it is.
            hostState.onResponse(call, response);
        } catch (Throwable th) {
            // Any throwable above, including one from retryRequest or hostState.onResponse, is
            // printed and then reported to hostState.fail with the code and message.
            th.printStackTrace();
            hostState.fail(new IOException(tag + " error, code: " + code + " msg: " + message));
        }
    }
}
