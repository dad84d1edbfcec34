package com.tbu.lib.permission.ui.internal.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tbu.lib.permission.ui.R;

import java.util.ArrayList;
import java.util.List;

import app.base.net.SdkFacade;
import app.permission.ui.guide.model.ClickAction;
import app.permission.ui.guide.model.Permission;
import app.permission.ui.guide.model.PermissionConfig;
import app.permission.ui.guide.model.PermissionManager;

/**
 * The permission guide: the app's title, the permission's steps, and a small animated picture of
 * the settings screen in which a pointer does what the user has to do (tap the switch; scroll the
 * list to the item first; or open the item on the first page and turn on the switch on the next),
 * played in a loop until stopGuide. "Show the steps again" replays it.
 */
public class GuideView extends LinearLayout {

    private static final long STEP = 450L;

    private final TextView titleView;
    private final TextView descView;
    private final FrameLayout stage;
    private final LinearLayout firstPage;
    private final LinearLayout secondPage;
    private final View pointer;
    private final TextView resetView;
    private View targetSwitch;
    private View targetRow;

    private Permission permission;
    private AnimatorSet running;
    private boolean playing;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        descView = new TextView(context);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        descView.setTextColor(ContextCompat.getColor(context, R.color.permission_ui_desc_color));
        LayoutParams descParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        descParams.topMargin = dp(6);
        addView(descView, descParams);

