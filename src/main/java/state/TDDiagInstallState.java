package state;

/**
 * The diagnostics SDK's install state in this process: each flag stays null until it is set
 * (hostProcess by DiagCore.init), and readers take a null flag as "not installed yet".
 */
public final class TDDiagInstallState {
    public static volatile Boolean hostProcess;
    public static volatile Boolean installed;

    private TDDiagInstallState() {
    }
}
