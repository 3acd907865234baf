/*
 * Empty class carrying the data-binding library's @BindingBuildInfo annotation.
 */
package np.com.softwel.esmsp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
