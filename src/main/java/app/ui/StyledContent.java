/*
 * Pairs a SpanStyle with a ComposableSlot; both fields are set once, in the constructor.
 */
package app.ui;

import app.dispatch.ComposableSlot;
import androidx.compose.ui.text.SpanStyle;

public final class StyledContent {
   public final SpanStyle style;
   public final ComposableSlot content;

   public StyledContent(SpanStyle style, ComposableSlot content) {
      this.style = style;
      this.content = content;
   }
}
