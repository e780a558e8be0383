package app.billing3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.callback.PayPurchase;
import app.shared.Wrapper2;

import com.android.billingclient.api.BillingClient;
import com.obsator.googlepay.base.PaymentChannelInternalError;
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
 * form): null when confirmed, else the failure; before the channel is set up it fails at once.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePayManagerConfirmTest {

    private static PayPurchase purchase() {
        return new PayPurchase("order-1", "vip_month", "42", "1.99", "token-1", 0L, "GPA.1", 0, 1,
                "{\"productType\":\"subs\"}", 0L);
    }

    @Test
    public void confirmBeforeInitFailsThroughTheCallback() {
        List<Throwable> results = new ArrayList<>();
        GooglePayManager.INSTANCE.confirmPurchase(purchase(), error -> {
            results.add(error);
            return Unit.INSTANCE;
        });
        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof PaymentChannelInternalError);
    }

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
