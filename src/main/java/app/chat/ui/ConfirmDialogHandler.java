/*
 * Packs many small callbacks into one Function2 type and picks the body by the integer fixed at
 * construction. Kinds 0 to 22 are composable bodies that take a Composer and a changed-flags
 * Integer; each draws one line of dialog text, a title or an explanatory body, and kind 18 draws
 * nothing. Kinds 23 to 27 take a Scope and a value and turn that value into a list, a map, an Id
 * or null. Kind 28 and every other value pass a g20 and a Double to i20.a or l20.a. The arguments
 * must match the chosen kind, or the casts throw ClassCastException.
 */
package app.chat.ui;

import java.util.Map;

import app.compose.layout.ModifierFactory;
import app.text.TextFactory;
import androidx.compose.ui.text.TextStyle;
import app.text.TextUnit;
import app.theme.TextStyles;
import app.ui3.ColorKt;
import app.ui4.Text;
import kotlin.Unit;
import buttons.IconButtonKt;
import collections.ListUtils;
import kotlin.jvm.functions.Function2;
import graphics.BorderStroke;
import graphics.ColorUtils;
import icons.IconSize;
import icons.IconSizes;
import images.StickerImage;
import measure.Id;
import measure.Measures;
import measure.Receiver;
import modifier.Modifier;
import requests.RequestParams;
import androidx.compose.runtime.Composer;
import settings.SettingsStore;
import state.Scope;
import units.Dimensions;
import values.ValueMap;
import yads.g20;
import yads.i20;
import yads.l20;

// Shared two-argument lambda; $kind selects which dialog text or helper it runs.
public final class ConfirmDialogHandler implements Function2 {

    /**
     * Set once by the constructor and never changed, so one instance always runs the same branch
     * of invoke.
     */
    public final int $kind;

