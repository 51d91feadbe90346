/*
 * Writes log lines to Android's Log. The tag comes from the explicit per-thread tag or else from
 * the calling class, and long messages are cut so that no single Log call exceeds 4000 characters.
 */
package logging2;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AndroidLogTree extends Tree {
    public static final Pattern ANONYMOUS_CLASS_PATTERN = Pattern.compile("(\\$\\d+)+$");

    @Override
    public final String getTag() {
        String tag = super.getTag();
        if (tag != null) {
            return tag;
        }
        // With no explicit tag, the caller is read from a fresh stack trace. Index 0 is getTag,
        // then prepareLog, the Tree level method, CompositeTree and LogFacade, so index 5 is the
        // code that called LogFacade. Its class name loses any $digit suffixes and its package, so
        // com.app.Main$1$2 becomes Main, and is then cut to 23 characters.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        if (stackTrace.length > 5) {
            String className = stackTrace[5].getClassName();
            Matcher matcher = ANONYMOUS_CLASS_PATTERN.matcher(className);
            if (matcher.find()) {
                className = matcher.replaceAll("");
            }
            String substring = className.substring(className.lastIndexOf(46) + 1);
            return substring.length() > 23 ? substring.substring(0, 23) : substring;
        }
        throw new IllegalStateException("Synthetic stacktrace didn't have enough elements: are you using proguard?");
    }

    // Long messages are split at line breaks into chunks of at most 4000 characters.
    @Override
    public void log(String tag, int priority, String message, Exception exception) {
        if (message.length() < 4000) {
            // Priority 7, Log.ASSERT, goes through Log.wtf and every other priority through
            // Log.println.
            if (priority != 7) {
                Log.println(priority, tag, message);
            } else {
                Log.wtf(tag, message);
            }
        } else {
            int length = message.length();
            int i = 0;
            while (i < length) {
                int indexOf = message.indexOf(10, i);
                if (indexOf == -1) {
                    indexOf = length;
                }
                while (true) {
                    int min = Math.min(indexOf, i + 4000);
                    String substring = message.substring(i, min);
                    if (priority != 7) {
                        Log.println(priority, tag, substring);
                    } else {
                        Log.wtf(tag, substring);
                    }
                    // When a chunk reaches the line break, i jumps past the '\n' so it is not
                    // printed; a 9000-character line prints as 4000, 4000 and 1000.
                    if (min >= indexOf) {
                        i = min + 1;
                        break;
                    }
                    i = min;
                }
            }
        }
    }
}
