package app.push;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NsCompositeAdapter;

/**
 * Receives a result together with its LinkType.
 */
public interface ResponseCallback {
    void onResult(LinkType requestParams, NsCompositeAdapter result);
}
