/*
 * Abstract request whose no-argument read and write calls forward to the same calls with the
 * strategy from getDefaultStrategy; the async read hands this object, as both arguments, to that
 * strategy.
 */
package app.request2;

import app.callback.PairHandler;

public abstract class RequestBase extends Request implements RequestCallback {
  public void readAsync() {
    // The strategy is fetched again on each call, so a subclass may return a different one each
    // time.
    readAsync(this.getDefaultStrategy());
  }

  public void write(Object data) {
     this.write(this.getDefaultStrategy(), data);
  }

  public void writeAsync(Object data) {
    writeAsync(getDefaultStrategy(), data);
  }

  public void readAsync(PairHandler strategy) {
    // A null strategy makes the read a silent no-op rather than an exception.
    if (strategy == null) return;
    strategy.handle(this,this);
  }

  public void write(PairHandler strategy, Object data) {

  }

  public void writeAsync(PairHandler strategy, Object data) {

  }

  public abstract  PairHandler getDefaultStrategy();//异步配置
}
