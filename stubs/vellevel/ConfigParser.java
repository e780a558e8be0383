// Stand-in: one of the Bugly monitor SDK's remote-config parsers (by kind), registered with
// ConfigCenter at start-up. The stand-in SDK fetches no remote config.
package vellevel;

public class ConfigParser {
    public final int kind;

    public ConfigParser(int kind) {
        this.kind = kind;
    }
}
