/*
 * Writes timestamped trace lines for the resource update to one log file in the JVM's working
 * directory. The single instance is built eagerly when the class loads, opening update_resource_
 * followed by a timestamp and .log at that moment; if opening fails, the writer stays null and
 * every later trace is silently dropped. Each line is flushed as it is written, and clear closes
 * the file.
 */
package com.beldatra.resource.client.update;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 写资源更新打印日志
 */
public class UpdateLogger {

    private static UpdateLogger instance = new UpdateLogger();

    /**
     * Null when the file could not be opened; outputMessage checks for that before writing.
     */
    private BufferedWriter write_config_dataStream = null;

    /**
     * Used for the log file name; it avoids the slashes and colons of the line format, which would
     * not fit in a file name.
     */
    private final SimpleDateFormat fileNameDateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss");

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    private UpdateLogger() {
        String logFilePath = getLogFileAbsolutePath();
        write_config_dataStream = createOutputBuffer(logFilePath);
    }

    public static UpdateLogger getInstance() {
        return instance;
    }

    public void trace(String message) {
        outputMessage(write_config_dataStream, message);
    }

    public void trace(String message, Exception exception) {
        // An empty or null message is skipped so only the stack trace is logged; the trace becomes
        // its own timestamped entry.
        if (message != null && message.length() > 0) {
            trace(message);
        }

        StringWriter strWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(strWriter);
        exception.printStackTrace(printWriter);
        printWriter.flush();

        trace(strWriter.toString());
    }

    /**
     * Closes the file without clearing the field; a trace after this fails inside outputMessage,
     * which prints that failure to standard error.
     */
    public void clear() {
        closeOutPut(write_config_dataStream);
    }

    /**
     * 输出到文件
     * 
     * @param write_config_dataStream
     * @param message
     */
    private void outputMessage(BufferedWriter write_config_dataStream, String message) {
        message = getCurrentTimeString(false) + ": " + message;
        if (write_config_dataStream == null) {
            return;
        }
        try {
            write_config_dataStream.write(message);
            write_config_dataStream.newLine();
            // Flushing each line keeps the log complete up to the last trace if the process stops
            // abruptly.
            write_config_dataStream.flush();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 打开指定文件，并返回写操作流对象writer
     * 
     * @param logFileName
     * @return BufferedWriter
     */
    private BufferedWriter createOutputBuffer(String logFileName) {
        BufferedWriter write_config_dataStream = null;

        // 打开文件输出流
        File file = new File(logFileName);

        try {
            // FileOutputStream replaces any file of the same name, such as one made by another run
            // within the same second; the text uses the platform default charset.
            write_config_dataStream = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
                    file.getAbsolutePath())));

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return write_config_dataStream;
    }

    /**
     * 获取日志文件的绝对路径
     * 
     * @return absolute path
     */
    private String getLogFileAbsolutePath() {
        // user.dir is the directory the JVM started in, not new.working.dir, so the log and the
        // user files can lie in different trees.
        StringBuffer logFileNameBuffer = new StringBuffer(System.getProperty("user.dir"));
        String str_currentTime = getCurrentTimeString(true);
        logFileNameBuffer.append("/update_resource_").append(str_currentTime).append(".log");
        System.err.println("trace will be written to : " + logFileNameBuffer.toString());
        return logFileNameBuffer.toString();
    }

    /**
     * 获取格式化的时间
     * 
     * @param isLogFileName 是否为文件名
     * @return dateStr
     */
    private String getCurrentTimeString(boolean isLogFileName) {
        // 设置时间的输出格式
        SimpleDateFormat format = isLogFileName ? fileNameDateFormat : dateFormat;
        String dateStr = format.format(new Date());

        return dateStr;
    }

    /**
     * 关闭写操作流
     * 
     * @param write_config_dataStream
     */
    private void closeOutPut(BufferedWriter write_config_dataStream) {
        if (write_config_dataStream != null) {
            try {
                write_config_dataStream.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }

}
