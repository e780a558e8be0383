/*
 * Response callback that inspects an RPC reply and resumes a waiting callback with a success or a
 * failure. Types 0, 2, 4, 5 and the default follow one chain. Null data fails with -1111111, and
 * data of the wrong response class fails with -2222222. A nonzero code read from the data fails
 * with that code and a message read from the data; otherwise GamesSuccess wraps the data. Type 3
 * instead reads the code and message from the ErrorResult itself and turns search items into game
 * info. Type 1 ignores its Throwable and resumes with Unit.
 */
package app.network.callback;

import com.jalravia.network.json.CheckOverseaMobileValidRsp;
import com.jalravia.network.json.GetOverseaMobileBannerListRsp;
import com.jalravia.network.json.GetOverseaMobileBlackListRsp;
import com.jalravia.network.json.Item;
import com.jalravia.network.json.SearchOverseaMobileRsp;
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GetToolListRsp;
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.UpdateToolInfoRsp;

import app.core.FailureResult;
import app.core.GamesSuccess;
import app.core.SimpleFailure;
import app.core.SimpleSuccess;
import app.log.Logger2;
import app.request.ErrorResult;
import app.search.SearchManager;
import app.serviceinfo.GameInfoUtilKt;
import async.ResultCallback;
import checks.NullChecks;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;
import reflection.Exceptions;

// Passes an RPC response on to the waiting callback; the type selects the expected response class.
public final class RpcResponseHandler implements Function1 {
    /**
     * Picks the expected response class and the field that holds the error text: 0
     * GetOverseaMobileBannerListRsp ("message"), 2 CheckOverseaMobileValidRsp ("message"), 4
     * GetToolListRsp ("msg"), 5 UpdateToolInfoRsp ("msg"), and any other value except 1 and 3
     * GetOverseaMobileBlackListRsp ("message").
     */
    public final int type;
    /**
     * Receiver resumed with the outcome; most branches first check isActive() so an inactive
     * receiver is left alone.
     */
    public final ResultCallback callback;

