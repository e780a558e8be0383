package app.report;

import kotlinx.serialization.KSerializer;

public final class ReportSerializerHolder {
    /**
     * Returns the shared EsReportKeyConfig serializer instead of building one per call.
     */
    public final KSerializer<EsReportKeyConfig> serializer() {
        return EsReportKeyConfig.Companion.serializer();
    }
}
