package com.yandex.varioqub.config.impl;

/** The timed steps whose durations TimingRecorder keeps, by name. */
public enum TimingEvent {
    DEVICE_ID_ACQUIRE_TIME
}
