/*
 * Base binding for a history row. It holds the icon, name, date-time and total-time views, plus an
 * inner row container. The subclass resolves each view from the mapped slots and passes it in. The
 * constructor initializes ViewDataBinding and then stores the views unchanged.
 */
package com.dorralix.workout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.custom_view.MTextView;

/**
 * Holds the five row views as public finals; each is set once in the constructor and is never
 * reassigned. rootItemLayout is separate from the root view.
 */
public abstract class HistoryItemBindingBase extends ViewDataBinding {
    public final MTextView dateTimeView;
    public final ImageView iconView;
    public final MTextView nameView;
    public final LinearLayout rootItemLayout;
    public final MTextView totalTimeView;
    /**
     * Three arguments are MTextView, so swapping any of them still compiles but binds the wrong
     * text.
     */
    protected HistoryItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , MTextView dateTimeView, ImageView iconView, MTextView nameView, LinearLayout rootItemLayout
        , MTextView totalTimeView) {
        super(bindingComponent, root, localFieldCount);
        this.dateTimeView = dateTimeView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.rootItemLayout = rootItemLayout;
        this.totalTimeView = totalTimeView;
    }
}
