package app.device;

import app.monitor.z2_2;

import java.util.LinkedHashMap;
import java.util.Map;

import up.e0_2;
import up.p1_2;

import vo.Intrinsics;

import vp.i_2;
import vp.r_2;

public final class JsonParser2 {
    public static final r_2 JSON;

    static {
        // Copies the default configuration with its first two flags set true. Initialization
        // throws unless the default indent is still four spaces.
        vp.c_2 base = vp.c_2.d;
        Intrinsics.f("from", base);
        i_2 i = base.a;
        vc.f module = base.b_3;
        if (!Intrinsics.a(i.d, "    ")) {
            throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
        }
        i_2 config = new i_2(true, true, i.c, i.d, i.e, i.f, i.g, i.h);
        Intrinsics.f("module", module);
        JSON = new r_2(config, module);
    }

    /**
     * Null input or a null parse result gives a new empty LinkedHashMap. Exceptions from parsing
     * are not caught here.
     */
    public static final Map parseStringMap(String str) {
        Map map;
        vp.c_2 json = JSON;
        if (str == null || (map = (Map) json.a(str, (qp.a_2) z2_2.u(new e0_2(p1_2.a, p1_2.a, 1)))) == null) {
            return new LinkedHashMap();
        }
        return map;
    }
}
