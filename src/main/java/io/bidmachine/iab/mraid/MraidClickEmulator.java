package io.bidmachine.iab.mraid;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import io.bidmachine.iab.utils.Utils;
import kotlin.Unit;

/**
 * Runs one of two click actions on the web view controller at a fixed point, chosen by type.
 */
public final class MraidClickEmulator extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int type;
    public final MraidWebViewController controller;
    public final Point point;

    public MraidClickEmulator(MraidWebViewController controller, Point point, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.controller = controller;
        this.point = point;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Passes type through so the new instance takes the same branch as this one.
        return new MraidClickEmulator(controller, point, continuation, type);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Continuation completion = (Continuation) continuation;
        // Each invoke builds a fresh instance and runs it at once. It always yields the unit
        // value.
        MraidClickEmulator emulator = (MraidClickEmulator) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        emulator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                {
                    androidx.appcompat.app.a_2.q(result);
                    // Emulates a tap by dispatching a down and an up touch event at the point
                    View mraidWebView = controller.getMraidWebView();
                    // DOWN must be dispatched before UP. An UP without a preceding DOWN is not
                    // seen as a tap.
                    Integer[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
                    for (int i = 0; i < 2; i++) {
                        MotionEvent event = Utils.obtainMotionEvent(actions[i].intValue(), point);
                        mraidWebView.dispatchTouchEvent(event);
                        // Recycled right after dispatch, so the event must not be kept or reused
                        // afterwards.
                        event.recycle();
                    }
                    return unit;
                }
            // Any type other than 0 delegates the click to the controller instead of synthesizing
            // touch events.
            default:
                {
                    androidx.appcompat.app.a_2.q(result);
                    controller.applyClick(point);
                    return unit;
                }
        }
    }

}
