/*
 * Supplies the four boundary lookups that BoundarySegmentFinder forwards unchanged.
 */
package app.text.segment;

public interface BoundaryDelegate {
    int nextEndBoundary(int i);

    int nextStartBoundary(int i);

    int previousEndBoundary(int i);

    int previousStartBoundary(int i);
}
