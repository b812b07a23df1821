// Stand-in for androidx's biometric authentication callback (renamed c1.e_2).
package c1;

public abstract class e_2 {
    /** One try was not recognised; the prompt stays open. */
    public abstract void z();

    /** An error, or the negative button, ended the prompt. */
    public abstract void y(CharSequence message);

    /** Authentication succeeded. */
    public abstract void A();
}
