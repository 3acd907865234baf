/*
 * Holds the data-binding id _all, which InnerBrLookup maps from 0 to its name.
 */
package np.com.softwel.esmsp;

public class BR {
  public static final int _all = 0;
}
