/* Stand-in for the Getui push SDK (needs its push service and servers; cannot run here): the
 * result of a command sent to the push service. */
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
