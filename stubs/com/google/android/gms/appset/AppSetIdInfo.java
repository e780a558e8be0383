// Stand-in for Google Play services' App Set ID value (com.google.android.gms.appset.AppSetIdInfo): the id and
// its scope (app or developer).
package com.google.android.gms.appset;

public class AppSetIdInfo {
    public static final int SCOPE_DEVELOPER = 2;

    private final String id;
    private final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public int getScope() {
        return scope;
    }
}
