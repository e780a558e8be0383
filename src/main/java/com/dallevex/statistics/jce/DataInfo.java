package com.dallevex.statistics.jce;

/**
 * The statistics record's data, as app.payload.PacketData holds it with the record's bytes and
 * time. PacketData only holds it: no caller here reads or writes a member of it.
 */
public final class DataInfo {
}
