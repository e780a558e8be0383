package com.dalbemex.sysavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import app.auth2.OAuthConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The VK sign-in redirect: the callback URL reaches the waiting login flow and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class VkOAuthCallbackActivityTest {

    @Test
    public void callbackUrlIsHandedOnAndAnEmptyOneIsNot() {
        String url = "vk123://authorize#access_token=abc&user_id=7";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        ActivityController<VkOAuthCallbackActivity> controller =
                Robolectric.buildActivity(VkOAuthCallbackActivity.class, intent).create();
        assertTrue(controller.get().isFinishing());
        assertEquals(url, OAuthConstants.callbackUrls.getReplayCache().get(0));

        // A later redirect without data emits nothing: the last URL stays the one kept.
        ActivityController<VkOAuthCallbackActivity> empty =
                Robolectric.buildActivity(VkOAuthCallbackActivity.class, new Intent(Intent.ACTION_VIEW)).create();
        assertTrue(empty.get().isFinishing());
        assertEquals(1, OAuthConstants.callbackUrls.getReplayCache().size());
        assertEquals(url, OAuthConstants.callbackUrls.getReplayCache().get(0));
    }
}
