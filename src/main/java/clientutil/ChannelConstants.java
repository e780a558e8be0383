/*
 * Exposes a constant default mode of zero, assigned during static class initialization.
 */
package clientutil;

import app.bootstrap2.Initializers;

public abstract class ChannelConstants {
    /** 默认模式值 */
    public static final int defaultMode;

    static {
        defaultMode = 0;
        // 创建惰性对象，结果未被保存
        eo.a_2.d(new Initializers(13));
    }
}
