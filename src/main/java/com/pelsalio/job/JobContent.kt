package com.pelsalio.job

import android.content.Context

/**
 * @description: 一个启动任务，由 [JobExecutor] 或 Application 按顺序执行
 */
interface JobContent<T : Context> {
    fun execute(context: T)
}
