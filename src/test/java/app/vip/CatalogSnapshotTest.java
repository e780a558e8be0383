package app.vip;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The VIP catalog snapshot report (VipReportHelper.reportLoadResult sends it with the load result). */
public class CatalogSnapshotTest {

    private static final ServerProduct PRODUCT =
            new ServerProduct("1", "1", "1", "USD", "$", "9.99", "4.99", "4.99");
    private static final ServerSettlement SETTLEMENT = new ServerSettlement(
            "1", "vip_month", "base", "", "3", "1", "USD", "9.99", "4.99", "4.99", "4.99", "com.example", true);

    private static PlayVariant variant(String productId, String basePlan) {
        return new PlayVariant(productId, "subs", basePlan, "", "", "4990000", "$4.99", "USD", "P1M", "1");
    }

    private static ResolvedVariant resolved(String source, String playKey) {
        return new ResolvedVariant("vip_month/SUBS/base", "1", "vip_month", "SUBS", "base", source,
                "4990000", "google_micros", "USD", "$4.99", "google_play", "not_evaluated", playKey);
    }

    @Test
    public void countsDistinctMatchedExcludedAndFallbackVariants() {
        // Two Play variants share one key; one resolved variant matched it, one fell back to the backend price.
        List<PlayVariant> play = Arrays.asList(variant("vip_month", "base"), variant("vip_month", "base"),
                variant("vip_year", "year"));
        List<ResolvedVariant> resolvedVariants = Arrays.asList(
                resolved("google_matched", "vip_month/SUBS/base/empty"), resolved("backend_fallback", ""));
        CatalogSnapshot snapshot = new CatalogSnapshot("v1:id", Arrays.asList("vip_month", "vip_year"),
                Collections.singletonList(PRODUCT), Collections.singletonList(SETTLEMENT), play, resolvedVariants);

        Map<String, String> payload = snapshot.toReportPayload(false);

        assertEquals("serverProducts=1,serverSettlements=1,googleRequested=2,googleReturnedVariants=3,"
                        + "googleDistinctVariants=2,googleMatchedVariants=1,googleExcludedVariants=1,resolvedVariants=2,"
                        + "backendFallbackVariants=1,playCatalogState=available,resolvedCatalogState=available,"
                        + "priceCompared=0,priceMatched=0,priceMismatch=0,priceCompareStatus=not_evaluated,"
                        + "truncated=false,catalogDetails=summary_normal",
                payload.get("catalog_counts"));
        // Each map becomes one group of sanitized values; a blank offer id reads "empty".
        assertEquals("points=1|1|1,settlements=1|vip_month|base|empty|3|1|true", payload.get("server_catalog_snapshot"));
    }

    @Test
    public void missingPlayCatalogIsReportedUnavailable() {
        CatalogSnapshot snapshot = new CatalogSnapshot("v1:id", Collections.singletonList("vip_month"),
                Collections.singletonList(PRODUCT), Collections.singletonList(SETTLEMENT), null, null);

        Map<String, String> payload = snapshot.toReportPayload(true);

        assertEquals("unavailable", payload.get("google_play_catalog_snapshot"));
        assertEquals("unavailable", payload.get("resolved_catalog_snapshot"));
    }
}
