package u9;

import jce.JceInputStream;
import jce.JceStruct;

/**
 * Parses a JCE (Tars) answer body into a struct that the caller made (app.push.MultiAdapter reads
 * the push ack answer WSMsgAckRsp this way).
 */
public final class JceParser {
    private JceParser() {
    }

    /** Fills struct from data and returns it; null when there is no data or it does not parse. */
    public static JceStruct parse(byte[] data, JceStruct struct) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            struct.readFrom(new JceInputStream(data));
            return struct;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
