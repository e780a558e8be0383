package app.serviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.obsator.booster.GameTool;
import com.obsator.booster.OriginGameTool;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.booster.TerminalInfo;
import com.obsator.booster.Zone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game info handed between the app and the VPN service: ServiceGameInfo.writeToParcel and
 * BoosterParcelCreator(3) must agree field by field, nested creators included, and read exactly what
 * was written so that a second record in the same parcel still reads right.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceGameInfoParcelTest {

    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static ServiceGameInfo game(String id, TerminalInfo androidInfo) {
        Map<String, TerminalInfo> terminals = new LinkedHashMap<>();
        terminals.put("android", new TerminalInfo("pkg.a." + id, "pkg.chan." + id, "https://dl/a" + id));
        terminals.put("ios", new TerminalInfo("pkg.i." + id, "", "https://dl/i" + id));
        LinkedHashMap<String, String> report = new LinkedHashMap<>(map("src", "home", "pos", id));
        return new ServiceGameInfo(id, map("en", "Name" + id, "ru", "Imya" + id), map("en", "Tag" + id),
                "icon" + id, Arrays.asList(new Zone("eu", "Europe"), new Zone("as", "Asia")),
                Collections.singletonList(new OriginGameTool("en" + id, "zh" + id, "tw" + id, "ru" + id, "link" + id, "ic" + id)),
                terminals, 7, map("en", "Desc" + id), "https://desc/" + id, androidInfo, "pkg.main." + id,
                "https://dl/" + id, Arrays.asList("c1." + id, "c2." + id), "Game" + id, "Shooter" + id, "About" + id,
                new ArrayList<>(Collections.singletonList(new GameTool("tool" + id, "tlink" + id, "ticon" + id))),
                new Zone("as", "Asia"), 4000 + id.length(), report);
    }

    @Test
    public void everyFieldComesBackInOrderAndTheReaderStopsWhereTheWriterDid() {
        ServiceGameInfo withAndroid = game("1", new TerminalInfo("pkg.x", "pkg.y", "https://dl/x"));
        ServiceGameInfo withoutAndroid = game("22", null);
        Parcel parcel = Parcel.obtain();
        try {
            withAndroid.writeToParcel(parcel, 0);
            withoutAndroid.writeToParcel(parcel, 0);
            parcel.writeInt(0x5EED);
            parcel.setDataPosition(0);

            ServiceGameInfo first = ServiceGameInfo.CREATOR.createFromParcel(parcel);
            ServiceGameInfo second = ServiceGameInfo.CREATOR.createFromParcel(parcel);

            assertEquals(withAndroid, first);
            assertEquals(withAndroid.toString(), first.toString());
            assertEquals("pkg.y", first.androidInfo.channelPackageName);
            assertEquals(withoutAndroid, second);
            assertNull(second.androidInfo);
            assertEquals(0x5EED, parcel.readInt());
        } finally {
            parcel.recycle();
        }
    }
}
