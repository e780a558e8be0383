/*
 * Holds two public static int resource ids for the androidx.activity package.
 */
package androidx.activity;

public final class R$id {

    private R$id() {

    }

    public static int report_drawn = 2131363244;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131363650;
}
