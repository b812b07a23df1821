// Stand-in for androidx's insets value (renamed w.c_2): left a, top b, right c, bottom d.
package w;

public final class c_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public c_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
