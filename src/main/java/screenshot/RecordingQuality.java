/*
 * Three recording presets, each pairing a scale factor with a bit rate and a frame rate.
 */
package screenshot;

public enum RecordingQuality {
    LOW(0.8f, 50000, 50), MEDIUM(1.0f, 75000, 75), HIGH(1.0f, 100000, 100);
    
    public final int bitRate;
    public final int frameRate;
    public final float scaleFactor;

    /**
     * Arguments run scale, bit rate, frame rate, e.g. LOW is 0.8, 50000, 50.
     */
    private RecordingQuality(float scaleFactor, int bitRate, int frameRate) {
        this.scaleFactor = scaleFactor;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
    }
}
