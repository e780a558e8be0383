package tabs;

/**
 * The custom tab service's callback binder on the program's side: it hands each call on to the
 * tab's callback (core.LinkStateTask kind 2 runs the resize off the binder thread).
 */
public final class TabsCallbackStub {
    public final TabsCallback callback;

    public TabsCallbackStub(TabsCallback callback) {
        this.callback = callback;
    }
}
