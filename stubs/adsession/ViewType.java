package adsession;

/** Stand-in for the Open Measurement SDK's kind of a tracked view (not rebuilt); the tracker names only OTHER. */
public enum ViewType {
    OTHER
}
