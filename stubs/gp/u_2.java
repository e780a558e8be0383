// Stand-in: kotlinx.coroutines' CoroutineScope under the minified name gp.u_2.
package gp;

import kotlinx.coroutines.CoroutineScope;

public interface u_2 extends CoroutineScope {
}
