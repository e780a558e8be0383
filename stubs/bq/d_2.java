// Stand-in for the Open Measurement SDK's impression/creative type under its minified name (not served).
package bq;

public enum d_2 {
    DEFINED_BY_JAVASCRIPT
}
