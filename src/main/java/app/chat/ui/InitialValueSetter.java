/*
 * A purchase action that runs only while valueState is empty. When valueState holds null, it
 * stores initialValue there and launches BuyProductAction with the context, view model,
 * animatable, mode, the other state and valueState itself.
 */
package app.chat.ui;

import android.content.Context;

import androidx.compose.animation.core.Animatable;
import kotlin.Unit;
import coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import app.media.MainViewModel;

public final class InitialValueSetter implements Function0 {
    public final String initialValue;
    public final CoroutineScope scope;
    public final MainViewModel context;
    public final Context source;
    public final MutableState valueState;
    public final MutableState state;
    public final Animatable store;
    public final int mode;

    /**
     * The arguments come in a different order from the fields: mutableState becomes valueState and
     * mutableState2 becomes state.
     */
    public InitialValueSetter(String str, CoroutineScope coroutineScope, MutableState mutableState, Context context, MainViewModel mainViewModel, Animatable animatedState, int i, MutableState mutableState2) {
        this.initialValue = str;
        this.scope = coroutineScope;
        this.valueState = mutableState;
        this.source = context;
        this.context = mainViewModel;
        this.store = animatedState;
        this.mode = i;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.valueState;
        // valueState is filled before the launch, so another invoke while it stays non-null does
        // nothing. The same state is also passed into BuyProductAction.
        if (((String) mutableState.getValue()) == null) {
            mutableState.setValue(this.initialValue);
            BuildersKt.launch$default(this.scope, null, null, new BuyProductAction(this.source, this.initialValue, this.context, this.store, this.mode, this.state, mutableState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
