/*
 * Stand-in for PermissionsDispatcher's @NeedsPermission (permissions.dispatcher): the served 4.9.2
 * needs androidx. Marks the method a generated *PermissionsDispatcher runs once the permissions are
 * granted.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface NeedsPermission {

    /**
     * No maxSdkVersion element here, unlike PermissionsDispatcher.
     */
    String[] value();
}
