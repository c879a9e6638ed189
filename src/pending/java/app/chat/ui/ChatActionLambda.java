/*
 * Packs the arguments for nine small composable calls into one class: a boolean flag plus two
 * Object fields, target and payload, whose types depend on the variant. Five constructors fill
 * these fields, and invoke casts them back before calling the matching composable. Variants 1 to 4
 * compose inline and honour the composer's skip check. The other variants delegate, each with a
 * fixed constant run through r2.f_2.J.
 */
package app.chat.ui;

import app.dispatch.ComposableSlot;
import app.level.ComponentsKt;
import app.level.MessageTextKt;
import app.level.ReactionUi;
import app.media.MainViewModel;
import app.theme.AvatarPreset;
import dev.messenger.core.Chat;
import dev.messenger.core.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * target and payload carry different types per variant. For example, target is a String in 0, a
 * User in 4 and a modifier in 8; payload is a Chat in 1 and a MainViewModel in 4.
 */
public final class ChatActionLambda implements Function2 {
    public final boolean flag;
    public final Object target;
    public final Object payload;
    public final int variant;

    /**
     * This layout fits variants 0, 5, 6 and 7, the cases that read target as the item and payload
     * as a Function0 click handler. The last int is the variant.
     */
    public ChatActionLambda(Object obj, boolean z, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.flag = z;
        this.payload = function0;
    }

    /**
     * This form always sets variant 8, which the default branch handles.
     */
    public ChatActionLambda(boolean z, i3.q_2 modifier, ComposableSlot composableSlot, int i) {
        this.variant = 8;
        this.flag = z;
        this.target = modifier;
        this.payload = composableSlot;
    }

    /**
     * The Chat goes to payload and the string to target, the reverse of the parameter order.
     */
    public ChatActionLambda(boolean z, Chat chat, String str) {
        this.variant = 1;
        this.flag = z;
        this.payload = chat;
        this.target = str;
    }

    public ChatActionLambda(User user, boolean z, MainViewModel mainViewModel) {
        this.variant = 4;
        this.target = user;
        this.flag = z;
        this.payload = mainViewModel;
    }

    /**
     * The variant comes from the caller. Cases 2 and 3 read this layout, with the slot in target
     * and the rendered item in payload.
     */
    public ChatActionLambda(ComposableSlot composableSlot, Object obj, boolean z, int i) {
        this.variant = i;
        this.target = composableSlot;
        this.payload = obj;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String str = (String) this.target;
                Function0 function0 = (Function0) this.payload;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags = r2.f_2.J(7);
                ArticleScreenKt.textAddButton(str, this.flag, function0, composer, flags);
                break;
            case 1:
                // The title is read before the skip check, so a wrong payload type fails even when
                // the group is skipped.
                String str2 = ((Chat) this.payload).title;
                String str3 = (String) this.target;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // With flag true, only the chat title is placed into a three-part text.
                    // Otherwise a five-part text also places target before the quoted title.
                    o2.r3_2.b(this.flag ? l2.l_2.l("Удалить чат с ", str2, "?") : v.p_2.f("Удалить ", str3, " «", str2, "»?"), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ComposableSlot composableSlot = (ComposableSlot) this.target;
                Row0 messageRow2 = (Row0) this.payload;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The slot receives the payload object itself together with the flag and a
                    // fixed 0.
                    composableSlot.render(messageRow2, this.flag, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ComposableSlot composableSlot2 = (ComposableSlot) this.target;
                Link link = (Link) this.payload;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer4.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // Unlike case 2, the slot receives link.item rather than the payload itself.
                    composableSlot2.render(link.item, this.flag, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                User user = (User) this.target;
                MainViewModel mainViewModel = (MainViewModel) this.payload;
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (composer5.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    String str4 = user.name;
                    long j = user.id;
                    String str5 = user.avatarUrl;
                    // getClass on the view model throws NullPointerException when it is null, even
                    // though resolveAvatarUrl is called statically.
                    mainViewModel.getClass();
                    String avatar = MainViewModel.resolveAvatarUrl(str5);
                    boolean z = this.flag;
                    // The avatar is drawn at size 48 with the flag, the resolved URL and a null
                    // fifth argument.
                    ComponentsKt.UserAvatar(str4, j, 48, z, null, avatar, composer5, 384, 16);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                androidx.compose.ui.graphics.vector.ImageVector image = (androidx.compose.ui.graphics.vector.ImageVector) this.target;
                Function0 function02 = (Function0) this.payload;
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // Variant 5 feeds 49, variants 6 and 7 feed 1, and the default branch feeds 385.
                // All are constants rather than caller flags.
                int flags2 = r2.f_2.J(49);
                BoostSection.renderActionButton(image, this.flag, function02, composer6, flags2);
                break;
            case 6:
                AvatarPreset avatarPreset = (AvatarPreset) this.target;
                Function0 function03 = (Function0) this.payload;
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags3 = r2.f_2.J(1);
                SettingsScreens2.chatItem(avatarPreset, this.flag, function03, composer7, flags3);
                break;
            case 7:
                ReactionUi reactionUi = (ReactionUi) this.target;
                Function0 function04 = (Function0) this.payload;
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags4 = r2.f_2.J(1);
                MessageTextKt.ReactionChip(reactionUi, this.flag, function04, composer8, flags4);
                break;
            default:
                i3.q_2 modifier = (i3.q_2) this.target;
                ComposableSlot composableSlot3 = (ComposableSlot) this.payload;
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags5 = r2.f_2.J(385);
                // The default branch is reached by variant 8 and by any value above 7 that no case
                // names.
                ComponentsKt.ConfirmDialog(this.flag, modifier, composableSlot3, composer9, flags5);
                break;
        }
        return Unit.INSTANCE;
    }
}
