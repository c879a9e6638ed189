/*
 * Builds one of two settings sections in the current composition, chosen by kind. Kind 0 emits a
 * card driven by the view model, a caption about lower power use, a background-work header, a card
 * driven by the Android Context, and a caption about phones restricting apps in the background.
 * Any other kind emits a notification-display header and card, a caption on muting a single chat,
 * a content header and card, a caption on hiding message text, and a final Context-driven card.
 * Every card gets its body from SettingsImportLambda or NotificationSettingsCard, passed through
 * c3.m_2.d.
 */
package app.chat.ui;

import android.content.Context;

import app.level.ComponentsKt;
import app.media.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationSettingsContent implements Function2 {
    public final int kind;
    public final MainViewModel state;
    public final Context context;

    public NotificationSettingsContent(MainViewModel state, Context context, int kind) {
        this.kind = kind;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                // When shouldExecute returns false, nothing below is emitted, and skipToGroupEnd
                // keeps the composer's group structure intact.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ComponentsKt.SectionCard(null, false,
                            (kotlin.jvm.functions.Function3) c3.m_2.d(1352226596,
                                    new SettingsImportLambda(this.state, 1), composer), composer, 384, 3);
                    SettingsScreens.showCaption("Экран и процессор тратят меньше заряда. Сообщения и уведомления работают как обычно.",
                            composer, 6);
                    ComponentsKt.SectionHeader("Работа в фоне", null, composer, 6, 2);
                    ComponentsKt.SectionCard(null, false,
                            (kotlin.jvm.functions.Function3) c3.m_2.d(742404891,
                                    new NotificationSettingsCard(this.context, 0), composer), composer, 384, 3);
                    SettingsScreens.showCaption("Некоторые телефоны усыпляют приложения в фоне. Найдите «Пример» в списке и выберите «Не ограничивать».",
                            composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Headers, cards and captions are emitted in call order, so moving a call
                    // moves its element within the section.
                    ComponentsKt.SectionHeader("Показывать уведомления", null, composer, 6, 2);
                    ComponentsKt.SectionCard(null, false,
                            (kotlin.jvm.functions.Function3) c3.m_2.d(1729777671,
                                    new SettingsImportLambda(this.state, 2), composer), composer, 384, 3);
                    SettingsScreens.showCaption("Отдельный чат можно заглушить: долгое нажатие на чат в списке или меню ⋮ в самом чате.",
                            composer, 6);
                    ComponentsKt.SectionHeader("Содержание", null, composer, 6, 2);
                    ComponentsKt.SectionCard(null, false,
                            (kotlin.jvm.functions.Function3) c3.m_2.d(-709016322,
                                    new SettingsImportLambda(this.state, 3), composer), composer, 384, 3);
                    SettingsScreens.showCaption("Если выключить, в уведомлении будет только «Новое сообщение» — удобно, когда телефон лежит на виду.",
                            composer, 6);
                    ComponentsKt.SectionCard(null, false,
                            (kotlin.jvm.functions.Function3) c3.m_2.d(239473407,
                                    new NotificationSettingsCard(this.context, 1), composer), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
