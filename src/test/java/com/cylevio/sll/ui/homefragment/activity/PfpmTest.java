/*
 * Robolectric tests for the Pfpm ranking, logged in as user 1 against the Backend server, and for
 * the back control of Rmzn. click presses a control, lets pending work run and asserts the date
 * label, and row reads a ranking row as name and score. The ranking test steps through months
 * across a year's end, then switches between year and month views. The unreachable-server test
 * requires the date to keep stepping without data.
 */
package com.cylevio.sll.ui.homefragment.activity;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.cylevio.sll.Backend;
import com.cylevio.sll.R;

import java.time.YearMonth;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ranking by month and year, stepping across a year's end; Rmzn's back. */
@RunWith(RobolectricTestRunner.class)
public class PfpmTest {
    @Before public void up() { Backend.start(); Backend.login("1"); }
    @After public void down() { Backend.stop(); }

    Pfpm a;
    String date() { return a.tvDate.getText().toString(); }
    /**
     * Returns an empty string when row i does not exist yet, so an await can poll before the list
     * fills.
     */
    String row(int i) {
        View v = a.rv.getChildAt(i);
        return v == null ? "" : ((TextView) v.findViewById(R.id.tvName)).getText() + " " + ((TextView) v.findViewById(R.id.tvScore)).getText();
    }
    void click(View v, String d) { v.performClick(); Backend.await(() -> true); assertEquals(d, date()); }

    @Test public void ranking() {
        a = Robolectric.buildActivity(Pfpm.class).setup().get();
        YearMonth m = YearMonth.now();
        Backend.await(() -> row(1).equals("新居民 20"));
        assertEquals("绿色居民 45", row(0));
        assertEquals(m.toString(), date());
        assertEquals("西湖小区", a.location.getText().toString());
        // The previous month has no entries, so the empty background shows and no rows are laid
        // out.
        click(a.last, m.minusMonths(1).toString());
        Backend.await(() -> a.background.getVisibility() == View.VISIBLE && a.rv.getChildCount() == 0);
        // Together with the step before it, this makes m.getMonthValue() steps back, landing on
        // December of last year. In March, for example, the steps reach February, January and then
        // December.
        for (int i = 2; i <= m.getMonthValue(); i++) click(a.last, m.minusMonths(i).toString());
        assertEquals(m.getYear() - 1 + "-12", date());
        // One step forward crosses into January of this year. The loop then moves on to October,
        // and withMonth keeps the current year.
        click(a.next, m.getYear() + "-01");
        for (int i = 2; i <= 10; i++) click(a.next, m.withMonth(i).toString());
        click(a.year, "" + m.getYear());
        Backend.await(() -> a.background.getVisibility() == View.GONE && row(0).equals("绿色居民 45"));
        // In year view, last moves back one year, and the rows change to that year's ranking.
        click(a.last, "" + (m.getYear() - 1));
        Backend.await(() -> row(0).equals("新居民 50"));
        assertEquals("绿色居民 10", row(1));
        click(a.next, "" + m.getYear());
        click(a.month, m.toString());
        Backend.await(() -> row(0).equals("绿色居民 45"));
    }

    @Test public void stepsBeforeTheUserArrives() {
        // With the server unreachable, the year, month and previous controls must still change the
        // date label.
        Backend.unreachable();
        a = Robolectric.buildActivity(Pfpm.class).setup().get();
        YearMonth m = YearMonth.now();
        click(a.year, "" + m.getYear());
        click(a.month, m.toString());
        click(a.last, m.minusMonths(1).toString());
    }

    @Test public void rmznBack() {
        Rmzn r = Robolectric.buildActivity(Rmzn.class).setup().get();
        r.back.performClick();
        Backend.await(() -> true);
        assertTrue(r.isFinishing());
    }
}
