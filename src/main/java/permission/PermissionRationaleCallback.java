/*
 * The two possible answers given back after a permission rationale has been shown.
 */
package permission;

/**
 * Answers a shown rationale: proceed asks for the permissions again, cancel drops the request.
 */
public interface PermissionRationaleCallback {
    void proceed();

    void cancel();
}
