/*
 * Stand-in for PermissionsDispatcher's @OnPermissionDenied (permissions.dispatcher): the served
 * 4.9.2 needs androidx. Marks the method a generated *PermissionsDispatcher runs when the
 * permissions are denied.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnPermissionDenied {

    String[] value();
}
