/*
 * Stand-in for ThirtyInch's @DistinctUntilChanged (net.grandcentrix.thirtyinch), which the
 * registry does not serve: on a view interface method, a call whose arguments equal the previous
 * call's is skipped. TiActivityPlugin applies it to the view it attaches.
 */
package net.grandcentrix.thirtyinch.distinctuntilchanged;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DistinctUntilChanged {
}
