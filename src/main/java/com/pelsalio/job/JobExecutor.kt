/*
 * Collects jobs bound to one Context and runs them in insertion order on commit. add returns the
 * executor so calls can chain. commit leaves the list intact, so a second commit runs every job
 * again.
 */
package com.pelsalio.job

import android.content.Context

/**
 * @description: Job执行器
 */
class JobExecutor<T : Context>(private val context: T) {
    private val commitList: MutableList<JobContent<T>> = mutableListOf()

    fun add(jobContent: JobContent<T>): JobExecutor<T> {
        commitList.add(jobContent)
        return this
    }

    fun commit() {
        commitList.forEach {
            it.execute(context)
        }
    }

    companion object {

        /**
         * @description: 获取Job执行器
         */
        fun <T : Context> getExecutor(context: T): JobExecutor<T> {
            val jobExecutor: JobExecutor<T> = JobExecutor(context)
            return jobExecutor
        }
    }
}
