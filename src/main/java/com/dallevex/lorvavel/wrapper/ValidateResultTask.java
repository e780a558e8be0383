/*
 * Carries the outcome of a native request and dispatches it by mode. Mode 0, set by the wrapper
 * constructor, passes all four values to the wrapper's onQuitGroupFromNative. Mode 1, set by the
 * VerifySettings constructor, records a verification result for the link type through
 * VerifySettings.logVerifyResult.
 */
package com.dallevex.lorvavel.wrapper;

import app.booster.core.VerifySettings;
import com.dallevex.mtp.hyns.LinkType;

public final class ValidateResultTask implements Runnable {
    public final int mode;
    public final Object target;
    public final int errorType;
    public final int errorCode;
    public final int requestId;
    public final int validateResult;

    /**
     * Only this constructor sets mode 1, so target is always a LinkType in that mode.
     */
    public ValidateResultTask(VerifySettings settings, int errorType, LinkType target, int errorCode, int requestId, int validateResult) {
        this.mode=1;
        this.errorType = errorType;
        this.target=target;
        this.errorCode = errorCode;
        this.requestId = requestId;
        this.validateResult = validateResult;
    }

    @Override
    public final void run() {
       switch (mode){
           case 0:
               ((LorvaVelWrapper)target).onQuitGroupFromNative(errorType, errorCode, requestId, validateResult);
               break;
           default:
               LinkType linkType=(LinkType) target;
               // A transport error takes precedence: any nonzero errorType is logged as a failure
               // with code -14 and the raw errorCode and errorType in the message. With errorType
               // 0, a nonzero validateResult is logged as a failure with that value as the code,
               // for example 3 gives code 3, and 0 is logged as success.
               if (errorType != 0) {
                   VerifySettings.logVerifyResult(linkType,false, -14,
                           "failed errorCode:" + errorCode + ", errorType:" + errorType, requestId);
               } else {
                   if (validateResult != 0) {
                       // server该请求正确，但返回值错误
                       VerifySettings.logVerifyResult(linkType,false, validateResult,
                               androidx.activity.b.i(validateResult, "net suc, server err: iValidate="), requestId);
                   } else {
                       VerifySettings.logVerifyResult(linkType,true, 0,
                               androidx.activity.b.i(validateResult, "success, iValidate="), requestId);
                   }
               }
               break;
       }
    }

    /**
     * Only this constructor sets mode 0, so target is always a LorvaVelWrapper in that mode.
     */
    public ValidateResultTask(LorvaVelWrapper target, int errorType, int errorCode, int requestId, int validateResult) {
        this.mode=0;
        this.target=target;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.requestId = requestId;
        this.validateResult = validateResult;
    }
}
