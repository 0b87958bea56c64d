/*
 * Holds one shared string constant that names a permission package.
 */
package app.permission;

public class PermissionConstants2 {

    public static final String PERMISSION_PACKAGE = "cn.wch.uartlib.permission";

}
