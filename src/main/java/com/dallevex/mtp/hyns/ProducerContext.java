package com.dallevex.mtp.hyns;

import request.ContextBase;

/**
 * Execution context for the producer in a network request pipeline.
 */
public final class ProducerContext extends ContextBase {

    public ProducerContext(Object obj) {
        super(obj);
    }
}
