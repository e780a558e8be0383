package app.device;

/** A device model set by the app; when tag is non-empty it replaces the model read from the device. */
public final class ModelOverride {
    public String tag;
}
