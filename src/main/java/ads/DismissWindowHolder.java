/*
 * Mutable volatile slot for one DismissWindow, null until assigned.
 */
package ads;

public final class DismissWindowHolder {

    public volatile DismissWindow window = null;
}
