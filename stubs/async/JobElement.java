// Stand-in: kotlinx.coroutines' supervisor job under the name the code gives it (async.JobElement):
// a job whose failing child does not cancel it or its other children. kotlinx.coroutines is served
// (its JobImpl does the work), but not under this name.
package async;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class JobElement extends JobImpl {
    public JobElement(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
