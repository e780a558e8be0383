package tabs;

import android.os.Bundle;

/**
 * The custom tab's callback as the program's custom tabs code calls it (TabsCallbackStub): the tab
 * activity was resized to height x width.
 */
public interface TabsCallback {
    void onActivityResized(int height, int width, Bundle extras);
}
