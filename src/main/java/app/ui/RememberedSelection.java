/*
 * Builds, during composition, a Modifier that routes key events to a KeyInputHandler. Inside a
 * replace group it remembers a FocusHandle and a KeyState across recompositions. It constructs the
 * handler from those and from the stored field state, mode and callback. It then remembers a bound
 * reference to the handler's process method. That reference becomes the onKeyEvent callback of a
 * modifier built from Modifier.Companion.
 */
package app.ui;

import app.chat3.FocusHandle;
import app.chat3.TextSelection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.reflect.KFunction;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;

public final class RememberedSelection implements Function3 {
   public final ScreenState2 state;
   public final TextSelection selection;
   public final TextFieldValue value;
   public final boolean enabled;
   public final boolean readOnly;
   public final OffsetMapping offsetMap;
   public final DataSource dataSource;
   public final Function1 callback;
   public final int mode;

   public RememberedSelection(ScreenState2 state, TextSelection selection, TextFieldValue value, boolean enabled, boolean readOnly, OffsetMapping offsetMap, DataSource dataSource, Function1 callback, int mode) {
      this.state = state;
      this.selection = selection;
      this.value = value;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.offsetMap = offsetMap;
      this.dataSource = dataSource;
      this.callback = callback;
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      Modifier modifier = (Modifier)modifierArg;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Three remembered slots are read below in a fixed order: focus handle, key state, then
      // processor. Reordering them would pair each read with the wrong stored value.
      composer.startReplaceGroup(851809892);
      Object remembered = composer.rememberedValue();
      Object empty = ComposerKt.EMPTY;
      // Created only on first composition; later calls reuse the same FocusHandle.
      if (remembered == empty) {
         remembered = new FocusHandle();
         composer.updateRememberedValue(remembered);
      }

      FocusHandle focusHandle = (FocusHandle)remembered;
      Object rememberedKeys = composer.rememberedValue();
      if (rememberedKeys == empty) {
         rememberedKeys = new KeyState();
         composer.updateRememberedValue(rememberedKeys);
      }

      KeyState keyState = (KeyState)rememberedKeys;
      // The handler is rebuilt on every call, and changedInstance decides whether the remembered
      // reference is stale.
      KeyInputHandler handler = new KeyInputHandler(this.state, this.selection, this.value, this.enabled, this.readOnly, focusHandle, this.offsetMap, this.dataSource, keyState, this.callback, this.mode);
      boolean changed = composer.changedInstance(handler);
      Object processor = composer.rememberedValue();
      // The key handler's "process" method is remembered as a function reference until the handler changes.
      if (changed || processor == empty) {
         MethodReference reference = new MethodReference(1, handler, KeyInputHandler.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 0);
         composer.updateRememberedValue(reference);
         processor = reference;
      }

      Function1 onKey = (Function1)(KFunction)processor;
      modifier = KeyInputModifierKt.onKeyEvent(Modifier.Companion, onKey);
      // The group has to be closed before returning so that group starts and ends stay balanced.
      composer.endReplaceGroup();
      return modifier;
   }
}
