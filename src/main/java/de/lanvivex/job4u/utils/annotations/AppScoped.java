/*
 * Marker annotation for methods, kept only in source, so it is invisible to runtime reflection.
 */
package de.lanvivex.job4u.utils.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface AppScoped {
}
