// Stands in for androidx.work's Operation under the minified name the code calls (the served work-runtime
// 2.7.1 has no such name): b = the SUCCESS state an operation reports when its work ends.
package sb;

import androidx.work.Operation;

public interface w {
    Operation.State.SUCCESS b = Operation.SUCCESS;
}
