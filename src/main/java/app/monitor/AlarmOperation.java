package app.monitor;

/** A set alarm: its tag and its kind (the alarm type; 0 and 2 wait, the others are active). */
public class AlarmOperation extends AlarmEntry {
    public String tag;
    public int kind;
}
