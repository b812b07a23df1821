// Stand-in for androidx's biometric view model (renamed x_2), one per activity.
package androidx.biometric;

import java.util.concurrent.Executor;

public class x_2 {
    public Executor d;
    public c1.e_2 e; // the callback
    public t_2 f; // the prompt info
    public Object g; // the crypto object
    public CharSequence k_3; // overrides the negative button text
    public boolean n; // awaiting a result
    public boolean p; // delay the prompt
}
