// Stand-in: Compose foundation's drag gesture detection block under the minified name z1.a0 (Compose is
// not served): holds its callbacks (should-await-touch-slop, over-slop holder, orientation lock, drag
// start, drag, drag end, drag cancel); no pointer event arrives, so none is called.
package z1;

public final class a0 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object shouldAwaitTouchSlop;
    public final Object overSlop;
    public final Object orientationLock;
    public final Object onDragStart;
    public final Object onDrag;
    public final Object onDragEnd;
    public final Object onDragCancel;

    public a0(Object shouldAwaitTouchSlop, Object overSlop, Object orientationLock, Object onDragStart, Object onDrag,
            Object onDragCancel, Object onDragEnd, Object completion) {
        this.shouldAwaitTouchSlop = shouldAwaitTouchSlop;
        this.overSlop = overSlop;
        this.orientationLock = orientationLock;
        this.onDragStart = onDragStart;
        this.onDrag = onDrag;
        this.onDragCancel = onDragCancel;
        this.onDragEnd = onDragEnd;
    }

    /** One gesture (scope, continuation): none comes. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
