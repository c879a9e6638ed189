package nh;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Kotlin's SuspendLambda (internal to the standard library, so Kotlin code can't extend it) under its obfuscated name. */
public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
