package com.tencent.minigame_bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading page of the mini-game plug-in module download: shows DownloadModuleController's
 * progress, offers try-again after a failure, and closes once the module is installed and the
 * game launched (or when the user goes back).
 */
public final class DownloadLoadingActivity extends Activity implements DownloadModuleController.DownloadUiListener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private View rootView;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView sloganText;
    private TextView titleText;
    private TextView errorText;
    private View tryAgainButton;
    private ImageView iconImageView;
    private boolean installed;

    /** Shows the installed state; the page then waits for the launch result. */
    private final Runnable onDownloadCompleted = () -> {
        progressBar.setProgress(100);
        progressText.setText("100%");
    };
    /** A failed download: the error and try-again are shown. */
    private final Runnable failureAppRunner = () -> {
        errorText.setVisibility(View.VISIBLE);
        tryAgainButton.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.GONE);
        sloganText.setText(R.string.download_loading_slogan_no_network);
    };
    /** The game is launched (or the module is only downloaded): the page is done. */
    private final Runnable enterAppRunner = this::finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_loading);
        rootView = findViewById(android.R.id.content);
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.tv_progress);
        sloganText = findViewById(R.id.tv_slogan);
        titleText = findViewById(R.id.tv_loading_step);
        errorText = findViewById(R.id.tv_error_message);
        tryAgainButton = findViewById(R.id.btn_try_again);
        iconImageView = findViewById(R.id.iv_loading_icon);
        progressBar.setMax(100);
        errorText.setVisibility(View.GONE);
        tryAgainButton.setVisibility(View.GONE);
        findViewById(R.id.btn_back).setOnClickListener(new DownloadLoadingClickListener(this, 0));
        tryAgainButton.setOnClickListener(new DownloadLoadingClickListener(this, 1));
        View back = findViewById(R.id.btn_back);
        back.setOnApplyWindowInsetsListener(new WindowInsetsApplier(this, back.getPaddingTop(), 0));

        DownloadModuleController.INSTANCE.setDownloadUiListener(this);
        // Opened for a download already running (a silent one made visible): only attach to it.
        if (!getIntent().getBooleanExtra("extra_attach_in_progress", false)) {
            DownloadModuleController.INSTANCE.startDownload(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (DownloadModuleController.INSTANCE.getDownloadUiListener() == this) {
            DownloadModuleController.INSTANCE.setDownloadUiListener(null);
        }
        mainHandler.removeCallbacksAndMessages(null);
        if (!installed) {
            DownloadModuleController.INSTANCE.failAndRemoveLaunchListeners("User closed the download page");
        }
        super.onDestroy();
    }

    @Override
    public void onProgress(int progress, String statusText) {
        if (progress < 0) {
            if (statusText != null) errorText.setText(statusText);
            mainHandler.post(failureAppRunner);
            return;
        }
        progressBar.setProgress(progress);
        progressText.setVisibility(View.VISIBLE);
        progressText.setText(progress + "%");
        if (statusText != null) titleText.setText(statusText);
    }

    @Override
    public void onDownloadCompleted() {
        mainHandler.post(onDownloadCompleted);
    }

    @Override
    public void onInstalled() {
        installed = true;
        mainHandler.post(onDownloadCompleted);
    }

    @Override
    public void onLaunched(boolean success) {
        mainHandler.post(enterAppRunner);
    }

    @Override
    public void onCanceled() {
        finish();
    }

    static void onBackClick(DownloadLoadingActivity activity, View view) {
        DownloadModuleController.INSTANCE.cancelDownloadModule(activity);
        activity.finish();
    }

    static void onTryAgainClick(DownloadLoadingActivity activity, View view) {
        activity.errorText.setVisibility(View.GONE);
        activity.tryAgainButton.setVisibility(View.GONE);
        activity.sloganText.setText(R.string.download_loading_slogan_normal);
        activity.progressBar.setProgress(0);
        DownloadModuleController.INSTANCE.startDownload(activity);
    }

    /** Keeps the back button below the status bar: its top padding plus the inset. */
    static WindowInsets applyInsets(DownloadLoadingActivity activity, int basePaddingTop, View view, WindowInsets insets) {
        view.setPadding(view.getPaddingLeft(), basePaddingTop + insets.getSystemWindowInsetTop(),
                view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }

    static Handler access$getMainHandler(DownloadLoadingActivity activity) { return activity.mainHandler; }

    static Runnable access$getEnterAppRunner(DownloadLoadingActivity activity) { return activity.enterAppRunner; }

    static Runnable access$getFailureAppRunner(DownloadLoadingActivity activity) { return activity.failureAppRunner; }

    static Runnable access$getOnDownloadCompleted(DownloadLoadingActivity activity) { return activity.onDownloadCompleted; }

    static View access$getRootView(DownloadLoadingActivity activity) { return activity.rootView; }

    static ImageView access$getIconImageView(DownloadLoadingActivity activity) { return activity.iconImageView; }

    static TextView access$getTitleText(DownloadLoadingActivity activity) { return activity.titleText; }

    static TextView access$getSloganText(DownloadLoadingActivity activity) { return activity.sloganText; }

    static TextView access$getProgressText(DownloadLoadingActivity activity) { return activity.progressText; }

    static ProgressBar access$getProgressBar(DownloadLoadingActivity activity) { return activity.progressBar; }
}
