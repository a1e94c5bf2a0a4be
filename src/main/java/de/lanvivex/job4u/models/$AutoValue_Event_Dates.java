/*
 * Holds an event's start and end as optional days, optional times, and two optional strings named
 * starts and ends. The constructor rejects null for any of the six fields, so absence is expressed
 * only by an empty Optional. For the same reason, equals and hashCode call each field's methods
 * with no null guards. No rule ties the fields together here: an until day before the from day, or
 * a time without a day, is accepted as given.
 */
package de.lanvivex.job4u.models;

import com.annimon.stream.Optional;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;

abstract class $AutoValue_Event_Dates extends Event.Dates {
  private final Optional<LocalDate> fromDay;
  private final Optional<LocalDate> untilDay;
  private final Optional<LocalTime> fromTime;
  private final Optional<LocalTime> untilTime;
  private final Optional<String> starts;
  private final Optional<String> ends;

  $AutoValue_Event_Dates(
      Optional<LocalDate> fromDay,
      Optional<LocalDate> untilDay,
      Optional<LocalTime> fromTime,
      Optional<LocalTime> untilTime,
      Optional<String> starts,
      Optional<String> ends) {
    // Each check runs just before its own assignment, so the first null parameter in declaration
    // order names the field in the exception. With fromDay and ends both null, the message is Null
    // fromDay.
    if (fromDay == null) {
      throw new NullPointerException("Null fromDay");
    }
    this.fromDay = fromDay;
    if (untilDay == null) {
      throw new NullPointerException("Null untilDay");
    }
    this.untilDay = untilDay;
    if (fromTime == null) {
      throw new NullPointerException("Null fromTime");
    }
    this.fromTime = fromTime;
    if (untilTime == null) {
      throw new NullPointerException("Null untilTime");
    }
    this.untilTime = untilTime;
    if (starts == null) {
      throw new NullPointerException("Null starts");
    }
    this.starts = starts;
    if (ends == null) {
      throw new NullPointerException("Null ends");
    }
    this.ends = ends;
  }

  @Override
  public Optional<LocalDate> fromDay() {
    return fromDay;
  }

  @Override
  public Optional<LocalDate> untilDay() {
    return untilDay;
  }

  @Override
  public Optional<LocalTime> fromTime() {
    return fromTime;
  }

  @Override
  public Optional<LocalTime> untilTime() {
    return untilTime;
  }

  @Override
  public Optional<String> starts() {
    return starts;
  }

  @Override
  public Optional<String> ends() {
    return ends;
  }

  @Override
  public String toString() {
    return "Dates{"
        + "fromDay=" + fromDay + ", "
        + "untilDay=" + untilDay + ", "
        + "fromTime=" + fromTime + ", "
        + "untilTime=" + untilTime + ", "
        + "starts=" + starts + ", "
        + "ends=" + ends
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event.Dates) {
      Event.Dates that = (Event.Dates) o;
      // All six comparisons delegate to the Optionals' equals, so an empty value on one side
      // matches only an empty value on the other.
      return (this.fromDay.equals(that.fromDay()))
           && (this.untilDay.equals(that.untilDay()))
           && (this.fromTime.equals(that.fromTime()))
           && (this.untilTime.equals(that.untilTime()))
           && (this.starts.equals(that.starts()))
           && (this.ends.equals(that.ends()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR mix as the other models, over the six fields in
    // declaration order. Because each step is multiplied again, swapping two fields' values
    // generally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= fromDay.hashCode();
    h *= 1000003;
    h ^= untilDay.hashCode();
    h *= 1000003;
    h ^= fromTime.hashCode();
    h *= 1000003;
    h ^= untilTime.hashCode();
    h *= 1000003;
    h ^= starts.hashCode();
    h *= 1000003;
    h ^= ends.hashCode();
    return h;
  }

}
