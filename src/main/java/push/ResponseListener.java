package push;

import com.dallevex.lorvavel.core.ResponseCallback;

/**
 * The listener a pending signal request (com.dallevex.lorvavel.wrapper.PendingRequest) waits with:
 * the signal core's response callback (onResponse3: body and transport status) under the name the
 * wrapper gives it.
 */
public interface ResponseListener extends ResponseCallback {
}
