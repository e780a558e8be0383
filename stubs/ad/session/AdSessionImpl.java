package ad.session;

import android.view.View;

import app.sync.TaskAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Open Measurement SDK's ad session (not rebuilt): it keeps the registered ad view
 * and friendly obstructions and its started/finished state; no measurement reaches any verifier.
 */
public final class AdSessionImpl extends AdSession {
    public final TaskAdapter configuration;
    public final AdSessionFactory context;
    private final List<View> obstructions = new ArrayList<>();
    private WeakReference<View> adView = new WeakReference<>(null);
    private boolean started;
    private boolean finished;

    public AdSessionImpl(TaskAdapter configuration, AdSessionFactory context) {
        this.configuration = configuration;
        this.context = context;
    }

    @Override
    public void addFriendlyObstruction(View friendlyObstruction, FriendlyObstructionType reason) {
        if (!finished && friendlyObstruction != null && !obstructions.contains(friendlyObstruction)) {
            obstructions.add(friendlyObstruction);
        }
    }

    @Override
    public void start() {
        if (!finished) {
            started = true;
        }
    }

    @Override
    public void registerAdView(View view) {
        if (!finished) {
            adView = new WeakReference<>(view);
        }
    }

    @Override
    public void finish() {
        finished = true;
        obstructions.clear();
        adView.clear();
    }

    @Override
    public void removeAllFriendlyObstructions() {
        if (!finished) {
            obstructions.clear();
        }
    }
}
