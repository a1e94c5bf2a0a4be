/*
 * Event categories, each tied to a key string; fromKey matches keys ignoring case and falls back
 * to UNSPECIFIED for an unknown or null key.
 */
package de.lanvivex.job4u.models;

public enum EventType {
    EXHIBITION("messe"),
    TERMINE("termine"),
    UNSPECIFIED("Unspecified");

    private final String key;

    EventType(String key){
       this.key = key;
    }

    public static EventType fromKey(String key){
        for(EventType type : values()){
            if (type.key.equalsIgnoreCase(key)) {
                return type;
            }
        }
        return UNSPECIFIED;
    }

}
