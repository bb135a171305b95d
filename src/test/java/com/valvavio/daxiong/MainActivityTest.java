/*
 * Robolectric tests check that launching MainActivity asks for the microphone permission with
 * request code 1001 only when it is not yet granted, and that its WebView's user agent gets "
 * KNSDaxiong/1.0" appended. Each test launches its own activity through start(), and webView
 * reaches the WebView by position in the content view.
 */
package com.valvavio.daxiong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity start() {
        // setup() runs the lifecycle through resume, so any permission request or WebView setup
        // made at launch is done before the test checks it.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private WebView webView(MainActivity activity) {
        // Assumes the WebView is the first child of the content frame.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void asksForMicrophoneWhenNotGranted() {
        PermissionsRequest request = shadowOf(start()).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
    }

    @Test
    public void asksNothingWhenGranted() {
        // Must come before start(), since the check happens when the activity launches.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void appendsVersionToUserAgent() {
        MainActivity activity = start();
        // A fresh WebView gives the unchanged default user agent, so the expected value is not
        // hardcoded.
        String original = new WebView(activity).getSettings().getUserAgentString();
        assertEquals(original + " KNSDaxiong/1.0", webView(activity).getSettings().getUserAgentString());
    }
}
