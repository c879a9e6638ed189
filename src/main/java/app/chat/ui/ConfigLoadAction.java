/*
 * Holds two unrelated actions selected by the constructor. Kind 0 stores a newly chosen count in a
 * state and launches ConfigUpdateBlock in the given scope. Kind 1 forwards its five stored values
 * to gz0.a and returns that call's result. The shared fields hold different types per kind and are
 * cast back in invoke.
 */
package app.chat.ui;

import android.content.Context;

import kotlin.Unit;
import config.ConfigUpdateBlock;
import coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import app.media.MainViewModel;
import yads.gz0;
import yads.kz0;
import yads.xz1;

public final class ConfigLoadAction implements Function0 {
    public final int kind;
    public final Object source;
    public final Object target;
    public final int count;
    public final Object info;
    public final Object name;

    /**
     * Kind 1: the five arguments are kept only to be passed on, in the same order, to gz0.a.
     */
    public ConfigLoadAction(kz0 configSource, JSONObject jSONObject, int i, xz1 configInfo, String str) {
        this.kind = 1;
        this.source = configSource;
        this.target = jSONObject;
        this.count = i;
        this.info = configInfo;
        this.name = str;
    }

    /**
     * Kind 0: i is the value to select, and mutableState holds the current one.
     */
    public ConfigLoadAction(int i, Context context, CoroutineScope coroutineScope, MainViewModel mainViewModel, MutableState mutableState) {
        this.kind = 0;
        this.count = i;
        this.source = coroutineScope;
        this.target = mutableState;
        this.info = mainViewModel;
        this.name = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.source;
                MutableState mutableState = (MutableState) this.target;
                MainViewModel mainViewModel = (MainViewModel) this.info;
                Context context = (Context) this.name;
                // The old value is read before it is overwritten, so the coroutine gets both the
                // new and the previous count. For example, moving from 2 to 5 stores 5 and passes
                // 5 and 2.
                int intValue = ((Number) mutableState.getValue()).intValue();
                int i = this.count;
                mutableState.setValue(Integer.valueOf(i));
                // The mask 3 tells launch$default that the two null arguments take their defaults.
                BuildersKt.launch$default(coroutineScope, null, null, new ConfigUpdateBlock(mainViewModel, i, intValue, context, mutableState, null), 3);
                return Unit.INSTANCE;
            default:
                return gz0.a((kz0) this.source, (JSONObject) this.target, this.count, (xz1) this.info, (String) this.name);
        }
    }
}
