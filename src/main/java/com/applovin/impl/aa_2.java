package com.applovin.impl;

import java.util.concurrent.Executor;

/**
 * The executor that the callers hand callbacks to (topics, credentials, messaging answers): each
 * kind built (4) runs the command on the thread that hands it over.
 */
public final class aa_2 implements Executor {
    public final int kind;

    public aa_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
