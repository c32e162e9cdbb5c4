/*
 * Drives MainActivity under Robolectric by clicking its views and reading the output field's text,
 * checking how marks are appended, removed and averaged, and how results are kept in history. Each
 * test builds a fresh activity in start(), so no marks or history carry over between tests.
 * History is checked through the intent that the menu item starts. A pick made in HistoryActivity
 * is replayed into MainActivity by handing that activity's result back through receiveResult.
 */
package com.prirelin.averageMark;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Text of a counted set: each mark is followed by two spaces, then comes a newline, two spaces
     * and "= " with the mean, here (5 + 4) / 2 = 4.5.
     */
    private static final String COUNTED = "5  4  \n  = 4.5";
    private MainActivity activity;
    private TextView output;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        output = activity.findViewById(R.id.output);
    }

    /**
     * Clicks happen in the given order. The expected outputs show that button4 appends 5, button3
     * appends 4, button1 appends 2, button2 appends 3 and button11 appends 12, while button12
     * removes and button13 averages.
     */
    private void tap(int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
    }

    private void assertOutput(String expected) {
        assertEquals(expected, output.getText().toString());
    }

    /**
     * Under Robolectric the click does not launch HistoryActivity; the started intent is only
     * recorded, so it is returned for checking or for startHistory.
     */
    private Intent openHistory() {
        shadowOf(activity).clickMenuItem(R.id.history);
        return shadowOf(activity).getNextStartedActivity();
    }

    private HistoryActivity startHistory(Intent intent) {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        // Idling the main looper runs the tasks queued during setup before the caller reads the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        return history;
    }

    @Test
    public void startsFromTheLauncherWithZeroInItsFonts() {
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        assertOutput("0");
        assertSame(FontUtil.getRobotoRegular(activity), output.getTypeface());
        assertSame(FontUtil.getRobotoLight(activity), ((TextView) activity.findViewById(R.id.button13)).getTypeface());
        // The action bar and the history menu view are checked only after queued work on the main
        // looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getActionBar());
        assertNotNull(activity.getWindow().getDecorView().findViewById(R.id.history));
    }

    @Test
    public void marksAreAppended() {
        tap(R.id.button4, R.id.button3, R.id.button11);
        assertOutput("5  4  12  ");
    }

    @Test
    public void removeDropsTheLastMarkThenClearsTheSet() {
        tap(R.id.button4, R.id.button3, R.id.button12);
        assertOutput("5  ");
        tap(R.id.button12);
        assertOutput("0");
        tap(R.id.button1);
        assertOutput("2  ");
    }

    @Test
    public void averageIsShownAndKeptInHistory() {
        tap(R.id.button4, R.id.button3, R.id.button13);
        assertOutput(COUNTED);
        // The history entry keeps the marks and result on one line, without the newline and its
        // leading spaces.
        assertArrayEquals(new String[]{"5  4  = 4.5"}, openHistory().getStringArrayExtra(MainActivity.HISTORY_ARRAY));
    }

    @Test
    public void averageNeedsAnUncountedSetAndTheNextMarkStartsANewOne() {
        tap(R.id.button13);
        assertOutput("0");
        // A second average tap on a set that is already counted leaves the text unchanged and adds
        // no second history entry, as the length check below shows.
        tap(R.id.button4, R.id.button3, R.id.button13, R.id.button13);
        assertOutput(COUNTED);
        assertEquals(1, openHistory().getStringArrayExtra(MainActivity.HISTORY_ARRAY).length);
        tap(R.id.button1);
        assertOutput("2  ");
    }

    @Test
    public void removeRightAfterAResultClearsTheSet() {
        // Remove right after a result clears the whole set instead of dropping only the last mark,
        // and averaging the empty set then leaves "0".
        tap(R.id.button4, R.id.button13, R.id.button12);
        assertOutput("0");
        tap(R.id.button13);
        assertOutput("0");
    }

    @Test
    public void aResultCanBeEditedAndGoesOn() {
        tap(R.id.output);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Tapping the output edits only a counted set, so the first tap on "0" shows no toast.
        // After the edit the marks continue: removing 4 and adding 2 gives 5 and 2, with a mean of
        // 3.5.
        tap(R.id.button4, R.id.button3, R.id.button13, R.id.output);
        assertEquals(activity.getString(R.string.edit), ShadowToast.getTextOfLatestToast());
        assertOutput("5  4  ");
        tap(R.id.button12, R.id.button1, R.id.button13);
        assertOutput("5  2  \n  = 3.5");
    }

    @Test
    public void historyListsNewestFirstAndReturnsOneForEditing() {
        tap(R.id.button4, R.id.button13, R.id.button1, R.id.button2, R.id.button13);
        Intent intent = openHistory();
        // Newest first, so index 1 holds the older entry, "5  = 5.0".
        assertArrayEquals(new String[]{"2  3  = 2.5", "5  = 5.0"}, intent.getStringArrayExtra(MainActivity.HISTORY_ARRAY));
        HistoryActivity history = startHistory(intent);
        // Clicking item 1 finishes HistoryActivity. Its result, replayed into MainActivity, loads
        // "5  " as the current set, so adding 4 and averaging gives COUNTED.
        shadowOf(history.getListView()).performItemClick(1);
        ShadowActivity result = shadowOf(history);
        assertTrue(history.isFinishing());
        shadowOf(activity).receiveResult(intent, result.getResultCode(), result.getResultIntent());
        assertOutput("5  ");
        tap(R.id.button3, R.id.button13);
        assertOutput(COUNTED);
    }

    @Test
    public void anEmptyHistorySaysSoAndBackChangesNothing() {
        tap(R.id.button4);
        Intent intent = openHistory();
        ListView list = startHistory(intent).getListView();
        assertEquals(0, list.getCount());
        TextView empty = (TextView) list.getEmptyView();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.empty_list), empty.getText().toString());
        // A cancelled result with no intent leaves the current set unchanged.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertOutput("5  ");
    }
}
