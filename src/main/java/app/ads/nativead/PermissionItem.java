/*
 * Pairs a title shown in the permission list with the permission string the dialog acts on when
 * that row is clicked.
 */
package app.ads.nativead;

public class PermissionItem {
    String title;
    String permission;

    public String getTitle() {
        return title;
    }

    public String getPermission() {
        return permission;
    }

    public PermissionItem(String title, String permission) {
        this.title = title;
        this.permission = permission;
    }
}
