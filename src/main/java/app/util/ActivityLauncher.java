/*
 * Declares access to an Activity and a startActivityForResult call taking an Intent and request
 * code.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

public interface ActivityLauncher {

    Activity getActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
