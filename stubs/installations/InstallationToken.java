// Stand-in for the Firebase installations API (Firebase is not served on Maven Central): the
// installation's auth token and id, each as a task.
package installations;

import com.google.android.gms.tasks.Task;

public interface InstallationToken {
    /** Gives an AuthToken. */
    Task getToken();

    /** Gives the installation id (a String). */
    Task getId();
}
