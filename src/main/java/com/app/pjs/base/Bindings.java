/*
 * Finds a screen's binding class from the type argument of its generic superclass and calls that
 * class's static inflate reflectively.
 */
package com.app.pjs.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates a view binding class through its static inflate(LayoutInflater, ViewGroup, boolean).
 */
final class Bindings {
    private Bindings() {
    }

    // the binding class a BaseActivity or BaseFragment subclass names as its type argument
    static <VB extends ViewBinding> VB inflate(Class<?> owner, LayoutInflater inflater, ViewGroup parent) {
        // Climbs superclasses until one is parameterized: for C extends B and B extends
        // BaseActivity<X>, the first step gives plain B, the next BaseActivity<X>, and argument 0
        // is X.
        Type type = owner.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return inflate((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0], inflater, parent, false);
    }

    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent, boolean attach) {
        try {
            // invoke gets null as receiver because inflate is static; any reflective failure is
            // rethrown as IllegalStateException naming the class.
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, attach);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass, e);
        }
    }
}
