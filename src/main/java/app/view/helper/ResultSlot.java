/*
 * Holds one pending result with its owner, source, success and error functions, observer and
 * continuation. dispose releases whatever the result field holds at that moment.
 */
package app.view.helper;

import hf0.r0;
import hf0.s1_2;

import app.boost2.LinkUrl;

import function.ComposableFunction;

import kotlin.coroutines.Continuation;

import segment.SlotSegment;

public final class ResultSlot {

  public final BaseContextHolder owner;
  public final s1_2 source;
  public final ComposableFunction onSuccess;
  public final ComposableFunction onError;
  public final Object observer;
  public final Continuation disposables;
  public int index;
  public Object result;

  public ResultSlot(
      BaseContextHolder owner,
      s1_2 source,
      ComposableFunction onSuccess,
      ComposableFunction onError,
      LinkUrl observer,
      Continuation disposables) {
    this.owner = owner;
    this.source = source;
    this.onSuccess = onSuccess;
    this.onError = onError;
    this.observer = observer;
    this.disposables = disposables;
    // index starts at -1, and dispose passes it unchanged to SlotSegment.cancel along with the
    // owner's context.
    index = -1;
  }

  public final void dispose() {
    Object obj = result;
    if (obj instanceof SlotSegment) {
      ((SlotSegment) obj).cancel(index, owner.context);
      return;
    }
    // A result that is an r0 is disposed; a result of any other type, including null, is left
    // alone.
    r0 pool = obj instanceof r0 ? (r0) obj : null;
    if (pool != null) {
      pool.dispose();
    }
  }
}
