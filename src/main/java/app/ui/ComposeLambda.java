/*
 * Calls a composable again with arguments stored at construction, once Compose asks a restart
 * scope to rerun. ItemRenderer.renderItems passes one of these to ScopeUpdateScope.updateScope
 * with kind 0. invoke receives the Composer and an Integer of changed flags. It casts first and
 * second to the parameter types that the selected branch needs, then forwards them. Most branches
 * pass changedFlags(flags | 1), which sets the low bit of the flags the original call saw. Kinds
 * 10 to 12 instead treat flags as a plain int argument.
 */
package app.ui;

import dev.messenger.core.SessionInfo;

import java.util.List;

import app.chat.ui.ArticleScreenKt;
import app.chat.ui.BoostSection;
import app.chat.ui.MessageDraft;
import app.chat.ui.SettingsScreens2;
import androidx.compose.runtime.internal.ComposableLambda;
import app.level.MessageTextKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import app.ui2.ItemContent;
import app.ui3.ColorKt;
import app.ui4.Text;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lazygrid.GridItemProvider;
import lazylayout.LayoutItemProvider;
import lazylist.ListItemProvider;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

// Restart lambda for several composables; kind selects which one is invoked again.
public final class ComposeLambda implements Function2 {
   public final int kind;
   public final Object first;
   /**
    * For most kinds this holds the changed flags of the original call. For kinds 10, 11 and 12 it
    * is instead passed as the leading int argument of item.
    */
   public final int flags;
   public final Object second;

   /**
    * Fixes kind to 12, so this instance always takes the LayoutItemProvider branch that checks the
    * changed argument.
    */
   public ComposeLambda(int flags, Object second, LayoutItemProvider first) {
      this.kind = 12;
      this.first = first;
      this.flags = flags;
      this.second = second;
   }

   /**
    * The caller chooses kind here; ItemRenderer uses 0 to rerun renderItems.
    */
   public ComposeLambda(Object first, Object second, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.flags = flags;
   }

   public ComposeLambda(LayoutItemProvider provider, int flags, Object second, int changed, int kind) {
      this.kind = kind;
      this.first = provider;
      this.flags = flags;
      this.second = second;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            ItemRenderer.renderItems((AnnotatedString)this.first, (List)this.second, (Composer)composer, ComposerUtils.changedFlags(this.flags | 1));
            return Unit.INSTANCE;
         // Kind 1 applies changedFlags to the stored flags first and ORs in the low bit
         // afterwards. Every other forwarding branch ORs the bit in before conversion.
         case 1:
            ((ComposableLambda)this.first).invoke(this.second, (Composer)composer, ComposerUtils.changedFlags(this.flags) | 1);
            return Unit.INSTANCE;
         case 2:
            ((ItemContent)this.first).render(this.second, (Composer)composer, ComposerUtils.changedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 3:
            ColorKt.render((Modifier)this.first, (Function1)this.second, (Composer)composer, ComposerUtils.changedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 4:
            Text.provideStyle((TextStyle)this.first, (ComposableLambda)this.second, (Composer)composer, ComposerUtils.changedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 5:
            ComposerUtils.provideLocal((ProvidedValue)this.first, (ComposableLambda)this.second, (Composer)composer, ComposerUtils.changedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 6:
            ComposerUtils.provideLocals((ProvidedValue[])this.first, (Function2)this.second, (Composer)composer, ComposerUtils.changedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 7:
            ArticleScreenKt.tableEditor((MessageDraft)this.first, (Function0)this.second, (Composer)composer, ComposerUtils.changedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 8:
            BoostSection.showSessionInfo((SessionInfo)this.first, (Function0)this.second, (Composer)composer, ComposerUtils.changedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 9:
            SettingsScreens2.topBar((String)this.first, (Function0)this.second, (Composer)composer, ComposerUtils.changedFlags(this.flags | 1));
            return Unit.INSTANCE;
         // Kinds 10 and 11 pass flags as the leading int and use changedFlags(1) in place of the
         // stored flags.
         case 10:
            ((ListItemProvider)this.first).item(this.flags, this.second, (Composer)composer, ComposerUtils.changedFlags(1));
            return Unit.INSTANCE;
         case 11:
            ((GridItemProvider)this.first).item(this.flags, this.second, (Composer)composer, ComposerUtils.changedFlags(1));
            return Unit.INSTANCE;
         // Unlike every other branch, kind 12 reads the changed Integer that invoke receives.
         case 12: {
            LayoutItemProvider provider = (LayoutItemProvider)this.first;
            Composer current = (Composer)composer;
            int intValue = (Integer)changed;
            // The first argument is false only when the two low bits are exactly binary 10. For
            // example, changed 2 gives false with low bit 0, while changed 3 or 0 gives true.
            if (current.shouldExecute((intValue & 3) != 2, intValue & 1)) {
               provider.item(this.flags, this.second, current, 0);
            } else {
               // When the branch is skipped, the group still has to be closed so the composer
               // stays positioned after this content.
               current.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Covers 13 and any other kind not matched above.
         default:
            MessageTextKt.MessageText((String)this.first, (Modifier)this.second, (Composer)composer, ComposerUtils.changedFlags(this.flags | 1));
            return Unit.INSTANCE;
      }
   }
}
