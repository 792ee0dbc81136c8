/*
 * A unit of work that TaskQueueManager posts to the main thread.
 */
package com.zenrelor.common.task

interface Task {

    fun run()

}
