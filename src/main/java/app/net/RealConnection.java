package app.net;

import http.FixedLengthResponseSource;
import http.Http1Codec;
import http.UnknownLengthResponseSource;
import httputil.Util;
import media.HeadersBuilder;
import net.jalvovia.Headers2;
import net.jalvovia.HttpClientSettings;
import net.jalvovia.Response2;
import net.jalvovia.Route;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketPermission;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * The embedded HTTP client's HttpURLConnection: one HTTP/1.1 exchange per connection over a
 * socket from the client settings (through the settings' proxy; TLS with their socket factory and
 * hostname verifier for https). The request body is buffered and sent with its length; the
 * response body is read by length, by chunks, or to the end of the stream.
 */
public class RealConnection extends HttpURLConnection {
    public final HttpClientSettings config;
    private final Map<String, List<String>> requestHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private net.jalvovia.RealConnection connection;
    private Http1Codec codec;
    private Proxy proxy;
    private ByteArrayOutputStream requestBody;
    private Response2 response;
    private InputStream responseBody;
    private IOException failure;

    public RealConnection(URL url, HttpClientSettings config) {
        super(url);
        this.config = config;
    }

    @Override
    public void connect() throws IOException {
        if (connection != null) {
            return;
        }
        boolean secure = "https".equals(url.getProtocol());
        String host = url.getHost();
        int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
        proxy = selectProxy();
        InetSocketAddress address = proxy.type() == Proxy.Type.HTTP
                ? (InetSocketAddress) proxy.address() : new InetSocketAddress(host, port);
        Socket socket = proxy.type() == Proxy.Type.SOCKS ? new Socket(proxy) : config.socketFactory.createSocket();
        net.jalvovia.RealConnection conn = new net.jalvovia.RealConnection(config.connectionSpecs, new Route(proxy, address));
        conn.socket = socket;
        try {
            socket.connect(address, config.connectTimeout);
            socket.setSoTimeout(config.readTimeout);
            if (secure) {
                if (proxy.type() == Proxy.Type.HTTP) {
                    tunnel(conn, host, port);
                }
                SSLSocket ssl = (SSLSocket) config.sslSocketFactory.createSocket(socket, host, port, true);
                conn.socket = ssl;
                ssl.startHandshake();
                if (!config.hostnameVerifier.verify(host, ssl.getSession())) {
                    throw new SSLPeerUnverifiedException("Hostname " + host + " not verified");
                }
            }
            codec = new Http1Codec(conn, config.connectionSpecs, conn.socket);
        } catch (IOException | RuntimeException e) {
            Util.closeQuietly(conn.socket);
            throw e;
        }
        conn.handshake = codec;
        connection = conn;
        connected = true;
    }

    private Proxy selectProxy() {
        if (config.proxy != null) {
            return config.proxy;
        }
        if (config.proxySelector != null) {
            try {
                List<Proxy> proxies = config.proxySelector.select(url.toURI());
                if (proxies != null && !proxies.isEmpty()) {
                    return proxies.get(0);
                }
            } catch (URISyntaxException | IllegalArgumentException e) {
                // No proxy for a url the selector can't read.
            }
        }
        return Proxy.NO_PROXY;
    }

    /** Opens a tunnel through an HTTP proxy with CONNECT. */
    private void tunnel(net.jalvovia.RealConnection conn, String host, int port) throws IOException {
        Http1Codec tunnel = new Http1Codec(conn, config.connectionSpecs, conn.socket);
        HeadersBuilder headers = new HeadersBuilder();
        headers.add("Host", host + ":" + port);
        tunnel.writeRequest(new Headers2(headers), "CONNECT " + host + ":" + port + " HTTP/1.1");
        tunnel.sink.flush();
        Response2 answer = tunnel.readResponse().build();
        if (answer.code != HTTP_OK) {
            throw new IOException("Unexpected response code for CONNECT: " + answer.code);
        }
    }

