package logging

import android.content.Context
import com.selbenex.evzh.charging.EvApplication
import logging2.AndroidLogTree
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This will log to a file on the external storage directory
 */
class FileLogTree(application: EvApplication) : AndroidLogTree() {
    private val context: Context = application
    private val logFile:File = File(application.getExternalFilesDir(null), "log.txt")
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes; checked before each append, so a file can exceed it by
     * one message.
     */
    private val maxFileSize = 5 * 1024 * 1024 // 5 MB
    private val maxFileCount = 10 // Maximum number of files

    init {
        try {
            // Clean up old log files if there are more than maxFileCount
            val files = listLogFiles()
            if (files.size > maxFileCount) {
                // Files are listed newest first, so takeLast drops the oldest: 13 files leaves 10.
                files.takeLast(files.size - maxFileCount)
                    .forEach { it.delete() }
            }
        } catch (e: Exception) {
            errorException(e, "Error cleaning up old log files")
        }
    }

    override fun log(tag: String?, priority: Int, message: String, throwable: Exception?) {
        // Runs first, so the base output survives a failing file write.
        super.log(tag, priority, message, throwable)
        val logTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
            .format(Date())
        val logMessage = "$logTime-$tag: $message"
        try {
            if (logFile.length() >= maxFileSize) {
                rollOver()
            }
            logFile.appendText("$logMessage\n")
        } catch (e: Exception) {
            errorException(e, "Error writing log to file")
        }
    }

    /**
     * Lists and sorts files in the log directory.
     */
    fun listLogFiles(): List<File> {
        val filesDir = context.getExternalFilesDir(null)
        // Archived names hold epoch millis, so descending name order is newest first; log.txt
        // lacks the prefix and is never listed.
        val files = filesDir?.listFiles { _, name -> name.startsWith("log_") && name.endsWith(".txt") }
        return files?.sortedByDescending { it.name } ?: emptyList()
    }

    /**
     * This method rolls over the log and creates a new log file
     */
    fun rollOver(){
        try {
            // Delete the oldest log file if there are already maxFileCount log files or more
            val files = listLogFiles()
            // Freeing one slot before the rename keeps at most maxFileCount archives.
            if (files.size >= maxFileCount) {
                val oldestFile = files.last()
                oldestFile.delete()
            }
            // Rename the current log file
            logFile.renameTo(File(logFile.parent, "log_${System.currentTimeMillis()}.txt"))
            // Create a new log file
            logFile.delete()
            // After a successful rename, delete finds nothing; otherwise the old contents are
            // dropped so logging restarts on an empty file.
            logFile.createNewFile()
        } catch (e: Exception) {
            errorException(e, "Error rolling over log files")
        }
    }
}
