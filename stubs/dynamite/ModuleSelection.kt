// Stand-in for Google Play services dynamite's module version selection result, under the name the
// code gives it: the local and remote versions seen and which one is picked (-1 local, 1 remote, 0 none).
package dynamite

class ModuleSelection {
    @JvmField var localVersion: Int = 0
    @JvmField var remoteVersion: Int = 0
    @JvmField var selection: Int = 0
}
