// Stand-in for the Fyber ad SDK's web controller (not served): no members are called.
package com.fyber.inneractive.sdk.web;

public class m {
}
