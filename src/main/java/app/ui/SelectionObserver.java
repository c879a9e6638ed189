/*
 * Holds two Function1 callbacks keyed by kind. Kind 0 takes a position for a text field. Without
 * focus it executes a SendUseCase; with focus it shows the listener if one is set. When focused
 * with flag set, it either collapses the value's selection to the mapped offset or passes the
 * position to the selection. Kind 1 sets a graphics layer's scale, alpha and transform origin.
 * Those values come either from animated states or, when flag is set, from a visibility state.
 */
package app.ui;

import app.chat3.TextSelection;
import app.text.TextRanges;
import app.ui2.AnimatedValue;
import app.ui2.VisibilityState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import geometry.ColorSpec;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import graphics.TransformOriginValue;
import input.ClientState;
import input.OffsetMap;
import input.RequestParams;
import platform.DraftListener;
import platform.ListListener;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import runtime.StateValue;
import usecase.SendUseCase;

public final class SelectionObserver implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;
   /**
    * In kind 0, flag gates the cursor and selection work. In kind 1, it picks visibility-driven
    * values over the animated scale and alpha.
    */
   public final boolean flag;
   public final Object third;
   public final Object fourth;

   public SelectionObserver(ScreenState2 first, SendUseCase second, boolean flag, TextSelection third, OffsetMap fourth) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.flag = flag;
      this.third = third;
      this.fourth = fourth;
   }

   public SelectionObserver(boolean flag, VisibilityState first, MutableState second, AnimatedValue third, AnimatedValue fourth) {
      this.kind = 1;
      this.flag = flag;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            ScreenState2 state = (ScreenState2)this.first;
            SendUseCase useCase = (SendUseCase)this.second;
            TextSelection selection = (TextSelection)this.third;
            OffsetMap offsetMap = (OffsetMap)this.fourth;
            ColorSpec position = (ColorSpec)value;
            // hasFocus is queried again below rather than cached, so the second block sees focus
            // as it stands after this step.
            if (!state.hasFocus()) {
               SendUseCase.execute(useCase);
            } else {
               DraftListener listener = state.listener;
               // With no listener set, the focused path shows nothing.
               if (listener != null) {
                  ((ListListener)listener).show();
               }
            }

            if (state.hasFocus() && this.flag) {
               // Outside the Selection handle state, the position becomes a cursor offset. In the
               // Selection state it is passed to selection.select instead.
               if (state.getHandleState() != HandleState.Selection) {
                  ProductUiModel layout = state.layoutResult();
                  if (layout != null) {
                     long packed = position.packed;
                     ClientState client = state.client;
                     ValueChangeCallback onValueChange = state.onValueChange;
                     // The layout offset under the position goes through offsetMap.
                     // TextRanges.create(offset, offset) then gives an empty range at that mapped
                     // offset, which is copied into the current value and sent to onValueChange.
                     int offset = offsetMap.mapOffset(layout.offsetAt(packed, true));
                     onValueChange.invoke(RequestParams.copy((RequestParams)client.current, null, TextRanges.create(offset, offset), 5));
                     // The Cursor handle is set only for non-empty text. For empty text the handle
                     // state is left as it was.
                     if (state.getTextDelegate().getText().length() > 0) {
                        HandleState cursor = HandleState.Cursor;
                        state.handle.setValue(cursor);
                     }
                  }
               } else {
                  selection.select(position);
               }
            }

            return Unit.INSTANCE;
         }
         default: {
            StateValue visible = ((VisibilityState)this.first).visible;
            State origin = (MutableState)this.second;
            State scale = (State)this.third;
            State alpha = (State)this.fourth;
            GraphicsLayerScope layer = (GraphicsLayerScope)value;
            boolean flag = this.flag;
            // The flag path defaults to hidden values: scale 0.8 and alpha 1 here, with alpha
            // dropped to 0 below when hidden. For example, flag true and not visible gives scale
            // 0.8 on both axes and alpha 0.
            float scaleY = 0.8F;
            float layerAlpha = 1.0F;
            // Without flag, both scale axes take the same animated scale. With flag, the scale is
            // 1 when visible and 0.8 when hidden.
            layer.setScaleX(!flag ? ((Number)scale.getValue()).floatValue()
                  : ((Boolean)visible.getValue()).booleanValue() ? 1.0F : 0.8F);
            if (!flag) {
               scaleY = ((Number)scale.getValue()).floatValue();
            } else if ((Boolean)visible.getValue()) {
               scaleY = 1.0F;
            }

            layer.setScaleY(scaleY);
            if (!flag) {
               layerAlpha = ((Number)alpha.getValue()).floatValue();
            } else if (!(Boolean)visible.getValue()) {
               layerAlpha = 0.0F;
            }

            layer.setAlpha(layerAlpha);
            // The origin state is read on every call, and its packed value is applied to the
            // layer.
            TransformOriginValue.apply(layer, ((TransformOriginValue)origin.getValue()).packed);
            return Unit.INSTANCE;
         }
      }
   }
}
