package callbacks;

import com.dallevex.mtp.hyns.NSMethod;
import com.dallevex.mtp.hyns.NSRequest;

/**
 * One callback class for several roles, chosen by kind. Kind 27: the body source of a request
 * record, which asks its method (owner) for the post body when the request is sent.
 */
public final class IndexedCallback implements NSRequest.BodyListener {
    public final Object owner;
    public final int kind;

    public IndexedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object getBody() {
        switch (kind) {
            case 27:
                return ((NSMethod) owner).getPostBody();
            default:
                throw new UnsupportedOperationException("IndexedCallback kind " + kind);
        }
    }
}
