package com.bumptech.glide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import app.init.AppRequestBuilder;
import app.init.AppRequestManager;
import com.bumptech.glide.request.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Glide hands out the app's own request manager (its module's factory), and an icon load through it,
 * as the booster list's game icons are loaded, builds a request for the given url.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneratedAppGlideModuleImplTest {
    private static final String ICON_URL = "https://cdn.example.com/icons/7.png";

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void aGameIconLoadGoesThroughTheAppsRequestManager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView icon = new ImageView(activity);

        RequestManager manager = Glide.with(icon);
        RequestBuilder<?> load = manager.load(ICON_URL);
        Request request = load.into(icon).getRequest();

        assertTrue(manager instanceof AppRequestManager);
        assertTrue(load instanceof AppRequestBuilder);
        assertTrue(request.isEquivalentTo(manager.load(ICON_URL).into(new ImageView(activity)).getRequest()));
        assertFalse(request.isEquivalentTo(manager.load(ICON_URL + "?v=2").into(new ImageView(activity)).getRequest()));
    }
}
