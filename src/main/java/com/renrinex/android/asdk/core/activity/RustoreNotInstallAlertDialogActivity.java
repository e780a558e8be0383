/*
 * Shows the RuStore-not-installed dialog from a bare activity that opens with no transition
 * animation, and hands ASDKManager this::finish so the activity closes when that callback runs.
 */
package com.renrinex.android.asdk.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renrinex.android.asdk.core.ASDKManager;

/**
 * RuStore未安装弹窗Activity<br/>
 * 用于显示RuStore未安装提示对话框
 */
public final class RustoreNotInstallAlertDialogActivity extends AppCompatActivity {
    public static final int NO_ANIMATION = 0;

    /**
     * Zero for both arguments of overridePendingTransition means no enter or exit animation is
     * played.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置无动画过渡
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION);

        // 显示RuStore未安装对话框
        ASDKManager.showRustoreNotInstallDialog(this, this::finish);
    }
}
