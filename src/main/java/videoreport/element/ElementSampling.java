/*
 * Keeps per-element sampling rates in a concurrent map keyed by element ID. A rate outside 0 to
 * 100 is logged and leaves the map unchanged. A valid rate replaces any earlier rate for the same
 * ID, and the replacement is logged.
 */
package videoreport.element;

import com.google.android.gms.internal.measurement.y3_2;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import java.util.HashSet;
import java.util.Map;
import java.util.WeakHashMap;

import app.sampling.SamplingRate;

/**
 * 元素采样配置辅助类。
 */
public abstract class ElementSampling {

    public static final ConcurrentHashMap sampleRates = new ConcurrentHashMap();
    public static final Map weakCache = Collections.synchronizedMap(new WeakHashMap());
    public static final HashSet reservedKeys = new HashSet();

    static {
        // The three reserved keys are filled once, when the class loads.
        reservedKeys.add("dt_clck");
        reservedKeys.add("dt_imp");
        reservedKeys.add("dt_imp_end");
    }


    /*
     * 指定元素设置采样率
     *
     * @param eid 元素 ID
     * @param fRate 采样率
     */
    public static void setSamplingRate(String eid, float fRate) {
        SamplingRate parse;
        if (!(fRate < 0.0F) && !(fRate > 100.0F)) {
            // The first value scales the rate by 100 and truncates it: 12.345 gives 1234, 0.5
            // gives 50. The second value keeps the raw rate.
            parse = new SamplingRate((int) (100.0F * fRate), fRate);
        } else {
            y3_2.p("SamplingRate", "sampling rate must be >= 0 and <= 100, current rate = " + fRate);
            parse = null;
        }
        if (parse == null) {
            y3_2.p("ElementSamplingHelper", "addElementSamplingRate, sampling rate of eid: " + eid + " parse is null!");
            return;
        }
        // remove returns the previous rate, so an overwrite can be logged before put stores the
        // new one.
        SamplingRate samplingRate = (SamplingRate) sampleRates.remove(eid);
        if (samplingRate != null) {
            y3_2.G("ElementSamplingHelper", "addElementSamplingRate, sampling rate of eid: " + eid + " will be rewritten from " + samplingRate + " to " + parse);
        }
        sampleRates.put(eid, parse);
    }
}
