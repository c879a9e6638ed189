/*
 * Re-invokes a composable with a recomposition flag derived from the captured changed value.
 * Variants 0 and 1 render BotUiComponents.BotProfileContent for a MainViewModel target; any other
 * variant renders TextComponents.ValueText for a String target.
 */
package app.chat.ui;

import kotlin.Unit;
import app.media.MainViewModel;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class RetryAction implements Function2 {
    public final int variant;
    public final Object target;
    public final long botId;
    public final int changed;

    /**
     * target must match the variant, a MainViewModel for 0 or 1 and a String otherwise, or the
     * cast in invoke throws ClassCastException.
     */
    public RetryAction(Object target, int changed, int variant, long botId) {
        this.variant = variant;
        this.target = target;
        this.botId = botId;
        this.changed = changed;
    }

    /**
     * The first argument is the Composer and the second is ignored; changed | 1 sets the lowest
     * bit before r2.f_2.J receives it.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0: {
                MainViewModel viewModel = (MainViewModel) this.target;
                Composer composer = (Composer) o;
                int flags = r2.f_2.J(changed | 1);
                BotUiComponents.BotProfileContent(viewModel, botId, composer, flags);
                break;
            }
            case 1: {
                MainViewModel viewModel = (MainViewModel) this.target;
                Composer composer = (Composer) o;
                int flags = r2.f_2.J(changed | 1);
                BotUiComponents.BotProfileContent(viewModel, botId, composer, flags);
                break;
            }
            default: {
                String text = (String) this.target;
                Composer composer = (Composer) o;
                TextComponents.ValueText(r2.f_2.J(changed | 1), botId, text, composer);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
