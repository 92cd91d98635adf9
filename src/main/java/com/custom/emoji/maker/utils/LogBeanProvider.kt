/*
 * Function object that builds a new LogBean on each call, with a shared provider in instance.
 */
package com.custom.emoji.maker.utils

import com.custom.emoji.maker.bean.LogBean

class LogBeanProvider : () -> LogBean {
    override fun invoke(): LogBean {
        return LogBean()
    }
    companion object {
        val instance = LogBeanProvider()
    }
}
