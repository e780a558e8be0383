// Roles of DispatchTask that nothing builds or calls, set aside unchanged (out of the build).
package app.tracking;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.y0_2;
import com.google.android.gms.measurement.internal.zzn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.referrer.MeasurementService;
import app.referrer.MeasurementServiceClient;
import app.referrer.MeasurementUtils;
import events.EventParams;

/**
 * Kind 0 tracks an event on a ViewTracker; kind 1 fetches conditional properties and hands them to
 * a callback; other kinds fill an AtomicReference and wake its waiter.
 */
public final class DispatchTaskRoles implements Runnable {
    public final Object owner;
    public final Object param;
    public final int kind;
    public final Object sink;
    public final String property;
    public final String eventName;

    
    public DispatchTaskRoles(Object owner, Object sink, String property, String eventName, Object param, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.sink = sink;
        this.property = property;
        this.eventName = eventName;
        this.param = param;
    }

    public DispatchTaskRoles(MeasurementServiceClient client, String property, String eventName, zzn sink, y0_2 callback) {
        this.kind = 1;
        this.property = property;
        this.eventName = eventName;
        this.sink = sink;
        this.param = callback;
        this.owner = client;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EventParams map = (EventParams) sink;
                // The label is forced empty and the property overwrites any existing "prop" entry
                // before the event is tracked.
                map.put("label", "");
                map.put("prop", property);
                ((ViewTracker) owner).session.trackEvent(eventName, (String) param, null, map);
                return;
            }
            case 1: {
                zzn sink = (zzn) this.sink;
                String eventName = this.eventName;
                String property = this.property;
                y0_2 callback = (y0_2) param;
                MeasurementServiceClient service = (MeasurementServiceClient) owner;
                ArrayList list = new ArrayList();
                try {
                    MeasurementService binder = service.serviceBinder;
                    // Without a bound service, the error is logged and the callback receives the
                    // empty list.
                    if (binder == null) {
                        service.logger().error.logTwoArgs("Failed to get conditional properties; not connected to service", property, eventName);
                    } else {
                        list = MeasurementUtils.convertConditionalProperties(binder.getConditionalProperties(property, eventName, sink));
                        // Marked as used only after a successful remote call.
                        service.onServiceUsed();
                    }
                } catch (RemoteException e) {
                    service.logger().error.logThreeArgs("Failed to get conditional properties; remote exception", property, eventName, e);
                } finally {
                    // The callback always receives a list, empty when the call failed.
                    service.getUtils().sendConditionalProperties(callback, list);
                }
                return;
            }
            default: {
                // Holding the reference's monitor is required to call notify on it, and the waiter
                // reads the result under the same lock.
                synchronized (sink) {
                    try {
                        MeasurementServiceClient service2 = (MeasurementServiceClient) owner;
                        MeasurementService binder = service2.serviceBinder;
                        // The waiter gets an empty list rather than a stale or null value when
                        // disconnected.
                        if (binder == null) {
                            service2.logger().error.logThreeArgs("(legacy) Failed to get conditional properties; not connected to service", null, property, eventName);
                            ((AtomicReference) sink).set(Collections.EMPTY_LIST);
                        } else {
                            // The app name passed here is always null, so the per-app branch is
                            // never taken.
                            if (TextUtils.isEmpty(null)) {
                                ((AtomicReference) sink).set(binder.getConditionalProperties(property, eventName, (zzn) param));
                            } else {
                                ((AtomicReference) sink).set(binder.getConditionalPropertiesForApp(null, property, eventName));
                            }
                            ((MeasurementServiceClient) owner).onServiceUsed();
                        }
                    } catch (RemoteException e) {
                        ((MeasurementServiceClient) owner).logger().error.logThreeArgs("(legacy) Failed to get conditional properties; remote exception", null, property, e);
                        ((AtomicReference) sink).set(Collections.EMPTY_LIST);
                    } finally {
                        // Wake the thread waiting on the reference whatever the outcome.
                        ((AtomicReference) sink).notify();
                    }
                }
                return;
            }
        }
    }

}
