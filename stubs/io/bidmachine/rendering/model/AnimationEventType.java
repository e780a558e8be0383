package io.bidmachine.rendering.model;

/** Stand-in for the BidMachine rendering SDK's animation event type (AnimationEventType; the SDK is not served): handed on to the animator only. */
public class AnimationEventType {
}
