// Stand-in: the BidMachine ad SDK's MRAID web view controller (not served on Maven Central); the
// ad's web view and its MRAID bridge are not rebuilt here, only the type its callers name.
package io.bidmachine.iab.mraid;

public class MraidWebViewController {
}
