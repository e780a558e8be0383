// Stand-in for the BidMachine ad SDK's rendering (not served: called members only): a listener of an
// ad's rendering controller. The stand-in renders no ad, so it is told of nothing.
package io.bidmachine.rendering.internal.controller;

public interface RenderingListener {
}