    public ConfirmDialogHandler(int kind) {
        $kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Values 0 to 28 each have their own case; any other value, including a negative one,
        // falls to the default branch.
        switch ($kind) {
            case 0: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low two bits of the changed flags decide whether the body may be skipped. If
                // those bits equal 2, for example with intValue 2 or 6, false is passed as
                // parametersChanged, and when shouldExecute then returns false the group is
                // skipped instead of drawn. With intValue 3 the first argument is true. Every
                // composable case below repeats this check.
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Builds the label style by copying labelLarge with the font size from
                    // Dimensions.size(14).
                    TextStyle textStyle = t4.TextStyleCopyKt.a(TextStyle.Companion, TextStyles.labelLarge, 0L, Dimensions.size(14), null, null, null, 0L, null, 0L, null, 16777213);
                    long primaryBlue = AuthScreenKt.primaryBlue;
                    IconSize iconSize = IconSizes.get(7);
                    // The modifier is built from the inside out: the icon-button sizing from
                    // IconSizes.get(7) is applied to the base Modifier first, then a transparent
                    // default border, then padding. The short label is drawn in primaryBlue with
                    // the style built above.
                    Text.Text("VK", ModifierFactory.padding(ColorKt.border(IconButtonKt.iconButton(Modifier.INSTANCE, iconSize), BorderStroke.Default, ColorUtils.Transparent), 6, 1), primaryBlue, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, it, 390, 0, 131064);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // A title asking whether to save changes. Title cases use titleMedium and body
                    // cases use bodyLarge, both with the trailing mask 131070.
                    Text.Text("Сохранить изменения?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.titleMedium, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // A body line warning that edits to the script and settings will be lost; it
                    // pairs with the title in case 1.
                    Text.Text("Иначе правки в сценарии и настройках пропадут.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.bodyLarge, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Cases 3 and 4 make up a prompt for deleting a step: a title, then a body
                    // noting that transitions to the step disappear as well.
                    Text.Text("Удалить шаг?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.titleMedium, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Text.Text("Переходы на него тоже пропадут.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.bodyLarge, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // A body warning that the bot stops replying and its token stops working, and
                    // that this cannot be undone.
                    Text.Text("Он перестанет отвечать, токен перестанет работать. Это нельзя отменить.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.bodyLarge, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // A title asking whether to send a broadcast. Cases 7 and 8 then pair a title
                    // about issuing a new token with a body saying the old one stops working at
                    // once.
                    Text.Text("Отправить рассылку?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.titleMedium, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Text.Text("Выпустить новый токен?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.titleMedium, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Text.Text("Старый сразу перестанет работать.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.bodyLarge, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Cases 9 and 10 ask before the phone number tied to the account is shared
                    // with the bot.
                    Text.Text("Поделиться номером?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.titleMedium, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Text.Text("Бот получит номер телефона, привязанный к вашему аккаунту. Делитесь им только с теми, кому доверяете.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.bodyLarge, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // A title for a message from the bot, styled like the other headings.
                    Text.Text("Сообщение от бота", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.titleMedium, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Cases 12, 13 and 15 to 17 pass a null style and the trailing mask 262142
                    // instead of 131070, so unlike the titled cases they do not supply the style
                    // parameter.
                    Text.Text("Удалить сообщение?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, it, 6, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Text.Text("Оно исчезнет у всех участников чата.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, it, 6, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // A "not sent" title in titleMedium.
                    Text.Text("Не отправлено", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.titleMedium, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Text.Text("Завершить сеанс?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, it, 6, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Cases 16 and 17 pair a title about ending all other sessions with a body
                    // saying every other device will be signed out.
                    Text.Text("Завершить все другие сеансы?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, it, 6, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Text.Text("На всех устройствах, кроме этого, произойдёт выход из аккаунта.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, it, 6, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // Empty content: only skips the group when it need not run.
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (!it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Cases 19 and 21 draw the same sign-out title. Their bodies differ: case 20
                    // covers the passcode reset, and case 22 covers removing the chats stored on
                    // the phone.
                    Text.Text("Выйти из аккаунта?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.titleMedium, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Text.Text("Код-пароль сбросится. Войдите снова — переписка загрузится с сервера.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.bodyLarge, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Text.Text("Выйти из аккаунта?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.titleMedium, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer it = (Composer) obj;
                int intValue = (Integer) obj2;
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Text.Text("Переписка на этом телефоне будет удалена. На сервере она сохранится — войдите снова, и она загрузится.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.bodyLarge, it, 6, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                // Packs the two values of store.prefs into a two-element list, first value then
                // second. The Scope receiver is never read.
                Scope $this$connect = (Scope) obj;
                Integer[] integers = new Integer[2];
                SettingsStore store = (SettingsStore) obj2;
                integers[0] = store.prefs.first.value();
                integers[1] = store.prefs.second.value();
                return ListUtils.asList(integers);
            }
            case 24: {
                Receiver $this$distance = (Receiver) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed but ignored, so every call returns an Id built
                // from StickerImage.idFor(1).
                long id = StickerImage.idFor(1);
                return new Id(id);
            }
            case 25: {
                Scope $this$connect2 = (Scope) obj;
                Integer[] integers = new Integer[2];
                Measures measures = (Measures) obj2;
                // Same shape as case 23 but reads measures.data, first value then second.
                integers[0] = measures.data.first.value();
                integers[1] = measures.data.second.value();
                return ListUtils.asList(integers);
            }
            case 26: {
                Scope $this$connect3 = (Scope) obj;
                Map map = ((ValueMap) obj2).asMap();
                // An empty map is returned as null, so callers never get an empty map back; a
                // non-empty map is returned as asMap gave it.
                return map.isEmpty() ? null : map;
            }
            case 27: {
                Object[] values = new Object[2];
                Scope $this$connect4 = (Scope) obj;
                RequestParams params = (RequestParams) obj2;
                // Unlike the other Scope cases, this one uses the receiver. The key and the value
                // wrapped in a TextUnit each go through TextFactory.create with their own saver
                // and the scope, which gives a two-element list in key, value order.
                values[0] = TextFactory.create(params.key, TextFactory.keySaver, $this$connect4);
                long value = params.value;
                values[1] = TextFactory.create(new TextUnit(value), TextFactory.unitSaver, $this$connect4);
                return ListUtils.listOf(values);
            }
            case 28:
                // Forwards the g20 argument and the unboxed Double unchanged; a null or non-Double
                // second argument fails before the call.
                return i20.a((g20) obj, ((Double) obj2).doubleValue());
            default:
                // Reached for every kind outside 0 to 28, with the same argument shape as case 28.
                return l20.a((g20) obj, ((Double) obj2).doubleValue());
        }
    }
}
