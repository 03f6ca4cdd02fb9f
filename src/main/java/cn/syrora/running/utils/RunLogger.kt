/*
 * Writes log lines to Android Log or to a file, each prefixed with the calling file, line number
 * and method found by reading the current thread's stack. Public wrappers such as info or
 * errorTagged pass into logAtLevel, which asks buildLogParts for a tag, message and header, then
 * hands header plus message to logContentWithLevel. That method cuts long text into chunks before
 * printLogByLevel maps the level onto a Log call. File saving uses the same buildLogParts step,
 * then saveLogFile and writeToFile. The caller is found by a fixed stack index, so the number of
 * logger frames between a call site and buildLogParts decides which frame is reported.
 */
package cn.syrora.running.utils

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.util.Random

/**
 * 日志工具类
 * 功能：
 * 1. 格式化输出（多参数、Bundle）
 * 2. 自动显示 [类名:行号]
 * 3. 支持文件保存
 */
object RunLogger {

    // ═════════════════════ 常量 ═════════════════════
    const val nullObjectMessage = "Log with null object"

    /**
     * Used only by logStackTrace, one less than CALLER_STACK_INDEX because that method calls
     * buildLogParts directly, with no logAtLevel frame in between.
     */
    const val STACK_DEPTH = 4

    // ▶ 日志级别常量
    const val LEVEL_VERBOSE = 1
    const val LEVEL_DEBUG = 2
    const val LEVEL_INFO = 3
    const val LEVEL_WARN = 4
    const val LEVEL_ERROR = 5
    const val LEVEL_WTF = 6
    /**
     * Levels 7 and 8 have no branch in printLogByLevel, so messages sent at these levels print
     * nothing.
     */
    const val LEVEL_RESERVED_7 = 7
    const val LEVEL_RESERVED_8 = 8

    /**
     * ▶ StackTrace 索引偏移量，用于定位调用日志方法的位置
     */
    const val CALLER_STACK_INDEX = 5
    const val TRACE_STACK_INDEX = 4

    /**
     * Longest piece handed to a single Log call; longer content is split by logContentWithLevel.
     */
    const val MAX_CHUNK_LENGTH = 4000
    val lineSeparator: String? = System.getProperty("line.separator")
    const val filePrefix = "KLog_"
    const val fileExtension = ".log"
    const val paramLabel = "Param"
    const val nullLabel = "null"

    const val defaultTag = "RunLog"
    /**
     * Used as the tag when the resolved tag is empty; callers may reassign it, and a null value
     * falls back to defaultTag.
     */
    var globalTag: String? = defaultTag

    /**
     * 将传入对象转为字符串
     */
    fun formatMessages(vararg objects: String?): String {
        // With no arguments at all the fixed nullObjectMessage text is returned.
        if (objects.isEmpty()) return nullObjectMessage
        // Several arguments are numbered one per line, e.g. ("a", null) gives "\nParam[0] =
        // a\nParam[1] = null\n".
        if (objects.size > 1) {
            val sb = StringBuilder().apply {
                append("\n")
                for (index in objects.indices) {
                    val obj = objects[index]
                    if (obj == null) {
                        append(paramLabel).append("[").append(index).append("]").append(" = ")
                            .append(nullLabel).append("\n")
                    } else {
                        append(paramLabel).append("[").append(index).append("]").append(" = ")
                            .append(obj).append("\n")
                    }
                }
            }
            return sb.toString()
        } else {
            // A single argument is returned as is, with null turned into the text "null".
            val o: Any? = objects[0]
            return if (o == null) nullLabel else o as String
        }
    }

    /** 超长内容按 MAX_CHUNK_LENGTH 分片输出 */
    fun logContentWithLevel(level: Int, tag: String, content: String) {
        val contentLength = content.length
        // Example: 9000 characters give chunkCount 2, so the loop prints 0–4000 and 4000–8000, and
        // the call after the loop prints the remaining 8000–9000.
        val chunkCount = contentLength / MAX_CHUNK_LENGTH
        if (chunkCount > 0) {
            var index = 0
            for (i in 0 until chunkCount) {
                printLogByLevel(
                    level, tag,
                    content.substring(index, index + MAX_CHUNK_LENGTH)
                )
                index += MAX_CHUNK_LENGTH
            }
            printLogByLevel(level, tag, content.substring(index, contentLength))
        } else {
            // Content shorter than MAX_CHUNK_LENGTH goes out in one call.
            printLogByLevel(level, tag, content)
        }
    }

