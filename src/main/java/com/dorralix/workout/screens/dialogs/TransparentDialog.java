/*
 * Base dialog with no title bar, a transparent window background and a full-screen window, so each
 * subclass layout draws all the visible parts.
 */
package com.dorralix.workout.screens.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

public class TransparentDialog extends Dialog {

    public TransparentDialog(Context context) {
        super(context);
        setupWindow();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void setupWindow() {
        // Window features must be requested before content is set, so this runs in the
        // constructor, ahead of any subclass setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
