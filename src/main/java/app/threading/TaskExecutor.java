/*
 * Runs submitted tasks on one shared thread pool, built once when the class loads and sized from
 * the processor count.
 */
package app.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    private static ExecutorService executor;

    static {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // A SynchronousQueue holds no waiting tasks, so work beyond 2*cpuCount+1 busy threads is
        // rejected; for example, 4 processors allow 9 threads.
        executor = new ThreadPoolExecutor(cpuCount, 2 * cpuCount + 1, 20L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
    }

    public static void execute(Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (Exception e) {
            // A rejected task is dropped after its stack trace is printed.
            e.printStackTrace();
        }
    }
}
