/*
 * Binds one plan node to a card that shows its title, a length label and its color, and opens the
 * plan's edit screen on tap. The WorkoutController it needs is injected in the constructor through
 * the card's context.
 */
package com.dorralix.workout.screens.plans;

import com.dorralix.workout.adapter.BaseViewHolder;
import com.dorralix.workout.binding.PlanCardBase;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.di.ComponentProvider;
import com.dorralix.workout.util.ViewUtils;

public class PlanViewHolder extends BaseViewHolder {

    WorkoutController workoutRepository;
    private PlanCardBase binding;

    public PlanViewHolder(PlanCardBase binding) {
        super(binding.getRoot());
        // Injection runs before any bind, which needs workoutRepository for plans of one day or
        // fewer.
        ComponentProvider.getInstance().getComponent(binding.getRoot().getContext()).injectPlan(this);
        this.binding = binding;
    }

    @Override
    public void bind(Workout workout) {
        binding.executePendingBindings();
        binding.workoutTitle.setText(workout.getDisplayTitle());

        // More than one day shows a day count, so 3 gives "X3 Days"; 1 or fewer shows the
        // formatted duration instead.
        if (workout.getDays()>1) {
            binding.amount.setText("X" + workout.getDays() + " Days");
        } else {
            binding.amount.setText(workoutRepository.getFormattedNodeDuration(workout));
        }

        ViewUtils.setRoundedBackground(binding.planBackground, workout.getColor());
        // Set again on every bind, so a reused holder opens the workout it currently shows.
        binding.getRoot().setOnClickListener(view -> openPlan(workout));
    }

    public void openPlan(Workout workout) {
        PlanEditActivity.start(binding.getRoot().getContext(), workout.getCodeText());
    }

}
