package com.dallevex.mtp.hyns;

import link.LinkException;
import transport.BaseTransporter;

/**
 * Each request is expected to end in one of response, error or cancel; progress may come any
 * number of times before that.
 */
public interface LinkListener {

    /**
     * 进度回调
     * @param nsFunction 对应关系
     * @param current    当前值
     */
    void onProgress(NSFunction nsFunction,int current);

    /**
     * 获取数据成功
     *
     * @param nsFunction 对应关系
     * @param response   返回的数据
     */
    void onResponse(NSFunction nsFunction, NSResponse response, BaseTransporter way);

    /**
     * 获取数据失败
     *
     * @param nsFunction 对应关系
     * @param error      获取数据失败信息
     */
    void onError(NSFunction nsFunction, LinkException error, BaseTransporter way);

    /**
     * 取消
     * @param nsFunction 对应关系
     */
    void onCancel(NSFunction nsFunction);
}
