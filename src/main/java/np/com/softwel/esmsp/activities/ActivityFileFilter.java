package np.com.softwel.esmsp.activities;

import java.io.File;
import java.io.FileFilter;

/**
 * File filter that delegates to {@link CommonActivity#isDirectory(File)}.
 */
public final class ActivityFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        // The result depends entirely on isDirectory; this class adds no filtering of its own.
        return CommonActivity.isDirectory(file);
    }
}
