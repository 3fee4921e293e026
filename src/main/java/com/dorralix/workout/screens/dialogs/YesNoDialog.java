/*
 * Confirmation dialog with a title, an optional message, and yes and no buttons. Yes runs the
 * given listener and then dismisses, while no only dismisses. The constructor never calls show, so
 * the caller must.
 */
package com.dorralix.workout.screens.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorralix.workout.R;
import com.dorralix.workout.binding.DialogBaseBinding;

public class YesNoDialog extends TransparentDialog {

    public YesNoDialog(Context context, String title, String message, View.OnClickListener listener) {

        super(context);
        DialogBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_yesno, null, true);
        setContentView(binding.getRoot());

        binding.title.setText(title);
        // A null message hides the message view entirely instead of showing empty text.
        binding.message.setVisibility(message != null ? View.VISIBLE : View.GONE);
        if (message!=null) {
            binding.message.setText(message);
        }

        binding.yesButton.setOnClickListener(view -> {
            listener.onClick(view);
            dismiss();
        });


        binding.noButton.setOnClickListener(e -> dismiss());
    }
}
