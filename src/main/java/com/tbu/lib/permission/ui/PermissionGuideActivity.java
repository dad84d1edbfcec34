package com.tbu.lib.permission.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.tbu.lib.permission.ui.internal.view.GuideView;

import app.battery.permission.PermissionHelper;
import app.permission.ui.guide.model.BaseGuideActivity;
import app.permission.ui.guide.model.Permission;
import app.permission.ui.view.item.guide.PermissionGuide;

/**
 * Default guide page of the permission library: a see-through page over the settings screen that
 * plays the steps for the permission named by the "permission_name" extra. Closing it (close
 * button or a tap outside the panel) leaves the settings screen, with the floating guide over it
 * when the app may draw over other apps. Needs a manifest entry with a translucent theme.
 */
public class PermissionGuideActivity extends BaseGuideActivity {

    private GuideView guideView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        Permission permission = PermissionGuide.getInstance().findPermission(permissionName);
        if (permission == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.parseColor("#66000000"));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        View panel = getLayoutInflater().inflate(R.layout.permission_ui_window_permission_anim, root, false);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        panel.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        guideView = (GuideView) panel.findViewById(R.id.gv_guide_layout);
        setContentView(root);
        guideView.setPermission(permission);
        guideView.playGuide(permission);
    }

    /**
     * Started again (the PendingIntent uses FLAG_ACTIVITY_CLEAR_TOP): shows the newly named
     * permission.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String name = intent == null ? null : intent.getStringExtra("permission_name");
        if (TextUtils.isEmpty(name) || guideView == null) {
            return;
        }
        Permission permission = PermissionGuide.getInstance().findPermission(name);
        if (permission != null) {
            permissionName = name;
            guideView.setPermission(permission);
            guideView.playGuide(permission);
        }
    }

    private void close() {
        finish();
        if (PermissionHelper.isGranted(this, PermissionHelper.SYSTEM_MANAGER_KEY)
                && !PermissionHelper.isGranted(this, permissionName)) {
            PermissionGuide.show(PermissionGuide.getInstance(), permissionName);
        }
    }

    @Override
    public void onDestroy() {
        if (guideView != null) {
            guideView.recycle();
            guideView = null;
        }
        super.onDestroy();
    }
}
