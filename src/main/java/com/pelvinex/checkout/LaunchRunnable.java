/*
 * Defers one launcher action as a Runnable: run passes the stored activity to the action and
 * reports any exception it throws as a failure, with the exception's message, on the stored bridge
 * response.
 */
package com.pelvinex.checkout;

import android.app.Activity;

final class LaunchRunnable implements Runnable
{
    private ActivityLauncher.ActivityAction action;
    private Activity activity;
    private Bridge.BridgeResponse response;

    LaunchRunnable(ActivityLauncher.ActivityAction action, Activity activity, Bridge.BridgeResponse response)
    {
        this.action=action;
        this.activity=activity;
        this.response=response;
    }

    @Override
    public final void run()
    {
        try
        {
            this.action.perform(this.activity);
        }
        catch(Exception ex)
        {
            this.response.fail(ex.getMessage());
        }
    }
}
