/*
 * Edits one plan, found by the id passed in the launch intent. It lists the plan's child nodes,
 * shows its title, description and day count for editing, and offers delete and add-workout
 * actions. Edits are not saved as they are typed: onPause reads the fields and writes them to the
 * plan in one Realm transaction. Without an id, only the layout is set up.
 */
package com.dorralix.workout.screens.plans;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dorralix.workout.R;
import com.dorralix.workout.binding.PlanEditBase;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.WorkoutRepository;
import com.dorralix.workout.data.model.NodeType;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.di.ComponentProvider;
import com.dorralix.workout.screens.BaseActivity;
import com.dorralix.workout.screens.dialogs.TextInputDialog;

import io.realm.RealmResults;
import io.realm.Realm;

public class PlanEditActivity extends BaseActivity {

    WorkoutRepository workoutItems;
    WorkoutController workoutRepository;
    Workout currentWorkout;
    PlanEditBase binding;

    /**
     * The plan id goes in the "id" extra, the key onCreate reads back; the callers shown pass the
     * node's code text.
     */
    public static void start(Context context, String planId) {
        Intent starter = new Intent(context, PlanEditActivity.class);
        starter.putExtra("id", planId);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {

        // Back closes an open menu instead of leaving the screen.
        if (binding.fabPlanMenu.fabMenu.isOpened()) {
            binding.fabPlanMenu.fabMenu.close(true);
        } else {
            super.onBackPressed();
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plan_edit);
        ComponentProvider.getInstance().getComponent(this).injectPlanEdit(this);

        String planId = getIntent().getStringExtra("id");

        if (planId != null) {
            // The id is looked up as a node, and its children are then found by that node's own
            // code text.
            currentWorkout = workoutItems.findNodeById(planId);
            RealmResults<Workout> list = workoutItems.findChildren(currentWorkout.getCodeText());

            binding.newList.setAdapterType(1);
            binding.newList.setActivity(this);
            binding.newList.setData(list);

            binding.planName.setText(currentWorkout.getDisplayTitle());
            // The description field shows getDescription and is saved back through withDescription in
            // onPause.
            binding.description.setText(currentWorkout.getDescription());
            // The day picker shows getDays and is saved back through withDays.
            binding.daysPicker.setValue(currentWorkout.getDays());
            // finish is passed as the deletion callback, so the screen closes once the plan has
            // been removed.
            binding.deleteButton.setOnClickListener(e -> workoutRepository.showDeleteWorkoutDialog(e.getContext(), currentWorkout, this::finish));

            // While the menu is open, a touch only closes it
            binding.fabPlanMenu.fabMenu.setOnTouchListener((view, motionEvent) -> {
                if (binding.fabPlanMenu.fabMenu.isOpened()){
                    binding.fabPlanMenu.fabMenu.close(true);
                    return true;
                }

                return false;
            });

            binding.fabPlanMenu.fromExistingFab.setImageResource(R.drawable.ic_plan);
            // This button only closes the menu.
            binding.fabPlanMenu.fromExistingFab.setOnClickListener(view -> binding.fabPlanMenu.fabMenu.close(true));

            binding.fabPlanMenu.addWorkoutButton.setImageResource(R.drawable.ic_fitness);
            binding.fabPlanMenu.addWorkoutButton.setOnClickListener(view -> {
                binding.fabPlanMenu.fabMenu.close(true);
                new TextInputDialog(this, null, 0).setOnConfirmListener((text, color) ->
                        this.workoutItems.createNode(NodeType.PLAN_WORKOUT_PARENT,currentWorkout, text,color, workout -> {
                            binding.newList.updateEmptyState();
                        }));
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A Realm object deleted through the delete button is no longer valid, so the save is
        // skipped after deletion.
        if (currentWorkout.isValid()) {

            // The text is read into finals before the transaction so the lambda can capture it.
            final String name = binding.planName.getText().toString();
            final String description = binding.description.getText().toString();

            // Title, description and days change inside one transaction before the object is
            // passed to realm.insertOrUpdate.
            Realm defaultRealm = Realm.getDefaultInstance();
            defaultRealm.executeTransaction(realm -> {
                currentWorkout.withTitle(name);
                currentWorkout.withDescription(description);
                currentWorkout.withDays(binding.daysPicker.getValue());
                realm.insertOrUpdate(currentWorkout);
            });
            // Closing balances the getDefaultInstance call above, since each opened Realm instance
            // has to be closed.
            defaultRealm.close();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Children may have been added or removed while the screen was away, so the empty state is
        // refreshed on every resume.
        binding.newList.updateEmptyState();
    }
}
