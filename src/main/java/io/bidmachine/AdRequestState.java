/*
 * Lifecycle states an ad request moves through, from Idle to Expired.
 */
package io.bidmachine;

public enum AdRequestState {

    Idle,
    Requesting,
    Loading,
    Success,
    Failed,

    Destroyed,
    Expired
}
