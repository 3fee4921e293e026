// Stand-in for androidx.databinding.ObservableArrayList: callers only use it as a list.
package androidx.databinding;

import java.util.ArrayList;

/**
 * No change callbacks here, unlike the library's observable list.
 */
public class ObservableArrayList<T> extends ArrayList<T> {
}
