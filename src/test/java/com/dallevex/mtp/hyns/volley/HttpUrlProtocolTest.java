package com.dallevex.mtp.hyns.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.Bind;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCommand;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSMethod;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.ResponseListener;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;

import errors.NetException;
import netrequest.HttpResponse;
import network.BoosterConfig;
import pipeline.Packet;
import pipeline.Request;
import tracker.BaseTracker;
import transport.ConsumerListener;

/** An HttpUrl call runs over its transporter and its JSON answer becomes the call's body. */
public class HttpUrlProtocolTest {

    public static class Answer {
        public int code;
        public String message;
    }

    @Bind(HttpUrlProtocol.class)
    interface Api {
        NSCall<Answer> get(Object params, Class<Answer> type);
    }

    /** Answers every request with a fixed HTTP answer, or with an error when answer is null. */
    static final class FakeTransporter extends NSCommand {
        final BoosterConfig answer;
        String sentMethod;

        FakeTransporter(BoosterConfig answer) {
            this.answer = answer;
        }

        @Override
        public ResponseListener createRequest() {
            return null;
        }

        @Override
        public void transport(Request request, ConsumerListener listener) {
            sentMethod = ((NSFunction) request).getNetRequest().method;
            if (answer == null) {
                listener.onError(new NetException("connection refused", null), this);
            } else {
                listener.onResult(new HttpResponse(answer), this);
            }
        }

        @Override
        public boolean accepts(Packet packet) {
            return false;
        }
    }

    static final class Outcome implements ResponseListener {
        NSResponse response;
        DataException error;

        @Override
        public void onStart(NSFunction nsFunction) {
        }

        @Override
        public void onSuccess(NSFunction nsFunction, NSResponse nsResponse, BaseTracker baseTracker) {
            response = nsResponse;
        }

        @Override
        public void onProgress(NSFunction nsFunction, int i) {
        }

        @Override
        public void onError(NSFunction nsFunction, DataException dataException, BaseTracker baseTracker) {
            error = dataException;
        }
    }

    private Outcome call(FakeTransporter transporter) throws Exception {
        HttpUrlProtocol protocol = new HttpUrlProtocol();
        assertTrue(protocol.accept(Api.class));
        NSMethod method = (NSMethod) protocol.getMethod(Api.class, null,
                Api.class.getDeclaredMethod("get", Object.class, Class.class), new Object[]{null, Answer.class});
        NSFunction<Answer> function = protocol.getFunction(method, transporter);
        Outcome outcome = new Outcome();
        function.setCallback(outcome);
        function.execute();
        return outcome;
    }

    @Test
    public void jsonAnswerBecomesTheBody() throws Exception {
        byte[] json = "{\"code\":7,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
        FakeTransporter transporter = new FakeTransporter(new BoosterConfig(200, json, Collections.emptyMap()));
        Outcome outcome = call(transporter);

        assertNull(outcome.error);
        assertEquals("GET", transporter.sentMethod);
        assertEquals(200, outcome.response.code);
        Answer body = (Answer) outcome.response.body;
        assertEquals(7, body.code);
        assertEquals("ok", body.message);
    }

    @Test
    public void transportErrorFailsTheCall() throws Exception {
        Outcome outcome = call(new FakeTransporter(null));

        assertNull(outcome.response);
        assertNotNull(outcome.error);
        assertTrue(outcome.error.getCause() instanceof NetException);
    }
}
