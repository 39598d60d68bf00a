/*
 * Acts as a launch gate that checks external storage write permission on Android 6.0 and later and
 * asks for it if it is missing. It then starts GameActivity and finishes itself, whether the
 * permission was granted or denied. The static activity field holds the current instance so that
 * the static showActivity can launch from it.
 */
package com.game;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class JudgeInternActivity extends Activity {

    /**
     * Set in onCreate, and showActivity reads it, so it must be set before that method runs.
     */
    public static Activity activity;



    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = this;
        // From Android 6.0 (M) on, storage access is asked for at runtime. Otherwise the game starts
        // right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        }else {
            showActivity();
        }
    }

    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (lackedPermission.size() == 0) {
            showActivity();
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 0x400 is the request code that onRequestPermissionsResult checks again.
            requestPermissions(requestPermissions, 0x400);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 0x400 && hasAllPermissionsGranted(grantResults)) {
            showActivity();
        } else {
            // 未全部授权时同样进入游戏
            showActivity();
        }
    }

    /**
     * An empty result array counts as all granted, since the loop finds no denial.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public static void showActivity(){
        // The no-arg Handler binds to the calling thread's Looper. With a delay of 0, the launch
        // runs on a later pass of that thread's message queue, not inside the current callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(activity, GameActivity.class);
                activity.startActivity(mainIntent);
                activity.finish();
            }
        }, 0);
    }
}
