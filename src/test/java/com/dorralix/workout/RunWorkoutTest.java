/*
 * Runs one stored workout through the run screen on the paused main looper. The clock moves a
 * second at a time while the three time texts, the set pages, the notification and the stored log
 * are read. openList builds the workout, sets autoStart and opens its list screen. start pauses
 * the Choreographer and opens the run screen; next lets frames run again and follows to the screen
 * opened afterwards. The workout lasts 2 × (30 + 20) = 100 s, so the tests check one second before
 * the end and at the end itself.
 */
package com.dorralix.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dorralix.workout.custom_view.HoloCircularProgressBar;
import com.dorralix.workout.data.WorkoutRepository;
import com.dorralix.workout.data.model.ExerciseLogEntry;
import com.dorralix.workout.data.model.NodeType;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.data.model.WorkoutHistory;
import com.dorralix.workout.prefs.Settings;
import com.dorralix.workout.screens.dialogs.YesNoDialog;
import com.dorralix.workout.screens.history.LogsActivity;
import com.dorralix.workout.time.TimerService;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job: run a workout of Squat 30 s and Push 20 s x10 under a group with repeats 2 (four sets, 01:40). */
@RunWith(RobolectricTestRunner.class)
public class RunWorkoutTest {

    @Test
    public void runsTheWholeWorkoutAndOpensItsLog() {
        Activity run = start(openList(true));
        List<String> texts = Launcher.texts(run.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of("Legs", "1/4", "Squat", "Push", "Tap to start")));
        assertEquals(List.of("00:30", "00:00", "01:40"), timeTexts(run)); // the first set's own time
        tick(3);
        assertEquals("1", Launcher.texts(run.findViewById(R.id.preworkoutCounter)).get(0));
        tick(1); // the countdown (delay 3, shown from its first second on) runs out and the first set starts
        assertEquals(View.GONE, run.findViewById(R.id.counterView).getVisibility());
        tick(10);
        HoloCircularProgressBar ring = run.findViewById(R.id.parentProgress);
        assertEquals(0xff2196f3, ring.getProgressColor()); // the workout's colour
        assertTrue(ring.getProgress() > 0);
        assertEquals(300, shadowOf(app().getSystemService(Vibrator.class)).getMilliseconds()); // the set started
        // Ten seconds into Squat: 30 − 10 = 20 s left, 10 s elapsed, and 100 − 10 = 90 s of the
        // workout left.
        assertEquals(List.of("00:20", "00:10", "01:30"), timeTexts(run));
        Notification shown = notification();
        assertEquals("Workout Log", shown.getChannelId());
        assertEquals("Squat", shown.extras.getString(Notification.EXTRA_TITLE));
        // The notification carries the current set's name and its time left, the same as the
        // screen.
        assertEquals("00:20", shown.extras.getString(Notification.EXTRA_TEXT));
        tick(20);
        // At 30 s Squat ends and Push, the second of four sets, begins.
        assertTrue(Launcher.texts(run.getWindow().getDecorView()).containsAll(List.of("2/4", "Push", "X10 Done!")));
        assertEquals(List.of("00:20", "00:30", "01:10"), timeTexts(run)); // the next set's time from its first second
        // Push, Squat and Push still take 20 + 30 + 20 = 70 s, so after 69 s the run is open and
        // the 70th second ends it.
        tick(69);
        assertFalse(run.isFinishing());
        tick(1);
        assertTrue(run.isFinishing());
        // Finishing also stops the timer service.
        assertEquals(TimerService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        RealmResults<WorkoutHistory> logs = Realm.getDefaultInstance().where(WorkoutHistory.class).findAll();
        assertEquals(1, logs.size());
        // One line per set, in run order: label, duration in ms, reps. The group's repeat of 2
        // yields each set twice.
        assertEquals(List.of("Squat 30000 0", "Push 20000 10", "Squat 30000 0", "Push 20000 10"), lines(logs.get(0)));
        Activity log = next();
        assertTrue(log instanceof LogsActivity);
        assertTrue(Launcher.texts(log.getWindow().getDecorView()).containsAll(List.of("00:01:40", "4", "Squat", "00:30")));
    }

