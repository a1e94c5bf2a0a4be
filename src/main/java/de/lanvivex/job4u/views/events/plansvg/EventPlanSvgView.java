/*
 * Callbacks the presenter uses to report plan loading, plus the loading-indicator calls from
 * LoadingView. The presenter sends exactly one of the three plan outcomes per load, and
 * onPageCountUpdated sizes the page selector.
 */
package de.lanvivex.job4u.views.events.plansvg;

import de.lanvivex.job4u.models.Plan;
import de.lanvivex.job4u.views.base.loading.LoadingView;

import java.util.List;

import net.grandcentrix.thirtyinch.TiView;

public interface EventPlanSvgView extends TiView, LoadingView {
    void onPlansObtained(List<Plan> plans);

    void onPlansEmpty();

    void onPlansError(Throwable throwable);

    void onPageCountUpdated(int count);
}
