package app.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's settings, read from app.properties on the class path; a JVM system property of the same name overrides
 * one (tests point the hosts at a stand-in backend that way).
 */
public final class AppParams {
    private static final Properties SETTINGS = new Properties();

    static {
        try (InputStream in = AppParams.class.getResourceAsStream("/app.properties")) {
            if (in != null) SETTINGS.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("app.properties cannot be read", e);
        }
    }

    static String get(String key) {
        return System.getProperty(key, SETTINGS.getProperty(key, ""));
    }
}
