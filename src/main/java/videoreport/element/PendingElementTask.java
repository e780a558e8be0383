/*
 * Runnable that passes each non-null queued element to the ReportProcessor held in the handler's
 * SwitchableHolder. The list starts empty, and run does not clear it.
 */
package videoreport.element;

import java.util.ArrayList;

import app.core.TaggedWrapper;
import app.dispatch7.SwitchableHolder;

/**
 * 待处理元素任务
 */
public final class PendingElementTask implements Runnable {

    public final TaggedWrapper handler;
    public final ArrayList pendingElements;

    public PendingElementTask(TaggedWrapper handler) {
        this.handler = handler;
        this.pendingElements = new ArrayList();
    }

    @Override
    public final void run() {
        ArrayList elements = this.pendingElements;
        // The size is read once, so elements appended during the loop are not processed in this
        // run.
        int size = elements.size();

        for (int i = 0; i < size; i++) {
            ReportElement element = (ReportElement) elements.get(i);
            if (element != null) {
                // The holder is read again for each element. While it is null, elements are
                // skipped without notice.
                SwitchableHolder holder = (SwitchableHolder) handler.third;
                if (holder != null) {
                    ((ReportProcessor) holder.target).process(element);
                }
            }
        }
    }
}
