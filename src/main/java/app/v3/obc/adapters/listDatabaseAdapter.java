/*
 * Fills a list with one text row per database entry, showing its name. getView stores the row
 * position in a field, inflates the given layout, and looks up the row's text view into another
 * field. It then sets that view's text from the entry at the stored position. The list passed in
 * is the same one handed to ArrayAdapter, so both see the same entries.
 */
package app.v3.obc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.v3.obc.R;
import app.v3.obc.onDatabases.listDatabase;

import java.util.ArrayList;

public class listDatabaseAdapter extends ArrayAdapter<listDatabase> {

    private final String TAG = "TAG";

    private Context context;
    private int resource;

    private TextView singleDatabaseItem;

    /**
     * Shared between getView and setDatabaseOptionList, which reads it; getView must set it before
     * binding.
     */
    private int position;
    private ArrayList<listDatabase> listDatabaseArrayList;

    public listDatabaseAdapter(Context context, int resource, ArrayList<listDatabase> listDatabaseArrayList) {
        super(context, resource, listDatabaseArrayList);

        this.context = context;
        this.resource = resource;
        this.listDatabaseArrayList =listDatabaseArrayList;
    }

    private void ui_init(View view){

        singleDatabaseItem = view.findViewById(R.id.database_option);
    }

    private void setDatabaseOptionList(){

        singleDatabaseItem.setText(listDatabaseArrayList.get(position).getDatabaseName());
    }

    @Override
    public int getViewTypeCount() {

        // Together with getItemViewType returning IGNORE_ITEM_VIEW_TYPE, no row is recycled, so
        // getView always gets a null convertView.
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        this.position = position;
        View v =convertView;
        // Binding happens only on a fresh inflate, which is every call: rows are never reused.
        if(v==null){
            // Any exception from inflating or binding is printed and not rethrown; if inflating
            // itself fails, null is returned.
            try{

                LayoutInflater inflater =
                        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(resource,parent,false);
                ui_init(v);
                setDatabaseOptionList();
            }
            catch (Exception e){

                e.printStackTrace();
                e.getCause();

            }
        }
        return v;
    }

    @Override
    public int getItemViewType(int position) {
        return IGNORE_ITEM_VIEW_TYPE;
    }


}
