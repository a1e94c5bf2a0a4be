/*
 * Immutable company record whose fields are all optional strings; create runs each raw string
 * through Text.toOptional before storing it. getAddress and getContactWithEmailAndPhone assemble
 * multi-line display text from whichever parts are present. toShareTextString combines the name,
 * that assembled address and the contact fields into labelled lines for sharing.
 */
package de.lanvivex.job4u.models;

import android.os.Parcelable;

import com.annimon.stream.Optional;

import de.lanvivex.job4u.utils.Text;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Company implements Parcelable {

    public abstract Optional<String> chatportalUrl();

    public abstract Optional<String> city();

    public abstract Optional<String> contact();

    public abstract Optional<String> email();

    public abstract Optional<String> logo();

    public abstract Optional<String> name();

    public abstract Optional<String> number();

    public abstract Optional<String> phone();

    public abstract Optional<String> postalCode();

    public abstract Optional<String> street();

    public abstract Optional<String> website();

    /**
     * Each value passes through Text.toOptional before it is stored.
     */
    public static Company create(String name, String street,
                                 String number, String postalCode,
                                 String city, String phone, String website,
                                 String email, String contact,
                                 String logo, String chatportalUrl) {
        return new AutoValue_Company(
                Text.toOptional(name),
                Text.toOptional(street),
                Text.toOptional(number),
                Text.toOptional(postalCode),
                Text.toOptional(city),
                Text.toOptional(phone),
                Text.toOptional(website),
                Text.toOptional(email),
                Text.toOptional(contact),
                Text.toOptional(logo),
                Text.toOptional(chatportalUrl)
        );

    }

    public Optional<String> getAddress() {
        // Street and number form the first line, postal code and city the second, so street
        // "Main", number "5", postal code "12345" and city "X" give "Main 5\n12345 X".
        StringBuffer stringBuffer = new StringBuffer();
        street().ifPresent((street) -> stringBuffer.append(street + " "));
        number().ifPresent((number) -> stringBuffer.append(number));

        // The separating newline is added only when the first line has content, so a company with
        // only a city gets "X" with no leading newline.
        if (stringBuffer.length() != 0) {
            stringBuffer.append("\n");
        }

        postalCode().ifPresent((postal) -> stringBuffer.append(postal + " "));
        city().ifPresent((city) -> stringBuffer.append(city));

        // Empty only when none of street, number, postal code or city is present.
        if (stringBuffer.length() == 0) {
            return Optional.empty();
        }

        return Optional.of(stringBuffer.toString());
    }

    public Optional<String> getContactWithEmailAndPhone() {
        StringBuffer stringBuffer = new StringBuffer();

        // Contact, email and phone each get their own line; a newline goes in only when something
        // precedes it, so phone alone yields just the phone text.
        contact().ifPresent((string) -> stringBuffer.append(string));
        email().ifPresent((string) -> {
            if (stringBuffer.length() != 0) {
                stringBuffer.append("\n");
            }
            stringBuffer.append(string);
        });
        phone().ifPresent((string) -> {
            if (stringBuffer.length() != 0) {
                stringBuffer.append("\n");
            }
            stringBuffer.append(string);
        });

        if (stringBuffer.length() == 0) {
            return Optional.empty();
        }

        return Optional.of(stringBuffer.toString());
    }

    public String toShareTextString() {
        // LinkedHashMap keeps insertion order, so the shared lines always come out in this order.
        LinkedHashMap<String, String> company = new LinkedHashMap<>();
        company.put("Name", name().orElse(""));
        company.put("Adresse", getAddress().orElse(""));
        company.put("phone", phone().orElse(""));
        company.put("website", website().orElse(""));
        company.put("email", email().orElse(""));
        company.put("contact", contact().orElse(""));

        StringBuffer s = new StringBuffer();

        for (Map.Entry<String, String> entry : company.entrySet()) {
            // Missing values were turned into empty strings above, and an entry is written only
            // when Text.hasText accepts its value.
            if(Text.hasText(entry.getValue())) {
                // Produces lines such as "Name: ACME \n", with a space before each newline; the
                // address value may itself span two lines.
                s.append(String.format("%1$s: %2$s \n", entry.getKey(), entry.getValue()));
            }
        }
        return s.toString();
    }
}
