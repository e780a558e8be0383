package app.billing3;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.shared.Wrapper2;

import com.android.billingclient.api.BillingClient;
import com.obsator.googlepay.base.PurchaseConfirmException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Purchase confirmation hands its one result to the caller's callback (PurchaseRecoveryManager's
 * form): null when confirmed, else the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePayManagerConfirmTest {

    @Test
    public void billingAnswerDecidesConfirmedOrFailed() {
        List<Throwable> results = new ArrayList<>();
        Wrapper2 callback = new Wrapper2(error -> {
            results.add(error);
            return Unit.INSTANCE;
        });
        callback.onAcknowledgePurchaseResponse(new ChannelAdRes(BillingClient.BillingResponseCode.OK, "", "order-1",
                Collections.emptyList(), null));
        callback.onAcknowledgePurchaseResponse(new ChannelAdRes(BillingClient.BillingResponseCode.ERROR, "failed",
                "order-1", Collections.emptyList(), null));
        assertNull(results.get(0));
        assertTrue(results.get(1) instanceof PurchaseConfirmException);
    }
}
