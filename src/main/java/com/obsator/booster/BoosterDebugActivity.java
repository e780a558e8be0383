/*
 * Shows a debug screen with five text fields for a forced address, port, email, session id and
 * flow value. onCreate binds the fields and gives six buttons each a DebugClearListener built with
 * this activity and its own index, 0 to 5. It then fills the fields from BoosterSettings.INSTANCE
 * and sets up the toolbar. submitForceConfig hands the field texts to
 * HuHuSolteZo.INSTANCE.setForceConfig and then reloads the fields from BoosterSettings, so
 * afterwards the screen shows whatever those getters return.
 */
package com.obsator.booster;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import booster.DebugClearListener;
import com.seldenia.booster.HuHuSolteZo;
import app.booster5.BoosterSettings;

public class BoosterDebugActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The fields are public and stay null until onCreate binds them, so populateFields and
     * submitForceConfig must not run before onCreate.
     */
    public EditText addressField;
    public EditText emailField;
    public EditText flowField;
    public EditText portField;
    public EditText sessionField;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_booster_debug);
        addressField = (EditText) findViewById(R.id.et_address);
        portField = (EditText) findViewById(R.id.et_port);
        emailField = (EditText) findViewById(R.id.et_email);
        sessionField = (EditText) findViewById(R.id.et_session);
        flowField = (EditText) findViewById(R.id.et_flow);
        addressField.requestFocus();
        findViewById(R.id.btn_clear_address).setOnClickListener(
                new DebugClearListener(this, 0));
        findViewById(R.id.btn_clear_port).setOnClickListener(
                new DebugClearListener(this, 1));
        findViewById(R.id.btn_clear_email).setOnClickListener(
                new DebugClearListener(this, 2));
        findViewById(R.id.btn_clear_session).setOnClickListener(
                new DebugClearListener(this, 3));
        findViewById(R.id.btn_clear_flow).setOnClickListener(
                new DebugClearListener(this, 4));
        findViewById(R.id.commit_button).setOnClickListener(
                new DebugClearListener(this, 5));
        // Runs after all five findViewById calls, because populateFields writes into every field.
        populateFields();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setTitle("加速器强制配置上车点");
    }

    /**
     * Overwrites any typed but unsubmitted text with the current forced values.
     */
    public final void populateFields() {
        addressField.setText(BoosterSettings.INSTANCE.getForceAddress());
        portField.setText(BoosterSettings.INSTANCE.getForcePort());
        emailField.setText(BoosterSettings.INSTANCE.getForceEmail());
        sessionField.setText(BoosterSettings.INSTANCE.getForceId());
        flowField.setText(BoosterSettings.INSTANCE.getForceFlow());
    }

    public final void submitForceConfig() {
        // Argument order is address, an always-empty second value, port, email, session, flow.
        HuHuSolteZo.INSTANCE.setForceConfig(
                addressField.getText().toString(),
                "",
                portField.getText().toString(),
                emailField.getText().toString(),
                sessionField.getText().toString(),
                flowField.getText().toString()
        );
        addressField.clearFocus();
        portField.clearFocus();
        emailField.clearFocus();
        sessionField.clearFocus();
        flowField.clearFocus();
        // Reloads after clearing focus, so the fields end up showing the settings' values rather
        // than the typed text.
        populateFields();
    }
}
