/*
 * Builds workouts and logged runs straight in the Realm store, then drives the home, History and
 * log screens and checks what they show. Each test starts from Launcher.launch and keeps the home
 * screen in home. openHistory keeps the History screen in history, which slices and
 * comeBackToHistory read, so openHistory must run before them. Runs are written through run, the
 * way a live session writes them, so the screens read ordinary stored logs. After the store
 * changes, comeBackToHistory resumes History before its list, totals and pies are checked again.
 */
package com.dorralix.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dorralix.workout.data.WorkoutRepository;
import com.dorralix.workout.data.model.ExerciseLogEntry;
import com.dorralix.workout.data.model.NodeType;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.data.model.WorkoutHistory;
import com.dorralix.workout.screens.history.LogsActivity;
import com.dorralix.workout.time.TimeFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import io.realm.Realm;

/** A run's log screen (rows, photo, delete) and history (list, totals, pies). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // a phone-sized screen, so the rows fit under the photo and the pies
public class LogAndHistoryTest {

    /**
     * Set by each test, directly or through openNewestLog; openHistory clicks the top panel on it.
     */
    private Activity home;
    /**
     * Null until openHistory runs; slices and comeBackToHistory use it without a check.
     */
    private Activity history;

    /**
     * The returned node is the one the createNode callback stored before createNode returned; if
     * the callback had not run by then, this is null.
     */
    private static Workout node(NodeType type, Workout parent, String title, int color) {
        Workout[] made = new Workout[1];
        new WorkoutRepository().createNode(type, parent, title, color, n -> made[0] = n);
        return made[0];
    }

    /** Logs a run as WorkoutSession does: each set is added to the log and saved with insertOrUpdate. */
    private static WorkoutHistory run(Workout workout, long start, Workout... sets) {
        // Each set is logged in its own transaction, and the whole log is written again each time.
        // A set with reps counts 45 s whatever its duration; any other set counts its own
        // duration, which is 30 s for an exercise not edited. So Squat x12 plus Plank gives 45 +
        // 30 = 75 s, the 00:01:15 checked on the log screen.
        WorkoutHistory log = new WorkoutHistory(workout).withStartTime(start);
        for (Workout set : sets) Realm.getDefaultInstance().executeTransaction(r -> {
            log.addEntry(set, set.getReps() != 0 ? 45_000 : set.getDuration());
            r.insertOrUpdate(log);
        });
        return log;
    }

    /** Home, top panel: History, and its list. */
    private RecyclerView openHistory() {
        // Launcher.next returns the screen just started from home, and it is kept in history for
        // the helpers below.
        home.findViewById(R.id.topPanel).performClick();
        history = Launcher.next();
        return history.findViewById(R.id.historyList);
    }

    /** The log screen of the newest run, opened from History; an older run of another workout stays. */
    private Activity openNewestLog() {
        // Arms runs at 500 ms and Legs at 1 000 ms, so Legs is the newest run and fills History's
        // first row, which is the row clicked.
        home = Launcher.launch();
        Workout arms = node(NodeType.WORKOUT_PARENT, null, "Arms", Color.CYAN);
        run(arms, 500, node(NodeType.EXERCISE, arms, "Curl", Color.YELLOW));
        Workout legs = node(NodeType.WORKOUT_PARENT, null, "Legs", Color.RED);
        run(legs, 1_000, node(NodeType.EXERCISE, legs, "Squat", Color.BLUE).withReps(12),
                node(NodeType.EXERCISE, legs, "Plank", Color.GREEN));
        openHistory().getChildAt(0).performClick();
        return Launcher.next();
    }

    /** Each slice of the pie as "label=value@colour", and the pie drawn: one arc per slice with its value and label. */
    private Set<String> slices(int chartId) {
        // The chart must already hold data with a data set, even when History is empty; the
        // empty-history test reads zero entries here.
        PieChart chart = history.findViewById(chartId);
        PieDataSet data = chart.getData().getDataSet();
        Set<String> slices = new HashSet<>();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < data.getEntryCount(); i++) {
            PieEntry slice = data.getEntryForIndex(i);
            // For example, two Legs runs in Color.RED give Legs=2@ffff0000; the value is cast to
            // int, so it must be whole.
            slices.add(slice.getLabel() + "=" + (int) slice.getValue() + "@" + hex(data.getColor(i)));
            // Text expected per slice, in entry order: its percentage, truncated, then its label.
            // Legs with 2 of 3 runs gives 66%, and Arms gives 33%.
            texts.addAll(Arrays.asList((int) (slice.getValue() / chart.getData().getYValueSum() * 100f) + "%", slice.getLabel()));
        }
        // The chart must be laid out with a non-zero size, since Bitmap.createBitmap rejects zero;
        // the tall screen qualifier makes room for it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas drawn = Shadow.extract(canvas);
        // One arc per slice. With no entries nothing is drawn, and both checks pass on empty
        // lists.
        assertEquals(data.getEntryCount(), drawn.getArcPaintHistoryCount());
        List<String> drawnTexts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) drawnTexts.add(drawn.getDrawnTextEvent(i).text);
        assertEquals(texts, drawnTexts);
        return slices;
    }

    private static Set<String> set(String... slices) {
        return new HashSet<>(Arrays.asList(slices));
    }

    /**
     * Lowercase hex of the ARGB int without leading zeros, the same form slices writes colours in.
     */
    private static String hex(int color) {
        return Integer.toHexString(color);
    }

    private void comeBackToHistory() {
        // History is resumed directly and the main looper drained, so whatever it posts on resume
        // has run before the next check. The checks that follow expect the list, totals and pies
        // to match the store as changed.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(history);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void logScreenShowsSetsTotalsDateAndRows() {
        Activity log = openNewestLog();
        // Start date of the run, total time 45 + 30 s and the set count are the first three texts
        // on the screen.
        assertEquals(Arrays.asList(TimeFormatter.formatDate(1_000), "00:01:15", "2"),
                Launcher.texts(log.findViewById(R.id.date).getRootView()).subList(0, 3));
        RecyclerView rows = log.findViewById(R.id.topExerciseList);
        assertEquals(2, rows.getChildCount());
        // Rows keep the run's set order: a rep set shows its 45 s and its reps, a timed set only
        // its time.
        assertEquals(Arrays.asList("Squat", "00:45 - x12 Reps"), Launcher.texts(rows.getChildAt(0)));
        assertEquals(Arrays.asList("Plank", "00:30"), Launcher.texts(rows.getChildAt(1)));
        // Each row's colour strip carries the exercise's colour.
        assertEquals(Color.BLUE, ((ColorDrawable) rows.getChildAt(0).findViewById(R.id.color).getBackground()).getColor());
        assertEquals(Color.GREEN, ((ColorDrawable) rows.getChildAt(1).findViewById(R.id.color).getBackground()).getColor());
    }

    @Test
    public void cameraPhotoIsStoredAndPreviewedAndCancelOrAMissingLogChangesNothing() throws Exception {
        Activity log = openNewestLog();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers one camera activity, so the capture intent has somewhere to resolve when the
        // button is clicked.
        shadowOf(log.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ShadowActivity screen = shadowOf(log);
        ImageView preview = log.findViewById(R.id.imagePreview);
        String id = log.getIntent().getStringExtra("id");

        log.findViewById(R.id.cameraButton).performClick();
        // The result is delivered with the intent that was sent; a cancelled capture must leave
        // the stored photo path null.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(new WorkoutRepository().findWorkoutById(id).getPhotoPath());

        log.findViewById(R.id.cameraButton).performClick();
        ShadowActivity.IntentForResult sent = screen.getNextStartedActivityForResult();
        // The screen hands the camera a content URI from its file provider. The file the URI names
        // already exists in the app's external Pictures folder before any image is written to it.
        Uri uri = sent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.example.workout.provider", uri.getAuthority());
        File photo = new File(log.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment());
        assertTrue(photo.exists());
        try (OutputStream out = new FileOutputStream(photo)) { // the camera app's part
            ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        screen.receiveResult(sent.intent, Activity.RESULT_OK, null);
        assertEquals(photo.getPath(), new WorkoutRepository().findWorkoutById(id).getPhotoPath());
        // Polls for up to 100 × 50 ms = 5 s, draining the main looper each time so that Glide's
        // result can be set on the view.
        for (int i = 0; i < 100 && preview.getDrawable() == null; i++) {
            Thread.sleep(50); // Glide decodes off the main thread
            ShadowLooper.idleMainLooper();
        }
        // Fitted inside the 320x180 preview by ImageTransformation, not cropped to fill it.
        assertEquals(320, preview.getDrawable().getIntrinsicWidth());
        // A 40x20 image scaled by min(320/40, 180/20) = min(8, 9) = 8 gives 320x160.
        assertEquals(160, preview.getDrawable().getIntrinsicHeight());

        // A log screen whose log is not found takes the photo and stores it nowhere.
        Activity missing = Launcher.start(new Intent(log, LogsActivity.class).putExtra("id", "missing"));
        missing.findViewById(R.id.cameraButton).performClick();
        ShadowActivity missingScreen = shadowOf(missing);
        // The OK result arrives with no log to attach to, and the first log still holds the path
        // from the earlier capture.
        missingScreen.receiveResult(missingScreen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(photo.getPath(), new WorkoutRepository().findWorkoutById(id).getPhotoPath());
    }

    @Test
    public void saveKeepsTheLogAndDeleteRemovesItFromHistory() {
        Activity log = openNewestLog();
        String id = log.getIntent().getStringExtra("id");
        log.findViewById(R.id.saveButton).performClick();
        assertTrue(log.isFinishing());
        assertNotNull(new WorkoutRepository().findWorkoutById(id));

        ((RecyclerView) history.findViewById(R.id.historyList)).getChildAt(0).performClick();
        log = Launcher.next();
        log.findViewById(R.id.deleteButton).performClick();
        assertTrue(log.isFinishing());
        assertNull(new WorkoutRepository().findWorkoutById(id));
        // Only the Arms run's Curl line remains, so deleting the log also removed its own two
        // entries.
        assertEquals(1, Realm.getDefaultInstance().where(ExerciseLogEntry.class).findAll().size());

        // History's counts and pies now cover only the Arms run: one run of 30 s with one Curl
        // line.
        comeBackToHistory();
        RecyclerView list = history.findViewById(R.id.historyList);
        assertEquals(1, list.getChildCount());
        assertEquals("Arms", Launcher.texts(list.getChildAt(0)).get(0));
        assertEquals(Arrays.asList("1", "00:00:30"), Arrays.asList(Launcher.texts(history.findViewById(R.id.workouts)).get(0),
                Launcher.texts(history.findViewById(R.id.totalDuration)).get(0)));
        assertEquals(set("Arms=1@" + hex(Color.CYAN)), slices(R.id.workoutsChart));
        assertEquals(set("Curl=1@" + hex(Color.YELLOW)), slices(R.id.exerciseChart));
    }

    @Test
    public void historyListsRunsNewestFirstWithTotalsAndPies() {
        home = Launcher.launch();
        Workout legs = node(NodeType.WORKOUT_PARENT, null, "Legs", Color.RED);
        Workout squat = node(NodeType.EXERCISE, legs, "Squat", Color.BLUE);
        Workout plank = node(NodeType.EXERCISE, legs, "Plank", Color.GREEN);
        Workout arms = node(NodeType.WORKOUT_PARENT, null, "Arms", Color.CYAN);
        Workout curl = node(NodeType.EXERCISE, arms, "Curl", Color.YELLOW);
        // Runs are stored out of start order (1 000, 3 000, 2 000), so the list order checked
        // below must come from start times, not from insertion.
        run(legs, 1_000, squat, plank);
        WorkoutHistory armsRun = run(arms, 3_000, curl);
        run(legs, 2_000, squat);

        RecyclerView list = openHistory();
        assertEquals(3, list.getChildCount());
        assertEquals(Arrays.asList("Arms", TimeFormatter.formatDate(3_000), "00:00:30"), Launcher.texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("Legs", TimeFormatter.formatDate(2_000), "00:00:30"), Launcher.texts(list.getChildAt(1)));
        // The first Legs run holds Squat and Plank at 30 s each, so 00:01:00. The total is 30 + 30
        // + 60 = 120 s, 00:02:00.
        assertEquals(Arrays.asList("Legs", TimeFormatter.formatDate(1_000), "00:01:00"), Launcher.texts(list.getChildAt(2)));
        assertEquals("3", Launcher.texts(history.findViewById(R.id.workouts)).get(0));
        assertEquals("00:02:00", Launcher.texts(history.findViewById(R.id.totalDuration)).get(0));
        // Workout slices count runs (Legs 2, Arms 1); exercise slices count log lines (Squat 2,
        // Plank 1, Curl 1).
        assertEquals(set("Legs=2@" + hex(Color.RED), "Arms=1@" + hex(Color.CYAN)), slices(R.id.workoutsChart));
        assertEquals(set("Squat=2@" + hex(Color.BLUE), "Plank=1@" + hex(Color.GREEN), "Curl=1@" + hex(Color.YELLOW)),
                slices(R.id.exerciseChart));

        list.getChildAt(0).performClick();
        Activity log = Launcher.next();
        assertTrue(log instanceof LogsActivity);
        assertEquals(armsRun.getIdValue(), log.getIntent().getStringExtra("id"));
    }

    @Test
    public void pieSlicesFollowNamesCountsAndColoursEvenWhenTheWorkoutIsGone() {
        home = Launcher.launch();
        openHistory();
        // With nothing logged, both pies have a data set with no entries, and the totals read
        // zero.
        assertEquals(set(), slices(R.id.workoutsChart));
        assertEquals(set(), slices(R.id.exerciseChart));
        assertEquals(Arrays.asList("0", "00:00:00"), Arrays.asList(Launcher.texts(history.findViewById(R.id.workouts)).get(0),
                Launcher.texts(history.findViewById(R.id.totalDuration)).get(0)));

        Workout legs = node(NodeType.WORKOUT_PARENT, null, "Legs", Color.RED);
        Workout squat = node(NodeType.EXERCISE, legs, "Squat", Color.BLUE);
        Workout legs2 = node(NodeType.WORKOUT_PARENT, null, "Legs", Color.MAGENTA);
        Workout squat2 = node(NodeType.EXERCISE, legs2, "Squat", Color.GREEN).withDurationMs(60_000);
        // legs has two runs with three Squat lines, and legs2 one run with one line. Yet each
        // slice shows 1 in legs2's colours: the 3 000 run decides Legs and the 60 s set decides
        // Squat.
        run(legs, 1_000, squat, squat);
        run(legs, 2_000, squat);
        run(legs2, 3_000, squat2);
        comeBackToHistory();
        // One slice per name: same-named workouts and sets share it, counted and coloured by the first
        // (newest run; longest set) one's own runs and log lines.
        Set<String> workouts = set("Legs=1@" + hex(Color.MAGENTA)), exercises = set("Squat=1@" + hex(Color.GREEN));
        assertEquals(workouts, slices(R.id.workoutsChart));
        assertEquals(exercises, slices(R.id.exerciseChart));
        // A deleted workout's runs keep the colours they were logged with.
        WorkoutRepository repository = new WorkoutRepository();
        // legs2 is looked up again by its code text before it is deleted, and its exercise goes
        // with it, as the next check shows.
        repository.deleteNodeTree(repository.findNodeById(legs2.getCodeText()));
        assertNull(repository.findNodeById(squat2.getCodeText()));
        comeBackToHistory();
        assertEquals(workouts, slices(R.id.workoutsChart));
        assertEquals(exercises, slices(R.id.exerciseChart));
    }
}
