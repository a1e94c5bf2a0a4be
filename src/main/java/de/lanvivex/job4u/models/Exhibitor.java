/*
 * Exhibitor value pairing a company with its jobs and an optional show-in-plan-only flag.
 * toShareTextString joins a header, the company's share text and, when jobs exist, a Jobs section
 * of each job's share line. ALPHABETICALLY sorts by company name, treating a missing name as empty
 * so such exhibitors come first.
 */
package de.lanvivex.job4u.models;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.google.auto.value.AutoValue;

import java.util.Comparator;
import java.util.List;

@AutoValue
public abstract class Exhibitor implements Parcelable {
    public abstract long id();

    public abstract Company company();

    public abstract List<Job> jobs();

    public abstract Optional<Boolean> showInPlanOnly();

    public String toShareTextString(){
        StringBuffer s = new StringBuffer();

        s.append("Aussteller: \n");

        if(company() != null){
            s.append(company().toShareTextString());
        }

        // The Jobs header is left out when the list is null or empty.
        if(jobs() != null && !jobs().isEmpty()){
            s.append("\nJobs: \n");
            for (Job job : jobs()) {
                s.append(job.toShareTextString());
            }
        }

        return s.toString();
    }

    public static Exhibitor create(
            @NonNull long id,
            @NonNull Company company,
            @NonNull List<Job> jobs,
            @Nullable Boolean showInPlanOnly
    ) {
        // A null flag becomes an empty Optional; company and jobs are stored as given.
        return new AutoValue_Exhibitor(id, company, jobs, Optional.ofNullable(showInPlanOnly));
    }

    public static final Comparator<Exhibitor> ALPHABETICALLY =
            ComparatorCompat.comparing((Exhibitor exhibitor) ->
                    exhibitor.company().name().orElse(""));

}
