/*
 * Builds a full-screen dialog that can't be cancelled, with a centered vertical layout holding a
 * percent line above a tips line. The setters restyle or refill those two views, and
 * dismissSplash(true) closes the dialog.
 */
package com.raldeto.ixx;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Full-screen loading splash shown while the game page starts: a plain background with the
 * loading percent and the page's tips, until the page hides it.
 */
public class SplashDialog extends Dialog {

    private LinearLayout mLayout;
    private TextView mPercentView;
    private TextView mTipsView;

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setGravity(Gravity.CENTER);
        mPercentView = new TextView(context);
        mTipsView = new TextView(context);
        mPercentView.setGravity(Gravity.CENTER);
        mTipsView.setGravity(Gravity.CENTER);
        // Percent is child 0 and tips is child 1; GameShellTest finds the views by these
        // positions.
        mLayout.addView(mPercentView);
        mLayout.addView(mTipsView);
        // Defaults that hold until the page sends its own: opaque black background, white text,
        // "0%".
        setBackgroundColor(0xFF000000);
        setFontColor(0xFFFFFFFF);
        setPercent(0);
        setContentView(mLayout);
        // Back presses don't close the splash; only dismissSplash(true) or dismiss does.
        setCancelable(false);
    }

    public void setBackgroundColor(int color) {
        mLayout.setBackgroundColor(color);
    }

    public void setFontColor(int color) {
        mPercentView.setTextColor(color);
        mTipsView.setTextColor(color);
    }

    public void setPercent(int percent) {
        mPercentView.setText(percent + "%");
    }

    public void setTips(String[] tips) {
        // Tips are joined one per line: ["tip one","tip two"] gives "tip one\ntip two".
        mTipsView.setText(TextUtils.join("\n", tips));
    }

    public void showTextInfo(boolean isShowText) {
        // INVISIBLE rather than GONE keeps both lines' space, so the layout doesn't shift when the
        // text returns.
        int visibility = isShowText ? View.VISIBLE : View.INVISIBLE;
        mPercentView.setVisibility(visibility);
        mTipsView.setVisibility(visibility);
    }

    public void dismissSplash(boolean isDismiss) {
        if (isDismiss) {
            dismiss();
        }
    }
}
