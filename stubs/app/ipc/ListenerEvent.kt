// Stand-in name: the repackaged media3 ListenerSet's event (invoke: told to one listener) under the
// name app.ipc.ListenerEvent (stubs/io/bidmachine/media3/common/util/ListenerSet.java); media3 is not served.
package app.ipc

typealias ListenerEvent = io.bidmachine.media3.common.util.ListenerSet.Event<Any>
