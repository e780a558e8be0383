// Roles of ClickHandler that nothing builds or calls, set aside unchanged (out of the build).
package app.banner;

import android.app.Dialog;
import android.view.View;

import app.brawl.tagdialog.TagDialogHolder;
import app.dialog.DialogHelper;
import app.report.EventReporter;

import com.obsator.page.search.SearchActivity;
import com.renrinex.android.asdk.core.ChannelSelectActivity;
import com.renrinex.android.asdk.core.login.LoginActivity;

import java.util.List;

import kotlin.Pair;

import collections.MapUtils;

import yads.oy4;

/**
 * One listener class serves several buttons, and kind picks the behaviour. Kind 0 does nothing.
 */
public final class ClickHandlerRoles implements View.OnClickListener {

    public final int kind;

    public ClickHandlerRoles(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:

                break;

            case 1:

                // The static field is cleared even when it was already null, so a repeated click
                // does nothing.
                Dialog currentDialog = DialogHelper.currentDialog;

                if (currentDialog != null) {
                    currentDialog.dismiss();
                }

                DialogHelper.currentDialog = null;

                break;

            case 2:
                ChannelSelectActivity.onCloseClicked(view);
                break;

            case 3:
                LoginActivity.onCloseClicked(view);
                break;

            case 4:

                oy4.c(view);

                break;

            case 5:

                int resultCode = SearchActivity.DEFAULT_VALUE;
                List list = EventReporter.topLevelKeys;

                // Sends a fixed search-box click event. Every parameter is a literal, so the same
                // payload goes out on each click.
                EventReporter.report("dt_clck/search_box", MapUtils.mapOf(new Pair("report_element", "search_box"),
                        new Pair("pg_id", "search_result"), new Pair("scene", "9008"), new Pair("event_code",
                                "dt_clck"), new Pair("curpage", "search_box"), new Pair("curlocation", "search_box")));

                break;

            // Any kind other than 0–5 closes the tag dialog. It logs at level 3, then dismisses
            // the dialog and clears the static field.
            default:

                TagDialogHolder.logger.log(3, "close change_tag dialog");

                Dialog tagDialog = TagDialogHolder.dialog;

                if (tagDialog != null) {
                    tagDialog.dismiss();
                }

                TagDialogHolder.dialog = null;

                break;
        }
    }

    private final void onSelect(View view) {

    }
}
