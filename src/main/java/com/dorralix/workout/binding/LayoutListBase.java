/*
 * Abstract binding for a list screen that holds a header include binding, a footer include binding
 * and a RecyclerView. Both inflate() methods end in ViewDataBinding.inflateInternal with
 * R.layout.layout_list and cast the result to this type; the shorter one supplies
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.dorralix.workout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralix.workout.R;

public abstract class LayoutListBase extends ViewDataBinding {
    
    public final SaveBaseBinding footerInclude;
    
    public final MenuBaseBinding headerInclude;
    
    public final RecyclerView recyclerView;

    protected LayoutListBase(Object _bindingComponent, View _root, int _localFieldCount
        ,SaveBaseBinding footerInclude
        ,MenuBaseBinding headerInclude
        ,RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerInclude = footerInclude;
        // Each include binding is passed to setContainedBinding() right after its field is set.
        setContainedBinding(this.footerInclude);
        this.headerInclude = headerInclude;
        setContainedBinding(this.headerInclude);
        this.recyclerView = recyclerView;
    }
    public static LayoutListBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutListBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the binding inflated for R.layout.layout_list is a
        // LayoutListBase; otherwise a ClassCastException is thrown here.
        return (LayoutListBase) ViewDataBinding.inflateInternal(inflater, R.layout.layout_list, root, attachToRoot, bindingComponent);
    }

}
