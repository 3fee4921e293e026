/*
 * Saved view state that adds named child Bundles to the superclass state. writeToParcel writes the
 * child count, then all names, then all Bundles. The private Parcel constructor reads them back in
 * that order and passes the creator's ClassLoader to the superclass.
 */
package savedstate;

import androidx.collection.SimpleArrayMap;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ExtendableSavedState extends androidx.customview.view.AbsSavedState {

  public static final Creator<ExtendableSavedState> CREATOR = new ClassLoaderCreator<ExtendableSavedState>() {

    @Override
    public ExtendableSavedState createFromParcel(Parcel in) {
      return new ExtendableSavedState(in, null);
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
      return new ExtendableSavedState(in, loader);
    }

    @Override
    public ExtendableSavedState[] newArray(int size) {
      return new ExtendableSavedState[size];
    }
  };

  public final SimpleArrayMap<String, Bundle> childStates;

  private ExtendableSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);

    // Must mirror writeToParcel's order; for one entry "a" the parcel holds 1, then ["a"], then
    // its Bundle.
    int size = source.readInt();
    String[] names = new String[size];
    // The arrays are sized from the count first because Parcel's array readers require the exact
    // length.
    source.readStringArray(names);
    Bundle[] states = new Bundle[size];
    source.readTypedArray(states, Bundle.CREATOR);

    childStates = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      childStates.put(names[i], states[i]);
    }
  }

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    childStates = new SimpleArrayMap<>();
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{" +
        Integer.toHexString(System.identityHashCode(this)) +
        " states=" + childStates +
        "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);

    int size = childStates.size();
    dest.writeInt(size);
    String[] names = new String[size];
    Bundle[] states = new Bundle[size];
    // keyAt and valueAt share index i, keeping each name at the same position as its Bundle.
    for (int i = 0; i < size; i++) {
      names[i] = childStates.keyAt(i);
      states[i] = childStates.valueAt(i);
    }
    dest.writeStringArray(names);
    dest.writeTypedArray(states, 0);
  }
}