    /**
     * 按级别调用系统 Log
     */
    fun printLogByLevel(type: Int, context: String?, msg: String?) {
        // Any level without a branch here, including the reserved ones, is silently dropped.
        when (type) {
            LEVEL_VERBOSE -> Log.v(context, msg)
            LEVEL_DEBUG -> Log.d(context, msg)
            LEVEL_INFO -> Log.i(context, msg)
            LEVEL_WARN -> Log.w(context, msg)
            LEVEL_ERROR -> Log.e(context, msg)
            LEVEL_WTF -> Log.wtf(context, msg)
        }
    }

    /**
     * 提取调用者堆栈信息并组装日志
     * @return [tag, 消息, 头部信息]，失败时为空数组
     */
    fun buildLogParts(stackTraceIndex: Int, tagStr: String?, vararg objects: String?): Array<String> {
        try {
            val currentThread = Thread.currentThread()
            // Frame indices count from the top of this trace, which includes getStackTrace and
            // this method, so the index passed in must cover every logger frame between the call
            // site and here.
            val stackTrace = currentThread.stackTrace
            // Callers treat an empty array as "skip" by checking parts.size > 2, so a bad index
            // drops the log line silently.
            if (stackTrace.isEmpty() || stackTraceIndex >= stackTrace.size) return emptyArray()

            val targetCaller = stackTrace.getOrNull(stackTraceIndex) ?: return emptyArray()

            // 取文件名
            val fullClassName = targetCaller.fileName
            var className = targetCaller.className

            // 取文件后缀
            val index = fullClassName?.indexOf(".") ?: -1
            val fileNameSuffix = if (index > 0 && fullClassName != null) {
                fullClassName.substring(index)
            } else {
                ""
            }

            // Example: class "a.b.MainActivity$onCreate$1" with file "MainActivity.kt" becomes
            // "MainActivity$onCreate$1.kt", then the "$" split below trims it to
            // "MainActivity.kt".
            val classNameSplits = className.split(".")
            if (classNameSplits.isNotEmpty()) {
                className = classNameSplits[classNameSplits.size - 1] + fileNameSuffix
            }

            if (className.contains("$")) {
                className = className.split("$")[0] + fileNameSuffix
            }

            // 方法
            val methodName = targetCaller.methodName
            var lineNumber = targetCaller.lineNumber
            // A negative line number (line unknown) is shown as 0.
            if (lineNumber < 0) lineNumber = 0

            // 优先使用参数中的 tagStr，否则用类名，再否则用全局 tag
            var finalTag = tagStr ?: className
            if (TextUtils.isEmpty(finalTag)) {
                finalTag = globalTag ?: defaultTag
            }

            val msg = formatMessages(*objects)
            // Example header: "[ (MainActivity.kt:42)#onCreate ] ".
            val headString = "[ ($className:$lineNumber)#$methodName ] "
            return arrayOf(
                finalTag,
                msg,
                headString
            )
        } catch (e: Exception) {
            // Any failure is printed and yields the empty array, so the log call produces no
            // output.
            e.printStackTrace()
        }
        return emptyArray()
    }

    // ▍普通 Log ——————————————————————————————————————

    /** 按指定级别打印日志 */
    fun logAtLevel(type: Int, tagStr: String?, vararg objects: String?) {
        if (!isEnabled()) return
        val parts = buildLogParts(CALLER_STACK_INDEX, tagStr, *objects)
        // parts holds tag, message, header in that order; the header goes in front of the message
        // text.
        if (parts.size > 2) logContentWithLevel(type, parts[0], parts[2] + parts[1])
    }

    /**
     * Each wrapper calls logAtLevel directly; adding a frame in between would shift which stack
     * frame CALLER_STACK_INDEX reports.
     */
    fun info(msg : String?) {
        logAtLevel(LEVEL_INFO,null,msg)
    }

    @JvmStatic
    fun debug(msg : String?) {
        logAtLevel(LEVEL_DEBUG,null,msg)
    }

