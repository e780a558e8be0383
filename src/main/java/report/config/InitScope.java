/*
 * Two init scopes as constants: INIT_ALL and INIT_AUDIO.
 */
package report.config;

public enum InitScope {
    INIT_ALL,
    INIT_AUDIO
}
