/*
 * Draws a composable ring of points whose distance from the centre rises and falls in eight waves.
 * The point list is computed once and kept in the composition's remembered slots. It is then
 * handed to a canvas lambda that is rebuilt only when the list instance changes.
 */
package app.level;

import java.util.ArrayList;
import java.util.List;

import app.chat.ui.ArticleLambdas;
import app.chat.ui.ChatListFunction;
import app.chat.ui.FloatAction;
import app.compose.layout.Alignments;
import app.ui3.ColorKt;

import kotlin.jvm.functions.Function1;

import geometry.ColorSpec;

import graphics.ColorUtils;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import semantics.SemanticsKt;

/** Draws a wavy ring made of 160 points. */
public abstract class ReactionSpinnerRing {

  // Stałe kolorów.
  public static final long PRIMARY_COLOR = ColorUtils.color(4283414263L);
  public static final long SECONDARY_COLOR = ColorUtils.color(4280259820L);

  public static final void DotRing(float size, Modifier modifier, Composer composer, int changed) {
    int i;
    composer.startRestartGroup(-1031315151);
    // When bits 1–2 are zero the caller sent no information about size, so size is compared here
    // and recorded as 4 (changed) or 2 (same). Bits 4–5 do the same for modifier, using 32 and 16.
    if ((changed & 6) == 0) {
      i = (composer.changed(size) ? 4 : 2) | changed;
    } else {
      i = changed;
    }
    if ((changed & 48) == 0) {
      i |= composer.changed(modifier) ? 32 : 16;
    }
    // 19 covers the force bit and the low bit of each parameter slot. The value 18 means both
    // parameters are unchanged and nothing is forced, which is the only case where the body is
    // skipped.
    if (composer.shouldExecute((i & 19) != 18, i & 1)) {
      Object value = composer.rememberedValue();
      if (value == ComposerKt.EMPTY) {
        int points = 160;
        int bandWidth = 8;
        double bandDepth = 0.1;
        double bandSeparation = 0.9;
        ArrayList<Object> spec = new ArrayList<>(points);
        value = spec;
        // Each point is stored with x in the high and y in the low 32 bits.
        for (int index = 0; index < points; index++) {
          double angle =
            (Math.PI * 2 * (double) index) / (double) points;
          // The radius swings between 0.4 and 0.5. At index 0 the distance is 1.0 and the point is
          // (0.5, 0.0). At index 10 the angle is π/8, cos(π) is -1 and the distance is 0.8.
          double distance = bandDepth * Math.cos((double) bandWidth * angle) + bandSeparation;
          double average = distance * 0.5;
          float x = (float) (Math.cos(angle - 1.5707963267948966) * average + 0.5);
          float y = (float) (Math.sin(angle - (Math.PI / 2)) * average + 0.5);
          long packX = (long) Float.floatToRawIntBits(x) << 32;
          // The mask stops sign extension of y's bits from overwriting the x half.
          long packY = (long) Float.floatToRawIntBits(y) & 0xffffffffL;
          spec.add(ColorSpec.box(packX | packY));
        }
        composer.updateRememberedValue(value);
      }
      List list = (List) value;
      Modifier modifier2 = Alignments.size(modifier, size);
      Object value2 = composer.rememberedValue();
      if (value2 == ComposerKt.EMPTY) {
        value2 = new ArticleLambdas(27);
        composer.updateRememberedValue(value2);
      }
      Modifier modifier3 = SemanticsKt.semantics(modifier2, false, (Function1) value2);
      // The draw lambda is recreated when changedInstance reports a different list object, or on
      // first composition.
      boolean changedFlag = composer.changedInstance(list);
      Object value3 = composer.rememberedValue();
      if (changedFlag || value3 == ComposerKt.EMPTY) {
        value3 = new ChatListFunction(2, list);
        composer.updateRememberedValue(value3);
      }
      ColorKt.canvas(modifier3, (Function1) value3, composer, 0);
    } else {
      composer.skipToGroupEnd();
    }
    // A non-null scope gets a restart lambda built from size, modifier and the original changed
    // mask.
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new FloatAction(size, modifier, changed));
    }
  }
}
