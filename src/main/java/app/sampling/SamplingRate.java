package app.sampling;

/**
 * An element's sampling rate as ElementSampling.setSamplingRate parses it: the rate given (0 to 100)
 * and the same rate scaled by 100 to a whole number (0 to 10000).
 */
public final class SamplingRate {
    public final int scaledRate;
    public final float rate;

    public SamplingRate(int scaledRate, float rate) {
        this.scaledRate = scaledRate;
        this.rate = rate;
    }

    @Override
    public String toString() {
        return "SamplingRate{rate=" + rate + ", scaledRate=" + scaledRate + "}";
    }
}
