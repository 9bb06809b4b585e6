/*
 * Drives MainActivity's search box under Robolectric: setting the text fires the watcher, so the
 * adapter can be checked right away.
 */
package tr.edu.allerex.eskiuygurcaturkce;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void typingAWordShowsItsRow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.txtSearch);
        ListView list = activity.findViewById(R.id.listResults);

        // "ten" matches only the tėŋri row, whose view shows the word and its meanings in separate
        // fields.
        search.setText("ten");
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("tėŋri", ((TextView) row.findViewById(R.id.txtUygurca)).getText().toString());
        assertEquals("tanrı, gök", ((TextView) row.findViewById(R.id.txtTurkce)).getText().toString());

        // A single letter gives no match, so the earlier row must be gone and not kept.
        search.setText("t");
        assertEquals(0, list.getAdapter().getCount());
    }
}