    @Test
    public void tapsPauseAndResumeAndTheSpeakerToggleIsKept() {
        Activity run = start(openList(false)); // autoStart off: the run starts at once
        tick(5);
        ((ViewGroup) run.findViewById(android.R.id.content)).getChildAt(0).performClick(); // a tap on the screen
        assertTrue(Launcher.texts(run.findViewById(R.id.counterView)).containsAll(List.of("Paused", "Tap to resume")));
        tick(10);
        // Ten paused seconds leave Squat at 25 s; only running time is counted.
        assertEquals("00:25", timeTexts(run).get(0));
        run.findViewById(R.id.counterView).performClick();
        assertEquals(View.GONE, run.findViewById(R.id.counterView).getVisibility());
        tick(5);
        // Five seconds before the pause and five after it give 10 s elapsed, 20 s of Squat left
        // and 90 s of the workout left.
        assertEquals(List.of("00:20", "00:10", "01:30"), timeTexts(run));
        ImageButton speaker = run.findViewById(R.id.toggleSpeaker);
        speaker.performClick();
        // The toggle writes the sound setting, which outlasts the run screen.
        assertFalse(Settings.soundEnabled.get());
        assertEquals(R.drawable.ic_speaker_off, shadowOf(speaker.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nextAndPreviousStepASetAndBackAsksToStop() {
        Activity run = start(openList(true));
        run.findViewById(R.id.counterView).performClick(); // skips the countdown
        tick(5);
        assertEquals("00:25", timeTexts(run).get(0));
        // Next at 5 s skips Squat's remaining 25 s: the workout has 100 − 5 − 25 = 70 s left,
        // while elapsed stays at 5.
        run.findViewById(R.id.next).performClick();
        assertTrue(Launcher.texts(run.getWindow().getDecorView()).containsAll(List.of("2/4", "Push", "X10 Done!")));
        assertEquals(List.of("00:20", "00:05", "01:10"), timeTexts(run)); // Next skips the rest of the set
        run.findViewById(R.id.prev).performClick();
        tick(1);
        assertTrue(Launcher.texts(run.getWindow().getDecorView()).containsAll(List.of("1/4", "Squat")));
        // Previous returns to the start of the first set. A second later 29 s of Squat and 99 s of
        // the workout are left, and elapsed has kept counting to 6.
        assertEquals(List.of("00:29", "00:06", "01:39"), timeTexts(run)); // Previous runs both sets again
        run.onBackPressed();
        ((YesNoDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.no).performClick();
        assertFalse(run.isFinishing());
        run.onBackPressed();
        ((YesNoDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.yes).performClick();
        assertTrue(run.isFinishing());
        assertTrue(next() instanceof LogsActivity); // the set left by Next was saved
    }

    @Test
    public void theRunFinishesWhenItsLastSetEndsAfterNextOrPrevious() {
        Activity list = openList(false);
        // Next at once leaves the sets 30 s shorter than the workout's time; Previous after 5 s more
        // leaves them 5 s longer. Either way the run ends with the last set, not with the time.
        for (int back = 0; back < 2; back++) {
            // The same list screen starts both runs, and next follows to the log screen after each
            // one.
            Activity run = start(list);
            run.findViewById(R.id.next).performClick();
            if (back == 1) {
                tick(5);
                run.findViewById(R.id.prev).performClick();
            }
            // With back 0, 70 s of sets remain after Next. With back 1, Previous at 5 s puts all
            // 100 s ahead again.
            tick(back == 1 ? 99 : 69);
            assertFalse(run.isFinishing());
            tick(1);
            assertTrue(run.isFinishing());
            // Elapsed ends at 70 s or at 5 + 100 = 105 s, not at the workout's 100 s.
            assertEquals(List.of("00:00", back == 1 ? "01:45" : "01:10", "00:00"), timeTexts(run));
            assertTrue(next() instanceof LogsActivity);
        }
        RealmResults<WorkoutHistory> logs = Realm.getDefaultInstance().where(WorkoutHistory.class).findAll();
        // Both runs are stored, each with its own entry count.
        assertEquals(4, logs.get(0).getEntriesList().size());
        assertEquals(5, logs.get(1).getEntriesList().size());
    }

    /** The workout's list screen, opened from the home screen; the workout is built as the editors store it. */
    private static Activity openList(boolean autoStart) {
        // Each sound effect is given a 500 ms media info so ShadowMediaPlayer can load it; the
        // shadow fails on data sources it has not been told about.
        for (int raw : new int[]{R.raw.timeout_fx, R.raw.finish_round}) {
            Uri uri = Uri.parse("android.resource://" + app().getPackageName() + "/" + raw);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), uri), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        Settings.autoStart.set(autoStart);
        WorkoutRepository repository = new WorkoutRepository();
        Workout[] nodes = new Workout[4];
        // Nodes are created in order, each callback filling the slot the next call uses as its
        // parent, so every callback must have run before the next createNode.
        repository.createNode(NodeType.WORKOUT_PARENT, null, "Legs", 0xff2196f3, node -> nodes[0] = node);
        repository.createNode(NodeType.GROUP, nodes[0], "Round", 0xff4caf50, node -> nodes[1] = node);
        repository.createNode(NodeType.EXERCISE, nodes[1], null, 0, node -> nodes[2] = node);
        repository.createNode(NodeType.EXERCISE, nodes[1], null, 0, node -> nodes[3] = node);
        // In one transaction, the group is set to repeat twice and the exercises get titles,
        // durations and reps, the way the editors update created nodes.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.insertOrUpdate(nodes[1].withQuantity(2));
            realm.insertOrUpdate(nodes[2].withTitle("Squat").withDurationMs(30_000));
            realm.insertOrUpdate(nodes[3].withTitle("Push").withDurationMs(20_000).withReps(10));
        });
        Activity home = Launcher.launch();
        // The list screen is opened from the first row of the first RecyclerView inside newList.
        RecyclerView workouts = find(home.findViewById(R.id.newList));
        workouts.getChildAt(0).performClick();
        return Launcher.next();
    }

    /** Presses the list screen's start button and follows to the run screen. */
    private static Activity start(Activity list) {
        ShadowChoreographer.setPaused(true); // host: the rings' animation frames must not move the clock
        list.findViewById(R.id.start).performClick();
        return Launcher.next();
    }

    /** Follows to the next screen with animation frames running again, so its lists lay out. */
    private static Activity next() {
        ShadowChoreographer.setPaused(false);
        Activity next = Launcher.next();
        // Gives the new screen 100 ms of looper time to lay out its lists before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return next;
    }

    /** A second at a time: each step's end draws a frame, which lets the posted work behind it run. */
    private static void tick(int seconds) {
        for (int i = 0; i < seconds; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Set time left, elapsed, workout time left. */
    private static List<String> timeTexts(Activity run) {
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.totalExTime, R.id.elapsedTime, R.id.totalTimeLeft}) {
            texts.add(Launcher.texts(run.findViewById(id)).get(0));
        }
        return texts;
    }

    /** The notification the last started TimerService command shows. */
    private static Notification notification() {
        Intent last = null;
        // Drains every started service intent and keeps only the last one, the most recent
        // command.
        for (Intent i = shadowOf(app()).getNextStartedService(); i != null; i = shadowOf(app()).getNextStartedService()) {
            last = i;
        }
        // A fresh TimerService is created and given that intent with start id 1, and its last
        // foreground notification is returned.
        TimerService service = Robolectric.buildService(TimerService.class, last).create().startCommand(0, 1).get();
        return shadowOf(service).getLastForegroundNotification();
    }

    private static List<String> lines(WorkoutHistory log) {
        List<String> lines = new ArrayList<>();
        for (ExerciseLogEntry entry : log.getEntriesList()) {
            // For example, the first Squat line reads Squat 30000 0.
            lines.add(entry.getLabelText() + " " + entry.getDurationMs() + " " + entry.getReps());
        }
        return lines;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        // Depth-first, children in index order: returns the first RecyclerView found, or null when
        // none is under view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