    fun infoTagged(tag:String?, vararg objects : String) {
        logAtLevel(LEVEL_INFO,tag,*objects)
    }

    @JvmStatic
    fun debugTagged(tag:String?, vararg objects : String) {
        logAtLevel(LEVEL_DEBUG,tag,*objects)
    }

    fun warn(msg : String?) {
        logAtLevel(LEVEL_WARN,null,msg)
    }

    fun warnTagged(tag:String?, vararg objects : String) {
        logAtLevel(LEVEL_WARN,tag,*objects)
    }

    @JvmStatic
    fun error(msg : String?) {
        logAtLevel(LEVEL_ERROR,null,msg)
    }

    fun verbose(msg : String?) {
        logAtLevel(LEVEL_VERBOSE,null,msg)
    }

    fun wtf(msg : String?) {
        logAtLevel(LEVEL_WTF,null,msg)
    }

    @JvmStatic
    fun errorTagged(tag:String?, vararg objects : String?) {
        logAtLevel(LEVEL_ERROR,tag,*objects)
    }

    fun verboseTagged(tag:String?, vararg objects : String?) {
        logAtLevel(LEVEL_VERBOSE,tag,*objects)
    }

    fun wtfTagged(tag:String?, vararg objects : String?) {
        logAtLevel(LEVEL_WTF,tag,*objects)
    }

    /** 以 DEBUG 级别打印，不检查是否启用 */
    fun logDebugWithCaller(tagStr: String?, vararg objects: String?) {
        // Same path as logAtLevel without the isEnabled check; it is reached through debugCaller
        // or debugCallerTagged, which occupy the frame a wrapper like info would.
        val parts = buildLogParts(CALLER_STACK_INDEX, tagStr, *objects)
        if (parts.size > 2) logContentWithLevel(LEVEL_DEBUG, parts[0], parts[2] + parts[1])
    }

    /*****************************
     * 文件
     *****************************/
    fun saveLogNamed(tag: String?, targetDirectory : File, msg: String) {
        // Passing a null file name makes saveLogFile generate one.
        saveLogWithCaller(tag, targetDirectory, null, msg)
    }

    fun saveLogNamedFile(tag : String?, targetDirectory : File, fileName : String?, msg : String) {
        saveLogWithCaller(tag, targetDirectory, fileName, msg)
    }

    /** 当前是否启用 Log */
    fun isEnabled(): Boolean {
        // Always true, so every isEnabled guard in this object currently lets logging through.
        return true
    }

    fun debugCaller(msg: String?) {
        logDebugWithCaller(null, msg)
    }

    fun saveLog(targetDirectory : File, msg: String) {
        saveLogWithCaller(null, targetDirectory, null, msg)
    }

    fun debugCallerTagged(tag: String?, vararg objects: String?) {
        logDebugWithCaller(tag, *objects)
    }

    @JvmStatic
    fun logException(tr: Throwable) {
        // The empty message makes the output start with a newline, followed by the exception
        // message and its stack trace.
        logThrowableDetail(null, "", tr)
    }

    /*****************************
     * 堆栈打印
     *****************************/
    fun logStack() {
        logStackTrace()
    }

    /** 打印当前调用堆栈 */
    fun logStackTrace() {
        if (!isEnabled()) return
        // The Throwable is only created, not thrown, to capture the current call stack as text.
        val stackTrace = Throwable()
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        stackTrace.printStackTrace(printWriter)
        printWriter.flush()
        val stack = stringWriter.toString()
        val traceContent = StringBuilder().apply {
            // printStackTrace output separates frames with a newline and a tab, so each piece is
            // one "at ..." frame apart from the first line.
            val splitStack = stack.split("\\n\\t".toRegex()).toTypedArray()
            append("\n")
            for (element in splitStack) {
                // Only lines containing "at " followed by this logger's class name are dropped.
                if (!element.contains("at " + RunLogger::class.java.name)) {   // 剔除 KLog 自身调用的行
                    append(element).append("\n")
                }
            }
        }
        val stackTraceString = traceContent.toString()
        // STACK_DEPTH selects the frame above logStackTrace, since no wrapper sits between it and
        // buildLogParts.
        val parts = buildLogParts(STACK_DEPTH,null, stackTraceString)
        if (parts.size > 2) logContentWithLevel(LEVEL_DEBUG, parts[0], parts[2] + parts[1])
    }

