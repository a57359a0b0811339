/*
 * Base class for pager adapters. Subclasses give the page count and create, match and destroy page
 * views. Defaults give full-width pages, no titles, no saved state and -1 for every item position.
 * Change notices go first to the one observer set directly, then to every observer registered with
 * the DataSetObservable.
 */
package com.google.android.gms.dynamic;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapterBase {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    public float getPageWidth() {
        return 1.0f;
    }

    public abstract void destroyItem(ViewGroup viewGroup, int i, Object obj);

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup viewGroup, int i);

    public abstract boolean isViewFromObject(View view, Object obj);

    public void finishUpdate(ViewGroup viewGroup) {
    }

    public int getItemPosition(Object obj) {
        return -1;
    }

    public CharSequence getPageTitle(int i) {
        return null;
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    public Parcelable saveState() {
        return null;
    }

    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
    }

    public void startUpdate(ViewGroup viewGroup) {
    }

    public void setObserver(DataSetObserver dataSetObserver) {
        synchronized (this) {
            this.observer = dataSetObserver;
        }
    }

    public void notifyDataSetChanged() {
        synchronized (this) {
            // The observer is read under the same lock that setObserver takes; the observable is
            // notified after that lock is released.
            DataSetObserver dataSetObserver = this.observer;
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        this.observable.notifyChanged();
    }
}
