/*
 * Builds the feedback form: a category radio group, a content field, a contact field and a submit
 * control, with the submit control's state worked out again from field contents and the sending
 * flag whenever updateSubmitState runs. Each view handle is a Lazy built from FeedbackViewFinder
 * with its own index, and it is resolved on its first getValue. In this class that first happens
 * in onCreate, after setContentView. onCreate attaches the category, text and click listeners and
 * then calls updateSubmitState once, so the submit control starts in step with the fields.
 * onResume and onPause report impression and page-out events using the page type and name held in
 * pageInfo.
 */
package com.obsator.page.feedback;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;

import actionbar.ActionBarHelper;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;

import com.dallevex.mtp.hyns.e_2;
import com.obsator.R;
import com.obsator.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import report.EventMapBuilder;

import app.feedback.FeedbackButtonClickListener;
import app.feedback.FeedbackCategoryListener;
import app.feedback.FeedbackTextWatcher;
import app.feedback.FeedbackViewFinder;

import java.util.List;
import java.util.Map;

import app.log.Logger2;

import kotlin.text.StringsKt;

/**
 * 反馈页面
 */
@StabilityInferred(parameters = 0)
public final class FeedbackActivity extends BaseActivity {

    /**
     * Starts pageInfo as PageType.none with an empty name. onCreate replaces both, so the
     * analytics events sent from onResume and onPause carry the feedback type and name only once
     * onCreate has run.
     */
    public FeedbackActivity()
    {
        e_2 delegate = new e_2();
        delegate.b_3 = PageType.none;
        delegate.c = "";
        this.pageInfo = delegate;
    }

    /**
     * 工具栏
     */
    public final Lazy toolbar = LazyKt.lazy(new FeedbackViewFinder(this, 0));

    /**
     * The child buttons of this group are enabled and disabled together by setInputEnabled.
     */
    public final Lazy radioGroup = LazyKt.lazy(new FeedbackViewFinder(this, 1));

    /**
     * 反馈内容输入区域
     */
    public final Lazy contentInput = LazyKt.lazy(new FeedbackViewFinder(this, 2));

    public final Lazy imageList = LazyKt.lazy(new FeedbackViewFinder(this, 3));

    /**
     * 联系方式 输入区域
     */
    public final Lazy contactInput = LazyKt.lazy(new FeedbackViewFinder(this, 4));

    public final Lazy photoGrid = LazyKt.lazy(new FeedbackViewFinder(this, 5));

    /**
     * 提交按钮
     */
    public final Lazy submitButton = LazyKt.lazy(new FeedbackViewFinder(this, 6));

    /**
     * Shown in place of the submit button while sending is true, and hidden otherwise (see
     * updateSubmitState).
     */
    public final Lazy progressBar = LazyKt.lazy(new FeedbackViewFinder(this, 7));

    /**
     * 提交按钮容器
     */
    public final Lazy submitContainer = LazyKt.lazy(new FeedbackViewFinder(this, 8));

    public final Logger2 logger2 = new Logger2("FeedbackActivityLog");

    /**
     * 页面基本信息记录
     */
    public final e_2 pageInfo;

    public String draft = "";

    /**
     * While this is true, updateSubmitState disables submit and swaps the button for the progress
     * bar. This class only reads the flag, so any code that changes it must call updateSubmitState
     * afterwards for the UI to follow.
     */
    public boolean sending = false;

    /**
     * The value from getValue is passed to Intrinsics.checkNotNullExpressionValue under the label "getValue(...)" before the cast
     * to EditText.
     */
    public final EditText getContentInput()
    {
        // The first call runs the finder, and later calls return the same cached view.
        Object value = this.contentInput.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (EditText) value;
    }

    /**
     * Same lazy lookup, null check and cast as getContentInput, applied to the contact field.
     */
    public final EditText getContactInput()
    {
        Object value = this.contactInput.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (EditText) value;
    }

    public final RadioGroup getRadioGroup()
    {
        Object value = this.radioGroup.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (RadioGroup) value;
    }

