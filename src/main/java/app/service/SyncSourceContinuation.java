/*
 * Resume frame for the static SettingsStore.sync: it stores the incoming value, sets label's sign
 * bit and calls sync again with the source store, null and this frame.
 */
package app.service;

import hh.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncSourceContinuation extends ContinuationImpl {
    public SettingsStore store;
    public JsonBuilder json;
    public SettingsStore target;
    public int label;
    public Object result;
    public final SettingsStore source;
    public SyncSourceContinuation(SettingsStore source, ContinuationImpl c) {
        super(c);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objSync = SettingsStore.sync(this.source, null, this);
        // If sync suspends, the marker is returned unchanged; otherwise its result is wrapped with
        // ResultBox.of before it is returned.
        return objSync == CoroutineSingletons.COROUTINE_SUSPENDED ? objSync : ResultBox.of(objSync);
    }
}
