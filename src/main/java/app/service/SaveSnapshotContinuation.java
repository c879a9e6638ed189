/*
 * Resume frame for CacheFileHolder.saveSnapshot: it keeps the resumed value, ORs the sign bit into
 * label and calls saveSnapshot again with null and this frame.
 */
package app.service;

import app.cache.CacheFileHolder;
import hh.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveSnapshotContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CacheFileHolder store;
    public SaveSnapshotContinuation(CacheFileHolder source, ContinuationImpl c) {
        super(c);
        this.store = source;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objSaveSnapshot = this.store.saveSnapshot(null, this);
        // The suspension marker is returned as it is; only a completed result goes through
        // ResultBox.of.
        return objSaveSnapshot == CoroutineSingletons.COROUTINE_SUSPENDED ? objSaveSnapshot : ResultBox.of(objSaveSnapshot);
    }
}
