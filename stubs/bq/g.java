// Stand-in for the Open Measurement SDK's owner type under its minified name (not served): the owner
// that the code compares with.
package bq;

public enum g {
    NATIVE
}
