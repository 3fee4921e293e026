/*
 * Maps the statistics layout onto StatsBaseBinding. The static table numbers the charts, summary
 * texts and history list 1 to 7, mapBindings fills an array by those indices with the root at 0,
 * and the private constructor passes the slots in the base's parameter order. The dirty flag is
 * the only binding state: invalidateAll sets it and executeBindings clears it without updating any
 * view.
 */
package com.dorralix.workout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.R;

public class StatsBinding extends StatsBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.workoutsChart, 1);
        viewsWithIds.put(R.id.exerciseChart, 2);
        viewsWithIds.put(R.id.workoutsChartLine, 3);
        viewsWithIds.put(R.id.workouts, 4);
        viewsWithIds.put(R.id.calories, 5);
        viewsWithIds.put(R.id.totalDuration, 6);
        viewsWithIds.put(R.id.historyList, 7);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public StatsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 8 is the highest index, 7 for R.id.historyList, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private StatsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The slots go out of numeric order to match the base: bindings[5] (R.id.calories) is
        // first as calories, bindings[1] (R.id.workoutsChart) is sixth as workoutsChart, and
        // bindings[3] (R.id.workoutsChartLine) is last.
        super(bindingComponent, root, 0
                , (com.dorralix.workout.custom_view.MTextView) bindings[5]
                , (com.github.mikephil.charting.charts.PieChart) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.dorralix.workout.custom_view.MTextView) bindings[6]
                , (com.dorralix.workout.custom_view.MTextView) bindings[4]
                , (com.github.mikephil.charting.charts.PieChart) bindings[1]
                , (com.github.mikephil.charting.charts.LineChart) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootView(root);
        // Field initializers have already set dirtyFlags to -1; this call narrows it to 0x1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
