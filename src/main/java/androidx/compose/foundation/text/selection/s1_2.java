/*
 * Works on one m1_2 manager, chosen by a kind code. Kind 0 reports the negation of manager.C. Kind
 * 1 selects all of the text and updates the manager's stored selection. Any other kind calls
 * manager.g if it is set.
 */
package androidx.compose.foundation.text.selection;

public final class s1_2 implements kotlin.jvm.functions.Function0 {
    public final int b;
    public final m1_2 c;

    public s1_2(m1_2 manager, int kind) {
        this.b = kind;
        this.c = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return Boolean.valueOf(!this.c.C);
            case 1:
                m1_2 manager = this.c;
                // The range spans the whole text, e.g. 0 to 3 for "abc". The result is pushed to
                // manager.c, kept in x_3, and merged into v before j(true) runs.
                c3.o_2 selectAll = m1_2.g(manager.p().a, y2.x_2.a(0, manager.p().a.c.length()));
                manager.c.a(selectAll);
                long selection = selectAll.b;
                manager.x_3 = new y2.d0_2(selection);
                manager.v = c3.o_2.a(manager.v, null, selection, 5);
                manager.j(true);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function0 callback = this.c.g;
                if (callback != null) {
                    callback.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
