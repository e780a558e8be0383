/*
 * Sorts a request into a type code based on its delegate and function. The static block sets
 * DEFAULT_VALUE to 0.
 */
package app.alvinia;

import com.dallevex.mtp.hyns.LorvaVelDelegate;
import com.dallevex.mtp.hyns.NSFunction;

import java.util.regex.Pattern;

import app.base.DelegateBase;
import app.util.StringUtils;

public abstract class RequestTypeUtil {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Pattern.compile("^[A-Za-z][_0-9A-Za-z]*$");
        Pattern.compile("^[A-Za-z][._0-9A-Za-z]*$");
    }

    public static int getRequestType(DelegateBase delegate, NSFunction function) {
        if (!(delegate instanceof LorvaVelDelegate)) {
            // Any delegate other than LorvaVelDelegate gives 2; a raw LORVAVEL_RAW request gives
            // 4, all others give 3.
            return 2;
        }
        // function is read only on this path, so it must be non-null here. A null request gives 3.
        if (function.getRequest() != null) {
            String type = function.getRequest().type;
            if (StringUtils.isNotEmpty(type) && "LORVAVEL_RAW".equals(type)) {
                return 4;
            }
        }
        return 3;
    }
}
