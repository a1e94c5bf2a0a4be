/*
 * Builds the two lists on the exhibitor screen, one grouped by job and one grouped by exhibitor,
 * from the same exhibitor fetch for the injected event, and filters them by a search text. Each
 * load method fetches once, caches the flat header-and-entry list in its own field and makes it
 * current. filter() then searches whichever list was loaded last.
 */
package de.lanvivex.job4u.views.exhibitors.list;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.models.Job;
import de.lanvivex.job4u.utils.Text;
import de.lanvivex.job4u.views.base.list.ListPresenter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.rx2.RxTiPresenterDisposableHandler;

public class ExhibitorListPresenter extends ListPresenter<ExhibitorListView> {

    private final RxTiPresenterDisposableHandler rxHelper = new RxTiPresenterDisposableHandler(this);
    private final ApiManager apiManager;
    private final RxSchedulers schedulers;
    private final Event event;

    /**
     * After any load this points at one of the two caches below, so filtering always starts from a
     * full list.
     */
    private List<ExhibitorListRvAdapter.Item> listCurrent = new LinkedList<>();
    /**
     * Filled by mapListJob and mapListExhibitor. An empty cache counts as not loaded, so a load
     * that yields no items fetches again on the next call.
     */
    private List<ExhibitorListRvAdapter.Item> listJob = new LinkedList<>();
    private List<ExhibitorListRvAdapter.Item> listExhibitor = new LinkedList<>();

    @Inject ExhibitorListPresenter(ApiManager apiManager, RxSchedulers schedulers, Event event) {
        this.apiManager = apiManager;
        this.schedulers = schedulers;
        this.event = event;
    }

    @Override protected void onCreate() {
        super.onCreate();
    }

    /**
     * On first use this fetches, sorts with Exhibitor.ALPHABETICALLY, flattens and filters by
     * queryText, with the subscription tied to the view through rxHelper. The cached path shows
     * the whole list and does not apply queryText.
     */
    public void loadExhibitors(String queryText) {
        if (listExhibitor.isEmpty()) {
            rxHelper.manageViewDisposable(
                    apiManager.listExhibitors(event.id())
                            .toSortedList(Exhibitor.ALPHABETICALLY)
                            .compose(schedulers.applySingle())
                            .compose(handleLoading())
                            .map(list -> mapListExhibitor(list, queryText))
                            .subscribe(
                                    list -> {
                                        getView().onExhibitorsObtained(list);
                                        // The full list, not the filtered one, so a later filter()
                                        // call searches every exhibitor.
                                        listCurrent = listExhibitor;
                                    },
                                    throwable -> getView().onExhibitorsError(throwable)
                            ));
        } else {
            listCurrent = listExhibitor;
            getView().onExhibitorsObtained(listExhibitor);
        }
    }

    /**
     * This uses the same fetch as loadExhibitors. The map step runs before the subscriber, so
     * listJob already holds the new full list when the callback assigns it.
     */
    public void loadJobs(String queryText) {
        if (listJob.isEmpty()) {
            rxHelper.manageViewDisposable(
                    apiManager.listExhibitors(event.id())
                            .toSortedList(Exhibitor.ALPHABETICALLY)
                            .compose(schedulers.applySingle())
                            .compose(handleLoading())
                            .map(list -> mapListJob(list, queryText))
                            .subscribe(
                                    list -> {
                                        getView().onExhibitorsObtained(list);
                                        listCurrent = listJob;
                                    },
                                    throwable -> getView().onExhibitorsError(throwable)
                            ));
        } else {
            listCurrent = listJob;
            getView().onExhibitorsObtained(listJob);
        }
    }

    /**
     * If no load has finished, listCurrent is still its initial empty list and the view receives
     * an empty list.
     */
    public void filter(String queryText) {
        getView().onExhibitorsObtained(filterList(listCurrent, queryText));
    }

