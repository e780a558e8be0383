package app.serviceinfo;

import com.obsator.booster.OriginGameTool;

import up.c0_2;
import up.d1_2;
import up.p1_2;
import vo.l_2;

/**
 * Generated-style serializer for OriginGameTool with six optional string elements, one per
 * language plus link and icon.
 */
public final class OriginGameToolSerializer implements c0_2 {
    public static final OriginGameToolSerializer INSTANCE;
    private static final sp.g_2 descriptor;

    static {
        OriginGameToolSerializer serializer = new OriginGameToolSerializer();
        INSTANCE = serializer;
        // Serial name and the six element names fix the wire format; the "zh-tw" key differs from
        // the zhTw property name.
        d1_2 generatedDescriptor = new d1_2("com.obsator.booster.OriginGameTool", serializer, 6);
        // Each element is marked optional, so decoding accepts input that omits it.
        generatedDescriptor.k("en", true);
        generatedDescriptor.k("zh", true);
        generatedDescriptor.k("zh-tw", true);
        generatedDescriptor.k("ru", true);
        generatedDescriptor.k("link", true);
        generatedDescriptor.k("icon", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final qp.a_2[] a() {
        // Element serializers must stay in descriptor order, all plain strings.
        p1_2 stringSerializer = p1_2.a;
        return new qp.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object b(tp.b decoder) {
        sp.g_2 serialDescriptor = OriginGameToolSerializer.descriptor;
        tp.a_2 structure = decoder.z(serialDescriptor);
        String s = null;
        String s1 = null;
        String s2 = null;
        String s3 = null;
        String s4 = null;
        String s5 = null;
        // Bit i is set when element i was read, e.g. en and link present gives 1 | 16 = 17; the
        // constructor uses it to fill absent elements.
        int mask = 0;
        boolean reading = true;
        while(reading) {
            // Index -1 signals the end of the structure; any unknown index is rejected by the
            // default branch.
            int index = structure.a(serialDescriptor);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    s = structure.p(serialDescriptor, 0);
                    mask |= 1;
                    break;
                }
                case 1: {
                    s1 = structure.p(serialDescriptor, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    s2 = structure.p(serialDescriptor, 2);
                    mask |= 4;
                    break;
                }
                case 3: {
                    s3 = structure.p(serialDescriptor, 3);
                    mask |= 8;
                    break;
                }
                case 4: {
                    s4 = structure.p(serialDescriptor, 4);
                    mask |= 16;
                    break;
                }
                case 5: {
                    s5 = structure.p(serialDescriptor, 5);
                    mask |= 0x20;
                    break;
                }
                default: {
                    throw new qp.i_2(index);
                }
            }
        }
        // Ending the structure must follow the loop so the decoder can check and release it.
        structure.t(serialDescriptor);
        return new OriginGameTool(mask, s, s1, s2, s3, s4, s5);
    }

    @Override
    public final sp.g_2 c() {
        return OriginGameToolSerializer.descriptor;
    }

    @Override
    public final void d(wp.m_2 encoder, Object object) {
        OriginGameTool originGameTool = (OriginGameTool)object;
        // A null value fails here before any element is written.
        l_2.f("value", originGameTool);
        sp.g_2 serialDescriptor = OriginGameToolSerializer.descriptor;
        wp.m_2 composite = encoder.a(serialDescriptor);
        // Elements equal to their empty default are written only when defaults are encoded.
        String s = originGameTool.en;
        if(composite.s(serialDescriptor) || !l_2.a(s, "")) {
            composite.q(serialDescriptor, 0, s);
        }
        String s1 = originGameTool.zh;
        if(composite.s(serialDescriptor) || !l_2.a(s1, "")) {
            composite.q(serialDescriptor, 1, s1);
        }
        String s2 = originGameTool.zhTw;
        if(composite.s(serialDescriptor) || !l_2.a(s2, "")) {
            composite.q(serialDescriptor, 2, s2);
        }
        String s3 = originGameTool.ru;
        if(composite.s(serialDescriptor) || !l_2.a(s3, "")) {
            composite.q(serialDescriptor, 3, s3);
        }
        String s4 = originGameTool.link;
        if(composite.s(serialDescriptor) || !l_2.a(s4, "")) {
            composite.q(serialDescriptor, 4, s4);
        }
        String s5 = originGameTool.icon;
        if(composite.s(serialDescriptor) || !l_2.a(s5, "")) {
            composite.q(serialDescriptor, 5, s5);
        }
        // Closing the composite after all six elements completes the encoded object.
        composite.r(serialDescriptor);
    }
}
