/*
 * Immutable value holding recording width and height, x and y scale factors, frame rate and bit
 * rate. equals, hashCode and toString all use the same six fields, so two configs built from equal
 * arguments compare equal and hash alike.
 */
package screenshot;

import hashing.BuilderUtil;

import app.parcel.HashHelper;

public final class ScreenshotRecorderConfig {
    public final int bitRate;
    public final int frameRate;
    public final float scaleFactorX;
    public final float scaleFactorY;
    public final int recordingWidth;
    public final int recordingHeight;

    public ScreenshotRecorderConfig(int recordingWidth, int recordingHeight, float scaleFactorX, float scaleFactorY, int frameRate, int bitRate) {
        this.recordingWidth=recordingWidth;
        this.recordingHeight=recordingHeight;
        this.scaleFactorX = scaleFactorX;
        this.scaleFactorY = scaleFactorY;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ScreenshotRecorderConfig)) {
                return false;
            }
            ScreenshotRecorderConfig screenshotRecorderConfig = (ScreenshotRecorderConfig) obj;
            // Scale factors are compared through Float.equals, which works on bit patterns: NaN
            // equals NaN, but 0.0f and -0.0f differ, unlike with ==.
            if (this.recordingWidth != screenshotRecorderConfig.recordingWidth || this.recordingHeight != screenshotRecorderConfig.recordingHeight || !Float.valueOf(this.scaleFactorX).equals(screenshotRecorderConfig.scaleFactorX) || !Float.valueOf(this.scaleFactorY).equals(screenshotRecorderConfig.scaleFactorY) || this.frameRate != screenshotRecorderConfig.frameRate || this.bitRate != screenshotRecorderConfig.bitRate) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order width, height, scaleX, scaleY, frameRate, bitRate. For
        // example, width 2 and height 3 give (3 + 2*31)*31 = 2015 as the seed mixed with scaleX.
        // That result and scaleY go through mixFloat, frameRate is added, the sum is multiplied by
        // 31, and bitRate is added last.
        return this.bitRate + ((BuilderUtil.mixFloat(this.scaleFactorY, BuilderUtil.mixFloat(this.scaleFactorX, (this.recordingHeight + (this.recordingWidth * 31)) * 31, 31), 31) + this.frameRate) * 31);
    }

    @Override
    public final String toString() {
        int width = this.recordingWidth;
        int height = this.recordingHeight;
        float scaleX = this.scaleFactorX;
        float scaleY = this.scaleFactorY;
        int rate = this.frameRate;
        int bits = this.bitRate;
        StringBuilder sb = new StringBuilder("ScreenshotRecorderConfig(recordingWidth=");
        sb.append(width);
        sb.append(", recordingHeight=");
        sb.append(height);
        sb.append(", scaleFactorX=");
        sb.append(scaleX);
        sb.append(", scaleFactorY=");
        sb.append(scaleY);
        sb.append(", frameRate=");
        sb.append(rate);
        sb.append(", bitRate=");
        return HashHelper.finish(sb, bits, ')');
    }
}
