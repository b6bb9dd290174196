/*
 * Reports the current platform target as the fixed string "forge", with no lookup or state.
 */
package architectury_inject_travel_passages_common_897c0bdebc6841e6abdd4cf9a66babd0_3a3c8e5d18133a38819c0e4f3bae33b6d91370a47e652cd86adb1946f3cf3eb8travel_passagescommon013devjar;

public final class PlatformMethods {

    public static String getCurrentTarget() {
        return "forge";
    }
    
}
