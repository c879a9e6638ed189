package app.level;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import app.ui2.AnimationUtils;
import app.ui2.Easings;

import app.ui3.ColorKt;

import app.compose.layout.Alignments;

import app.theme.Clickable;

import androidx.compose.ui.Modifier;

import graphics.ColorUtils;
import graphics.PathFactory;

import gestures.Gestures;

import androidx.compose.runtime.Composer;
import runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import ih.IterableUtils;

import collections.ListUtils;

import ranges.FragmentViewModels;

import kotlin.jvm.functions.Function1;

/**
 * Draws the animated level badge and supplies its colors and outline. drawBadge is a Compose
 * restart group: it merges the caller's change bits with its own comparisons and skips when
 * nothing changed. Otherwise it picks a gradient from levelGradients, optionally greys it, and
 * starts shine, glow and spin animations. It then hands a remembered LevelIconDrawer to
 * drawBadgeLayer under a remembered tap handler. levelColor maps a level to one accent color, and
 * badgeShape builds a mirror-symmetric outline path.
 */
public abstract class BadgeGraphics {
    /**
     * Six two-color gradients; drawBadge clamps the level first, so it only reads indices 1 to 5.
     */
    public static final List levelGradients;
    public static final List badgeColors;

    static {
        Object borderStroke = ColorUtils.box(ColorUtils.colorOf(4289769648L));
        Object borderStroke2 = ColorUtils.box(ColorUtils.colorOf(4286216826L));
        List list = ListUtils.listOf(new Object[]{borderStroke, borderStroke2});
        List list2 = ListUtils.listOf(new Object[]{ColorUtils.box(ColorUtils.colorOf(4294095482L)), ColorUtils.box(ColorUtils.colorOf(4288962607L))});
        List list3 = ListUtils.listOf(new Object[]{ColorUtils.box(ColorUtils.colorOf(4294244088L)), ColorUtils.box(ColorUtils.colorOf(4287535267L))});
        List list4 = ListUtils.listOf(new Object[]{ColorUtils.box(ColorUtils.colorOf(4294959738L)), ColorUtils.box(ColorUtils.colorOf(4292909568L))});
        List list5 = ListUtils.listOf(new Object[]{ColorUtils.box(ColorUtils.colorOf(4288524543L)), ColorUtils.box(ColorUtils.colorOf(4283120639L))});
        levelGradients = ListUtils.listOf(new List[]{list, list2, list3, list4, list5, ListUtils.listOf(new Object[]{ColorUtils.box(ColorUtils.colorOf(4294933160L)), ColorUtils.box(ColorUtils.colorOf(4287323391L))})});
        badgeColors = ListUtils.listOf(new Object[]{ColorUtils.box(ColorUtils.colorOf(4294929306L)), ColorUtils.box(ColorUtils.colorOf(4294948971L)), ColorUtils.box(ColorUtils.colorOf(4294960747L)), ColorUtils.box(ColorUtils.colorOf(4285267896L)), ColorUtils.box(ColorUtils.colorOf(4285253887L)), ColorUtils.box(ColorUtils.colorOf(4290276351L)), ColorUtils.box(ColorUtils.colorOf(4294929306L))});
    }

