/*
 * Parses a UTC timestamp string with millisecond precision and a literal Z suffix into a Date, and
 * rethrows any parse failure as an unchecked exception.
 */
package app.payment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {

    public static Date parseUtcDate(String str) {
        try {
            // A new formatter is built on each call so that no SimpleDateFormat, which is not
            // thread-safe, is shared. The Z is quoted in the pattern, so it must appear literally
            // and is not read as an offset.
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Locale("ru", "RU"));
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parse = simpleDateFormat.parse(str);
            if (parse != null) {
                return parse;
            }
            throw new IllegalArgumentException("Required value was null.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates unchanged. The
        // declared RuntimeException return type lets the caller write throw, which ends the method
        // for the compiler.
        throw (T) thrown;
    }
}
