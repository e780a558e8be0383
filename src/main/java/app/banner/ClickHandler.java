package app.banner;

import android.view.View;

import app.report.ObsaTorReporter;

import com.renrinex.android.asdk.core.ChannelSelectActivity;

import kotlin.Pair;

import kotlin.collections.MapsKt;

/**
 * One listener class serves several buttons, and kind picks the behaviour. Kind 0 does nothing.
 * Built kinds: 0 (ad.rendering.LazyServiceSupplier), 2 (ChannelSelectActivity close), 5
 * (SearchActivity search box); kinds 1, 3, 4 and the default are set aside in ClickHandlerRoles.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int kind;

    public ClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:

                break;

            case 2:
                ChannelSelectActivity.Companion.onCloseClicked(view);
                break;

            case 5:

                // Sends a fixed search-box click event. Every parameter is a literal, so the same
                // payload goes out on each click.
                ObsaTorReporter.report("dt_clck/search_box", MapsKt.mapOf(new Pair("report_element", "search_box"),
                        new Pair("pg_id", "search_result"), new Pair("scene", "9008"), new Pair("event_code",
                                "dt_clck"), new Pair("curpage", "search_box"), new Pair("curlocation", "search_box")));

                break;
        }
    }
}
