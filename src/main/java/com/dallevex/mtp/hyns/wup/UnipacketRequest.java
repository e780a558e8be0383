package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.LaunchMetricConfig;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSMethod;
import com.dallevex.mtp.hyns.NSRequest;
import com.dallevex.mtp.hyns.NSRequestBuilder;
import com.dallevex.mtp.hyns.NSResponse;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import codec.CosUploader;

import network.BoosterConfig;

import unipacket.Unipacket;

/**
 * One call of a unipacket (WUP) interface method: the interface's servant (@WupServant or
 * @WupProxyName) and the method's name address it, its argument goes in as "tReq" and the answer
 * comes back as "tRsp" (the names the program's unipacket calls use). The request is posted to the
 * protocol's url, its path is the cgi "/servant/function" when the long link carries it.
 */
public final class UnipacketRequest extends NSMethod {
    private static final String REQUEST_NAME = "tReq";
    private static final String RESPONSE_NAME = "tRsp";

    private final BaseRecord config;
    public final String servantName;
    public final String funcName;

    public UnipacketRequest(BaseRecord config, Class<?> destInterface, Object thisStubObj, Method selectorMethod, Object[] args) {
        super(destInterface, thisStubObj, selectorMethod, args);
        this.config = config;
        WupServant servant = destInterface.getAnnotation(WupServant.class);
        WupProxyName proxyName = destInterface.getAnnotation(WupProxyName.class);
        if (servant == null && proxyName == null) {
            throw new IllegalArgumentException(destInterface.getName() + " names no servant (@WupServant or @WupProxyName)");
        }
        this.servantName = servant != null ? servant.value() : proxyName.value();
        this.funcName = selectorMethod.getName();
    }

    @Override
    public NSRequest buildRequest() {
        NSRequestBuilder builder = NSRequest.newBuilder();
        builder.baseUrl = config.urlGetter != null ? config.urlGetter.getUrl() : null;
        builder.path = "/" + servantName + "/" + funcName;
        builder.method = NSRequest.METHOD_POST;
        builder.bodyListener = this::getPostBody;
        return builder.build();
    }

    /** The encoded packet, with the call's first argument as "tReq". */
    @Override
    public Object getPostBody() {
        Unipacket packet = new Unipacket(servantName, funcName);
        if (args != null && args.length > 0 && args[0] != null) {
            packet.put(REQUEST_NAME, args[0]);
        }
        return packet.encode();
    }

    /** The "tRsp" structure of the answer, of the type the method's NSCall names (none for Void). */
    @Override
    public NSResponse parseResponse(LaunchMetricConfig launchMetricConfig, NSFunction nsFunction) throws NSException {
        Object payload = launchMetricConfig.payload;
        byte[] data;
        int code;
        if (payload instanceof BoosterConfig) {
            data = ((BoosterConfig) payload).data;
            code = ((BoosterConfig) payload).statusCode;
        } else {
            // The long link hands errors to onError, so an answer it carries is a success.
            data = (byte[]) payload;
            code = 200;
        }
        if (data == null || data.length < 4) {
            throw new NSException(new DataException("empty unipacket answer of " + servantName + "." + funcName));
        }
        Class<?> responseType = responseType();
        Object body = null;
        try {
            Unipacket answer = Unipacket.decode(data);
            if (responseType != Void.class) {
                if (!CosUploader.class.isAssignableFrom(responseType)) {
                    throw new NSException(new DataException("unsupported unipacket answer type " + responseType.getName()));
                }
                body = answer.get(RESPONSE_NAME, (CosUploader) responseType.getDeclaredConstructor().newInstance());
            }
        } catch (NSException e) {
            throw e;
        } catch (Exception e) {
            throw new NSException("can't read the unipacket answer of " + servantName + "." + funcName, e);
        }
        return new NSResponse<>(body, payload, code, null);
    }

    /** T of the method's NSCall<T> (or its other generic return type); Void when none is named. */
    private Class<?> responseType() {
        Type returnType = method.getGenericReturnType();
        if (returnType instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
            if (argument instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) argument).getRawType();
            }
        }
        return Void.class;
    }
}
