package network;

import android.os.Handler;
import android.os.Looper;

import callback.ExecuteCallback;

import com.dallevex.mtp.data.exception.DataException;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;

import app.gson.GsonHolder;

import monitor.base.AbstractTracker;

import tracker.BaseTracker;

import transport.HttpTask;

/**
 * One HTTP function (the feedback SDK's requests): execute hands it to its executor
 * (setFunctionExecutor, else initDefaultTransporter), which sends it to getUrl (server url + function
 * path) with getMethod (0 GET, 1 POST), getBodyContentType and encodeBody; the answer's body is read
 * as getResponseType (text, bytes, or JSON) and given to onResponse, on a background thread when
 * shouldDeliverInBackground, else on the main thread. A failure goes to onError(error, executor),
 * which by default passes it on to onError(error, false) and that to onError(error). The answer
 * itself goes through onReadResponse and onResponse(response, executor) first, which a function may
 * take over (feedback DownloadTaskCallback).
 */
public abstract class BaseRequest<T> implements HttpTask {
    public AbstractTracker functionExecutor;

    public void setFunctionExecutor(AbstractTracker functionExecutor) {
        this.functionExecutor = functionExecutor;
    }

    /** The executor used when none was set; none by default. */
    public AbstractTracker initDefaultTransporter() {
        return null;
    }

    public abstract int getMethod();

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public abstract byte[] encodeBody();

    public abstract String getCgi();

    public abstract String getCacheKey();

    public String getServerUrl() {
        return null;
    }

    public String getFuncPath() {
        return "";
    }

    @Override
    public String getUrl() {
        String server = getServerUrl();
        if (server == null) {
            return null;
        }
        String path = getFuncPath();
        return path == null ? server : server + path;
    }

    public boolean shouldDeliverInBackground() {
        return false;
    }

    public abstract Class<T> getResponseType();

    public abstract void onResponse(T response, boolean isFromCache);

    /** The answer read by executor; passed on to onResponse(response, false). */
    @SuppressWarnings("unchecked")
    public void onResponse(Object response, BaseTracker executor) {
        onResponse((T) response, false);
    }

    /** The call's timeout in ms (the executor's own when 0). */
    public int getTimeout() {
        return 0;
    }

    /** Reads the answer (its body a payload.ResponseBody2) as getResponseType (readResponse). */
    public Object onReadResponse(HttpResponse response) throws DataException {
        return readResponse(((payload.ResponseBody2) response.body).data);
    }

    /** A failure reported by executor; passed on to onError(error, false). */
    public void onError(DataException error, BaseTracker executor) {
        onError(error, false);
    }

    public void onError(DataException error, boolean isFromCache) {
        onError(error);
    }

    public void onError(DataException error) {
    }

    /** Sends this function through its executor. */
    public void execute() {
        final AbstractTracker executor = functionExecutor != null ? functionExecutor : initDefaultTransporter();
        if (executor == null || !executor.canHandle(this)) {
            onError(new DataException("no executor runs " + getUrl()), executor);
            return;
        }
        executor.execute(this, new ExecuteCallback() {
            @Override
            public void onResponse(byte[] body, BaseTracker way) {
                final Object response;
                try {
                    response = onReadResponse(new HttpResponse(new payload.ResponseBody2(body)));
                } catch (DataException e) {
                    onError(e, way);
                    return;
                }
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        BaseRequest.this.onResponse(response, way);
                    }
                });
            }

            @Override
            public void onError(final DataException error, final BaseTracker way) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        BaseRequest.this.onError(error, way);
                    }
                });
            }
        });
    }

    private void deliver(Runnable task) {
        if (shouldDeliverInBackground()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /** The answer's body as getResponseType: text, the bytes themselves, or an object read from JSON. */
    @SuppressWarnings("unchecked")
    protected T readResponse(byte[] body) throws DataException {
        Class<T> type = getResponseType();
        if (type == null || type == byte[].class) {
            return (T) body;
        }
        String text = body == null ? null : new String(body, StandardCharsets.UTF_8);
        if (type == String.class) {
            return (T) text;
        }
        try {
            return GsonHolder.gson.fromJson(text, type);
        } catch (JsonParseException e) {
            throw new DataException("can't read the answer of " + getUrl() + " as " + type.getSimpleName(), e);
        }
    }
}
