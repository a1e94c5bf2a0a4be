/*
 * Stores a job's id, name and Job.Type exactly as passed in, and bases equality, hashing and the
 * string form on all three.
 */
package de.lanvivex.job4u.models;

/**
 * A job. The name and the type may be null, so both are guarded in equals and hashCode.
 */
abstract class $AutoValue_Job extends Job {
  private final long id;
  private final String name;
  private final Job.Type type;

  $AutoValue_Job(
      long id,
      String name,
      Job.Type type) {
    this.id = id;
    this.name = name;
    this.type = type;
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
  public Job.Type type() {
    return type;
  }

  @Override
  public String toString() {
    return "Job{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Job) {
      Job that = (Job) o;
      // id is a primitive and compared with ==. A job with a null name equals only another job
      // whose name() also returns null.
      return (this.id == that.id())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For id -1 the shifted value is 0xFFFFFFFF, so the XOR leaves only the upper 32 bits set. The
    // int cast drops those bits, and the id contributes 0.
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    return h;
  }

}
