/*
 * Tracks per-link state from transport callbacks and logs QoS start results. onStateChanged turns
 * the raw int code into a LinkType. When the flag is false, it records ConnectionState.STOPPED in
 * linkStates. When the flag is true and qosTasks has an entry for that link, it writes an info
 * line through SharedResources.configStore. The maps are public and concurrent, so other code can
 * fill or read them while callbacks arrive.
 */
package app.booster.core;

import com.dallevex.mtp.hyns.LinkType;

import java.util.concurrent.ConcurrentHashMap;

import lorvavel.transport.ConnectionState;
import lorvavel.transport.StateCallback;

import app.shared2.SharedResources;

public final class LinkQosManager implements StateCallback {

    /**
     * Keyed by LinkType and written with STOPPED by onStateChanged. ConcurrentHashMap rejects null
     * keys, so each incoming code must map to a LinkType.
     */
    public final ConcurrentHashMap linkStates = new ConcurrentHashMap();

    public final ConcurrentHashMap pendingRequests = new ConcurrentHashMap();

    /**
     * Only whether a link has an entry matters here: onStateChanged logs the QoS start result only
     * for links present in this map.
     */
    public final ConcurrentHashMap qosTasks = new ConcurrentHashMap();

    /**
     * 540000 ms is nine minutes.
     */
    public final long checkIntervalMs = 540000L;

    public LinkQosManager() {

        // Builds a DetectStepTask with this manager and the value 1; the manager keeps no
        // reference to it.
        new DetectStepTask(this, 1);
    }

    @Override
    public final void onStateChanged(int linkType, boolean isCallOnOrOff) {
        // The code is converted once, so every map access below uses the LinkType key.
        LinkType linkType2 = LinkType.fromCode(linkType);

        if (isCallOnOrOff) {
            if (qosTasks.containsKey(linkType2)) {
                QosTask task = (QosTask) qosTasks.get(linkType2);
                String errCode;
                // The selector is the constant 21, so this switch always takes case 21 and errCode
                // is always "CONFIG_ERROR". The other cases pair the remaining numbers with code
                // names.
                switch (21) {
                    case 1:
                        errCode = "SUCCESS";
                        break;
                    case 2:
                        errCode = "SERVER_RETURN_FAIL";
                        break;
                    case 3:
                        errCode = "LINK_NOT_CONNECTED_FOR_MNA";
                        break;
                    case 4:
                        errCode = "GET_LINK_CURRENT_IP_NULL";
                        break;
                    case 5:
                        errCode = "CURRENT_NET_WIFI_NOT_SUPPORT";
                        break;
                    case 6:
                        errCode = "QUERY_TOKEN_MALFORMED_URL_EXCEPTION";
                        break;
                    case 7:
                        errCode = "QUERY_TOKEN_OPEN_CONNECTION_ERR";
                        break;
                    case 8:
                        errCode = "QUERY_TOKEN_SET_PROTOCOL_ERR";
                        break;
                    case 9:
                        errCode = "QUERY_TOKEN_CONNECT_ERR";
                        break;
                    case 10:
                        errCode = "QUERY_TOKEN_GET_RESP_CODE_ERR";
                        break;
                    case 11:
                        errCode = "QUERY_TOKEN_HTTP_RESP_NOT_200";
                        break;
                    case 12:
                        errCode = "QUERY_TOKEN_READ_RESP_FAIL";
                        break;
                    case 13:
                        errCode = "QUERY_TOKEN_DECODE_HTTP_RESP_FAIL";
                        break;
                    case 14:
                        errCode = "QUERY_TOKEN_DECODE_JSON_FAIL";
                        break;
                    case 15:
                        errCode = "QUERY_TOKEN_SERVER_RESP_EMPTY";
                        break;
                    case 16:
                        errCode = "QUERY_TOKEN_SERVER_RETURN_ERR";
                        break;
                    case 17:
                        errCode = "QUERY_TOKEN_SERVER_RESP_NOT_CONTAIN_RESULT";
                        break;
                    case 18:
                        errCode = "QOS_SIGNAL_SERVER_RETURN_ERR";
                        break;
                    case 19:
                        errCode = "QOS_NS_ERROR";
                        break;
                    case 20:
                        errCode = "CLOSE_LINK_QOS_NOT_OPENED";
                        break;
                    case 21:
                        errCode = "CONFIG_ERROR";
                        break;
                    default:
                        throw null;
                }

                // The three values fill the three %s slots in order: success false, the
                // CONFIG_ERROR code, and the fixed message "config is null".
                Object[] args = {
                    false, errCode, "config is null"
                };
                SharedResources.configStore.info("NSMNAQos", "onCallStartQos, suc: %s, errcode:%s, msg:%s", args);
            }
        } else {
            // A false flag marks the link stopped and overwrites any earlier state stored for it.
            linkStates.put(linkType2, ConnectionState.STOPPED);
        }
    }
}
