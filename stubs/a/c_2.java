// Stand-in for androidx's authenticator helpers (renamed a.c_2).
package a;

import static android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_WEAK;
import static android.hardware.biometrics.BiometricManager.Authenticators.DEVICE_CREDENTIAL;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public final class c_2 {
    /** Whether this combination is supported on this API. */
    public static boolean m(int authenticators) {
        switch (authenticators) {
            case BIOMETRIC_STRONG:
            case BIOMETRIC_WEAK:
            case BIOMETRIC_WEAK | DEVICE_CREDENTIAL:
                return true;
            case DEVICE_CREDENTIAL:
            case BIOMETRIC_STRONG | DEVICE_CREDENTIAL:
                // For BIOMETRIC_STRONG | DEVICE_CREDENTIAL, this stub needs API 30. androidx's
                // isSupportedCombination allows it below API 28 and above API 29.
                return Build.VERSION.SDK_INT >= 30;
            default:
                return false;
        }
    }

    public static boolean k(int authenticators) {
        return (authenticators & DEVICE_CREDENTIAL) != 0;
    }

    /** The crypto object for BIOMETRIC_STRONG on API 23-29: a Cipher with a fresh key, or null. */
    public static Object b() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder("biometric", KeyProperties.PURPOSE_ENCRYPT)
                    .setBlockModes("CBC").setEncryptionPaddings("PKCS7Padding").build());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, generator.generateKey());
            return cipher;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
