// Stand-in for the messaging client's answer converters (Firebase is not served on Maven Central).
package wh;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class Converters {
    /** Gives the answer bundle itself. */
    public static final Continuation CONVERTER = new Continuation() {
        @Override
        public Object then(Task task) {
            return task.getResult();
        }
    };

    private Converters() {
    }
}
