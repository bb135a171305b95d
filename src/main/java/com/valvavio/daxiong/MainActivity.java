/*
 * Hosts the Capacitor web app. After the base bridge setup it asks for the microphone permission
 * if it is not yet granted, then appends a marker with the app's version name to the WebView user
 * agent. Exceptions inside either step's try block are ignored, so startup continues.
 */
package com.valvavio.daxiong;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.getcapacitor.BridgeActivity;

/**
 * Capacitor 宿主 Activity：启动时申请麦克风权限，并把版本号写进 WebView UA。
 */
public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate sets up the bridge and WebView that stampVersionToWeb reads; if it ran
        // later, the null checks would skip the stamp.
        super.onCreate(savedInstanceState);
        askMicPermission();
        stampVersionToWeb();
    }

    private void stampVersionToWeb() {
        // 把 versionName 印到 WebView UA 末尾
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (bridge != null && bridge.getWebView() != null && version != null) {
                String currentUa = bridge.getWebView().getSettings().getUserAgentString();
                // Appends only when the marker is absent, so it is never added twice; e.g.
                // "...Mobile Safari/537.36" with version 1.2.0 becomes "...Mobile Safari/537.36
                // KNSDaxiong/1.2.0".
                if (currentUa != null && !currentUa.contains("KNSDaxiong/")) {
                    bridge.getWebView().getSettings().setUserAgentString(currentUa + " KNSDaxiong/" + version);
                }
            }
        } catch (Exception ignored) {}
    }

    private void askMicPermission() {
        // Runtime permissions start at API 23; below that RECORD_AUDIO is granted at install.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) return;
        try {
            // The request is asynchronous, so onCreate goes on to stampVersionToWeb without
            // waiting for the user's answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1001);
        } catch (Exception ignored) {}
    }
}
