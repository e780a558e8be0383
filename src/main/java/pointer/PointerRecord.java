package pointer;

/** The last state kept of a pointer that is down: time, screen position, down. */
public final class PointerRecord {
    public final long uptime;
    public final long screenPosition;
    public final boolean down;

    public PointerRecord(long uptime, long screenPosition, boolean down) {
        this.uptime = uptime;
        this.screenPosition = screenPosition;
        this.down = down;
    }
}
