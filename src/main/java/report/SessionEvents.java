package report;

/** The device part of a crash session; no member of it is read. */
public class SessionEvents {
}
