/*
 * Produces a parameter map through its single build method.
 */
package video.events;

import java.util.Map;

public interface ParamsBuilder
{
    Map build();
}