    /**
     * The TreeMap orders jobs by Job.ALPHABETICALLY and merges jobs that compare equal into one
     * header. It skips exhibitors flagged showInPlanOnly or lacking a non-blank company name, and
     * jobs with blank names. The input is presorted, so exhibitors stay alphabetical within each
     * job. Example: A offers Dev and B offers Dev and QA, which gives [Dev header, A, B, QA
     * header, B].
     */
    private List<ExhibitorListRvAdapter.Item> mapListJob(List<Exhibitor> exhibitors, String queryText) {
        TreeMap<Job, List<Exhibitor>> map = new TreeMap<>(Job.ALPHABETICALLY);
        for (Exhibitor exhibitor : exhibitors) {
            if (exhibitor.showInPlanOnly().orElse(false) ||
                    exhibitor.company() == null || exhibitor.company().name() == null ||
                    exhibitor.company().name().orElse("").trim().isEmpty()) {
                continue;
            }
            for (Job job : exhibitor.jobs()) {
                if (job.name() == null ||
                        job.name().trim().isEmpty()) {
                    continue;
                }
                if (!map.containsKey(job)) {
                    map.put(job, new LinkedList<>());
                }
                map.get(job).add(exhibitor);
            }
        }
        List<ExhibitorListRvAdapter.Item> result = new LinkedList<>();
        for (Map.Entry<Job, List<Exhibitor>> entry : map.entrySet()) {
            result.add(new ExhibitorListRvAdapter.JobItem(entry.getKey(), null, true));
            for (Exhibitor exhibitor : entry.getValue()) {
                result.add(new ExhibitorListRvAdapter.JobItem(entry.getKey(), exhibitor, false));
            }
        }
        this.listJob = result;
        return filterList(result, queryText);
    }

    /**
     * Each exhibitor gets one header followed by one entry per job. Only showInPlanOnly exhibitors
     * are skipped; blank names are kept here.
     */
    private List<ExhibitorListRvAdapter.Item> mapListExhibitor(List<Exhibitor> exhibitors, String queryText) {
        List<ExhibitorListRvAdapter.Item> result = new LinkedList<>();
        for (Exhibitor exhibitor : exhibitors) {
            if (exhibitor.showInPlanOnly().orElse(false)) {
                continue;
            }
            result.add(new ExhibitorListRvAdapter.ExhibitorItem(null, exhibitor, true));
            for (Job job : exhibitor.jobs()) {
                result.add(new ExhibitorListRvAdapter.ExhibitorItem(job, exhibitor, false));
            }
        }
        this.listExhibitor = result;
        return filterList(result, queryText);
    }

    // Keeps a category header together with its matching items (all items if the header matches);
    // categories without any kept item are dropped.
    private List<ExhibitorListRvAdapter.Item> filterList(List<ExhibitorListRvAdapter.Item> list, String queryText) {
        List<ExhibitorListRvAdapter.Item> filtered = new LinkedList<>();
        // When Text.hasText rejects the query, the input list itself is returned rather than a
        // copy.
        if (!Text.hasText(queryText))
            return list;
        // The buffer holds the current header and its kept entries. It is flushed only if at least
        // one entry was kept, so a matching header with no entries is dropped.
        List<ExhibitorListRvAdapter.Item> categoryFiltered = new ArrayList<>();
        boolean shouldFilterCategory = false;
        boolean headerMatches = false;
        // Example with query "dev" on [Dev header, A, B, QA header, B]: the Dev header matches, so
        // A and B are kept. The QA entry matches by its job name "QA", so that group is dropped.
        for (ExhibitorListRvAdapter.Item item : list) {
            boolean itemMatches = item.isMatchSearch(queryText);
            if (item.isCategory()) {
                if (shouldFilterCategory) {
                    filtered.addAll(categoryFiltered);
                }
                categoryFiltered = new ArrayList<>();
                categoryFiltered.add(item);
                headerMatches = itemMatches;
                shouldFilterCategory = false;
            } else if (headerMatches || itemMatches) {
                categoryFiltered.add(item);
                shouldFilterCategory = true;
            }
        }
        // This flushes the last group, since no following header triggers it.
        if (shouldFilterCategory) {
            filtered.addAll(categoryFiltered);
        }
        return filtered;
    }
}
