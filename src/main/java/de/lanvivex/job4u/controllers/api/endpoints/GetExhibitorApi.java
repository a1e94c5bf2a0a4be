/*
 * Holds the exhibitor response shape filled by the mapper classes and turns it into the app's
 * Exhibitor model. mapToExhibitor builds a Company from the contact fields and converts each Job
 * and its categories into model Job and Job.Type values. showInPlanOnly is passed through
 * unchanged, null included.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import android.text.Html;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lanvivex.job4u.models.Company;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.utils.Text;

import java.util.List;

public final class GetExhibitorApi {

    @SuppressWarnings("unused")
    public static final class Response {

        String name;
        String street;
        String houseNumber;
        String postCode;
        String city;
        String phone;
        String website;
        String email;
        String contact;
        String logo;
        String chatportalUrl;
        List<Job> jobs;
        Boolean showInPlanOnly;

        /**
         * The id comes from the caller, not from the body. A name that Text.hasText accepts is run
         * through Html.fromHtml and back to a String, so "A &amp; B" becomes "A & B"; other names
         * pass unchanged. A null jobs or categories list becomes an empty list via
         * Stream.ofNullable.
         */
        public Exhibitor mapToExhibitor(final long id) {
            return Exhibitor.create(
                id,
                Company.create(
                    Text.hasText(name) ? Html.fromHtml(name).toString() : name,
                    street,
                    houseNumber,
                    postCode,
                    city,
                    phone,
                    website,
                    email,
                    contact,
                    logo,
                    chatportalUrl
                ),
                Stream.ofNullable(jobs)
                    .map(job -> de.lanvivex.job4u.models.Job.create(
                        job.id,
                        job.name,
                        Stream.ofNullable(job.categories)
                            .map(category -> de.lanvivex.job4u.models.Job.Type.create(category.id, category.title))
                            .collect(Collectors.toList())
                    ))
                    .collect(Collectors.toList()),
                showInPlanOnly
            );
        }

        /**
         * Its package-private fields are written directly by the Job mapper.
         */
        static final class Job {

            long id;

            String name;

            List<Category> categories;

            static final class Category {

                long id;

                String title;

            }

        }

    }

}
