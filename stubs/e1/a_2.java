// Stand-in for androidx's renamed no-argument function e1.a_2.
package e1;

public interface a_2 {
    void a();
}
