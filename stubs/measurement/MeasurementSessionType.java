// Stand-in for an ad SDK part that is not served (the Open Measurement session pieces): only the members the code calls; nothing is measured.
package measurement;

public class MeasurementSessionType {
}
