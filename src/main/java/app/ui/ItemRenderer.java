/*
 * Composes one layout node per annotated range of a text. Each node's content is that range's
 * Function3 item, applied to the substring the range covers. renderItems follows the restartable
 * pattern. It builds dirty flags from changed and skips when both parameters are unchanged. It
 * then registers a kind 0 ComposeLambda so Compose can rerun it with the same text and list.
 */
package app.ui;

import java.util.List;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.Pair;
import collections.EmptyList;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.layout.MeasurePolicy;
import modifier.ComposedModifiers;
import modifier.Modifier;
import node.ComposeUiNode;
import node.ComposeUiNodeCompanion;
import node.ComposeUiNodeFactory;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;
import runtime.ComposerUtils;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class ItemRenderer {
   public static final Pair EMPTY_RANGES = new Pair(EmptyList.INSTANCE, EmptyList.INSTANCE);

   // Emits one layout node per range, showing the matching slice of the text.
   public static final void renderItems(AnnotatedString text, List list, Composer composer, int changed) {
      composer.startRestartGroup(-1794596951);
      int dirty;
      // Mask 6 holds the text's bits. When the caller left them zero, the composer decides: 4 if
      // the text changed, 2 if it is the same.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // Mask 48 does the same for the list: 32 if it changed, 16 if it is the same.
      if ((changed & 48) == 0) {
         dirty |= composer.changedInstance(list) ? 32 : 16;
      }

      // dirty & 19 equals 18 only when both parameters are the same (2 | 16) and bit 0 is clear.
      // For example, 18 may skip, while 34 (list changed) runs the loop.
      if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         int size = list.size();

         for(int index = 0; index < size; ++index) {
            AnnotatedString.Range range = (AnnotatedString.Range)list.get(index);
            Function3 content = (Function3)range.getItem();
            int start = range.getStart();
            int end = range.getEnd();
            // Each iteration consumes one remembered slot. MEASURE_CHILDREN is stored only on
            // first composition and read back on later runs.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerKt.EMPTY) {
               remembered = MeasurePolicies.MEASURE_CHILDREN;
               composer.updateRememberedValue(remembered);
            }

            MeasurePolicy measurePolicy = (MeasurePolicy)remembered;
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier = ComposedModifiers.materialize(Modifier.EMPTY, composer);
            ComposeUiNode.Companion.getClass();
            ComposeUiNodeFactory factory = ComposeUiNodeCompanion.constructor;
            composer.startNode();
            // While inserting, a new node is built from the factory. Otherwise the node already at
            // this position is reused.
            if (composer.getInserting()) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            // The node gets its policy, locals and key hash, then its initializer, then its
            // modifier, all before content emits anything into it.
            ComposerUtils.set(measurePolicy, composer, ComposeUiNodeCompanion.setMeasurePolicy);
            ComposerUtils.set(locals, composer, ComposeUiNodeCompanion.setCompositionLocals);
            ComposerUtils.set(keyHash, composer, ComposeUiNodeCompanion.setCompositeKeyHash);
            ComposerUtils.initialize(composer, ComposeUiNodeCompanion.initializer);
            ComposerUtils.set(modifier, composer, ComposeUiNodeCompanion.setModifier);
            // subSequence excludes its end. A range from 3 to 7 hands characters 3 through 6 to
            // content, with changed 0.
            content.invoke(text.subSequence(start, end).getText(), composer, 0);
            composer.endNode();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Stores the caller's changed value, not dirty. ComposeLambda adds the low bit when it
         // reruns.
         scope.updateScope(new ComposeLambda(text, list, changed, 0));
      }

   }
}
