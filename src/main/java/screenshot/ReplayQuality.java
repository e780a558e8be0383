/*
 * Three capture presets, each with a scale, a bitrate and a quality; LOW, for example, has scale
 * 0.8, bitrate 50000 and quality 50.
 */
package screenshot;

public enum ReplayQuality {
    LOW(0.8F, 50000, 50),
    MEDIUM(1.0F, 75000, 75),
    HIGH(1.0F, 100000, 100);

    public final int quality;

    public final float scale;

    public final int bitrate;

    private ReplayQuality(float scale, int bitrate, int quality) {
        this.scale = scale;
        this.bitrate = bitrate;
        this.quality = quality;
    }
}
