/*
 * Re-enters PackageRepository.load with this object as its continuation. It returns the suspended
 * marker as is and wraps any other result in ResultUtils.
 */
package api.result;

import app.media.PackageRepository;

import core.ResultUtils;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

public final class ResultContinuation extends Continuation {

  public Object result;
  public int label;

  public ResultContinuation(PackageRepository function, Continuation continuation) {
    super(continuation);
    this.function = function;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of label while keeping its other bits, before load is called again.
    this.label |= Integer.MIN_VALUE;
    Object value = function.load(null, this);
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return value;
    } else {
      return new ResultUtils(value);
    }
  }

  public final PackageRepository function;
}
