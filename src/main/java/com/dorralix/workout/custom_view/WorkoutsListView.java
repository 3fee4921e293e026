/*
 * Frame layout that shows a list of workouts, with a header of delete, duplicate and rename
 * actions for multi-selection and a footer shown when the list is empty. The adapter and
 * repository are injected before inflation; the repository tracks the selected items, the
 * adapter's long-select callback shows the header, and each action updates the repository,
 * refreshes the adapter and hides the header again. After delete and duplicate, the listener is
 * called with a null workout.
 */
package com.dorralix.workout.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dorralix.workout.adapter.WorkoutAdapter;
import com.dorralix.workout.adapter.WorkoutViewHolder;
import com.dorralix.workout.binding.LayoutListBase;
import com.dorralix.workout.data.WorkoutRepository;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.di.ComponentProvider;
import com.dorralix.workout.screens.exersice_edit.ExerciseEditActivity;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class WorkoutsListView extends FrameLayout {
  WorkoutAdapter adapter;
  WorkoutRepository repository;
  private LayoutListBase binding;
  /**
   * Within this class it is called only with null, after a delete or duplicate.
   */
  private OnItemSelectedListener listener;

  public WorkoutsListView(Context context) {
    super(context);
    initViews();
  }

  public WorkoutsListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public WorkoutsListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void notifyListener() {
    if (listener != null) {
      listener.onItemSelected(null);
    }
  }

  /**
   * Returns this so calls can be chained.
   */
  public WorkoutsListView setListener(OnItemSelectedListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Returns whether a selection existed; when one did, it is cleared, the items are redrawn and
   * the header is hidden.
   */
  public boolean exitSelectionMode() {
    if (repository.hasSelected()) {
      repository.clearSelection();
      adapter.notifyDataSetChanged();
      binding.headerInclude.getRoot().setVisibility(GONE);
      return true;
    } else {
      return false;
    }
  }

  public void initViews() {
    // Injection must run first, because adapter and repository are used immediately below.
    ComponentProvider.getInstance().getComponent(getContext()).injectWorkoutsListView(this);
    binding = LayoutListBase.inflate(LayoutInflater.from(getContext()), this, true);
    adapter.attachTo(binding.recyclerView);
    binding.recyclerView.setAdapter(adapter);
    binding.headerInclude.getRoot().setVisibility(GONE);
    binding.headerInclude.delete.setOnClickListener(v -> {
      repository.deleteSelected();
      adapter.notifyDataSetChanged();
      binding.headerInclude.getRoot().setVisibility(GONE);
      notifyListener();
    });

    binding.headerInclude.duplicate.setOnClickListener(v -> {
      repository.cloneSelectedNodes();
      binding.headerInclude.getRoot().setVisibility(GONE);
      // The selection is cleared only after cloneSelectedNodes has run on it.
      repository.clearSelection();
      adapter.notifyDataSetChanged();
      notifyListener();
    });

    binding.headerInclude.rename.setOnClickListener(v -> {
      // The selected ids are read before the selection is cleared, then handed to
      // ExerciseEditActivity.
      ArrayList<String> selected = repository.getSelectedIds();
      repository.clearSelection();
      adapter.notifyDataSetChanged();
      ExerciseEditActivity.startWithIds(v.getContext(),
          selected);
      binding.headerInclude.getRoot().setVisibility(GONE);
    });

    binding.headerInclude.getRoot().setVisibility(GONE);

    adapter.setItemListener(new WorkoutViewHolder.WorkoutItemListener() {
      @Override
      public void onSessionEnd() {
        binding.headerInclude.getRoot().setVisibility(GONE);
      }

      @Override
      public void onLongSelect() {
        // A long press shows the action header for selection mode; onSessionEnd hides it again.
        binding.headerInclude.getRoot().setVisibility(VISIBLE);
      }
    });
  }

  /**
   * The adapter is refreshed first so getItemCount matches the current data; zero items show the
   * footer in place of the list.
   */
  public void updateEmptyState() {
    adapter.notifyDataSetChanged();

    int count = adapter.getItemCount();
    binding.footerInclude.getRoot().setVisibility(count == 0 ? VISIBLE : GONE);
    binding.recyclerView.setVisibility(count == 0 ? GONE : VISIBLE);
  }

  public void setActivity(AppCompatActivity activity) {
    adapter.setActivity(activity);
  }

  public void setAdapterType(int layoutType) {
    adapter.setLayoutMode(layoutType);
  }

  /**
   * Besides passing the items to the adapter, switches between footer and list: an empty list
   * shows only the footer.
   */
  public void setData(List<Workout> items) {
    adapter.setItems(items);
    binding.footerInclude.getRoot().setVisibility(items.isEmpty() ? VISIBLE : GONE);
    binding.recyclerView.setVisibility(items.isEmpty() ? GONE : VISIBLE);
  }

  /**
   * Only passes the items to the adapter; footer and list visibility stay as they were until
   * setData or updateEmptyState runs.
   */
  public void setItems(RealmList<Workout> items) {
    adapter.setItems(items);
  }

  public interface OnItemSelectedListener {
    void onItemSelected(Workout workout);
  }
}
