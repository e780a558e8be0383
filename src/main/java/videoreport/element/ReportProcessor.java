package videoreport.element;

/** Handles the elements that PendingElementTask takes from its pending list. */
public interface ReportProcessor {
    void process(ReportElement element);
}
