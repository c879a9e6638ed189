/*
 * Ten colors stored as longs in 0xAARRGGBB form; entry 0 is zero, and the other nine have full
 * alpha.
 */
package app.model;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class ColorPalette {

    public static final List<Long> colors = CollectionsKt.listOf(
            new Long[]{0L, 0xFFE5604AL, 0xFFF08A3CL, 0xFFE8B03AL, 0xFF4CAF6AL, 0xFF2BA8A0L, 0xFF3D8FE0L, 0xFF6C63E8L, 0xFFB45AD6L, 0xFFE0559AL});
}
