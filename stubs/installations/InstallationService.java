// Stand-in for the Firebase installations service (Firebase is not served on Maven Central): one
// id per installation, made once and kept in the app's preferences; its auth token is the id's
// local token (no installations server is reached).
package installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class InstallationService implements InstallationToken {
    private final SharedPreferences prefs;

    public InstallationService(Context context) {
        prefs = context.getSharedPreferences("installations", Context.MODE_PRIVATE);
    }

    private synchronized String id() {
        String id = prefs.getString("fid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("fid", id).apply();
        }
        return id;
    }

    @Override
    public Task getToken() {
        return Tasks.forResult(new AuthToken(id()));
    }

    @Override
    public Task getId() {
        return Tasks.forResult(id());
    }
}
