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
                // The built ToolsListView takes the tools and the page's look and redraws in full
                // (no per-item diff).
                toolsListView.setItemList(arrayList, boostPageType);
                return;
        }
    }

}
