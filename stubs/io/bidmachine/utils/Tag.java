// Stand-in for the BidMachine ad SDK (not served; a log tag): called members only; no ad is loaded.
package io.bidmachine.utils;

public class Tag {
    private final String name;

    public Tag(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
