// Stand-in: the BidMachine analytics SDK's reader base (not served on Maven Central): a reader
// answers, for one rule, the value it reads (a suspend call, so the continuation comes last).
package io.bidmachine.analytics.internal.reader;

import io.bidmachine.analytics.ReaderConfig;

import kotlin.coroutines.Continuation;

public abstract class FlagSupplier {
    public abstract Object check(ReaderConfig.Rule rule, Continuation continuation);
}
