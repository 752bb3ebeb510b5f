/*
 * Adds grant() to the rationale answer: the work to run once access is held.
 */
package permission;

/**
 * A rationale callback that also carries the action to run once the permissions are granted.
 */
public interface PermissionGrantCallback extends PermissionRationaleCallback {
    void grant();
}
