/*
 * Value class for a job type whose equality and hash code come from its id and name. The
 * constructor rejects a null name, so equals and hashCode can use name without null checks.
 */
package de.lanvivex.job4u.models;

/**
 * A job type: an id and a required name.
 */
abstract class $AutoValue_Job_Type extends Job.Type {
  private final long id;
  private final String name;

  $AutoValue_Job_Type(
      long id,
      String name) {
    this.id = id;
    // A null name fails at construction with NullPointerException rather than later in equals or
    // hashCode.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "Type{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Job.Type with an equal id and name counts as equal, not only instances of this class.
    if (o instanceof Job.Type) {
      Job.Type that = (Job.Type) o;
      return (this.id == that.id())
           && (this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Both halves of the 64-bit id are XORed into the int, so ids that differ only in their high
    // bits still hash differently.
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

}
