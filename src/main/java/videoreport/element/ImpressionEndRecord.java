/*
 * Snapshots an element when its impression ends: its sequence number, its visibility, and report
 * data built under the key "imp_end" from its params. The target and parent are held only through
 * weak references, so the record does not keep them reachable.
 */
package videoreport.element;

import com.tencent.qqlive.module.videoreport.reportdata.DataBuilderFactory;
import com.tencent.qqlive.module.videoreport.reportdata.FinalData;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.log.Logger2;
import app.report.ReportData;

/**
 * 元素曝光完成记录
 */
public final class ImpressionEndRecord {
    public final long sequence;
    public final WeakReference elementRef;
    public final WeakReference parentRef;
    public final long timestamp;
    public final boolean isShown;
    public final FinalData finalData;
    /**
     * This is the only non-final field, and the constructor leaves it null.
     */
    public ReportData reportData;

    public ImpressionEndRecord(ReportElement element, long now) {
        this.timestamp = now;
        this.sequence = element.sequence;
        this.elementRef = new WeakReference(element.getTarget());
        Reference parent = element.parentRef;
        // A missing parent reference still yields a WeakReference, one that holds null, so
        // parentRef itself is never null.
        this.parentRef = new WeakReference(parent != null ? parent.get() : null);
        this.isShown = Logger2.isShown(element.getTarget(), false);
        this.finalData = DataBuilderFactory.obtain().build("imp_end", element.params);
    }
}
