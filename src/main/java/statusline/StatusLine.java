package statusline;

import java.net.ProtocolException;

import net.jalvovia.Protocol2;

/** An HTTP/1 response's status line, "HTTP/1.1 200 OK": protocol, three-digit code, message. */
public final class StatusLine {
    public final Protocol2 protocol;
    public final int code;
    public final String message;

    public StatusLine(Protocol2 protocol, int code, String message) {
        this.protocol = protocol;
        this.code = code;
        this.message = message;
    }

    public static StatusLine parse(String line) throws ProtocolException {
        Protocol2 protocol;
        int codeStart;
        if (line.startsWith("HTTP/1.")) {
            if (line.length() < 9 || line.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: " + line);
            }
            int minor = line.charAt(7) - '0';
            if (minor == 0) {
                protocol = Protocol2.HTTP_1_0;
            } else if (minor == 1) {
                protocol = Protocol2.HTTP_1_1;
            } else {
                throw new ProtocolException("Unexpected status line: " + line);
            }
            codeStart = 9;
        } else if (line.startsWith("ICY ")) {
            // Shoutcast answers "ICY 200 OK"; it is HTTP/1.0.
            protocol = Protocol2.HTTP_1_0;
            codeStart = 4;
        } else {
            throw new ProtocolException("Unexpected status line: " + line);
        }
        if (line.length() < codeStart + 3) {
            throw new ProtocolException("Unexpected status line: " + line);
        }
        int code;
        try {
            code = Integer.parseInt(line.substring(codeStart, codeStart + 3));
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: " + line);
        }
        String message = "";
        if (line.length() > codeStart + 3) {
            if (line.charAt(codeStart + 3) != ' ') {
                throw new ProtocolException("Unexpected status line: " + line);
            }
            message = line.substring(codeStart + 4);
        }
        return new StatusLine(protocol, code, message);
    }
}
