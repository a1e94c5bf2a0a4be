/*
 * Holder whose binding goes through a payload-aware hook: the one-argument onBindItem is a final
 * no-op, and performBind(item, payloads) runs the base bind and then onBindItem(item, payloads).
 */
package com.bravenix.ui.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

@SuppressWarnings("ALL")
public abstract class RvPayloadHolder<E> extends RvBaseHolder<E> {

    protected RvPayloadHolder(LayoutInflater layoutInflater, ViewGroup container, int layoutRes) {
        super(layoutInflater, container, layoutRes);
    }

    @Override
    protected final void onBindItem(E item) {}

    protected abstract void onBindItem(E item, List<Object> payloads);

    public final void performBind(E item, List<Object> payloads) {
        performBind(item);
        onBindItem(item, payloads);
    }
}
