// Stand-in for androidx.databinding.ViewDataBinding: maps a bound layout's views into slots and runs pending bindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {

    /** Root views that already have a binding; an outer layout's mapping skips them. */
    private static final Set<View> boundRoots = Collections.newSetFromMap(new WeakHashMap<>());

    private final View root;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This runs the bindings whether or not the root is attached; the library's rebind waits until
     * the root is attached to a window.
     */
    private final Runnable rebind = this::executePendingBindings;
    private ViewDataBinding containingBinding;
    private boolean rebindPosted;
    private boolean executing;

    /**
     * bindingComponent and localFieldCount are dropped, so no observable field is watched; the
     * library keeps a weak listener for each local field and schedules a rebind when it changes.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected void setRootView(View view) {
        boundRoots.add(view);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.containingBinding = this;
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /** Runs the pending bindings on the next main-looper turn; an included binding asks its container. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        // Posted to a main-looper Handler; the library waits for the next Choreographer frame and
        // skips the request while a set lifecycle owner is below STARTED.
        handler.post(rebind);
    }

    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
            return;
        }
        synchronized (this) {
            rebindPosted = false;
        }
        executeBindingsOn(this);
    }

    protected static void executeBindingsOn(ViewDataBinding binding) {
        if (binding.executing) {
            binding.requestRebind();
        } else if (binding.hasPendingBindings()) {
            binding.executing = true;
            binding.executeBindings();
            binding.executing = false;
        }
    }

    protected static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent,
            Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    /**
     * Slot 0 is the root (tag "layout/..."), slot N a view tagged "binding_N" or whose id maps to N, and an
     * include's slot the binding of its root, found among the children of the include's parent slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (boundRoots.contains(view)) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : "";
        int index = -1;
        if (isRoot && tagText.startsWith("layout/")) {
            index = 0;
        } else if (tagText.startsWith("binding_")) {
            index = Integer.parseInt(tagText.substring("binding_".length()));
        } else if (viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index < 0 || includes == null || !bindInclude(bindingComponent, child, bindings, includes, index)) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        String[] layouts = includes.layouts[parentIndex];
        for (int j = 0; layouts != null && j < layouts.length; j++) {
            if (("layout/" + layouts[j] + "_0").equals(child.getTag())) {
                bindings[includes.indexes[parentIndex][j]] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][j]);
                return true;
            }
        }
        return false;
    }

    /** Per parent slot: the included layout names, their binding slots and their layout ids. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