    /** 请求日志 */
    fun logRequest(cmdId: Int,msg : String) {
        // Going through debug adds one frame, so the fixed CALLER_STACK_INDEX lands one frame
        // nearer the logger than for a direct debug call.
        debug("Request cmdId:$cmdId, body:$msg")
    }

    /** 逐项打印 Bundle 内容 */
    @JvmStatic
    fun logBundle(bundle: Bundle?) {
        if (!isEnabled()) return
        // A header line is logged first; a null bundle is reported at ERROR level and ends the
        // call.
        val stringBuffer = StringBuilder().append("Bundle信息：").append(" ")
        if (bundle == null) {
            error(stringBuffer.append(" null ").toString())
            return
        }
        debug(stringBuffer.toString())
        val keySet: Set<String?>? = bundle.keySet()
        // An empty bundle logs a single notice and nothing per key.
        if (keySet == null || keySet.isEmpty()) {
            debug("Bundle isEmpty")
            return
        }
        val keys: Set<String> = bundle.keySet()
        for (key in keys) {
            // Each key gets its own debug line, with the value rendered through its toString.
            val bundleValue: Any? = bundle[key]
            debug("key:$key  value:$bundleValue")
        }
    }

    /**
     * 以 ERROR 级别打印消息、异常信息与堆栈
     */
    fun logThrowableDetail(tag: String?, msg: String, tr: Throwable) {
        // A null exception message appears as the text "null" between the message and the stack
        // trace.
        logAtLevel(LEVEL_ERROR, tag, msg + "\n" + tr.message + "\n" + Log.getStackTraceString(tr))
    }

    /**
     * 将日志写入目标目录，fileName 为空时自动生成文件名
     */
    fun saveLogWithCaller(tag: String?, targetDirectory : File, fileName : String?, msg: String?) {
        if (!isEnabled()) {
            return
        }
        // The tag and message pass through buildLogParts so the saved text follows the same tag
        // rules as console output.
        val parts = buildLogParts(CALLER_STACK_INDEX,tag,msg)
        if (parts.size > 2) {
            saveLogFile(parts[0], targetDirectory, fileName, parts[2], parts[1])
        }
    }

    /** 写入文件并打印保存结果 */
    fun saveLogFile(tag: String?, targetDirectory : File, fileName : String?, headString: String, msg: String) {
        // Only null triggers a generated name; any given string is used as the file name
        // unchanged.
        val name = fileName ?: generateFileName()
        if (writeToFile(targetDirectory, name, msg)) {
            // On success the log reports the full path, built from the directory's absolute path
            // and the file name.
            Log.d(tag, "$headString save log success ! location is >>>" + targetDirectory.absolutePath + "/" + name)
        } else {
            Log.e(tag, headString + "save log fails !")
        }
    }

    fun writeToFile(dic: File, fileName: String, msg: String): Boolean {
        val destFile = File(dic, fileName)
        var isOk = true
        try {
            // FileOutputStream creates the file or truncates an existing one with the same name,
            // so repeated writes to one name keep only the last message.
            val fileOS: OutputStream = FileOutputStream(destFile)
            try {
                val writer = OutputStreamWriter(fileOS, "UTF-8")
                writer.write(msg)
                // The writer is flushed here because the finally block closes only the underlying
                // stream, which would not push out text still buffered in the writer.
                writer.flush()
            } finally {
                fileOS.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            isOk = false
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            isOk = false
        } catch (e: IOException) {
            e.printStackTrace()
            isOk = false
        } catch (e: Exception) {
            e.printStackTrace()
            isOk = false
        }
        return isOk
    }

    /** 生成日志文件名：KLog_ + 时间戳（加随机数）去掉前 4 位 + .log */
    fun generateFileName(): String {
        val random = Random()
        // Adding up to 9999 milliseconds of random offset makes equal names less likely when two
        // files are named in the same millisecond.
        var name = (System.currentTimeMillis() + random.nextInt(10000)).toString()
        // Dropping the first four digits shortens the number, e.g. a 13-digit value keeps its last
        // 9 digits.
        name = name.substring(4)
        return "${filePrefix}${name}$fileExtension"
    }
}
