// Stand-in for androidx.viewbinding (the Android Gradle plugin's view binding runtime), which no
// registry reachable here serves: only the members that the app's binding classes call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding class: the views of one layout, with its root. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
