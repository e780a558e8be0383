/*
 * Passes the source's context to BaseContextHolder and keeps an n built with 1 and the intercepted
 * source.
 */
package app.view.helper;

import hf0.n;

import yads.bj4;

import app.util3.ModuleUtils;

public final class ContextHolder extends BaseContextHolder {

  public final n helper;

  public ContextHolder(bj4 source) {
    super(source.getContext());
    helper = new n(1, ModuleUtils.intercept(source));
  }
}
