/*
 * Tags giving the cause of each installed-package list that InstalledPackageHolder publishes.
 */
package app.soltezo;

public enum InstallPhase {
    initFetch,
    appInstalled,
    appRemove,
}
