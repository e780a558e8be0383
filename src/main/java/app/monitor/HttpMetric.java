package app.monitor;

/**
 * The "http" metric's sampling: a rate per kind of record (trace, detail, error, slow, body) and
 * the roll drawn once per config that the rate is compared with.
 */
public class HttpMetric extends MetricConfig {
    public float traceRate;
    public float detailRate;
    public float errorRate;
    public float slowRate;
    public float bodyRate;
    public float traceRoll;
    public float detailRoll;
    public float errorRoll;
    public float slowRoll;
    public float bodyRoll;

    public HttpMetric(String name) {
        super(name);
    }
}