    public static final void drawBadge(int i, float f, Modifier modifier2, boolean z, Composer composer, int i2, int i3) {
        composer.startRestartGroup(2106134658);
        int dirty = i2;
        // Each parameter has a three-bit slot in the changed mask (level bits 1–3, size 4–6,
        // modifier 7–9, greyed 10–12); a slot the caller left unset gets the higher bit for
        // changed or the lower bit for unchanged.
        if ((i2 & 6) == 0) {
            dirty |= composer.changed(i) ? 4 : 2;
        }
        if ((i2 & 48) == 0) {
            dirty |= composer.changed(f) ? 32 : 16;
        }
        // Bit 4 of i3 means the modifier was omitted, so both bits of its slot are set (384) and
        // it is not compared.
        if ((i3 & 4) != 0) {
            dirty |= 384;
        } else if ((i2 & 384) == 0) {
            dirty |= composer.changed(modifier2) ? 256 : 128;
        }
        int i4 = i3 & 8;
        if (i4 != 0) {
            dirty |= 3072;
        } else if ((i2 & 3072) == 0) {
            dirty |= composer.changed(z) ? 2048 : 1024;
        }
        // The first argument is false only when all four slots read unchanged and bit 0 is clear;
        // e.g. dirty 1170 gives false, while 1172 (level changed) gives true.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if ((i3 & 4) != 0) {
                modifier2 = Modifier.Companion;
            }
            boolean z3 = i4 != 0 ? false : z;
            // Nothing is drawn for level 0 unless the greyed-out variant is requested
            if (i <= 0 && !z3) {
                // The group is closed before returning so start and end stay balanced; the restart
                // lambda gets 0 as its last argument, versus 1 at the normal exit.
                ScopeUpdateScope emptyScope = composer.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.updateScope(new ReactionBadgeAction(i, f, modifier2, z3, i2, i3, 0));
                }
                return;
            }
            boolean booleanValue = ((Boolean) composer.consume(Clickable.LocalClickable)).booleanValue();
            // The extra highlight flag is on only for levels 3 and up that are not greyed while
            // LocalClickable is false.
            boolean z4 = !z3 && !booleanValue && i >= 3;
            InfiniteTransition rememberTransition = AnimationUtils.rememberTransition("badge", composer, 0);
            int i5 = i >= 5 ? 2200 : 2800;
            Easing hpVar = Easings.easeInOut;
            // Shine sweeps -1 to 2 (2200 ms from level 5, else 2800 ms), glow swings 0.35 to 0.8
            // and back over 1400 ms, and spin turns 0 to 360 over 6000 ms, all on one infinite
            // transition.
            State animateFloat = AnimationUtils.animateFloat(rememberTransition, -1.0f, 2.0f, AnimationUtils.repeatable(AnimationUtils.tweenSpec(i5, 2, hpVar), null, 6), "shine", composer, 29064, 0);
            State animateFloat2 = AnimationUtils.animateFloat(rememberTransition, 0.35f, 0.8f, AnimationUtils.repeatable(AnimationUtils.tweenSpec(1400, 6, null), RepeatMode.Reverse, 4), "glow", composer, 29112, 0);
            State animateFloat3 = AnimationUtils.animateFloat(rememberTransition, 0.0f, 360.0f, AnimationUtils.repeatable(AnimationUtils.tweenSpec(6000, 2, hpVar), null, 6), "spin", composer, 29112, 0);
            // Level 9 uses index 5 and a greyed level 0 uses index 1.
            List list = (List) levelGradients.get(FragmentViewModels.coerceIn(i, 1, 5));
            if (z3) {
                // Blend every gradient color towards grey
                List<Object> list2 = list;
                ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(list2, 10));
                for (Object borderStroke : list2) {
                    // Each color moves 70% of the way toward one fixed color.
                    arrayList.add(ColorUtils.box(ColorUtils.lerp(ColorUtils.unbox(borderStroke), ColorUtils.colorOf(4288322202L), 0.7f)));
                }
                list = arrayList;
            }
            long j = ColorUtils.unbox(list.get(0));
            long j2 = ColorUtils.unbox(list.get(1));
            Modifier weight = Alignments.weight(modifier2, f);
            // (dirty & 7168) == 2048 tests that greyed changed and (dirty & 14) == 4 that level
            // changed; the tap handler is rebuilt only then or on first composition.
            boolean changed = ((dirty & 7168) == 2048) | ((dirty & 14) == 4);
            Object rememberedValue = composer.rememberedValue();
            Object obj = ComposerKt.emptyValue;
            if (changed || rememberedValue == obj) {
                rememberedValue = new LevelSemantics(i, z3);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier detectTaps = Gestures.detectTaps(weight, false, (Function1) rememberedValue);
            // The drawer is rebuilt when level, greyed, either color, the highlight flag or any
            // animation state differs, so drawing sees current values.
            boolean z5 = (((dirty & 7168) == 2048) | ((dirty & 14) == 4) | composer.changed(j2)) | composer.changed(z4) | composer.changed(animateFloat2) | composer.changed(animateFloat3) | composer.changed(j) | composer.changed(animateFloat);
            Object rememberedValue2 = composer.rememberedValue();
            if (z5 || rememberedValue2 == obj) {
                rememberedValue2 = new LevelIconDrawer(z3, i, j2, z4, j, animateFloat2, animateFloat3, animateFloat);
                composer.updateRememberedValue(rememberedValue2);
            }
            ColorKt.drawBadgeLayer(detectTaps, (Function1) rememberedValue2, composer, 0);
            // Stores the resolved greyed value so the restart lambda replays the default instead
            // of the caller's raw argument.
            z = z3;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope(new ReactionBadgeAction(i, f, modifier2, z, i2, i3, 1));
    }

    /**
     * Levels 0 and 1 get Unspecified and 2, 3 and 4 get their own colors. Every other value,
     * including negatives, shares the fallback color; e.g. levelColor(7) equals levelColor(-2).
     */
    public static final long levelColor(int i) {
        if (i == 0 || i == 1) {
            return ColorUtils.Unspecified;
        }
        if (i == 2) {
            return ColorUtils.colorOf(4286417044L);
        }
        if (i == 3) {
            return ColorUtils.colorOf(4291856896L);
        }
        if (i != 4) {
            return ColorUtils.colorOf(4290918554L);
        }
        return ColorUtils.colorOf(4283120639L);
    }

    /**
     * f is the size and f2 the inset. The outline runs from a top point at y = 0.06f + f2 down
     * curved sides to a bottom point at y = 0.96f - f2, mirrored about x = f/2. With f = 100 and
     * f2 = 4 the top is (50, 10) and the bottom (50, 92).
     */
    public static final Path badgeShape(float f, float f2) {
        float f3 = f - f2;
        float top = f * 0.06f;
        float f4 = top + f2;
        float f5 = (0.96f * f) - f2;
        Path create = PathFactory.create();
        create.moveTo(f / 2, f4);
        float f6 = 0.66f * f;
        float f7 = (0.07f * f) + f4;
        float f8 = f * 0.02f;
        float f9 = f3 - f8;
        float curve = f * 0.08f;
        float f10 = f4 + curve;
        float f11 = (0.12f * f) + f4;
        create.cubicTo(f6, f7, f9, f10, f3, f11);
        float f12 = 0.52f * f;
        create.lineTo(f9, f12);
        float f13 = 0.74f * f;
        float f14 = f5 - curve;
        create.cubicTo(f3 - top, f13, f6, f14, f / 2, f5);
        float f15 = f2 + f8;
        float f16 = 0.34f * f;
        create.cubicTo(f16, f14, f4, f13, f15, f12);
        create.lineTo(f2, f11);
        create.cubicTo(f15, f10, f16, f7, f / 2, f4);
        create.close();
        return create;
    }
}
