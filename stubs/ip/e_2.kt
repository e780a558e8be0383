// Stand-in name: kotlinx.coroutines' Channel of drag events under the minified name ip.e_2 that the
// program's drag step reads (Channel is served; Java can't see a Kotlin type alias, so an interface).
package ip

import kotlinx.coroutines.channels.Channel

interface e_2 : Channel<Any?>
