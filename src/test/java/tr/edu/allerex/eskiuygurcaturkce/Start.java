package tr.edu.allerex.eskiuygurcaturkce;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, not a test: starts MainActivity, types the word given as
 * -Dword into the search box and prints each row the list then shows. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        // setup() runs onCreate, so the listener is in place before the text is set. Without
        // -Dword the box gets an empty string.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.txtSearch)).setText(System.getProperty("word", ""));
        ListView list = activity.findViewById(R.id.listResults);
        // Prints one row per line, with the Old Uyghur and Turkish text separated by a tab.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.txtUygurca)).getText() + "\t"
                    + ((TextView) row.findViewById(R.id.txtTurkce)).getText());
        }
    }
}
