package com.dallevex.mtp.nsdt.adr;

import android.os.SystemClock;

import com.dallevex.mtp.nsdt.NSDT;
import com.dallevex.mtp.nsdt.PingConfig;
import com.dallevex.mtp.nsdt.TcpConfig;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the diagnostics probes on its own threads and reports each result to its callback, with
 * the request id that tcpCmd or ping returned.
 */
public final class NSDTWrapper {
    private static volatile NSDTWrapper instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final AtomicInteger requestIds = new AtomicInteger(0);

    public interface OnTcpCallback {
        void onTcpResponse(int requestId, List<NSDT.TCPResult> list);
    }

    public interface OnPingCallback {
        void onPingResult(int requestId, int ret, String host, String ip, long rtt, long dns, double lossRate, long allCost, String errMsg);
    }

    public static NSDTWrapper getInstance() {
        if (instance == null) {
            synchronized (NSDTWrapper.class) {
                if (instance == null) {
                    instance = new NSDTWrapper();
                }
            }
        }
        return instance;
    }

    public int tcpCmd(final TcpConfig config, final OnTcpCallback callback) {
        final int requestId = requestIds.incrementAndGet();
        executor.execute(() -> callback.onTcpResponse(requestId, Collections.singletonList(runTcp(config))));
        return requestId;
    }

    public int ping(final PingConfig config, final OnPingCallback callback) {
        final int requestId = requestIds.incrementAndGet();
        executor.execute(() -> runPing(requestId, config, callback));
        return requestId;
    }

    static NSDT.TCPResult runTcp(TcpConfig config) {
        NSDT.TCPResult result = new NSDT.TCPResult();
        result.host = config.host;
        result.port = config.port;
        long start = SystemClock.elapsedRealtime();
        InetAddress address;
        try {
            address = InetAddress.getByName(config.host);
        } catch (Exception e) {
            return fail(result, 1, e, start);
        }
        result.ip = address.getHostAddress();
        result.dnsCost = SystemClock.elapsedRealtime() - start;
        try (Socket socket = new Socket()) {
            long connectStart = SystemClock.elapsedRealtime();
            try {
                socket.connect(new InetSocketAddress(address, config.port), config.timeout);
            } catch (Exception e) {
                return fail(result, 2, e, start);
            }
            result.connectTime = SystemClock.elapsedRealtime() - connectStart;
            socket.setSoTimeout(config.timeout);
            long sendStart = SystemClock.elapsedRealtime();
            if (config.body != null) {
                OutputStream out = socket.getOutputStream();
                out.write(config.body.getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            InputStream in = socket.getInputStream();
            byte[] buffer = new byte[1024];
            int read = in.read(buffer);
            result.rtt = SystemClock.elapsedRealtime() - sendStart;
            result.respBody = read > 0 ? new String(buffer, 0, read, StandardCharsets.UTF_8) : "";
        } catch (Exception e) {
            return fail(result, 3, e, start);
        }
        result.allCost = SystemClock.elapsedRealtime() - start;
        return result;
    }

    private static NSDT.TCPResult fail(NSDT.TCPResult result, int errType, Exception e, long start) {
        result.errType = errType;
        result.errCode = -errType;
        result.errMsg = String.valueOf(e.getMessage());
        result.allCost = SystemClock.elapsedRealtime() - start;
        return result;
    }

    /**
     * ret is 0 when at least one echo came back, 1 when the host did not resolve and 2 when no
     * echo came back; rtt is the average of the answered echoes.
     */
    static void runPing(int requestId, PingConfig config, OnPingCallback callback) {
        long start = SystemClock.elapsedRealtime();
        InetAddress address;
        try {
            address = InetAddress.getByName(config.host);
        } catch (Exception e) {
            callback.onPingResult(requestId, 1, config.host, null, 0, SystemClock.elapsedRealtime() - start, 1.0, SystemClock.elapsedRealtime() - start, String.valueOf(e.getMessage()));
            return;
        }
        long dns = SystemClock.elapsedRealtime() - start;
        int count = Math.max(1, config.count);
        int answered = 0;
        long rttSum = 0;
        String errMsg = null;
        for (int i = 0; i < count; i++) {
            long sent = SystemClock.elapsedRealtime();
            try {
                if (address.isReachable(config.timeout)) {
                    answered++;
                    rttSum += SystemClock.elapsedRealtime() - sent;
                }
            } catch (Exception e) {
                errMsg = String.valueOf(e.getMessage());
            }
            if (i + 1 < count) {
                SystemClock.sleep(config.interval * 1000L);
            }
        }
        double lossRate = (count - answered) / (double) count;
        long rtt = answered > 0 ? rttSum / answered : 0;
        callback.onPingResult(requestId, answered > 0 ? 0 : 2, config.host, address.getHostAddress(), rtt, dns, lossRate, SystemClock.elapsedRealtime() - start, errMsg);
    }
}
