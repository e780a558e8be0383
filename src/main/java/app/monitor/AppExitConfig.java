package app.monitor;

/** The "application_exit" plugin's settings: on or off, and the share of exits reported. */
public class AppExitConfig implements Plugin {
    public boolean enabled;
    public double sampleRatio;
}
