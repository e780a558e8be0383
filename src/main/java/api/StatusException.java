package api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * A Play services call failed with status: the API's ApiException.
 */
public class StatusException extends ApiException {
    public StatusException(Status status) {
        super(status);
    }
}
