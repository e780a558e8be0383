package app.serviceinfo;

import com.obsator.booster.GameDesc;

import kotlin.jvm.internal.Intrinsics;
import qp.i_2;
import sp.g_2;
import tp.b;
import up.c0_2;
import up.d1_2;
import up.p1_2;
import wp.m_2;

public final class GameDescSerializer implements c0_2 {

  public static final GameDescSerializer INSTANCE;

  private static final g_2 descriptor;

  static {
    GameDescSerializer serializer = new GameDescSerializer();
    INSTANCE = serializer;
    // Five fields, indices 0 to 4, in the order declared below.
    d1_2 desc = new d1_2("com.obsator.booster.GameDesc", serializer, 5);
    // The true flag marks each field as optional, so it may be absent in input.
    desc.k("en", true);
    desc.k("zh", true);
    desc.k("zh-tw", true);
    desc.k("ru", true);
    desc.k("link", true);
    descriptor = desc;
  }

  @Override
  public final void d(m_2 encoder, Object value) {
    GameDesc result = (GameDesc) value;
      g_2 descriptor = GameDescSerializer.descriptor;
      m_2 output = encoder.a(descriptor);
      // Fields still holding the empty default are skipped unless defaults must be written
      if (output.s(descriptor) || !Intrinsics.areEqual(result.nameEn, "")) {
        output.q(descriptor, 0, result.nameEn);
      }
      if (output.s(descriptor) || !Intrinsics.areEqual(result.nameZh, "")) {
        output.q(descriptor, 1, result.nameZh);
      }
      if (output.s(descriptor) || !Intrinsics.areEqual(result.nameZhTw, "")) {
        output.q(descriptor, 2, result.nameZhTw);
      }
      if (output.s(descriptor) || !Intrinsics.areEqual(result.nameRu, "")) {
        output.q(descriptor,3,result.nameRu);
      }
      if (output.s(descriptor) || !Intrinsics.areEqual(result.link, "")) {
        output.q(descriptor,4,result.link);
      }
      // Ends the structure; must follow all field writes.
      output.r(descriptor);
  }

  @Override
  public final qp.a_2[] a() {
    p1_2 stringSerializer = p1_2.a;
    // One string serializer per field, in descriptor order.
    return new qp.a_2[] {stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
  }

  @Override
  public final Object b(b decoder) {
      g_2 descriptor = GameDescSerializer.descriptor;
      tp.a_2 composite = decoder.z(descriptor);
      // bit mask of the fields read from the input
      int mask = 0;
      ;
      boolean reading = true;
      String ru = null;
      String zhTw = null;
      String zh = null;
      String link = null;
      String en = null;
      while(reading) {
        // Returns the next field index, or -1 when the input is done.
        int index = composite.a(descriptor);
        if (index == -1) {
          reading = false;
        } else if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              if (index != 3) {
                if (index != 4) {
                  // An unknown index fails decoding instead of being skipped.
                  throw new i_2(index);
                }

                // Bits: 1 en, 2 zh, 4 zhTw, 8 ru, 16 link; example: en and link read gives 17.
                mask |= 16;
                link = composite.p(descriptor, 4);
              } else {
                mask |= 8;
                ru = composite.p(descriptor, 3);
              }
            } else {
              mask |= 4;
              zhTw = composite.p(descriptor, 2);
            }
          } else {
            mask |= 2;
            zh = composite.p(descriptor, 1);
          }
        } else {
          String value = composite.p(descriptor, 0);
          mask |= 1;
          en = value;
        }
      }
      // Closes the structure before building the result.
      composite.t(descriptor);
      // The mask tells the constructor which fields were present; absent ones stay null here.
      return new GameDesc(en, zh, mask, zhTw, ru, link);
  }

  @Override
  public final g_2 c() {
      return GameDescSerializer.descriptor;
  }
}
