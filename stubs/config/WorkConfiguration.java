// Stand-in for WorkManager internals under the names the code gives them (the served work-runtime 2.7.1 has none): only the members the code calls.
package config;

public class WorkConfiguration {
}
