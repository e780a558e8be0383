package com.obsator.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obsator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Me tab's profile header: the user's name, or "not logged in" with the sign-in hint shown. */
@RunWith(RobolectricTestRunner.class)
public class PZMeUserInfoViewTest {

    @Test
    public void showsTheNameElseNotLoggedInWithTheHint() {
        Context context = RuntimeEnvironment.getApplication();
        PZMeUserInfoView view = new PZMeUserInfoView(context);
        TextView name = view.findViewById(R.id.userNameTv);
        View hint = view.findViewById(R.id.userHintTv);

        view.setName("Ann");
        assertEquals("Ann", name.getText().toString());

        view.setHintVisible(false);
        view.setName(null);
        assertEquals(context.getString(R.string.not_logged_in), name.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
    }
}
