package com.dallevex.mtp.hyns.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dallevex.mtp.hyns.CallSettings;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.ResponseCallback;

import io.reactivex.Observable;

import java.util.List;

import org.junit.Test;

/** A service method returning an Rx type runs its call on subscribe and emits what it answered. */
public class NSRxCallAdapterFactoryTest {

    interface Service {
        Observable<String> body();

        Observable<Result<String>> result();
    }

    /** Answers execute with a fixed response, or throws the given failure. */
    static final class FakeCall implements NSCall<String> {
        final NSResponse<String> response;
        final NSException failure;

        FakeCall(NSResponse<String> response, NSException failure) {
            this.response = response;
            this.failure = failure;
        }

        @Override public NSCall<String> clone() { return new FakeCall(response, failure); }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        @Override public void enqueue(ResponseCallback callback, CallSettings settings) { }
        @Override public void enqueue(ResponseCallback callback) { }
        @Override public void enqueue() { }
        @Override public NSResponse<String> execute() throws NSException { return execute(CallSettings.DEFAULT); }

        @Override
        public NSResponse<String> execute(CallSettings settings) throws NSException {
            if (failure != null) {
                throw failure;
            }
            return response;
        }
    }

    private static Object adapt(String method, NSCall<String> call) throws Exception {
        return new NSRxCallAdapterFactory().getAdapter(Service.class.getDeclaredMethod(method)).adapt(call);
    }

    @Test
    public void bodyObservableEmitsTheResponseBody() throws Exception {
        Observable<?> observable = (Observable<?>) adapt("body", new FakeCall(new NSResponse<>("pong", null, 200, null), null));
        assertEquals("pong", observable.blockingFirst());
    }

    @Test
    public void resultObservableTurnsAFailureIntoAnItem() throws Exception {
        NSException failure = new NSException(new java.io.IOException("offline"));
        Observable<?> observable = (Observable<?>) adapt("result", new FakeCall(null, failure));
        List<?> items = observable.toList().blockingGet();
        assertEquals(1, items.size());
        Result<?> result = (Result<?>) items.get(0);
        assertSame(failure, result.error);
        assertNull(result.response);
    }
}
