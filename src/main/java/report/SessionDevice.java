package report;

/** The operating-system part of a crash session; no member of it is read. */
public class SessionDevice {
}
