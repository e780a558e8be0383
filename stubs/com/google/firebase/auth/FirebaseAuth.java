// Stand-in for Firebase Auth's FirebaseAuth (not served): only its listener sets that ListenerCleanupTask reads
// (b, c, d under their minified names). No sign-in service is reached; the sets start empty.
package com.google.firebase.auth;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public final List<Object> b = new CopyOnWriteArrayList<>();
    public final List<Object> c = new CopyOnWriteArrayList<>();
    public final List<Object> d = new CopyOnWriteArrayList<>();
}
