/*
 * Base logger whose level methods map to Android priority numbers (3 debug, 4 info, 5 warn, 6
 * error) and go through prepareLog, which hands finished text to the abstract log. A tag stored in
 * explicitTag applies only to the next message on that thread.
 */
package logging2;

import android.support.v4.media.StringConcat;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class Tree {
    public final ThreadLocal explicitTag = new ThreadLocal<>();

    public abstract void log(String tag, int priority, String message, Exception exception);

    public void debug(String message, Object... args) {
        prepareLog(3, null, message, args);
    }

    public void errorException(Exception exception, String message, Object... args) {
        prepareLog(6, exception, message, args);
    }

    public void error(String message, Object... args) {
        prepareLog(6, null, message, args);
    }

    // Returns the tag set for the current thread and clears it.
    public String getTag() {
        String tag = (String) this.explicitTag.get();
        if (tag != null) {
            this.explicitTag.remove();
        }
        return tag;
    }

    public void info(String message, Object... args) {
        prepareLog(4, null, message, args);
    }

    /**
     * The tag is read first, so a per-thread tag is used up even when the message is dropped. An
     * empty message counts as null; with neither a message nor an exception nothing is logged, and
     * with only an exception its stack trace becomes the message.
     */
    public final void prepareLog(int priority, Exception exception, String message, Object... args) {
        String tag = getTag();
        if (message != null && message.length() == 0) {
            message = null;
        }
        if (message == null) {
            if (exception == null) {
                return;
            }
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            exception.printStackTrace(printWriter);
            printWriter.flush();
            message = stringWriter.toString();
        } else {
            // Formatting runs only when args are given, so a lone message containing % is passed
            // through untouched; an exception's stack trace follows the text after a newline.
            if (args.length > 0) {
                message = String.format(message, args);
            }
            if (exception != null) {
                StringBuilder builder = StringConcat.builderOf(message, "\n");
                StringWriter stringWriter2 = new StringWriter(256);
                PrintWriter printWriter2 = new PrintWriter(stringWriter2, false);
                exception.printStackTrace(printWriter2);
                printWriter2.flush();
                builder.append(stringWriter2.toString());
                message = builder.toString();
            }
        }
        log(tag, priority, message, exception);
    }

    public void warn(String message, Object... args) {
        prepareLog(5, null, message, args);
    }
}
