package report;

/** The native-crash files part of a crash report; no member of it is read. */
public class OsInfo {
}
