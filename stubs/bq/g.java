// Stand-in for the Open Measurement SDK's owner type under its minified name (not served): a type only.
package bq;

public class g {
}
