// Stand-in for the Przelewy24 SDK's configuration and version.
package pl.przelewy24.p24lib.settings;

public final class SdkConfig {
    private static boolean certificatePinningEnabled;

    private SdkConfig() {}

    public static void setCertificatePinningEnabled(boolean enabled) { certificatePinningEnabled = enabled; }

    /**
     * Fixed string, not the SDK's version.
     */
    public static String getSdkVersion() { return "stand-in"; }
}
