/*
 * Binds views through ButterKnife when its class can be loaded and does nothing otherwise. The
 * check runs once, in the static initializer. Each bind overload then either calls the matching
 * ButterKnife.bind and wraps the returned unbinder in this class's own Unbinder interface, or
 * returns one shared unbinder whose unbind does nothing, so callers can always call unbind without
 * checking.
 */
package com.bravenix.util;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;

public class ButterKnifeSupport {
    /**
     * Throwing keeps the class uninstantiable, even through reflection.
     */
    private ButterKnifeSupport() {
        throw new AssertionError();
    }

    private static final Unbinder NO_OP_UNBINDER = new Unbinder() {
        @Override
        public void unbind() {
        }
    };

    private static final boolean BUTTERKNIFE_SUPPORTED;

    static {
        boolean isSupported = false;
        try {
            Class.forName("butterknife.ButterKnife");
            isSupported = true;
        } catch (ClassNotFoundException e) {
            // ButterKnife is not on the classpath
        }
        BUTTERKNIFE_SUPPORTED = isSupported;
    }

    public static Unbinder bind(@NonNull final Activity target) {
        if (BUTTERKNIFE_SUPPORTED) {
            final butterknife.Unbinder butterknifeUnbinder = ButterKnife.bind(target);
            return new Unbinder() {
                @Override
                public void unbind() {
                    butterknifeUnbinder.unbind();
                }
            };
        }
        return NO_OP_UNBINDER;
    }

    public static Unbinder bind(@NonNull final View target) {
        if (BUTTERKNIFE_SUPPORTED) {
            final butterknife.Unbinder butterknifeUnbinder = ButterKnife.bind(target);
            return new Unbinder() {
                @Override
                public void unbind() {
                    butterknifeUnbinder.unbind();
                }
            };
        }
        return NO_OP_UNBINDER;
    }

    /**
     * target receives the bindings while views are looked up in source, so target can be a plain
     * object such as a view holder.
     */
    public static Unbinder bind(@NonNull final Object target, @NonNull final Activity source) {
        if (BUTTERKNIFE_SUPPORTED) {
            final butterknife.Unbinder butterknifeUnbinder = ButterKnife.bind(target, source);
            return new Unbinder() {
                @Override
                public void unbind() {
                    butterknifeUnbinder.unbind();
                }
            };
        }
        return NO_OP_UNBINDER;
    }

    public static Unbinder bind(@NonNull final Object target, @NonNull final View source) {
        if (BUTTERKNIFE_SUPPORTED) {
            final butterknife.Unbinder butterknifeUnbinder = ButterKnife.bind(target, source);
            return new Unbinder() {
                @Override
                public void unbind() {
                    butterknifeUnbinder.unbind();
                }
            };
        }
        return NO_OP_UNBINDER;
    }

    /**
     * Lets callers keep and release a binding without referring to ButterKnife's own Unbinder
     * type.
     */
    public interface Unbinder {
        void unbind();
    }
}
