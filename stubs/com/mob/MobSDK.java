/* Stand-in for MobSDK (Mob's SDK core behind ShareSDK; needs Mob's servers; cannot run here):
 * keeps the context and the user's privacy-policy answer. */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static Boolean policyGranted;

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static void init(Context ctx, String appKey, String appSecret) {
        init(ctx);
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isPolicyGranted() {
        return Boolean.TRUE.equals(policyGranted);
    }
}
