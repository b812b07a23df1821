// Stand-in for androidx's biometric prompt info (renamed t_2).
package androidx.biometric;

public final class t_2 {
    public CharSequence a; // title
    public CharSequence b; // subtitle
    public CharSequence c; // description
    public CharSequence d; // negative button text
    public boolean e; // confirmation required
    public boolean f; // device credential allowed
    public int g; // allowed authenticators
}
