package v;

/**
 * The shrinker's outlined string-template helpers (Kotlin "a$b$c" compiled into one shared method);
 * no library serves them under this name. Only the called members.
 */
public final class p_2 {
    private p_2() {
    }

    /** prefix + value + suffix, as in "Tab(index=" + index + ")". */
    public static String c(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value, as in "@" + username. */
    public static String d(String prefix, String value) {
        return prefix + value;
    }
}
