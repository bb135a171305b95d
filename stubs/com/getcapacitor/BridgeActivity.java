// Stand-in for Capacitor's Android runtime: an Activity whose screen is the WebView of its Bridge.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class BridgeActivity extends Activity {
    protected Bridge bridge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView here is blank, unlike Capacitor, which loads the app's web assets into it.
        bridge = new Bridge(new WebView(this));
        setContentView(bridge.getWebView());
    }
}
