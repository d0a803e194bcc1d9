/*
 * Adds nothing to DataSetObservable; observers are registered and notified exactly as there.
 */
package app.core;

import android.database.DataSetObservable;

public final class DataSetChangeNotifier extends DataSetObservable {}
