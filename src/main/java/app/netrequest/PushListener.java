/*
 * Callback contract for link status changes and for packets pushed from the other side.
 */
package app.netrequest;

public interface PushListener {
    void onLinkStateChange(int status);

    void onPush(Packet packet);
}
