package app.monitor;

/**
 * A monitor plugin's settings object, as a MetricProvider's createSettings hands it out (the
 * crash, exit, report and feature settings; JsonFeatureParser ones fill themselves from JSON).
 */
public interface Plugin {
}
