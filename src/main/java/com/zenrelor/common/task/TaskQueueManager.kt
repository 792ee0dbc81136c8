/*
 * Runs queued tasks one at a time on the main thread. addTask puts tasks in a holding queue. start
 * schedules a pool thread that moves one of them into the run queue. It also starts a second pool
 * thread that takes from the run queue forever and posts each task to a main-looper Handler.
 */
package com.zenrelor.common.task

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

class TaskQueueManager private constructor(){

    companion object {
        val instance: TaskQueueManager
            /**
             * Always returns the single instance created by InstanceHolder.
             */
            @Synchronized get() {
                return InstanceHolder.instance
            }
    }

    private object InstanceHolder {
        val instance = TaskQueueManager()
    }

    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val mTaskQueue: BlockingQueue<Task> by lazy {
        LinkedBlockingQueue<Task>()
    }
    private val mTmpQueue: BlockingQueue<Task> by lazy {
        LinkedBlockingQueue<Task>()
    }

    fun <T : Task> addTask(task: T): TaskQueueManager {
        // contains compares with equals, so a task equal to one already waiting is not added
        // again.
        if (!mTmpQueue.contains(task)) {
            mTmpQueue.offer(task)
        }
        return this
    }

    fun start() {
        transfer()
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            while (true) {
                val task = mTaskQueue.take()
                mHandler.post {
                    task.run()
                }
            }
        }
    }

    fun transfer() {
        transferOne()
    }

    /**
     * Drops every task still waiting in either queue; a task already posted to the main thread
     * still runs.
     */
    fun clear() {
        mTmpQueue.clear()
        mTaskQueue.clear()
    }

    private fun transferOne() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            // take blocks this pool thread until the holding queue has a task.
            val task = mTmpQueue.take()
            mTaskQueue.offer(task)
        }
    }
}