    public final Button getSubmitButton()
    {
        Object value = this.submitButton.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Button) value;
    }

    /**
     * Both fields are trimmed of leading and trailing whitespace before their lengths are checked.
     * Content must be 1 to 600 characters and contact 1 to 200.
     */
    public final boolean isInputValid()
    {
        String content = StringsKt.trim(this.getContentInput().getText().toString()).toString();
        String contact = StringsKt.trim(this.getContactInput().getText().toString()).toString();
        // Example: content "  hi  " trims to "hi" (length 2), so it passes. A contact made only of
        // spaces trims to "", which has length 0, so the result is false. A contact of 201
        // characters also gives false.
        if ( content.length() > 0 && content.length() <= 600 )
        {
            return contact.length() > 0 && contact.length() <= 200;
        }
        return false;
    }

    /**
     * Each radio button is toggled one by one, because setting enabled on the RadioGroup alone
     * does not reach its child buttons. The submit control is left alone here, since
     * updateSubmitState manages it.
     */
    public final void setInputEnabled(boolean enabled) {
        int index = 0;
        // The child count is read once before the loop. With an empty group the loop does nothing
        // and only the two text fields change.
        final int childCount = this.getRadioGroup().getChildCount();
        while (index < childCount) {
            this.getRadioGroup().getChildAt(index).setEnabled(enabled);
            ++index;
        }

        getContentInput().setEnabled(enabled);
        getContactInput().setEnabled(enabled);
    }

    /**
     * setContentView must run before any lazy view is read, because every finder resolves views
     * from this layout.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局
        setContentView(R.layout.pz_activity_feedback);

        // 初始化页面信息
        pageInfo.getClass();
        // Switches the page identity from none to feedback, so the later resume and pause events
        // report this page.
        pageInfo.b_3 = PageType.feedback;
        pageInfo.c = "feedback";

        // 设置工具栏
        Toolbar toolbar = (Toolbar) this.toolbar.getValue();
        Intrinsics.checkNotNullExpressionValue(toolbar, "getValue(...)");
        // The toolbar becomes the action bar here, so the getSupportActionBar calls below depend
        // on this line. Each of those calls is null-checked, and a missing action bar simply skips
        // that setting.
        setSupportActionBar(toolbar);

        ActionBarHelper actionBarHelper = getSupportActionBar();
        if (actionBarHelper != null) {
            actionBarHelper.setDisplayHomeAsUpEnabled(true);
        }

        actionBarHelper = getSupportActionBar();
        if (actionBarHelper != null) {
            actionBarHelper.setDisplayShowHomeEnabled(true);
        }

        actionBarHelper = getSupportActionBar();
        if (actionBarHelper != null) {
            actionBarHelper.setTitle(getString(R.string.feedback_title));
        }

        // 白色状态栏，深色状态栏图标
        getWindow().setStatusBarColor(getColor(R.color.white));
        // The light-status-bar flag draws the status bar icons dark, so they stay readable on the
        // white background set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // 按钮 设置
        // 选择切换
        this.getRadioGroup().setOnCheckedChangeListener(new FeedbackCategoryListener(this));
        // 编辑框 变化检测
        getContentInput().addTextChangedListener(new FeedbackTextWatcher(this, 0));
        // Each field gets its own watcher instance with a distinct index, so edits to either field
        // can be told apart.
        getContactInput().addTextChangedListener(new FeedbackTextWatcher(this, 1));
        // The button and its surrounding FrameLayout get separate click listeners, indices 0 and
        // 1.
        this.getSubmitButton().setOnClickListener(new FeedbackButtonClickListener(this, 0));
        ((FrameLayout) this.submitContainer.getValue()).setOnClickListener(new FeedbackButtonClickListener(this, 1));

        // Sets the starting state from the current field contents and the sending flag, before the
        // user has edited anything.
        updateSubmitState();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean result;

        // The toolbar's up arrow closes this activity and returns true to consume the event. Any
        // other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // 页面曝光结束事件
        e_2 pageInfo = this.pageInfo;
        pageInfo.getClass();
        List commonKeys = Reporter.commonKeys;
        String extra = (String) pageInfo.c;
        Map event = EventMapBuilder.build(
                extra, ActionType.scene, EventType.pageOut,
                (PageType) pageInfo.b_3, "");

        Reporter.report("dt_pgout/feedback/scene", event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 页面曝光事件
        e_2 pageInfo = this.pageInfo;
        pageInfo.getClass();
        List commonKeys = Reporter.commonKeys;
        String extra = (String) pageInfo.c;
        Map event = EventMapBuilder.build(
                extra, ActionType.scene, EventType.imp,
                (PageType) pageInfo.b_3, "");

        // The impression counterpart of onPause: it sends an imp event built from the same
        // pageInfo fields under "dt_imp/feedback/scene".
        Reporter.report("dt_imp/feedback/scene", event);
    }

    /**
     * Submit is enabled only when the input is valid and nothing is being sent. Example: valid
     * input while sending gives a disabled control with the progress bar shown and the button
     * gone. Invalid input while not sending gives a visible "send" button that stays disabled.
     */
    public final void updateSubmitState() {
        boolean enabled = this.isInputValid() && !this.sending;
        // 根据是否发送状态，设置提交按钮状态
        this.getSubmitButton().setEnabled(enabled);
        // 设置 FrameLayout 样式变化
        Lazy lazySubmitContainer = this.submitContainer;
        Object value = lazySubmitContainer.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        ((FrameLayout) value).setEnabled(enabled);

        Lazy lazyProgressBar;
        int visibility;
        // Exactly one of the button and the progress bar is visible in each branch, so they swap
        // places.
        if (this.sending) {
            // 发送中
            // 设置提交按钮UI
            this.getSubmitButton().setText(this.getString(R.string.sending));
            this.getSubmitButton().setVisibility(View.GONE);
            // 设置进度条
            lazyProgressBar = this.progressBar;
            Object progressBar = lazyProgressBar.getValue();
            Intrinsics.checkNotNullExpressionValue(progressBar, "getValue(...)");
            visibility = View.VISIBLE;
            ((ProgressBar) progressBar).setVisibility(visibility);
        } else {
            // 非发送中
            // 设置提交按钮UI
            this.getSubmitButton().setText(this.getString(R.string.send));
            // The button is made visible again when sending ends, undoing the GONE set in the
            // branch above.
            visibility = View.VISIBLE;
            this.getSubmitButton().setVisibility(visibility);
            // 设置进度条
            lazyProgressBar = this.progressBar;
            Object progressBar = lazyProgressBar.getValue();
            Intrinsics.checkNotNullExpressionValue(progressBar, "getValue(...)");
            ((ProgressBar) progressBar).setVisibility(View.GONE);
        }

        // 设置可点击状态
        value = lazySubmitContainer.getValue();
        // setOnClickListener in onCreate marks the container clickable. Resetting clickable here
        // keeps it matching the enabled state.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        ((FrameLayout) value).setClickable(enabled);
    }
}
