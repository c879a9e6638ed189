/*
 * Resume frame for the static SettingsStore.merge: it records the resumed value, sets label's sign
 * bit and calls merge again with the source store and this frame.
 */
package app.service;

import hh.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeSourcesContinuation extends ContinuationImpl {
    public SettingsStore first;
    public SettingsStore second;
    public int label;
    public Object result;
    public final SettingsStore source;
    public MergeSourcesContinuation(SettingsStore source, ContinuationImpl c) {
        super(c);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objMerge = SettingsStore.merge(this.source, this);
        // COROUTINE_SUSPENDED is returned unchanged, while a finished result is wrapped by
        // ResultBox.of.
        return objMerge == CoroutineSingletons.COROUTINE_SUSPENDED ? objMerge : ResultBox.of(objMerge);
    }
}
