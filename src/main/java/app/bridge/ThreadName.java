package app.bridge;

/**
 * Names of the dedicated handler threads that HandlerHolder.createHandler starts.
 */
public enum ThreadName {
    BeaconReportHandler,
    LogWriteDBHandler
}
