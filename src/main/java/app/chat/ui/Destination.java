/*
 * A navigation target that reports its depth as an int.
 */
package app.chat.ui;

public interface Destination {
    int getDepth();
}
