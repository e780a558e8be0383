// Stand-in: the Bugly crash SDK's emulator check. It scores the device against the model and file
// features that the remote config gives (EmulatorFeatureParser's forms: models "a%b", files
// "path,feature,...%path2"); the SDK's built-in feature lists are not rebuilt, so without remote
// features nothing is found.
package crash;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class ConfigManager {
    public static volatile String modelFeatures = "";
    public static volatile String fileFeatures = "";
    /** How many features the last detect found on this device (0: none). */
    public static volatile int confidenceScore;
    /** The features the last detect found, one a line. */
    public static volatile String emulatorReason = "";

    private ConfigManager() {
    }

    public static void applyFeatures(String models, String files) {
        modelFeatures = models != null ? models : "";
        fileFeatures = files != null ? files : "";
    }

    public static synchronized void detect(Context context) {
        StringBuilder reason = new StringBuilder();
        int score = 0;
        String device = (Build.MODEL + ' ' + Build.PRODUCT + ' ' + Build.DEVICE + ' ' + Build.HARDWARE + ' '
                + Build.MANUFACTURER + ' ' + Build.FINGERPRINT).toLowerCase(Locale.US);
        for (String feature : modelFeatures.split("%")) {
            if (!feature.isEmpty() && device.contains(feature.toLowerCase(Locale.US))) {
                score++;
                reason.append("model:").append(feature).append('\n');
            }
        }
        for (String entry : fileFeatures.split("%")) {
            String[] parts = entry.split(",");
            if (parts[0].isEmpty() || !new File(parts[0]).exists()) {
                continue;
            }
            if (parts.length == 1) {
                score++;
                reason.append("file:").append(parts[0]).append('\n');
                continue;
            }
            String text = readHead(new File(parts[0]));
            for (int i = 1; i < parts.length; i++) {
                if (!parts[i].isEmpty() && text.contains(parts[i])) {
                    score++;
                    reason.append("file:").append(parts[0]).append(',').append(parts[i]).append('\n');
                }
            }
        }
        confidenceScore = score;
        emulatorReason = reason.toString();
    }

    /** The first 64 KiB of the file as text; empty when it can't be read. */
    private static String readHead(File file) {
        byte[] buffer = new byte[65536];
        try (FileInputStream in = new FileInputStream(file)) {
            int total = 0;
            int n;
            while (total < buffer.length && (n = in.read(buffer, total, buffer.length - total)) > 0) {
                total += n;
            }
            return new String(buffer, 0, total, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
