package android.support.v4.media;

/**
 * String-building steps that the app and the charger SDK call under this name.
 */
public final class e_2 {

    private e_2() {
    }

    public static String g(String s, int i) {
        return s + i;
    }

    public static String j(String s, long l) {
        return s + l;
    }

    public static String l(String a, String b) {
        return a + b;
    }

    public static String D(String a, String b, String c) {
        return a + b + c;
    }

    public static String m(String a, String b, String c) {
        return a + b + c;
    }

    public static String i(String a, int i, String b) {
        return a + i + b;
    }

    /**
     * Appends a and b to sb and returns the whole text.
     */
    public static String p(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * A new builder holding a then b, for the caller to go on appending.
     */
    public static StringBuilder u(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }

    /**
     * Stands where the shrunk code had a cast to a type it no longer holds; nothing is done with
     * the value.
     */
    public static void y(Object o) {
    }
}
