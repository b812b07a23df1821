// Stand-in for androidx's cancellable (renamed d_2): cancel() removes a back callback again.
package androidx.activity;

public interface d_2 {
    void cancel();
}