    /** Sends the request (once) and reads the response's status line and headers. */
    private void execute() throws IOException {
        if (response != null) {
            return;
        }
        if (failure != null) {
            throw failure;
        }
        try {
            connect();
            String requestMethod = method;
            if (requestBody != null && "GET".equals(requestMethod)) {
                requestMethod = "POST";
            }
            String target = proxy.type() == Proxy.Type.HTTP && !"https".equals(url.getProtocol())
                    ? url.toString() : requestPath();
            HeadersBuilder headers = new HeadersBuilder();
            if (getRequestProperty("Host") == null) {
                int port = url.getPort();
                headers.add("Host", port == -1 || port == url.getDefaultPort() ? url.getHost() : url.getHost() + ":" + port);
            }
            if (getRequestProperty("Connection") == null) {
                headers.add("Connection", "close");
            }
            if (getRequestProperty("User-Agent") == null && System.getProperty("http.agent") != null) {
                headers.add("User-Agent", System.getProperty("http.agent"));
            }
            byte[] body = requestBody != null ? requestBody.toByteArray() : null;
            if (body != null && getRequestProperty("Content-Length") == null) {
                headers.add("Content-Length", Integer.toString(body.length));
            }
            for (Map.Entry<String, List<String>> entry : requestHeaders.entrySet()) {
                for (String value : entry.getValue()) {
                    headers.add(entry.getKey(), value);
                }
            }
            codec.writeRequest(new Headers2(headers), requestMethod + " " + target + " HTTP/1.1");
            if (body != null) {
                codec.sink.write(body);
            }
            codec.sink.flush();
            codec.setReadTimeout(config.readTimeout);
            Response2 answer = codec.readResponse().build();
            responseBody = Okio.buffer(bodySource(answer, requestMethod)).inputStream();
            response = answer;
        } catch (IOException e) {
            failure = e;
            disconnect();
            throw e;
        }
    }

    private String requestPath() {
        String path = url.getPath();
        if (path == null || path.isEmpty()) {
            path = "/";
        }
        return url.getQuery() != null ? path + "?" + url.getQuery() : path;
    }

    private Source bodySource(Response2 answer, String requestMethod) throws IOException {
        // The connection was asked to close, so it closes once the body is read.
        codec.pending = 2;
        boolean noBody = "HEAD".equals(requestMethod) || answer.code == HTTP_NO_CONTENT
                || answer.code == HTTP_NOT_MODIFIED || (answer.code >= 100 && answer.code < 200);
        String length = answer.headers.valueOf("Content-Length");
        if (noBody) {
            return codec.newFixedLengthSource(0L);
        }
        String transferEncoding = answer.headers.valueOf("Transfer-Encoding");
        if (transferEncoding != null && transferEncoding.toLowerCase(Locale.US).contains("chunked")) {
            return new ChunkedSource(codec.source);
        }
        if (length != null) {
            try {
                return codec.newFixedLengthSource(Long.parseLong(length.trim()));
            } catch (NumberFormatException e) {
                throw new ProtocolException("Bad Content-Length: " + length);
            }
        }
        codec.state = 5;
        return new UnknownLengthResponseSource(codec);
    }

    /** A chunked response body: hex size lines, each chunk and its CRLF, a zero chunk, trailers. */
    private final class ChunkedSource implements Source {
        private final BufferedSource source;
        private long chunkRemaining = 0L;
        private boolean done;

        ChunkedSource(BufferedSource source) {
            this.source = source;
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            if (done) {
                return -1L;
            }
            if (chunkRemaining == 0L) {
                String line = source.readUtf8LineStrict();
                if (line.isEmpty()) {
                    line = source.readUtf8LineStrict();
                }
                int extension = line.indexOf(';');
                String size = (extension != -1 ? line.substring(0, extension) : line).trim();
                try {
                    chunkRemaining = Long.parseLong(size, 16);
                } catch (NumberFormatException e) {
                    throw new ProtocolException("Bad chunk size: " + line);
                }
                if (chunkRemaining == 0L) {
                    codec.readHeaders(new HeadersBuilder());
                    done = true;
                    disconnect();
                    return -1L;
                }
            }
            long read = source.read(sink, Math.min(byteCount, chunkRemaining));
            if (read == -1L) {
                throw new ProtocolException("unexpected end of stream");
            }
            chunkRemaining -= read;
            return read;
        }

        @Override
        public okio.Timeout timeout() {
            return source.timeout();
        }

        @Override
        public void close() {
            if (!done) {
                disconnect();
            }
        }
    }

    @Override
    public void disconnect() {
        net.jalvovia.RealConnection conn = connection;
        if (conn != null) {
            Util.closeQuietly(conn.socket);
        }
    }

