/*
 * Pairs a response listener with the id of its pending request.
 */
package com.dallevex.lorvavel.wrapper;

import push.ResponseListener;

public final class PendingRequest {

    /**
     * 回调
     */
    public ResponseListener listener;

    /**
     *  请求Id
     */
    public long requestId;
}
