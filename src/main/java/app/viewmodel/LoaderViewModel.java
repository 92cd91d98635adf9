/*
 * Keeps loader entries in a sparse array keyed by int and destroys them when the ViewModel is
 * cleared; FACTORY builds instances for a ViewModelProvider.
 */
package app.viewmodel;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;
import androidx.loader.app.LoaderManagerImpl$LoaderInfo;

final public class LoaderViewModel extends ViewModel {
    public static final ViewModelFactory FACTORY = new ViewModelFactory();
    public final SparseArrayCompat loaders = new SparseArrayCompat();
    public boolean isCleared = false;

    public LoaderViewModel() {
    }

    @Override
    public final void onCleared() {
        super.onCleared();

        SparseArrayCompat sparseArrayCompat = this.loaders;
        int size = sparseArrayCompat.size();

        for (int i = 0; i < size; i++) {
            LoaderManagerImpl$LoaderInfo info = (LoaderManagerImpl$LoaderInfo) sparseArrayCompat.valueAt(i);
            // Each entry is destroyed before clear() drops the references.
            info.destroy(true);
        }

        sparseArrayCompat.clear();
    }
}
