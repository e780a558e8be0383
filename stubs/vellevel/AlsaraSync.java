// Stand-in: where the Bugly SDK keeps the device's current alsara36 id for its reports.
package vellevel;

public final class AlsaraSync {
    public static volatile String current;

    private AlsaraSync() {
    }

    public static void update(String alsara36) {
        current = alsara36;
    }
}
