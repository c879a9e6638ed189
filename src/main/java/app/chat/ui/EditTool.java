/*
 * Editing modes, with NONE first at ordinal zero, followed by CROP, DRAW and TEXT.
 */
package app.chat.ui;

public enum EditTool {
    NONE,
    CROP,
    DRAW,
    TEXT
}
