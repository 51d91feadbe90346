package android.support.v4.media;

/**
 * String-building steps that the app and the charger SDK call.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String s, int i) {
        return s + i;
    }

    public static String concat(String s, long l) {
        return s + l;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, int i, String b) {
        return a + i + b;
    }

    /**
     * Appends a and b to sb and returns the whole text.
     */
    public static String appendToString(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * A new builder holding a then b, for the caller to go on appending.
     */
    public static StringBuilder builderOf(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }
}