        stage = new FrameLayout(context);
        stage.setClipChildren(true);
        GradientDrawable stageBg = new GradientDrawable();
        stageBg.setColor(ContextCompat.getColor(context, R.color.permission_ui_row_bg));
        stageBg.setCornerRadius(dp(8));
        stage.setBackground(stageBg);
        LayoutParams stageParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(120));
        stageParams.topMargin = dp(12);
        addView(stage, stageParams);

        firstPage = new LinearLayout(context);
        firstPage.setOrientation(VERTICAL);
        // As tall as the scroll picture's four rows, which run past the stage's bottom.
        stage.addView(firstPage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dp(4 * 40)));
        secondPage = new LinearLayout(context);
        secondPage.setOrientation(VERTICAL);
        stage.addView(secondPage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        pointer = new View(context);
        GradientDrawable pointerBg = new GradientDrawable();
        pointerBg.setShape(GradientDrawable.OVAL);
        pointerBg.setColor(0x88000000);
        pointerBg.setStroke(dp(2), 0xFFFFFFFF);
        pointer.setBackground(pointerBg);
        stage.addView(pointer, new FrameLayout.LayoutParams(dp(26), dp(26)));

        resetView = new TextView(context);
        resetView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        resetView.setGravity(Gravity.END);
        resetView.setPadding(0, dp(8), 0, 0);
        resetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permission != null) {
                    playGuide(permission);
                }
            }
        });
        addView(resetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyColors();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static PermissionConfig config() {
        return PermissionManager.config;
    }

    private int mainColor() {
        PermissionConfig config = config();
        return config != null ? config.getMainColor() : ContextCompat.getColor(getContext(), R.color.permission_ui_2C66DA);
    }

    private void applyColors() {
        PermissionConfig config = config();
        titleView.setTextColor(config != null ? config.getTextColor()
                : ContextCompat.getColor(getContext(), R.color.permission_ui_color_main));
        resetView.setTextColor(mainColor());
    }

    /**
     * Shows the permission's title and steps and builds the picture for its click action.
     */
    public void setPermission(Permission permission) {
        stopGuide();
        this.permission = permission;
        if (permission == null) {
            return;
        }
        applyColors();
        PermissionConfig config = config();
        CharSequence title = config != null ? config.getTitle() : SdkFacade.getAppName();
        titleView.setText(title);
        descView.setText(permission.getDescription());
        CharSequence resetTitle = permission.getResetTitle();
        resetView.setText(resetTitle);
        resetView.setVisibility(TextUtils.isEmpty(resetTitle) ? GONE : VISIBLE);
        buildStage(permission);
        reset();
        playGuide(permission);
    }

    private void buildStage(Permission permission) {
        firstPage.removeAllViews();
        secondPage.removeAllViews();
        ClickAction action = permission.getClickAction();
        CharSequence target = targetLabel(permission, action);
        switch (action) {
            case TURN_PAGE_CLICK_APP:
            case TURN_PAGE_CLICK_PERMISSION: {
                String manager = permission.getManagerName();
                targetRow = addRow(firstPage, TextUtils.isEmpty(manager) ? target : manager, false);
                addRow(secondPage, null, true);
                targetSwitch = addRow(secondPage, target, true).findViewWithTag("switch");
                break;
            }
            case SCROLL_CLICK_APP:
            case SCROLL_CLICK_PERMISSION: {
                addRow(firstPage, null, true);
                addRow(firstPage, null, true);
                addRow(firstPage, null, true);
                targetRow = addRow(firstPage, target, true);
                targetSwitch = targetRow.findViewWithTag("switch");
                break;
            }
            case CLICK:
            default: {
                targetRow = addRow(firstPage, target, true);
                targetSwitch = targetRow.findViewWithTag("switch");
                break;
            }
        }
    }

    private static CharSequence targetLabel(Permission permission, ClickAction action) {
        if (action == ClickAction.SCROLL_CLICK_APP || action == ClickAction.TURN_PAGE_CLICK_APP) {
            return SdkFacade.getAppName();
        }
        return permission.getTitle();
    }

    /**
     * A settings row: a label (a grey bar when null) and either a switch or an arrow.
     */
    private View addRow(LinearLayout page, CharSequence label, boolean withSwitch) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(12), 0, dp(12), 0);
        if (label != null) {
            TextView text = new TextView(getContext());
            text.setText(label);
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(ContextCompat.getColor(getContext(), R.color.permission_ui_color_main));
            row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        } else {
            View bar = new View(getContext());
            GradientDrawable barBg = new GradientDrawable();
            barBg.setColor(0xFFDDDDDD);
            barBg.setCornerRadius(dp(3));
            bar.setBackground(barBg);
            LayoutParams barParams = new LayoutParams(0, dp(8), 1f);
            barParams.rightMargin = dp(60);
            row.addView(bar, barParams);
        }
        View end;
        if (withSwitch) {
            end = new View(getContext());
            GradientDrawable track = new GradientDrawable();
            track.setCornerRadius(dp(9));
            track.setColor(0xFFBBBBBB);
            end.setBackground(track);
            end.setTag("switch");
            row.addView(end, new LayoutParams(dp(34), dp(18)));
        } else {
            TextView arrow = new TextView(getContext());
            arrow.setText(">");
            arrow.setTextColor(0xFF999999);
            end = arrow;
            row.addView(end, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        page.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
        return row;
    }

    private void setSwitchOn(boolean on) {
        if (targetSwitch != null && targetSwitch.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) targetSwitch.getBackground()).setColor(on ? mainColor() : 0xFFBBBBBB);
        }
    }

    /**
     * Plays the steps for the permission, in a loop, until stopGuide.
     */
    public void playGuide(Permission permission) {
        if (permission == null) {
            return;
        }
        if (permission != this.permission) {
            setPermission(permission);
        }
        stopGuide();
        reset();
        playing = true;
        if (stage.getWidth() == 0) {
            // Not laid out yet: start once sizes are known.
            post(new Runnable() {
                @Override
                public void run() {
                    if (playing && stage.getWidth() > 0) {
                        startRound();
                    }
                }
            });
            return;
        }
        startRound();
    }

    private void startRound() {
        if (!playing || permission == null || targetSwitch == null) {
            return;
        }
        reset();
        List<Animator> steps = new ArrayList<>();
        ClickAction action = permission.getClickAction();
        float width = stage.getWidth();
        if (action == ClickAction.SCROLL_CLICK_APP || action == ClickAction.SCROLL_CLICK_PERMISSION) {
            // Scroll the list up until the target row is at the top of the picture.
            float scroll = -targetRow.getTop();
            steps.add(moveTo(width / 2f, dp(90), width / 2f, dp(20)));
            steps.add(ObjectAnimator.ofFloat(firstPage, View.TRANSLATION_Y, 0f, scroll).setDuration(STEP * 2));
        } else if (action == ClickAction.TURN_PAGE_CLICK_APP || action == ClickAction.TURN_PAGE_CLICK_PERMISSION) {
            // Open the item on the first page, which slides to the next page.
            steps.add(moveTo(width / 2f, dp(90), width / 2f, targetRow.getTop() + dp(7)));
            steps.add(tap());
            AnimatorSet turn = new AnimatorSet();
            turn.playTogether(ObjectAnimator.ofFloat(firstPage, View.TRANSLATION_X, 0f, -width),
                    ObjectAnimator.ofFloat(secondPage, View.TRANSLATION_X, width, 0f));
            turn.setDuration(STEP);
            steps.add(turn);
        }
        View row = (View) targetSwitch.getParent();
        steps.add(moveTo(pointer.getTranslationX(), pointer.getTranslationY(),
                targetSwitch.getLeft() + dp(4), row.getTop() + dp(7), true));
        Animator press = tap();
        press.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (playing) {
                    setSwitchOn(true);
                }
            }
        });
        steps.add(press);
        steps.add(ObjectAnimator.ofFloat(pointer, View.ALPHA, 1f, 1f).setDuration(STEP * 3));

        final AnimatorSet set = new AnimatorSet();
        set.playSequentially(steps);
        set.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && playing && running == set) {
                    startRound();
                }
            }
        });
        running = set;
        set.start();
    }

    private Animator moveTo(float fromX, float fromY, float toX, float toY) {
        return moveTo(fromX, fromY, toX, toY, false);
    }

    /**
     * Moves the pointer; the page animations above shift rows, so the target is read when the
     * step starts when late is set.
     */
    private Animator moveTo(float fromX, float fromY, final float toX, final float toY, boolean late) {
        final ObjectAnimator x = ObjectAnimator.ofFloat(pointer, View.TRANSLATION_X, fromX, toX);
        final ObjectAnimator y = ObjectAnimator.ofFloat(pointer, View.TRANSLATION_Y, fromY, toY);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(x, y);
        set.setDuration(STEP);
        if (late) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    View row = (View) targetSwitch.getParent();
                    View page = (View) row.getParent();
                    x.setFloatValues(pointer.getTranslationX(), page.getTranslationX() + targetSwitch.getLeft() + dp(4));
                    y.setFloatValues(pointer.getTranslationY(), page.getTranslationY() + row.getTop() + dp(7));
                }
            });
        }
        return set;
    }

    private Animator tap() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(pointer, View.SCALE_X, 1f, 0.7f, 1f),
                ObjectAnimator.ofFloat(pointer, View.SCALE_Y, 1f, 0.7f, 1f));
        set.setDuration(STEP);
        return set;
    }

    /**
     * Stops the steps and leaves the picture as it is.
     */
    public void stopGuide() {
        playing = false;
        AnimatorSet set = running;
        running = null;
        if (set != null) {
            set.cancel();
        }
    }

    /**
     * Puts the picture back to its first frame (this view's own scale and alpha are left to the
     * window's animations).
     */
    public void reset() {
        firstPage.setTranslationX(0f);
        firstPage.setTranslationY(0f);
        secondPage.setTranslationX(stage.getWidth() > 0 ? stage.getWidth() : 10000f);
        pointer.setTranslationX(stage.getWidth() / 2f);
        pointer.setTranslationY(dp(90));
        pointer.setScaleX(1f);
        pointer.setScaleY(1f);
        setSwitchOn(false);
    }

    /**
     * Stops for good and lets go of the permission.
     */
    public void recycle() {
        stopGuide();
        permission = null;
        targetRow = null;
        targetSwitch = null;
        firstPage.removeAllViews();
        secondPage.removeAllViews();
    }
}
