/*
 * Packs two callbacks behind one Function2, and the constructor that is used fixes kind. Kind 0
 * forwards a TextSelection to ChatRecord.render. Kind 1 draws a circle using a ToggleColors
 * palette.
 */
package app.ui;

import app.chat3.TextSelection;
import app.ui4.ToggleColors;
import app.ui4.ToggleDefaults;
import kotlin.Unit;
import draw.DrawScope;
import kotlin.jvm.functions.Function2;
import geometry.ColorSpec;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ActionHandler implements Function2 {
   public final int kind;
   /**
    * Holds a TextSelection when kind is 0 and a ToggleColors when kind is 1. invoke casts it to
    * match.
    */
   public final Object target;
   public final boolean active;

   public ActionHandler(TextSelection target, boolean active, int flags) {
      this.kind = 0;
      this.target = target;
      this.active = active;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      boolean active = this.active;
      Object target = this.target;
      switch (kind) {
         case 0: {
            TextSelection selection = (TextSelection)target;
            // For kind 0 only the first argument, the Composer, is read. The second argument is
            // ignored.
            Composer composer = (Composer)first;
            ChatRecord.render(selection, active, composer, ComposerUtils.changedFlags(1));
            return unit;
         }
         default: {
            ToggleColors colors = (ToggleColors)target;
            DrawScope scope = (DrawScope)first;
            ColorSpec center = (ColorSpec)second;
            ToggleDefaults defaults = ToggleDefaults.INSTANCE;
            // The color follows the stored active state, with the second argument fixed to true.
            long color = colors.color(active, true);
            float strokeWidth = ToggleDefaults.strokeWidth;
            long position = center.packed;
            // The radius is half the stroke width in pixels. For example, a stroke that converts
            // to 4 px gives a radius of 2 px. The circle is centered on the packed position of the
            // ColorSpec argument.
            DrawScope.drawCircleDefault(scope, color, scope.toPx(strokeWidth) / 2.0F, position, 120);
            return unit;
         }
      }
   }

   public ActionHandler(ToggleColors target, boolean active) {
      this.kind = 1;
      this.target = target;
      this.active = active;
   }
}
