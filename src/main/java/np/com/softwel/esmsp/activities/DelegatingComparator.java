/*
 * Comparator whose ordering comes, depending on type, either from a stored two-argument Kotlin
 * function or from MetaDataActivity's serial-number comparison.
 */
package np.com.softwel.esmsp.activities;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Comparator that forwards to the comparison selected by {@code type}.
 */
public final class DelegatingComparator implements Comparator {
    public final int type;
    public final Object target;

    public DelegatingComparator(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.type) {
            case 0:
                return CommonActivity.compareWith((Function2) this.target, left, right);
            // Any nonzero type casts both elements to String, so the sorted collection must hold
            // only strings; type 0 passes them on uncast.
            default:
                return MetaDataActivity.compareSerialNo((MetaDataActivity) this.target, (String) left, (String) right);
        }
    }
}
