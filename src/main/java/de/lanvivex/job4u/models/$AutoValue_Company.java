/*
 * Holds a company's contact and address data as eleven Optional<String> values. They are set once
 * in the constructor and afterwards only read through the accessors. Equality, hashing and the
 * string form are all derived from those same eleven fields, so two instances with equal field
 * values behave as the same key in a map or set. Only name is checked for null on construction.
 * The other ten may be stored as null, and equals and hashCode treat a null field as a value of
 * its own instead of failing on it.
 */
package de.lanvivex.job4u.models;

import com.annimon.stream.Optional;

abstract class $AutoValue_Company extends Company {
  /**
   * The one field that can never hold null, so equals and hashCode call its methods without a
   * guard.
   */
  private final Optional<String> name;
  private final Optional<String> street;
  private final Optional<String> number;
  private final Optional<String> postalCode;
  private final Optional<String> city;
  private final Optional<String> phone;
  private final Optional<String> website;
  private final Optional<String> email;
  private final Optional<String> contact;
  private final Optional<String> logo;
  private final Optional<String> chatportalUrl;

  $AutoValue_Company(
      Optional<String> name,
      Optional<String> street,
      Optional<String> number,
      Optional<String> postalCode,
      Optional<String> city,
      Optional<String> phone,
      Optional<String> website,
      Optional<String> email,
      Optional<String> contact,
      Optional<String> logo,
      Optional<String> chatportalUrl) {
    // Throws before any field is assigned, so no object is returned; the other ten parameters are
    // kept even when they are null.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.street = street;
    this.number = number;
    this.postalCode = postalCode;
    this.city = city;
    this.phone = phone;
    this.website = website;
    this.email = email;
    this.contact = contact;
    this.logo = logo;
    this.chatportalUrl = chatportalUrl;
  }

  @Override
  public Optional<String> name() {
    return name;
  }

  @Override
  public Optional<String> street() {
    return street;
  }

  @Override
  public Optional<String> number() {
    return number;
  }

  @Override
  public Optional<String> postalCode() {
    return postalCode;
  }

  @Override
  public Optional<String> city() {
    return city;
  }

  @Override
  public Optional<String> phone() {
    return phone;
  }

  @Override
  public Optional<String> website() {
    return website;
  }

  @Override
  public Optional<String> email() {
    return email;
  }

  @Override
  public Optional<String> contact() {
    return contact;
  }

  @Override
  public Optional<String> logo() {
    return logo;
  }

  @Override
  public Optional<String> chatportalUrl() {
    return chatportalUrl;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order; a null field prints as the text null, and an
    // Optional prints through its own toString.
    return "Company{"
        + "name=" + name + ", "
        + "street=" + street + ", "
        + "number=" + number + ", "
        + "postalCode=" + postalCode + ", "
        + "city=" + city + ", "
        + "phone=" + phone + ", "
        + "website=" + website + ", "
        + "email=" + email + ", "
        + "contact=" + contact + ", "
        + "logo=" + logo + ", "
        + "chatportalUrl=" + chatportalUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Company, not only this class, and reads the other side through its accessors, so
    // a different implementation holding matching values compares equal.
    if (o instanceof Company) {
      Company that = (Company) o;
      // name is compared without a guard because the constructor guarantees it is non-null; each
      // other field matches when both sides are null, or when this side's equals accepts the other
      // side's value.
      return (this.name.equals(that.name()))
           && ((this.street == null) ? (that.street() == null) : this.street.equals(that.street()))
           && ((this.number == null) ? (that.number() == null) : this.number.equals(that.number()))
           && ((this.postalCode == null) ? (that.postalCode() == null) : this.postalCode.equals(that.postalCode()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.phone == null) ? (that.phone() == null) : this.phone.equals(that.phone()))
           && ((this.website == null) ? (that.website() == null) : this.website.equals(that.website()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.contact == null) ? (that.contact() == null) : this.contact.equals(that.contact()))
           && ((this.logo == null) ? (that.logo() == null) : this.logo.equals(that.logo()))
           && ((this.chatportalUrl == null) ? (that.chatportalUrl() == null) : this.chatportalUrl.equals(that.chatportalUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in turn, multiplies by the prime 1000003 and XORs in that
    // field's hash, letting int overflow wrap; a null field contributes 0. With a single field of
    // hash 7 the result would be 1000003 ^ 7 = 1000004.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (street == null) ? 0 : street.hashCode();
    h *= 1000003;
    h ^= (number == null) ? 0 : number.hashCode();
    h *= 1000003;
    h ^= (postalCode == null) ? 0 : postalCode.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : city.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : phone.hashCode();
    h *= 1000003;
    h ^= (website == null) ? 0 : website.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    h *= 1000003;
    h ^= (contact == null) ? 0 : contact.hashCode();
    h *= 1000003;
    h ^= (logo == null) ? 0 : logo.hashCode();
    h *= 1000003;
    h ^= (chatportalUrl == null) ? 0 : chatportalUrl.hashCode();
    return h;
  }

}
