package ads.bridge;

import java.util.ArrayList;

/**
 * Describes an executable item that is called to get some value.
 */
public interface CommandExecutor {

    /**
     * Executes operation with given arguments.
     *
     * @param args Arguments to be passed to the executor.
     * @return Any result that function can provide.
     */
    Object execute(ArrayList args);
}
