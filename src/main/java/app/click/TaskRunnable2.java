package app.click;

import com.obsator.booster.GameTool;
import com.obsator.view.ToolsListView;

import analytics.PageType;

import java.util.ArrayList;

/**
 * One runnable shared by several unrelated callers; kind picks the branch in run(), and target,
 * payload and extra must hold the types that branch casts them to, or run() throws
 * ClassCastException.
 */
public final class TaskRunnable2 implements Runnable {
    public final int kind; // selects which task run() performs
    public final Object target;
    public final Object payload;
    public final Object extra;

    public TaskRunnable2(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Kind 0 fills the boost result page's tools list; kinds 1 to 8 and the default branch,
        // built nowhere, stand aside in TaskRunnable2Roles.
        switch (this.kind) {
            case 0:
                ToolsListView toolsListView = (ToolsListView) this.target;
                ArrayList<GameTool> arrayList = (ArrayList) this.payload;
                BoostPageType boostPageType = (BoostPageType) this.extra;
                ToolsAdapter toolsAdapter = toolsListView.adapter;
                toolsAdapter.tools = arrayList;
                toolsAdapter.page = boostPageType;
                int ordinal = boostPageType.ordinal();
                // Ordinal 0 maps to booster and 1 to detail; any other ordinal throws before the
                // adapter's page type is set.
                PageType pageType = ordinal != 0 ? ordinal != 1 ? null : PageType.detail : PageType.booster;
                if (pageType == null) {
                    throw new androidx.emoji2.text.flatbuffer.a_2();
                }
                toolsAdapter.toolKind = pageType;
                // The adapter fields change on this thread and the list then redraws in full,
                // since it has no per-item diff.
                toolsAdapter.notifyDataSetChanged();
                return;
        }
    }

}
