// Stand-in: the monitor SDK's component marker (its components are registered with the SDK, which
// is not rebuilt); config2.ConfigSource extends it.
package base;

public interface Component {
}
