// Stand-in for the Qsea device-id SDK's internal settings interface (com.ixtatix.qsea, not served by
// Maven Central): what the SDK asks its configuration (report switches, fields, windows, counts).
// Only the members that com.ixtatix.qsea.y.b answers.
package com.ixtatix.qsea.w;

public interface b {
    int A();

    String B();

    boolean C();

    boolean D();

    String a();

    boolean b();

    int c();

    String d();

    String e();

    boolean f();

    String g();

    boolean h();

    boolean i();

    boolean j();

    String k();

    boolean l();

    String m();

    String n();

    boolean o();

    String p();

    int q();

    String r();

    boolean s();

    boolean t();

    boolean u();

    boolean v();

    boolean w();

    boolean x();

    String y();

    boolean z();
}