    @Override
    public boolean usingProxy() {
        return proxy != null && proxy.type() != Proxy.Type.DIRECT;
    }

    /** The socket the exchange runs over (an SSLSocket for https); null before connect. */
    public final Socket socket() {
        net.jalvovia.RealConnection conn = connection;
        return conn != null ? conn.socket : null;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        if (!doOutput) {
            throw new ProtocolException("cannot write request body: doOutput is false");
        }
        if (response != null) {
            throw new ProtocolException("cannot write request body after response has been read");
        }
        if (requestBody == null) {
            requestBody = new ByteArrayOutputStream();
        }
        return requestBody;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (!doInput) {
            throw new ProtocolException("This protocol does not support input");
        }
        execute();
        if (response.code >= HTTP_BAD_REQUEST) {
            throw new FileNotFoundException(url.toString());
        }
        return responseBody;
    }

    @Override
    public InputStream getErrorStream() {
        try {
            execute();
        } catch (IOException e) {
            return null;
        }
        return response.code >= HTTP_BAD_REQUEST ? responseBody : null;
    }

    @Override
    public int getResponseCode() throws IOException {
        execute();
        return response.code;
    }

    @Override
    public String getResponseMessage() throws IOException {
        execute();
        return response.message;
    }

    private String statusLine() {
        return (response.protocol == net.jalvovia.Protocol2.HTTP_1_0 ? "HTTP/1.0 " : "HTTP/1.1 ")
                + response.code + (response.message != null ? " " + response.message : "");
    }

    @Override
    public String getHeaderField(int n) {
        try {
            execute();
        } catch (IOException e) {
            return null;
        }
        if (n == 0) {
            return statusLine();
        }
        return n - 1 < response.headers.size() ? response.headers.valueAt(n - 1) : null;
    }

    @Override
    public String getHeaderFieldKey(int n) {
        try {
            execute();
        } catch (IOException e) {
            return null;
        }
        return n > 0 && n - 1 < response.headers.size() ? response.headers.nameAt(n - 1) : null;
    }

    @Override
    public String getHeaderField(String name) {
        try {
            execute();
        } catch (IOException e) {
            return null;
        }
        return name == null ? statusLine() : response.headers.valueOf(name);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        try {
            execute();
        } catch (IOException e) {
            return Collections.emptyMap();
        }
        Map<String, List<String>> fields = new LinkedHashMap<>();
        fields.put(null, Collections.singletonList(statusLine()));
        for (int i = 0; i < response.headers.size(); i++) {
            fields.computeIfAbsent(response.headers.nameAt(i), k -> new ArrayList<>()).add(response.headers.valueAt(i));
        }
        return Collections.unmodifiableMap(fields);
    }

    @Override
    public void setRequestProperty(String key, String value) {
        checkNotSent(key);
        List<String> values = new ArrayList<>();
        values.add(value);
        requestHeaders.put(key, values);
    }

    @Override
    public void addRequestProperty(String key, String value) {
        checkNotSent(key);
        requestHeaders.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    private void checkNotSent(String key) {
        if (response != null) {
            throw new IllegalStateException("Cannot set request property after the request was sent");
        }
        if (key == null) {
            throw new NullPointerException("key is null");
        }
    }

    @Override
    public String getRequestProperty(String key) {
        List<String> values = key != null ? requestHeaders.get(key) : null;
        return values == null || values.isEmpty() ? null : values.get(values.size() - 1);
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        Map<String, List<String>> copy = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : requestHeaders.entrySet()) {
            copy.put(entry.getKey(), Collections.unmodifiableList(new ArrayList<>(entry.getValue())));
        }
        return Collections.unmodifiableMap(copy);
    }

    /** Connecting needs the right to connect to (and resolve) the url's host and port. */
    @Override
    public Permission getPermission() {
        int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
        return new SocketPermission(url.getHost() + ":" + port, "connect,resolve");
    }

    @Override
    public void setConnectTimeout(int timeout) {
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout < 0");
        }
        config.connectTimeout = timeout;
    }

    @Override
    public int getConnectTimeout() {
        return config.connectTimeout;
    }

    @Override
    public void setReadTimeout(int timeout) {
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout < 0");
        }
        config.readTimeout = timeout;
    }

    @Override
    public int getReadTimeout() {
        return config.readTimeout;
    }
}
