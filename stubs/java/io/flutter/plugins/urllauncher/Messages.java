// Stand-in for the url_launcher Flutter plugin's generated Messages class (not served here): only the
// FlutterError that the app's error-list helper (com.bumptech.glide.f.K) reads, with its code and details.
package io.flutter.plugins.urllauncher;

public class Messages {
    public static class FlutterError extends RuntimeException {
        public final String code;
        public final Object details;

        public FlutterError(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }
}
