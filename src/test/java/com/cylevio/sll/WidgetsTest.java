package com.cylevio.sll;

import static com.cylevio.sll.utils.StringUtil.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylevio.sll.global.CustomStarsChooseView;
import com.cylevio.sll.utils.calendar.SignDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.robolectric.RuntimeEnvironment.getApplication;

/** Issue 5's rules: version compare, image list, star rating, sign calendar. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    @Test
    public void stringRules() {
        assertFalse(versionCompare("1.0", "1.1"));
        assertTrue(versionCompare("1.2", "1.1"));
        assertTrue(versionCompare("1.0", "1.0"));
        assertTrue(versionCompare("1.0", "1.0.0"));
        assertFalse(versionCompare("1.0", "1.0.1"));
        assertTrue(versionCompare("1.0.1", "1.0"));
        assertFalse(versionCompare("1.2.9", "1.2.10"));
        assertTrue(versionCompare("1.2.10", "1.2.9"));
        assertEquals(asList("a.png", "b.png", "c.png"), getImgsList("a.png,b.png,,c.png", ","));
        assertEquals(asList("a|b"), getImgsList("a|b", ","));
        assertTrue(getImgsList("", ",").isEmpty());
        assertTrue(getImgsList(null, ",").isEmpty());
    }

    @Test
    public void starsTapRateUnlessNotClickable() {
        CustomStarsChooseView v = new CustomStarsChooseView(getApplication(), null);
        float[] got = {0};
        v.setOnRatingChangeListener(r -> got[0] = r);
        v.getChildAt(2).performClick();
        assertEquals(3f, got[0], 0);
        assertTrue(v.getChildAt(2).isSelected());
        assertFalse(v.getChildAt(3).isSelected());
        v.setClickable(false);
        v.getChildAt(4).performClick();
        assertEquals(3f, got[0], 0);
        assertFalse(v.getChildAt(4).isSelected());
    }

    @Test
    public void signDateMarksOnlyThatDay() {
        SignDate s = new SignDate(getApplication(), null);
        int max = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        s.setDate(1);
        s.setDate(max);
        List<String> marked = new ArrayList<>();
        for (int i = 2; i < s.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) s.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                View c = row.getChildAt(j);
                if (c.isSelected()) marked.add(((TextView) c).getText().toString());
            }
        }
        assertEquals(asList("1", "" + max), marked);
    }
}
