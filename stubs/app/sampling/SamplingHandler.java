// Stand-in for the page/element reporting SDK's event sampling handler (com.tencent.qqlive
// videoreport, under the name the app imports; not served): holds the random source the app start
// gives it; the stand-in SDK reports nothing, so nothing is sampled.
package app.sampling;

import java.util.Random;

public final class SamplingHandler {
    public Random random;
}