    public RpcResponseHandler(int type, ResultCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        switch (type) {
            case 0:
                {
                    // The argument is cast to ErrorResult, and its data field holds the decoded
                    // response body checked below.
                    ErrorResult response = (ErrorResult) o;
                    NullChecks.checkNotNull("response", response);
                    Object data = response.data;
                    ResultCallback resultCallback = callback;
                    // A missing body is reported with the fixed code -1111111 and the message
                    // ON_RESPONSE_DATA_NULL.
                    if (data == null) {
                        Exception e = new Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL");
                        FailureResult failure = new FailureResult(e, -1111111, "ON_RESPONSE_DATA_NULL");
                        if (resultCallback.isActive()) {
                            resultCallback.resume(failure);
                        }
                    } else if (!GetOverseaMobileBannerListRsp.class.isInstance(data)) {
                        Exception e = new Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR");
                        FailureResult failure = new FailureResult(e, -2222222, "ON_RESPONSE_CASE_ERROR");
                        if (resultCallback.isActive()) {
                            resultCallback.resume(failure);
                        }
                    } else {
                        // The code comes from the response object via Exceptions.readCode, not
                        // from response.code. Both a null code and 0 count as success: null or 0
                        // leads to GamesSuccess, while 7 leads to a failure.
                        Integer code = Exceptions.readCode(data);
                        if (code != null && code.intValue() != 0) {
                            // The error text is read from the "message" field of the data. If that
                            // yields null, the fallback is built from the code, e.g. "response
                            // code is 7".
                            String msg = Exceptions.readString("message", data);
                            if (msg == null) {
                                msg = "response code is " + code;
                            }
                            // Unboxing is safe because the condition above has already ruled out a
                            // null code.
                            int intValue = code;
                            NullChecks.checkNotNull("msg", msg);
                            Exception e = new Exception(androidx.activity.b.k(intValue, "code: ", ", msg: ", msg));
                            FailureResult failure = new FailureResult(e, intValue, msg);
                            if (resultCallback.isActive()) {
                                resultCallback.resume(failure);
                            }
                        } else {
                            // GamesSuccess carries the raw response object, so the receiver gets
                            // the class checked above.
                            GamesSuccess success = new GamesSuccess(data);
                            if (resultCallback.isActive()) {
                                resultCallback.resume(success);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The Throwable is only cast, never read. Unlike the other branches, this one
                    // calls resume with Unit without checking isActive().
                    Throwable error = (Throwable) o;
                    ResultCallback resultCallback = callback;
                    Unit unit = Unit.INSTANCE;
                    resultCallback.resume(unit);
                    return unit;
                }
            case 2:
                {
                    // Same chain as type 0, but it expects CheckOverseaMobileValidRsp.
                    ErrorResult response = (ErrorResult) o;
                    NullChecks.checkNotNull("response", response);
                    Object data = response.data;
                    ResultCallback resultCallback = callback;
                    if (data == null) {
                        Exception e = new Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL");
                        FailureResult failure = new FailureResult(e, -1111111, "ON_RESPONSE_DATA_NULL");
                        if (resultCallback.isActive()) {
                            resultCallback.resume(failure);
                        }
                    } else if (!CheckOverseaMobileValidRsp.class.isInstance(data)) {
                        Exception e = new Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR");
                        FailureResult failure = new FailureResult(e, -2222222, "ON_RESPONSE_CASE_ERROR");
                        if (resultCallback.isActive()) {
                            resultCallback.resume(failure);
                        }
                    } else {
                        // The code is again read from the data object, and the error text from its
                        // "message" field.
                        Integer code = Exceptions.readCode(data);
                        if (code != null && code.intValue() != 0) {
                            String msg = Exceptions.readString("message", data);
                            if (msg == null) {
                                msg = "response code is " + code;
                            }
                            int intValue = code;
                            NullChecks.checkNotNull("msg", msg);
                            Exception e = new Exception(androidx.activity.b.k(intValue, "code: ", ", msg: ", msg));
                            FailureResult failure = new FailureResult(e, intValue, msg);
                            if (resultCallback.isActive()) {
                                resultCallback.resume(failure);
                            }
                        } else {
                            GamesSuccess success = new GamesSuccess(data);
                            if (resultCallback.isActive()) {
                                resultCallback.resume(success);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ErrorResult response = (ErrorResult) o;
                    NullChecks.checkNotNull("response", response);
                    Object data = response.data;
                    ResultCallback resultCallback = callback;
                    // Type 3 does no class check up front. Null data is reported as a
                    // SimpleFailure with code -1 and the message "data is null.".
                    if (data == null) {
                        SearchManager.resumeIfActive(resultCallback,
                                new SimpleFailure(new Exception("code: -1, msg: data is null."), -1, "data is null."));
                    } else {
                        // Here the code and message are taken from the ErrorResult wrapper itself,
                        // not read out of the data object.
                        int code = response.code;
                        if (code != 0) {
                            String msg = response.message;
                            NullChecks.checkNotNull("msg", msg);
                            // A nonzero wrapper code, e.g. 5 with message "busy", becomes a
                            // SimpleFailure holding 5 and "busy", delivered through
                            // SearchManager.resumeIfActive.
                            SearchManager.resumeIfActive(resultCallback,
                                    new SimpleFailure(new Exception(androidx.activity.b.k(code, "code: ", ", msg: ", msg)), code, msg));
                        } else {
                            Logger2 logger = SearchManager.logger;
                            // The body is cast directly to SearchOverseaMobileRsp; no isInstance
                            // check comes before this cast.
                            SearchOverseaMobileRsp rsp = (SearchOverseaMobileRsp) data;
                            List items = rsp.getItems();
                            // Logs at level 3 the item count, or the text "null" when getItems()
                            // returned null.
                            logger.log(3, "search result size = "
                                    + String.valueOf(items != null ? Integer.valueOf(items.size()) : null));
                            // A null item list is replaced by an empty one, so the search still
                            // succeeds with an empty result.
                            Iterable<Item> itemList = items != null ? (Iterable<Item>) items : new ArrayList<Item>();
                            // collectionSizeOrDefault sets the initial capacity to the size when
                            // itemList is a Collection and to 10 otherwise; 25 items give capacity
                            // 25.
                            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemList, 10));
                            for (Item item : itemList) {
                                // Each Item is converted by GameInfoUtilKt.fromItem, in the order
                                // the list gives.
                                list.add(GameInfoUtilKt.fromItem(item));
                            }
                            // The converted list is delivered as a SimpleSuccess through
                            // SearchManager.resumeIfActive.
                            SearchManager.resumeIfActive(resultCallback, new SimpleSuccess(list));
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Same chain as type 0, but it expects GetToolListRsp.
                    ErrorResult response = (ErrorResult) o;
                    NullChecks.checkNotNull("response", response);
                    Object data = response.data;
                    ResultCallback resultCallback = callback;
                    if (data == null) {
                        Exception e = new Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL");
                        FailureResult failure = new FailureResult(e, -1111111, "ON_RESPONSE_DATA_NULL");
                        if (resultCallback.isActive()) {
                            resultCallback.resume(failure);
                        }
                    } else if (!GetToolListRsp.class.isInstance(data)) {
                        Exception e = new Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR");
                        FailureResult failure = new FailureResult(e, -2222222, "ON_RESPONSE_CASE_ERROR");
                        if (resultCallback.isActive()) {
                            resultCallback.resume(failure);
                        }
                    } else {
                        Integer code = Exceptions.readCode(data);
                        if (code != null && code.intValue() != 0) {
                            // The tool responses keep their error text in a field named "msg", not
                            // "message".
                            String msg = Exceptions.readString("msg", data);
                            if (msg == null) {
                                msg = "response code is " + code;
                            }
                            int intValue = code;
                            NullChecks.checkNotNull("msg", msg);
                            Exception e = new Exception(androidx.activity.b.k(intValue, "code: ", ", msg: ", msg));
                            FailureResult failure = new FailureResult(e, intValue, msg);
                            if (resultCallback.isActive()) {
                                resultCallback.resume(failure);
                            }
                        } else {
                            GamesSuccess success = new GamesSuccess(data);
                            if (resultCallback.isActive()) {
                                resultCallback.resume(success);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Same chain as type 4, expecting UpdateToolInfoRsp and reading the "msg"
                    // field on a nonzero code.
                    ErrorResult response = (ErrorResult) o;
                    NullChecks.checkNotNull("response", response);
                    Object data = response.data;
                    ResultCallback resultCallback = callback;
                    if (data == null) {
                        Exception e = new Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL");
                        FailureResult failure = new FailureResult(e, -1111111, "ON_RESPONSE_DATA_NULL");
                        if (resultCallback.isActive()) {
                            resultCallback.resume(failure);
                        }
                    } else if (!UpdateToolInfoRsp.class.isInstance(data)) {
                        Exception e = new Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR");
                        FailureResult failure = new FailureResult(e, -2222222, "ON_RESPONSE_CASE_ERROR");
                        if (resultCallback.isActive()) {
                            resultCallback.resume(failure);
                        }
                    } else {
                        Integer code = Exceptions.readCode(data);
                        if (code != null && code.intValue() != 0) {
                            String msg = Exceptions.readString("msg", data);
                            if (msg == null) {
                                msg = "response code is " + code;
                            }
                            int intValue = code;
                            NullChecks.checkNotNull("msg", msg);
                            Exception e = new Exception(androidx.activity.b.k(intValue, "code: ", ", msg: ", msg));
                            FailureResult failure = new FailureResult(e, intValue, msg);
                            if (resultCallback.isActive()) {
                                resultCallback.resume(failure);
                            }
                        } else {
                            GamesSuccess success = new GamesSuccess(data);
                            if (resultCallback.isActive()) {
                                resultCallback.resume(success);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Reached for every type not handled above. It expects GetOverseaMobileBlackListRsp
            // and reads the "message" field on a nonzero code.
            default:
                {
                    ErrorResult response = (ErrorResult) o;
                    NullChecks.checkNotNull("response", response);
                    Object data = response.data;
                    ResultCallback resultCallback = callback;
                    if (data == null) {
                        Exception e = new Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL");
                        FailureResult failure = new FailureResult(e, -1111111, "ON_RESPONSE_DATA_NULL");
                        if (resultCallback.isActive()) {
                            resultCallback.resume(failure);
                        }
                    } else if (!GetOverseaMobileBlackListRsp.class.isInstance(data)) {
                        Exception e = new Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR");
                        FailureResult failure = new FailureResult(e, -2222222, "ON_RESPONSE_CASE_ERROR");
                        if (resultCallback.isActive()) {
                            resultCallback.resume(failure);
                        }
                    } else {
                        Integer code = Exceptions.readCode(data);
                        if (code != null && code.intValue() != 0) {
                            String msg = Exceptions.readString("message", data);
                            if (msg == null) {
                                msg = "response code is " + code;
                            }
                            int intValue = code;
                            NullChecks.checkNotNull("msg", msg);
                            Exception e = new Exception(androidx.activity.b.k(intValue, "code: ", ", msg: ", msg));
                            FailureResult failure = new FailureResult(e, intValue, msg);
                            if (resultCallback.isActive()) {
                                resultCallback.resume(failure);
                            }
                        } else {
                            GamesSuccess success = new GamesSuccess(data);
                            if (resultCallback.isActive()) {
                                resultCallback.resume(success);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
