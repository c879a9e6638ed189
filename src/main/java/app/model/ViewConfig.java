/*
 * Immutable settings built from an owner, a label and an int of bit flags. The constructor decodes
 * bits 4, 8 and 16 of that int into three stored values and does not keep the raw flags.
 */
package app.model;

import app.callback.CallbackState;

public final class ViewConfig {

    public final CallbackState owner;
    public final String label;
    public final int mode;
    public final int level;
    public final int depth;

    public ViewConfig(CallbackState owner, String label, int mode) {
        int resolvedMode;
        int resolvedLevel;

        int resolvedDepth;
        // Each bit chooses one of two values. For mode 12, bits 4 and 8 are set and bit 16 is
        // clear, which gives mode 1, level 0 and depth 1. Mode 0 gives 2, 2 and 1.
        if ((mode & 4) != 0) {
            resolvedMode = 1;
        } else {
            resolvedMode = 2;
        }
        if ((mode & 8) != 0) {
            resolvedLevel = 0;
        } else {
            resolvedLevel = 2;
        }
        if ((mode & 16) != 0) {
            resolvedDepth = 0;
        } else {
            resolvedDepth = 1;
        }
        this.owner = owner;
        this.label = label;
        this.mode = resolvedMode;
        this.level = resolvedLevel;

        this.depth = resolvedDepth;
    }
}
