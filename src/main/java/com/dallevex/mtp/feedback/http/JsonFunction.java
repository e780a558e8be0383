package com.dallevex.mtp.feedback.http;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import network.BaseRequest;

/**
 * An HTTP function whose parameters go out as a form (name=value&..., UTF-8) and whose answer is
 * JSON, read as the response type (network.BaseRequest).
 */
public abstract class JsonFunction<T> extends BaseRequest<T> {
    private final Map<String, String> params;

    public JsonFunction(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public byte[] encodeBody() {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=');
                if (param.getValue() != null) {
                    body.append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The class that subclass, through its superclasses, gives as the type argument of base (e.g.
     * AddFeedBack extends FeedbackJsonFunction&lt;AddFeedBackRsp&gt;: AddFeedBackRsp); null when none
     * is named.
     */
    public static Class<?> getSuperclassTypeParameter(Class<?> subclass, Class<?> base) {
        for (Class<?> cls = subclass; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType && ((ParameterizedType) superType).getRawType() == base) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
                if (argument instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) argument).getRawType();
                }
                return null;
            }
        }
        return null;
    }
}
