/*
 * launch clears the shared component and builds the activity named by the package's launch intent.
 * next takes one start request recorded on the Robolectric application shadow and builds it the
 * same way, so tests move screen by screen, one request at a time. texts flattens the visible text
 * under a view into a list for assertions.
 */
package com.dorralix.workout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorralix.workout.di.ComponentProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Test helper: starts the app as the launcher does and follows the screens it opens. */
public final class Launcher {

    /** The launcher activity, resolved from the manifest through the package's launch intent. */
    public static Activity launch() {
        // A fresh component per launch, so a second launch in the same test builds its graph
        // again.
        ComponentProvider.component = null; // one component per process; each test is a new process
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity start(Intent intent) {
        try {
            // The intent must name a component whose class extends Activity; a missing class
            // becomes an IllegalStateException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start and resume and makes it visible.
            // The idle afterwards runs work it posted, such as loading lists.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the screen the app asked for last, or returns null when it asked for none. */
    public static Activity next() {
        // Each recorded start request is handed out once, so calling next again moves on instead
        // of reopening the same screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so blank fields do not shift the positions that tests compare.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first: a group's own text comes before its children's, in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
