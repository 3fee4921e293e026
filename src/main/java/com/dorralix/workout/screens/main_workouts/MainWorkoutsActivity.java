/*
 * Home screen listing workouts and plans with running totals, plus a floating menu for creating
 * either kind of node. onCreate binds the layout, injects four dependencies, loads the banner and
 * wires the menu. updateViews queries the repository to fill both lists and the totals, and
 * onResume repeats it so changes made in other screens appear when this one comes back. New nodes
 * go through TextInputDialog, whose confirm callback creates the node and opens its screen.
 */
package com.dorralix.workout.screens.main_workouts;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorralix.workout.R;
import com.dorralix.workout.adapter.WorkoutAdapter;
import com.dorralix.workout.binding.MainScreenBase;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.WorkoutRepository;
import com.dorralix.workout.data.model.NodeType;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.di.ComponentProvider;
import com.dorralix.workout.screens.BaseActivity;
import com.dorralix.workout.screens.ExercisesListActivity;
import com.dorralix.workout.screens.dialogs.TextInputDialog;
import com.dorralix.workout.screens.history.WorkoutHistoryActivity;
import com.dorralix.workout.screens.plans.PlanEditActivity;
import com.dorralix.workout.util.FullscreenAd;

import java.util.AbstractList;

public class MainWorkoutsActivity extends BaseActivity {

    WorkoutController workoutRepository;
    WorkoutAdapter listController;
    WorkoutRepository workoutItems;
    FullscreenAd fullscreenAd;
    private MainScreenBase binding;

    private void updateViews() {

        // Workouts and plans are fetched separately by node type and go to two different list
        // widgets.
        AbstractList<Workout> workouts = workoutItems.findNodesByTypes(NodeType.WORKOUT_PARENT);

        binding.totalHoursTime.setText(workoutRepository.getTotalTimeLabel());
        // Shows the size of getAllWorkouts, turned into a string by concatenation.
        binding.totalWorkoutsLog.setText(workoutRepository.getAllWorkouts().size() +"");

        binding.newList.setAdapterType(1);
        binding.newList.setActivity(this);
        binding.newList.setData(workouts);

        listController.attachTo(binding.planList);
        listController.setLayoutMode(0);

        AbstractList<Workout> plans = workoutItems.findNodesByTypes(NodeType.PLAN_PARENT);
        listController.setItems(plans);
        // Each section title is hidden when its own list is empty.
        binding.myWorkoutTitle.setVisibility(workouts.isEmpty() ? View.GONE : View.VISIBLE);
        binding.myPlansTitle.setVisibility(plans.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu, then tries to leave selection mode; the activity only
        // finishes when exitSelectionMode returns false.
        if(binding.fabMainMenu.fabMenu.isOpened()) {
            binding.fabMainMenu.fabMenu.close(true);
        } else if (!binding.newList.exitSelectionMode()) {
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_workouts);
        // Injection must come before loadBannerAd and updateViews, since both use injected fields.
        ComponentProvider.getInstance().getComponent(this).injectMainWorkouts(this);

        fullscreenAd.loadBannerAd(binding.adView);

        binding.topPanel.setOnClickListener(view -> WorkoutHistoryActivity.start(view.getContext()));
        // While the menu is open, a touch only closes it
        binding.fabMainMenu.fabMenu.setOnTouchListener((view, motionEvent) -> {
            if (binding.fabMainMenu.fabMenu.isOpened()){
                binding.fabMainMenu.fabMenu.close(true);
                return true;
            }
            return false;
        });

        binding.fabMainMenu.addPlanButton.setImageResource(R.drawable.ic_plan);
        binding.fabMainMenu.addPlanButton.setOnClickListener(view -> {
            binding.fabMainMenu.fabMenu.close(true);
            // Null text and color 0 give an empty prompt with a random color. The new plan has no
            // parent node, and the plan list is refreshed before its edit screen opens.
            new TextInputDialog(this, null, 0).setOnConfirmListener((text, color) -> this.workoutItems.createNode(NodeType.PLAN_PARENT,null,
                    text,color, workout -> {
                        listController.notifyDataSetChanged();
                        PlanEditActivity.start(view.getContext(), workout.getCodeText());
                    }));
        });

        binding.fabMainMenu.addWorkoutButton.setImageResource(R.drawable.ic_fitness);
        binding.fabMainMenu.addWorkoutButton.setOnClickListener(view -> {
            binding.fabMainMenu.fabMenu.close(true);
            // The workout list is not refreshed here; onResume rebuilds both lists when this
            // screen resumes.
            new TextInputDialog(this, null, 0).setOnConfirmListener((text, color) ->
                    workoutItems.createNode(NodeType.WORKOUT_PARENT,null, text,color, workout -> {
                        ExercisesListActivity.start(view.getContext(), workout.getCodeText());
                    }));
        });
        updateViews();
    }

    @Override
    protected void onPause() {
        // Any selection is cleared whenever the screen pauses.
        binding.newList.exitSelectionMode();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // listController is set by injection in onCreate, so on first launch this runs right after
        // onCreate's own updateViews call.
        if (listController != null) {
            updateViews();
            binding.newList.updateEmptyState();
            listController.notifyDataSetChanged();
        }
        super.onResume();
    }
}
