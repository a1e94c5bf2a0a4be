/*
 * Ties a numeric id to a Company, a list of Job entries and an optional showInPlanOnly flag. The
 * three references are rejected when null, so a missing flag is an empty Optional. equals compares
 * id, company, jobs and the flag in that order and stops at the first mismatch. Company equality
 * compares the company's own fields, so two exhibitors whose separate Company objects hold the
 * same data are equal.
 */
package de.lanvivex.job4u.models;

import com.annimon.stream.Optional;

import java.util.List;

abstract class $AutoValue_Exhibitor extends Exhibitor {
  private final long id;
  private final Company company;
  private final List<Job> jobs;
  private final Optional<Boolean> showInPlanOnly;

  $AutoValue_Exhibitor(
      long id,
      Company company,
      List<Job> jobs,
      Optional<Boolean> showInPlanOnly) {
    this.id = id;
    if (company == null) {
      throw new NullPointerException("Null company");
    }
    this.company = company;
    if (jobs == null) {
      throw new NullPointerException("Null jobs");
    }
    this.jobs = jobs;
    if (showInPlanOnly == null) {
      throw new NullPointerException("Null showInPlanOnly");
    }
    this.showInPlanOnly = showInPlanOnly;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public Company company() {
    return company;
  }

  @Override
  public List<Job> jobs() {
    return jobs;
  }

  @Override
  public Optional<Boolean> showInPlanOnly() {
    return showInPlanOnly;
  }

  @Override
  public String toString() {
    return "Exhibitor{"
        + "id=" + id + ", "
        + "company=" + company + ", "
        + "jobs=" + jobs + ", "
        + "showInPlanOnly=" + showInPlanOnly
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Exhibitor) {
      Exhibitor that = (Exhibitor) o;
      // jobs are compared as lists, so the same jobs in a different order make two exhibitors
      // unequal.
      return (this.id == that.id())
           && (this.company.equals(that.company()))
           && (this.jobs.equals(that.jobs()))
           && (this.showInPlanOnly.equals(that.showInPlanOnly()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id the same way as the other models; id 5 contributes 5, since its upper
    // half is 0.
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= company.hashCode();
    h *= 1000003;
    h ^= jobs.hashCode();
    h *= 1000003;
    h ^= showInPlanOnly.hashCode();
    return h;
  }

}
