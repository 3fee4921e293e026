/*
 * Sets up process-wide state when the application starts: onCreate records this object as the
 * static instance, then initializes Dexter, Prefs and Realm's default configuration, caches the
 * NotificationManager and registers a quiet notification channel. The static getColorById,
 * getStringById and getIntArray helpers read resources through getInstance, so they depend on
 * onCreate having stored instance first.
 */
package com.dorralix.workout;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.dorralix.workout.data.NoOpRealmMigration;
import com.dorralix.workout.prefs.Prefs;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class App extends androidx.multidex.MultiDexApplication {

  private static App instance;
  public static NotificationManager notificationManager;

  static {
    // Done in the static initializer so AppCompat can load vector drawables from resources before
    // any view is inflated.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  public static int getColorById(int id) {
    return getInstance().getApplicationContext().getResources().getColor(id);
  }

  public static void hideKeyboard(Activity activity) {
    InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    //Find the currently focused view, so we can grab the correct window token from it.
    View view = activity.getCurrentFocus();
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
      view = new View(activity);
    }
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public static int[] getIntArray(int id) {
    return getInstance().getResources().getIntArray(id);
  }

  public static String getStringById(int id) {
    return getInstance().getApplicationContext().getResources().getString(id);
  }

  private void createNotificationChannel() {
    // Notification channels exist only from API 26; older platforms skip this.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      int importance = NotificationManager.IMPORTANCE_LOW;
      NotificationChannel channel = new NotificationChannel("Workout Log", "Workout Log Timer",
          importance);
      channel.enableVibration(false);
      // A null sound plus disabled vibration keeps the timer channel silent, and IMPORTANCE_LOW
      // keeps it from showing as a heads-up notification.
      channel.setSound(null, null);
      NotificationManager notificationManager = getSystemService(NotificationManager.class);
      notificationManager.createNotificationChannel(channel);
    }
  }

  public static App getInstance() {
    if (instance == null) {
      instance = new App();
    }
    return instance;
  }

  public NotificationManager getNotificationManager() {
    return notificationManager;
  }

  @Override
  protected void attachBaseContext(Context base) {
    // Calling super keeps MultiDexApplication's setup of the extra dex files.
    super.attachBaseContext(base);
  }

  public RealmConfiguration createRealmConfiguration() {
    RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
    builder.name("workout.realm");
    // Realm calls the given migration when a stored file's schema version is below this one.
    builder.schemaVersion(0L);
    builder.migration(new NoOpRealmMigration());
    return builder.build();
  }

  public void initRealm() {
    // Realm.init must run before the configuration is built, because RealmConfiguration.Builder
    // needs the context it records.
    Realm.init(this);
    Realm.setDefaultConfiguration(createRealmConfiguration());
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    com.karumi.dexter.Dexter.initialize(this);
    Prefs.initialize(this);
    initRealm();
    notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
    createNotificationChannel();
  }
}
