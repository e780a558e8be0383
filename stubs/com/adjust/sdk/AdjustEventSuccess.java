// Stand-in for the Adjust SDK's AdjustEventSuccess (Adjust is not served here): a result the SDK reports; this stand-in never tracks, so none is made.
package com.adjust.sdk;

public class AdjustEventSuccess {
}
