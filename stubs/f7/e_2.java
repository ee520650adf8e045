// Stand-in for the update service's component (f7.e_2): provides its one update manager.
package f7;

public final class e_2 {
    public final l7.v_2 a;

    public e_2(h_2 module) {
        b_2 manager = new b_2();
        a = () -> manager;
    }
}
