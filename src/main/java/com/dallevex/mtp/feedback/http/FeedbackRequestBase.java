/*
 * Empty abstract HttpTask for feedback requests, which FeedbackExecutor tests requests against.
 */
package com.dallevex.mtp.feedback.http;

import transport.HttpTask;

public abstract class FeedbackRequestBase implements HttpTask {
}
