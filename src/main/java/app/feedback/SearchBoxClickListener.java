/*
 * Click listener whose kind picks one of three unrelated actions. Kind 0, which the image-adapter
 * constructor always sets, goes to handleAddImageClick. Kind 1 reports a search box click with
 * fixed page, scene and location fields, and kind 2 closes the change_tag dialog kept in
 * DialogHolder; any other kind does nothing.
 */
package app.feedback;

import android.app.Dialog;
import android.view.View;

import analytics.Reporter;
import app.dialog.DialogHolder;
import collections.MapUtils;

import com.obsator.page.feedback.ImageAdapter;

import kotlin.Pair;

public final class SearchBoxClickListener implements View.OnClickListener {
    public final int kind;

    public SearchBoxClickListener(int kind) {
        this.kind = kind;
    }

    private final void handleAddImageClick(View view) {}

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                handleAddImageClick(view);
                return;
            case 1:
                {
                    app.report.ObsaTorReporter.report("dt_clck/search_box",
                            MapUtils.mapOf(new Pair("report_element", "search_box"), new Pair("pg_id", "search_result"),
                            new Pair("scene", "9008"), new Pair("event_code", "dt_clck"),
                            new Pair("curpage", "search_box"), new Pair("curlocation", "search_box")));
                    return;
                }
            case 2:
                {
                    DialogHolder.logger.log(3, "close change_tag dialog");
                    Dialog dialog = DialogHolder.dialog;
                    // The shared dialog is dismissed only if one exists and is always cleared
                    // afterwards, so a second click finds null and does nothing.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    DialogHolder.dialog = null;
                    return;
                }
            default:
                return;
        }
    }

    /**
     * The holder is not stored; this constructor only fixes kind to 0.
     */
    public SearchBoxClickListener(ImageAdapter.AddImageViewHolder holder) {
        kind = 0;
    }
}
