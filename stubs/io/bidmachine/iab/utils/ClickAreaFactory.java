package io.bidmachine.iab.utils;

/** Stand-in for the BidMachine SDK's click area model (ClickAreaFactory; the SDK is not served): named in the event reporter's signature only. */
public class ClickAreaFactory {
}
