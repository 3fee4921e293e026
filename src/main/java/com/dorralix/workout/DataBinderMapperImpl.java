/*
 * Turns a layout resource id and its inflated root view into the matching generated binding
 * object. A static SparseIntArray maps each of 19 layout ids to a small index from 1 to 19.
 * getDataBinder looks the index up, checks that the root view's tag equals that layout's expected
 * "layout/<name>_0" string, and constructs the binding for it. Layout ids missing from the table
 * come back as null, and collectDependencies adds the base adapters mapper as a further mapper to
 * consult.
 */
package com.dorralix.workout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dorralix.workout.binding.ConfirmDialogBinding;
import com.dorralix.workout.binding.ExercisesListBinding;
import com.dorralix.workout.binding.ExerciseFabMenuBinding;
import com.dorralix.workout.binding.ExerciseItemBinding;
import com.dorralix.workout.binding.FabMenuBindingImpl;
import com.dorralix.workout.binding.MainScreenBinding;
import com.dorralix.workout.binding.MenuBinding;
import com.dorralix.workout.binding.NameEditBinding;
import com.dorralix.workout.binding.PlanCardBinding;
import com.dorralix.workout.binding.PlanEditBinding;
import com.dorralix.workout.binding.MainFabMenuBinding;
import com.dorralix.workout.binding.SaveBinding;
import com.dorralix.workout.binding.StatsBinding;
import com.dorralix.workout.binding.WorkoutLogBinding;
import com.dorralix.workout.binding.ExerciseEditBindingImpl;
import com.dorralix.workout.binding.WorkoutItemBinding;
import com.dorralix.workout.binding.HistoryItemBindingImpl;
import com.dorralix.workout.binding.WorkoutListBinding;
import com.dorralix.workout.binding.WorkoutProgressBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Initial capacity 19 equals the number of entries put below, so the map need not grow.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(19);

  static {
    // Indexes run 1 to 19 with no gaps, and each one must equal a case label in getDataBinder; 0
    // is left unused because SparseIntArray.get returns 0 for an absent key.
    layoutIds.put(R.layout.activity_exercises, 1);
    layoutIds.put(R.layout.activity_in_workout, 2);
    layoutIds.put(R.layout.activity_main_workouts, 3);
    layoutIds.put(R.layout.activity_plan_edit, 4);
    layoutIds.put(R.layout.activity_workout_edit, 5);
    layoutIds.put(R.layout.activity_workout_history, 6);
    layoutIds.put(R.layout.activity_workout_log, 7);
    layoutIds.put(R.layout.dialog_plain_text, 8);
    layoutIds.put(R.layout.dialog_yesno, 9);
    layoutIds.put(R.layout.fab_exercise_menu, 10);
    layoutIds.put(R.layout.fab_main_menu, 11);
    layoutIds.put(R.layout.fab_plan_menu, 12);
    layoutIds.put(R.layout.item_history_workout, 13);
    layoutIds.put(R.layout.item_plan, 14);
    layoutIds.put(R.layout.item_top_exercises, 15);
    layoutIds.put(R.layout.item_workout, 16);
    layoutIds.put(R.layout.layout_list, 17);
    layoutIds.put(R.layout.layout_multiselect, 18);
    layoutIds.put(R.layout.layout_no_workouts, 19);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.dialog_yesno maps to 9, so case 9 accepts only the tag
    // layout/dialog_yesno_0 and returns a ConfirmDialogBinding; an id not in the table yields 0,
    // skips the switch and ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Read from the root view; data binding layouts carry a tag on it, and replacing it with
      // setTag makes every match below fail.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag means the view was not inflated from a data binding layout, so no binding can
        // be chosen.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: build the binding when the tag matches, otherwise throw an
      // IllegalArgumentException naming the layout and the tag received, so a view from one layout
      // is never bound with another layout's class.
      switch(localizedLayoutId) {
        case  1: {
          // The literal comes first in equals, so a tag that is not a String simply fails the
          // match instead of throwing.
          if("layout/activity_exercises_0".equals(tag)) {
            return new ExercisesListBinding(bindingComponent, view);
          }
          // Thrown when the table knows the layout but the tag differs; the message shows the tag
          // actually received, which helps trace which view was passed in.
          throw new IllegalArgumentException("The tag for activity_exercises is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_in_workout_0".equals(tag)) {
            return new WorkoutProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_workout is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_main_workouts_0".equals(tag)) {
            return new MainScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_workouts is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_plan_edit_0".equals(tag)) {
            return new PlanEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan_edit is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_workout_edit_0".equals(tag)) {
            return new ExerciseEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_workout_edit is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_workout_history_0".equals(tag)) {
            return new StatsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_workout_history is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_workout_log_0".equals(tag)) {
            return new WorkoutLogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_workout_log is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/dialog_plain_text_0".equals(tag)) {
            return new NameEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_plain_text is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/dialog_yesno_0".equals(tag)) {
            return new ConfirmDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yesno is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fab_exercise_menu_0".equals(tag)) {
            return new ExerciseFabMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fab_exercise_menu is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fab_main_menu_0".equals(tag)) {
            return new MainFabMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fab_main_menu is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fab_plan_menu_0".equals(tag)) {
            return new FabMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fab_plan_menu is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/item_history_workout_0".equals(tag)) {
            return new HistoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_history_workout is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/item_plan_0".equals(tag)) {
            return new PlanCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_plan is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/item_top_exercises_0".equals(tag)) {
            return new ExerciseItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_top_exercises is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/item_workout_0".equals(tag)) {
            return new WorkoutItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_workout is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/layout_list_0".equals(tag)) {
            return new WorkoutListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_list is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/layout_multiselect_0".equals(tag)) {
            return new MenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_multiselect is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/layout_no_workouts_0".equals(tag)) {
            return new SaveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_workouts is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds, since every index that is present either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array has no first view to check, so it returns null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag still throws, but no layout here has a
      // multi-root case, so every path that survives ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    List<androidx.databinding.DataBinderMapper> newMapperList = new ArrayList<>(1);
    // The base adapters mapper is listed so layouts handled there can be resolved when this mapper
    // returns null.
    newMapperList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return newMapperList;
  }
}
