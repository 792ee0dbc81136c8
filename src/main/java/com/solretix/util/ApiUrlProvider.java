/*
 * Returns the API base URL for the environment that the source reports: STAGING maps to the
 * staging endpoint and any other environment maps to production. Each call also derives a number
 * from seed, stores its value mod 128 in state and lets its parity pick the branch.
 */
package com.solretix.util;

import com.solretix.cardinalmobilesdk.enums.CardinalEnvironment;

final public class ApiUrlProvider extends BaseConfig {

    private static int state = 1;
    /**
     * seed is private, and the shown code never assigns it, so it stays 0.
     */
    private static int seed = 0;

    public static String getBaseUrl(ApiConfigHolder.EnvironmentSource environmentSource) {
        int i = seed;
        // i3 works out to seed + 55, so with seed at 0 it is 55, which is odd, and the environment
        // switch runs.
        int i1 = (i ^ 55 | i & 55) << 1;
        int i2 = -(~i & 55 | i & ~55);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        state = i3 % 128;
        if (i3 % 2 != 0) {
            CardinalEnvironment environment = environmentSource.getEnvironment();
            switch (environment) {
                case STAGING: {
                    int i4 = seed;
                    // i8 works out to seed + 63 = 63, which is odd, so the first return hands back
                    // the staging URL.
                    int i5 = i4 & 63;
                    int i6 = (i4 ^ 63 | i5) << 1;
                    int i7 = -((i4 | 63) & ~i5);
                    int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
                    state = i8 % 128;
                    if (i8 % 2 != 0) {
                        return "https://api-staging.payments.example/V1/";
                    }
                    int i9 = 94 / 0;
                    return "https://api-staging.payments.example/V1/";
                }
                default: {
                    int i4 = seed;
                    // i7 works out to seed + 35 = 35; it updates only state, and production is
                    // returned whatever its parity.
                    int i5 = i4 & ~35 | ~i4 & 35;
                    int i6 = (i4 & 35) << 1;
                    int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
                    state = i7 % 128;
                    int i8 = i7 % 2;
                    return "https://api.payments.example/V1/";
                }
            }
        }
        CardinalEnvironment environment = environmentSource.getEnvironment();
        environment.ordinal();
        throw null;
    }
}
