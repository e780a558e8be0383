package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

/** Payment error reports: credentials and URLs never leave in a message, and a wrapped cause is reported apart. */
public class PayErrorReporterTest {
    private final PayErrorReporter reporter = PayErrorReporter.INSTANCE;

    @Test
    public void messagesLoseEverythingFromTheFirstCredentialOnAndTheirUrls() {
        assertEquals("launch failed purchaseToken[credential omitted]",
                reporter.sanitizeMessage("launch failed purchaseToken=abc.123 retry at https://pay.example/x"));
        assertEquals("{\"purchase_signature\"[credential omitted]",
                reporter.sanitizeMessage("{\"purchase_signature\": \"c2lnbg==\", \"orderId\": \"o1\"}"));
        assertEquals("open [url omitted] failed (code 6)",
                reporter.sanitizeMessage("open https://pay.example/p?order=o1 failed (code 6)"));
        // A key that only contains a credential word is not cut.
        assertEquals("tokenizer error", reporter.sanitizeMessage("tokenizer error"));
        assertEquals(500, reporter.sanitizeMessage(new String(new char[900]).replace('\0', 'x')).length());
    }

    @Test
    public void wrappedFailuresReportTheInnermostCauseAndMessageFallbacks() {
        Exception error = new RuntimeException("billing wrapper",
                new IllegalStateException("verify failed, token=secret"));
        Map<String, String> params = reporter.buildErrorParams("GooglePayManager.verify", " ", error);
        assertEquals("billing wrapper", params.get("error_msg"));
        assertEquals("GooglePayManager.verify", params.get("error_source"));
        assertEquals(IllegalStateException.class.getName(), params.get("error_type"));
        assertEquals(RuntimeException.class.getName(), params.get("exception_type"));
        assertEquals(IllegalStateException.class.getName(), params.get("cause_type"));
        assertEquals("verify failed, token[credential omitted]", params.get("cause_msg"));
        assertTrue(params.containsKey("error_location"));

        // A single exception with no message of its own: no wrapper fields, a fixed message.
        Map<String, String> single = reporter.buildErrorParams("src", "", new IllegalArgumentException());
        assertEquals("Exception message unavailable at src", single.get("error_msg"));
        assertFalse(single.containsKey("exception_type"));
        assertFalse(single.containsKey("cause_msg"));
    }
}
