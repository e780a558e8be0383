/*
 * Implements the com.ixtatix.qsea.w.b queries by forwarding most string and boolean getters to the
 * a_2 object in field a, and answers the rest with literals. Every forwarding method reads through
 * that same instance, and E() hands that instance out as an ITerminalStrategy. So whatever state
 * the strategy holds is what the getters report. No state lives in b itself, and no call order is
 * needed.
 */
package com.ixtatix.qsea.y;

import com.ixtatix.qsea.strategy.terminal.ITerminalStrategy;

/**
 * Adapter that answers every query of com.ixtatix.qsea.w.b either from the single a_2 instance or with
 * a fixed value, so only the delegating methods can change at run time.
 */
public class b implements com.ixtatix.qsea.w.b {
    /**
     * Created once with each b and never replaced; because it is public, callers can reach the
     * strategy here as well as through E().
     */
    public final a_2 a = new a_2();

    @Override
    public int A() {
        return 0;
    }

    @Override
    public String B() {
        return a.h();
    }

    @Override
    public boolean C() {
        return a.m();
    }

    @Override
    public boolean D() {
        return a.n();
    }

    /**
     * Returns the reference held in field a rather than a new object, so anything done through the
     * returned strategy is seen by the forwarding getters.
     */
    public ITerminalStrategy E() {
        return a;
    }

    @Override
    public String a() {
        return a.e();
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public String d() {
        return a.a();
    }

    @Override
    public String e() {
        return a.d();
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public String g() {
        return "23:50-00:10-60";
    }

    @Override
    public boolean h() {
        return a.k();
    }

    @Override
    public boolean i() {
        return true;
    }

    @Override
    public boolean j() {
        return false;
    }

    @Override
    public String k() {
        return a.b();
    }

    @Override
    public boolean l() {
        return a.l();
    }

    @Override
    public String m() {
        return a.f();
    }

    @Override
    public String n() {
        return a.c();
    }

    @Override
    public boolean o() {
        return a.o();
    }

    @Override
    public String p() {
        return "";
    }

    @Override
    public int q() {
        return 4;
    }

    @Override
    public String r() {
        return "";
    }

    @Override
    public boolean s() {
        return a.j();
    }

    @Override
    public boolean t() {
        return true;
    }

    @Override
    public boolean u() {
        return true;
    }

    @Override
    public boolean v() {
        return true;
    }

    @Override
    public boolean w() {
        return a.i();
    }

    @Override
    public boolean x() {
        return a.p();
    }

    @Override
    public String y() {
        return a.g();
    }

    @Override
    public boolean z() {
        return false;
    }
}
