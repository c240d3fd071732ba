package rendador.leo.internationalsourcedoctor.chatbean.runtimepermissions;

/**
 * Told by PermissionsManager whether the permissions it checked are granted.
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
