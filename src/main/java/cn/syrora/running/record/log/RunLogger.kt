/*
 * Writes run-service lifecycle events to a file log through the inherited log call, using
 * "log_by_run" as the file prefix. Each hook method writes one fixed message, except onCreate,
 * which adds the process and current thread names, and logMessage, which passes the caller's text
 * through as is.
 */
package cn.syrora.running.record.log

import cn.syrora.running.option.RunPotion
import cn.syrora.running.utils.LogUtils
import java.io.File

class RunLogger(append: Boolean) : AbstractFileLogger(append){


    override fun getFilePrefix(): String = "log_by_run"

    fun onCreate(){
        val currentThreadName = Thread.currentThread().name
        log("onCreate, process: $processName, thread: $currentThreadName")
    }

    fun logMessage(action: String?){
        log(action)
    }

    fun onBind(){
        log("onBind")
    }

    fun onCreateThread(){
        log("onCreateThread")
    }

    fun onDestroy(){
        log("onDestroy")
    }

    fun saveRunningData(){
        log("saveRunningData")
    }


    fun onStartOutdoorService(){
        log("try to start outdoor background service")
    }

    fun onTrigger(){
        log("trigger")
    }

    fun onUnBind(){
        log("unBind")
    }


    fun deleteLogFile() {
        val dirPath = FileLogger.getLogDir(RunPotion.getApplication())
        LogUtils.error( "deleteLogFile dirPath=$dirPath")
        // A null or blank directory skips the delete step entirely, but close still runs below.
        if (!dirPath.isNullOrBlank()) {
            val dirFile = File("$dirPath/yz_run_log.txt")
            if (dirFile.exists()) {
                val delete = dirFile.delete()
                LogUtils.error( "deleteLogFile boolean=$delete")
            }
        }
        // close is reached on every path, whether or not the file existed or was deleted.
        close()
    }



}
