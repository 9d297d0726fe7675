/*
 * Supplies the fixed version string that CloudSdk.getVersion returns.
 */
package cloud.zenvenix;

public class SdkVersion {
    public static String getVersion() {
        return "1.0.3";
    }
}
