package app.ui;

import app.dispatch.ComposableSlot;
import app.text.TextSpan;

/**
 * Pairs a text span style with the slot it applies to.
 */
public final class StyledContent {
   public final TextSpan style;
   public final ComposableSlot content;

   public StyledContent(TextSpan style, ComposableSlot content) {
      this.style = style;
      this.content = content;
   }
}
