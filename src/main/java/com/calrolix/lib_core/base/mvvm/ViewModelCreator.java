/*
 * Finds the view model class by reflection. It walks the owner's class chain upward and, at each
 * generic superclass, takes the first type argument whose raw class extends BaseViewModel. The
 * instance comes from ViewModelProvider, so the owner's store keeps one model across re-creation.
 */
package com.calrolix.lib_core.base.mvvm;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the view model that a screen names as type argument of its base class
 * (e.g. BaseMvvmActivity&lt;MainViewModel&gt;), scoped to that screen.
 */
public final class ViewModelCreator {
    private ViewModelCreator() {
    }

    @SuppressWarnings("unchecked")
    public static <VM extends BaseViewModel> VM create(ViewModelStoreOwner owner) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // A parameterized argument such as Foo<Bar> is reduced to its raw class Foo before
                // the check.
                Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                if (raw instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) raw)) {
                    return (VM) new ViewModelProvider(owner).get((Class<? extends BaseViewModel>) raw);
                }
            }
        }
        // Reached when no level of the hierarchy names a BaseViewModel type.
        return null;
    }
}
