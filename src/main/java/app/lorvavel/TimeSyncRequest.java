package app.lorvavel;

/**
 * One time-sync round that TimeSyncTimerTask starts and hands to DispatchTask kind 13 with the
 * client. The round's outcome goes to AdjustTimeTask, which releases TimeSyncClient.syncing.
 */
public final class TimeSyncRequest {
}
