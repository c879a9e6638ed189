/*
 * Reacts to a received value by updating a shared boolean state and passing a task, with the
 * scope, to d0_2.w. Kind 0 expects a Uri, ignores null, sets the state true and builds an n0_2
 * from the view model, context, uri and state. Any other kind expects a String, sets the state
 * false and builds a MultiStepTask from the view model, text and context.
 */
package app.chat.ui;

import android.content.Context;
import android.net.Uri;
import androidx.lifecycle.n0_2;
import ii.d0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import app.media.MainViewModel;
import app.media.MultiStepTask;
import androidx.compose.runtime.MutableState;

public final class UriSelectionHandler implements Function1 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState state;
    public final MainViewModel repository;
    public final Context context;

    public UriSelectionHandler(int kind, Context context, CoroutineScope scope, MainViewModel repository, MutableState state) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.repository = repository;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) value;
                // A null Uri leaves the state untouched and builds no task, so a null input
                // changes nothing.
                if (uri != null) {
                    Boolean bool = Boolean.TRUE;
                    MutableState state = this.state;
                    state.setValue(bool);
                    n0_2 uriTask = new n0_2(this.repository, this.context, uri, state, null, 23);
                    d0_2.w(this.scope, null, null, uriTask, 3);
                }
                return Unit.INSTANCE;
            default:
                String text = (String) value;
                this.state.setValue(Boolean.FALSE);
                MultiStepTask multiStepTask = new MultiStepTask(this.repository, text, this.context, null, 13);
                d0_2.w(this.scope, null, null, multiStepTask, 3);
                return Unit.INSTANCE;
        }
    }
}
