/*
 * Resume frame for MainViewModel.uploadVideo that keeps an Application, a Uri, a Media, a progress
 * Pair, a collector, int counters and a second MainViewModel reference between steps;
 * invokeSuspend saves the resumed value, sets label's sign bit and re-enters uploadVideo with
 * itself.
 */
package app.media;

import android.app.Application;
import android.net.Uri;
import dev.messenger.core.Media;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImportMediaContinuation extends ContinuationImpl {
    public Application application;
    public final MainViewModel owner;
    public kotlin.Pair progress;
    public int step;
    public Uri uri;
    public Object result;
    public int label;
    public kotlin.jvm.functions.Function1 collector;
    public MainViewModel repository;
    public Media media;
    public aj.b0_2 state;
    public int count;
    public int index;

    public ImportMediaContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return owner.uploadVideo(null, null, this);
    }
}
