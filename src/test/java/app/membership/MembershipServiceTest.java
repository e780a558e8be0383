package app.membership;

import static org.junit.Assert.assertEquals;

import app.registry.TabRegistry;
import app.result.ApiError;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;

import org.junit.Test;

/**
 * The membership requests stay behind the sign-in check: with nobody signed in, every request
 * answers ApiError code 6 before anything is built or sent.
 */
public class MembershipServiceTest {

    private static ApiError call(Function1<Continuation<Object>, Object> request) throws InterruptedException {
        return (ApiError) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> request.invoke((Continuation<Object>) continuation));
    }

    @Test
    public void everyRequestNeedsASignedInUser() throws InterruptedException {
        TabRegistry.INSTANCE.setSyncRepository(null);
        MembershipService service = new MembershipService();

        ApiError[] errors = {
                call(c -> service.fetchAll(c)),
                call(c -> service.fetchStatus("quote-1", c)),
                call(c -> service.queryItems("order-1", c)),
                call(c -> service.fetchConfig("token", "com.example", c)),
                call(c -> service.sendReport("order-1", "{}", "sign", c)),
                call(c -> service.queryDetails("sub-1", c)),
        };
        for (ApiError error : errors) {
            assertEquals(6, error.getCode());
            assertEquals("vip member requires login", error.getCause().getMessage());
        }
        // A blank subscription id is refused before the sign-in check.
        assertEquals("subscription id is empty", call(c -> service.queryDetails(" ", c)).getCause().getMessage());
    }
}
