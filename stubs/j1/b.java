// Stand-in under the minified name j1.b: the callbacks run (a) before a holder's counter is released.
package j1;

public interface b {
    void a();
}
