/*
 * Each edit to the search box replaces the contents of one list with fresh search results and
 * tells the ListView's adapter to redraw, so the activity, its watcher and the adapter all work on
 * that single list object.
 */
package tr.edu.allerex.eskiuygurcaturkce;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The start screen: a search box and the list of matches that DictionaryDatabase.searchGokKelime
 * gives for its text, refilled as the text changes.
 */
public class MainActivity extends Activity {

    DictionaryDatabase db;
    List<String> results = new ArrayList<String>();
    ResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        db = new DictionaryDatabase(this);
        adapter = new ResultAdapter(this, results);
        ((ListView) findViewById(R.id.listResults)).setAdapter(adapter);

        ((EditText) findViewById(R.id.txtSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing first leaves only the matches for the whole current text; without it,
                // each keystroke would add rows to the previous ones.
                results.clear();
                results.addAll(db.searchGokKelime(s.toString()));
                // Without this call the ListView keeps showing the rows it last drew.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
