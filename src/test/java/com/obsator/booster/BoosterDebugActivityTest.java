package com.obsator.booster;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import app.booster5.BoosterSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BoosterDebugActivityTest {

    /** A field's clear button empties that field only and stores the other fields as the forced config. */
    @Test
    public void clearButtonEmptiesItsFieldAndSubmitsTheRest() {
        BoosterSettings.INSTANCE.setForceAddress("10.0.0.1");
        BoosterSettings.INSTANCE.setForcePort("");
        try (ActivityController<BoosterDebugActivity> controller =
                     Robolectric.buildActivity(BoosterDebugActivity.class).setup()) {
            BoosterDebugActivity activity = controller.get();
            assertEquals("10.0.0.1", activity.addressField.getText().toString());
            ((EditText) activity.findViewById(R.id.et_port)).setText("443");
            activity.findViewById(R.id.btn_clear_address).performClick();

            assertEquals("", BoosterSettings.INSTANCE.getForceAddress());
            assertEquals("443", BoosterSettings.INSTANCE.getForcePort());
            assertEquals("", activity.addressField.getText().toString());
            assertEquals("443", activity.portField.getText().toString());
        }
    }
}
