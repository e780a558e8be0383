// Stand-in for material's calendar item style (CalendarItemStyle.create) under the minified name the code
// calls (the served material 1.4.0 keeps it package-private): the colours and shape of one day or year style.
// The same minified name also stands for the net-quality monitor's batch dealer (built with its config): it
// queues finished-call records and sends them as one "net_quality" report.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class xa0_2 {
    public final int styleResId;
    public final ColorStateList backgroundColor;
    public final ColorStateList textColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;

    private xa0_2(int styleResId, ColorStateList backgroundColor, ColorStateList textColor, ColorStateList strokeColor,
            int strokeWidth) {
        this.styleResId = styleResId;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.c = null;
    }

    /** Net-quality dealer: the queued records (NetEventRecord) and the monitor's limits (MonitorConfig2). */
    public final java.util.concurrent.ConcurrentLinkedQueue<Object> b = new java.util.concurrent.ConcurrentLinkedQueue<>();
    public final Object c;

    public xa0_2(app.monitor5.MonitorConfig2 config) {
        this(0, null, null, null, 0, config);
    }

    private xa0_2(int styleResId, ColorStateList backgroundColor, ColorStateList textColor, ColorStateList strokeColor,
            int strokeWidth, Object config) {
        this.styleResId = styleResId;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.c = config;
    }

    /**
     * Sends every queued record as one "net_quality" report (records in the body, oldest first);
     * reason says why the batch goes now. Nothing is sent while the queue is empty.
     */
    public void b(String reason) {
        org.json.JSONArray records = new org.json.JSONArray();
        Object record;
        while ((record = b.poll()) != null) {
            org.json.JSONObject json = ((app.monitor5.NetEventRecord) record).json;
            if (json != null) {
                records.put(json);
            }
        }
        if (records.length() == 0) {
            return;
        }
        try {
            settings.AppConfig userMeta = zennenix.MonitorConfig.INSTANCE.getUserMeta();
            org.json.JSONObject params = app.AppUtils.buildReportParams(
                    zennenix.MonitorConfig.INSTANCE.getApplication(), "resource", "net_quality", userMeta);
            if (params == null) {
                return;
            }
            params.put("Attributes", app.AppUtils.buildAttributes(app.AppUtils.EMPTY_STRINGS));
            org.json.JSONObject body = new org.json.JSONObject();
            body.put("records", records);
            body.put("send_reason", reason);
            params.put("Body", body);
            fileinfo.ReportData report = new fileinfo.ReportData(userMeta.appId, "net_quality", params);
            com.google.android.gms.internal.measurement.e5_2.c(false, report);
            app.report4.AccessPolicy.instance.report(report);
        } catch (org.json.JSONException e) {
            logging.Logger2.INSTANCE.error("VelleVel_net_quality_dealer", e);
        }
    }

    /** The item style read from the style resource (0: no style, every value empty). */
    public static xa0_2 f(Context context, int styleResId) {
        if (styleResId == 0) {
            return new xa0_2(0, null, null, null, 0);
        }
        TypedArray a = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem);
        try {
            return new xa0_2(styleResId,
                    com.google.android.material.resources.MaterialResources.getColorStateList(context, a, com.google.android.material.R.styleable.MaterialCalendarItem_itemFillColor),
                    com.google.android.material.resources.MaterialResources.getColorStateList(context, a, com.google.android.material.R.styleable.MaterialCalendarItem_itemTextColor),
                    com.google.android.material.resources.MaterialResources.getColorStateList(context, a, com.google.android.material.R.styleable.MaterialCalendarItem_itemStrokeColor),
                    a.getDimensionPixelSize(com.google.android.material.R.styleable.MaterialCalendarItem_itemStrokeWidth, 0));
        } finally {
            a.recycle();
        }
    }
}
