/*
 * Holds one eagerly created instance of this stateless class.
 */
package json.internal;

public final class DefaultJsonHolder {
    public static final DefaultJsonHolder instance = new DefaultJsonHolder();
}
