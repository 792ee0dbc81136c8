/* Stand-in for the advertising refresh task (the ad SDK and its servers cannot run here): a
 * start-up queue task (Task) that the home tab queues after the update check. With no ad
 * provider there is nothing to refresh, so run() only records that it ran. */
package com.zenrelor.common.task.ad;

import com.zenrelor.common.task.Task;

public class AdRefreshTask implements Task {
    private static volatile int runs = 0;

    @Override
    public void run() {
        runs++;
    }

    /** How many times the task ran (for tests). */
    public static int getRuns() {
        return runs;
    }
}
