package http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of one SDK API request: the response, or the I/O error that ended it.
 */
public interface ApiCallback {
    void onResponse(Call call, Response response);

    void onFailure(IOException e);
}
