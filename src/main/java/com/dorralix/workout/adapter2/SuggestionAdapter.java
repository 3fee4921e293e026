/*
 * Shows every ExerciseType value as a tappable row with an icon and a name, narrows the rows with
 * a case-insensitive substring filter, and remembers the last row tapped. The constructor fills
 * two separate lists from the same values. allSuggestions stays the full source that the filter
 * searches. items is what getCount, getItem and getView read, and publishResults replaces it. A
 * tap stores the row's type in selected, reports it to the listener and redraws.
 * setOnSuggestionClickListener must be called before the first tap, because the click handler
 * calls the listener directly.
 */
package com.dorralix.workout.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.dorralix.workout.R;
import com.dorralix.workout.data.model.ExerciseType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class SuggestionAdapter extends BaseAdapter implements Filterable {

    private SuggestionFilter filter = new SuggestionFilter();
    private OnSuggestionClickListener listener;
    private List<ExerciseType> allSuggestions;
    private List<ExerciseType> items;
    private LayoutInflater inflater;
    private ExerciseType selected;

    public SuggestionAdapter(Context context) {
        final ExerciseType[] values = ExerciseType.values();
        // Separate copies are made so that replacing items after filtering never shrinks
        // allSuggestions, which later filters still search.
        this.items = new LinkedList<>(Arrays.asList(values));
        this.allSuggestions = new LinkedList<>(Arrays.asList(values));
        inflater = LayoutInflater.from(context);
    }

    public ExerciseType getSelected() {
        return selected;
    }

    public SuggestionAdapter setOnSuggestionClickListener(OnSuggestionClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void setSelected(ExerciseType selected) {
        this.selected = selected;
    }

    @Override
    public int getCount() {
        // A null constraint leaves FilterResults.values null, and publishResults stores that null
        // in items, so this check reports zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position in the current list, so the same type gets a different id
        // after a filter changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_suggestion, null);
            holder = new ViewHolder();
            holder.nameView = convertView.findViewById(R.id.name);
            holder.iconView = convertView.findViewById(R.id.icon);
            holder.rootView = convertView.findViewById(R.id.root);
            // The holder is kept in the tag so a recycled row can reuse its looked-up views
            // without calling findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide
                .with(convertView.getContext())
                .load(items.get(position).getIconRes())
                .into(holder.iconView);
        holder.nameView.setText(items.get(position).getName());
        // The click handler is set again on every bind, so a recycled row always reports the type
        // at its current position.
        holder.rootView.setOnClickListener(v -> {
            selected = items.get(position);
            listener.onSuggestionClick(items.get(position));
            // The rows are redrawn after selected changes.
            notifyDataSetChanged();
        });
        return convertView;
    }

    public interface OnSuggestionClickListener {
        void onSuggestionClick(ExerciseType exerciseType);
    }

    static class ViewHolder {
        View rootView;
        TextView nameView;
        ImageView iconView;
    }

    private class SuggestionFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // With a null constraint the results stay empty (values null, count 0).
            if (constraint != null) {
                // Both sides are lowercased, so "RUN" and "run" match a name containing "Running".
                // An empty constraint matches every named type, since contains("") is true.
                final String lowerCase = constraint.toString().toLowerCase();
                final int n = allSuggestions.size();
                final ArrayList<ExerciseType> nList = new ArrayList<>(n);
                //noinspection ForLoopReplaceableByForEach
                for (int i = 0; i < n; i++) {
                    final ExerciseType it = allSuggestions.get(i);
                    // Types whose name is null are skipped rather than matched.
                    if (it.getName() != null
                            && it.getName().toLowerCase().contains(lowerCase)
                    ) {
                        nList.add(it);
                    }
                }
                filterResults.values = nList;
                filterResults.count = nList.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Only items is replaced. allSuggestions keeps every value for the next filter.
            items = (ArrayList<ExerciseType>) results.values;
            notifyDataSetChanged();
        }
    }
}
