/*
 * Holds a single static VideoReportInner, built at class load with a null argument.
 */
package app.task2;

import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

public abstract class ReportInnerHolder {
    public static final VideoReportInner reportInner = new VideoReportInner(null);
}
