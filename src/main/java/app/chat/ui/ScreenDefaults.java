/*
 * Holds one static MutableState, built by r2.f_2.x from false.
 */
package app.chat.ui;

public abstract class ScreenDefaults {
    public static final androidx.compose.runtime.MutableState visibleState = r2.f_2.x(Boolean.FALSE);
}
