// Stand-in for the Vungle ads SDK's asset downloader under its short name t (not served); the ad
// network's downloads are not rebuilt.
package com.vungle.ads.internal.downloader;

public class t {
}
