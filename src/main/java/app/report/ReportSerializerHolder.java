package app.report;

import serial.Serializer;

public final class ReportSerializerHolder {
    /**
     * Returns the shared EsReportKeyConfigSerializer instance instead of building one per call.
     */
    public final Serializer serializer() {
        return EsReportKeyConfigSerializer.INSTANCE;
    }
}
