package model;

/** One row of the event table: the fields EventFieldLoader copies from its cursor. */
public class EventRecord {
    public String userId;
    public String sdkVersion;
    public String eventCode;
    public int eventResult;
}
