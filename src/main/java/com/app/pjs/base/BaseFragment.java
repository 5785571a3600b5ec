/*
 * Calls run in lifecycle order: onAttach stores the host activity, onCreateView inflates the
 * binding, onViewCreated passes both to onInitView, and onResume calls lazyLoad the first time it
 * runs for this instance.
 */
package com.app.pjs.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Inflates the binding named by the subclass's type argument, hands it to onInitView and calls
 * lazyLoad the first time the fragment is shown.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;
    public FragmentActivity context;
    /**
     * Stays true for the life of this instance, so a view recreated later does not call lazyLoad
     * again.
     */
    private boolean loaded;

    public abstract void onInitView(Bundle savedInstanceState, VB binding, FragmentActivity activity);

    public abstract void lazyLoad();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stores the host activity from requireActivity rather than the passed Context.
        this.context = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // container is passed as parent with attach false, so the fragment manager adds the root.
        binding = Bindings.inflate(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(savedInstanceState, binding, context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onViewCreated, so lazyLoad can already use the binding.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }
}
