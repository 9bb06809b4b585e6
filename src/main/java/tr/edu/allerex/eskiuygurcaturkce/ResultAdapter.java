/*
 * Feeds a list of "<gok> & <turk>" strings to a list view, one row per string. Each row shows the
 * part before '&' and the part after it in two TextViews. Item ids are the positions, and every
 * getView call inflates a fresh row layout.
 */
package tr.edu.allerex.eskiuygurcaturkce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class ResultAdapter extends BaseAdapter {

    LayoutInflater inflater;
    List<String> results;

    public ResultAdapter(Context context,List<String> results) {
        this.results=results;
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView=inflater.inflate(R.layout.search_list_layout, null);

        TextView txtUygurca=convertView.findViewById(R.id.txtUygurca);
        TextView txtTurkce=convertView.findViewById(R.id.txtTurkce);

        String result=results.get(position);
        // Entries have the form "<Old Uyghur> & <Turkish>"
        String resultParts[]=result.split("&");

        // With "kut & a, b" the parts are "kut " and " a, b". Trimming drops the spaces added
        // around '&', and text after a second '&' is not shown.
        txtUygurca.setText(resultParts[0].trim());
        txtTurkce.setText(resultParts[1].trim());

        return convertView;
    }
}
