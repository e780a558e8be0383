package com.dallevex.mtp.hyns;

/**
 * One invocation of a service method: run it now (execute) or later (enqueue), cancel it, or
 * clone it to run again.
 */
public interface NSCall<T> {
    NSCall<T> clone();

    void cancel();

    boolean isCanceled();

    void enqueue(ResponseCallback callback, CallSettings settings);

    void enqueue(ResponseCallback callback);

    void enqueue();

    NSResponse<T> execute() throws NSException;

    NSResponse<T> execute(CallSettings settings) throws NSException;
}
