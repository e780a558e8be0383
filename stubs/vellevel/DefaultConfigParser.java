// Stand-in: the Bugly monitor SDK's default config parser.
package vellevel;

public class DefaultConfigParser extends ConfigParser {
    public DefaultConfigParser() {
        super(-1);
    }
}
