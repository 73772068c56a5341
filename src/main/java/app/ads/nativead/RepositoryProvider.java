/*
 * Returns the shared DataRepository built on the singleton rate and unit sources; the context is
 * only checked for null and not otherwise used.
 */
package app.ads.nativead;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

public class RepositoryProvider {
    public static DataRepository create(@NonNull Context context) {
        Preconditions.checkNotNull(context);
        return DataRepository.getInstance(RateDataSource.getInstance(), UnitDataSource.getInstance());
    }
}
