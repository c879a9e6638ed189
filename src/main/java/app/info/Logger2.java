/*
 * Logging contract with debug, warning and error levels; with and withTag return a Logger2.
 */
package app.info;

public interface Logger2 {
    void debug(String str);

    void error(String str, Throwable th);

    Logger2 with(Object obj);

    Logger2 withTag(String str);

    void warning(String str);

    void warning(String str, Throwable th);
}
