/*
 * Job value with an id, a nullable name and at most one type. create keeps only the first entry of
 * the type list, copied into a fresh Type, and toShareTextString emits the name plus a newline, or
 * nothing when the name lacks text.
 */
package de.lanvivex.job4u.models;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.auto.value.AutoValue;

import de.lanvivex.job4u.utils.Text;

import java.util.Comparator;
import java.util.List;

@AutoValue
public abstract class Job implements Parcelable {

    public abstract long id();
    @Nullable
    public abstract String name();

    @Nullable
    public abstract Type type();
    public String toShareTextString(){
        StringBuffer s = new StringBuffer();
        if(Text.hasText(name())){
            s.append(name()+"\n");
        };
        return s.toString();
    }

    public static Job create(
            @NonNull long id,
            @Nullable String name,
            @Nullable List<Type> types
    ) {
        // Stream.ofNullable makes a null list act like an empty one, leaving the type null; types
        // [A, B] keep only A.
        final Optional<Type> firstType =
                Stream.ofNullable(types).findFirst();

        Type finalType = null;
        if (firstType.isPresent()) {
            // A new Type is built from the first entry's id and name instead of reusing that
            // object.
            finalType = Type.create(firstType.get().id(), firstType.get().name());
        }
        return new AutoValue_Job(id, name, finalType);
    }

    public static final Comparator<Job> ALPHABETICALLY =
            ComparatorCompat.comparing((Job job) ->  job.name());

    @AutoValue
    public abstract static class Type implements Parcelable{

        public abstract long id();
        public abstract String name();

        public static Type create(long id, String name) {
            return new AutoValue_Job_Type(id, name);
        }
    }
}
