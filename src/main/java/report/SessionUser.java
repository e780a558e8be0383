package report;

/** The user part of a crash session; no member of it is read. */
public class SessionUser {
}
