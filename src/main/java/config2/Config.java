package config2;

/**
 * The configuration that a ConfigSource supplies. No caller reads a field of it yet.
 */
public class Config {
}
