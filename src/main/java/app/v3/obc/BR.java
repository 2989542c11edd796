/*
 * Holds one public static integer constant, _all, fixed at zero.
 */
package app.v3.obc;

public class BR {
  public static final int _all = 0;
}
