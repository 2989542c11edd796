/*
 * Fetches database names for the given id and session, shows them in a list with short DB- labels,
 * and reports the user's pick. onCreate makes the two lists, finds the views, sets the localised
 * title and click listener, and posts the request last; its callback parses the JSON reply and
 * fills both lists together. originalDatabaseArrayList keeps each raw name and
 * listDatabaseArrayList its label at the same index, which lets onItemClick send both for one row.
 */
package app.v3.obc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.v3.obc.R;
import app.v3.obc.adapters.listDatabaseAdapter;
import app.v3.obc.api.LiveDatabaseOptionApi;
import app.v3.obc.helper.LocaleHelper;
import app.v3.obc.onDatabases.listDatabase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveDatabaseListDialog extends Dialog implements AdapterView.OnItemClickListener {
    private final String TAG = "TAG";
    private final Context context;
    private final String mId, mSessionId, language;
    private final Activity parentActivity;
    private onLiveDatabaseOption liveDatabaseOption;
    private listDatabase list_db;
    private ArrayList<listDatabase> listDatabaseArrayList, originalDatabaseArrayList;
    private ListView dbListView;
    private TextView dialogLanguageOptionTitle;

    public LiveDatabaseListDialog(Context context, Activity parentActivity, String language, String sessionId, String id) {
        super(parentActivity);
        this.context = context;
        this.language = language;
        mSessionId = sessionId;
        mId = id;
        this.parentActivity = parentActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_predict_db_option);
        // init has to run before retrieveDatabaseList because the response callback appends to the
        // lists it creates.
        init();
        ui_init();
        setLocale();
        setOnItemClickEvent();
        retrieveDatabaseList();
    }

    private void retrieveDatabaseList() {
        LiveDatabaseOptionApi requestDB = new LiveDatabaseOptionApi(mId, mSessionId);
        requestDB.setOnLiveDatabaseList(new LiveDatabaseOptionApi.OnLiveDatabaseList() {
            // These fields are set when the listener object is created, before postRequest, so the
            // toasts take their text from resources for the chosen language.
            final Context context = LocaleHelper.setLocale(LiveDatabaseListDialog.this.context, language);
            final Resources resources = context.getResources();

            @Override
            public void databaseList(String database) {
                try {
                    JSONObject response = new JSONObject(database);
                    // A false status shows the fatal-error toast and leaves the list empty; a
                    // missing status or db_list key, or a reply that is not JSON, lands in the
                    // JSONException branch instead.
                    if (response.getBoolean("status")) {
                        JSONArray db_list = response.getJSONArray("db_list");
                        // The adapter is created over listDatabaseArrayList before any entries are
                        // added, and is attached to the ListView only after the loop ends.
                        listDatabaseAdapter listDbAdapter = new listDatabaseAdapter(parentActivity, R.layout.db_option, listDatabaseArrayList);
                        for (int i = 0; i < db_list.length(); i++) {
                            JSONObject list = db_list.getJSONObject(i);
                            int length = list.length();
                            listDatabase listD = new listDatabase();
                            // Each object in db_list is read by the keys "0", "1", ... up to its
                            // entry count, so {"0":"oraclegd_db_xs","1":"oraclegd_db5"} gives two
                            // rows; any other key makes getString throw, with the rows added so
                            // far left in both lists.
                            for (int j = 0; j < length; j++) {
                                final String databaseName = list.getString(j + "");
                                listD.setDatabaseOption(databaseName);
                                // Each name adds exactly one entry to each list, which keeps them
                                // aligned by index.
                                originalDatabaseArrayList.add(new listDatabase(listD.getDatabaseName()));
                                String converter;
                                // contains is used, not equals, so a name such as oraclegd_db_xs2
                                // also maps to DB-X; the checks run in this order and the first
                                // match wins.
                                if (databaseName.contains("oraclegd_db_xs")) {
                                    converter = "DB-X";
                                } else if (databaseName.contains("oraclegd_db_ys")) {
                                    converter = "DB-Y";
                                } else if (databaseName.contains("oraclegd_db_zs")) {
                                    converter = "DB-Z";
                                } else {
                                    // Other values keep the text after the first "oraclegd_db";
                                    // for example "oraclegd_db7" gives "DB-7", and "oraclegd_db"
                                    // alone "DB-" (the limit -1 keeps that empty text).
                                    converter = "DB-" + databaseName.split("oraclegd_db", -1)[1];
                                }
                                listDatabase con_list = new listDatabase();
                                con_list.setDatabaseOption(converter);
                                listDatabaseArrayList.add(new listDatabase(con_list.getDatabaseName()));
                            }
                            listDbAdapter.notifyDataSetChanged();
                        }
                        // The ListView is changed inside runOnUiThread, so the update runs on the
                        // UI thread whichever thread delivers the reply; the selection is then
                        // reset to the first row.
                        parentActivity.runOnUiThread(() -> {
                            dbListView.setAdapter(listDbAdapter);
                            dbListView.setSelection(0);
                            dbListView.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_DEFAULT);
                        });
                    } else {
                        Toast.makeText(LiveDatabaseListDialog.this.context, resources.getString(R.string.str_txt_err_fatal), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException exception) {
                    Toast.makeText(LiveDatabaseListDialog.this.context, resources.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
            }
        });
        requestDB.postRequest();
    }

    private void init() {
        list_db = new listDatabase();
        listDatabaseArrayList = new ArrayList<>();
        originalDatabaseArrayList = new ArrayList<>();
    }

    private void ui_init() {
        dialogLanguageOptionTitle = findViewById(R.id.dialogLanguageOptionTitle);
        dbListView = findViewById(R.id.dbListView);
    }

    private void setLocale() {
        Context context = LocaleHelper.setLocale(this.context, this.language);
        Resources resources = context.getResources();
        dialogLanguageOptionTitle.setText(resources.getString(R.string.str_txt_dialog_database_title));
    }

    private void setOnItemClickEvent() {
        dbListView.setOnItemClickListener(this);
    }

    public void setOnLiveDatabase(onLiveDatabaseOption liveDatabaseOption) {
        this.liveDatabaseOption = liveDatabaseOption;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapters here only serve to read items; the row's id is used as the index into both
        // lists, so con_db and ori_db come from the same position.
        listDatabaseAdapter listDbAdapter = new listDatabaseAdapter(parentActivity, R.layout.db_option, listDatabaseArrayList);
        listDatabaseAdapter OrilistDbAdapter = new listDatabaseAdapter(parentActivity, R.layout.db_option, originalDatabaseArrayList);
        String con_db = listDbAdapter.getItem((int) id).getDatabaseName();
        String ori_db = OrilistDbAdapter.getItem((int) id).getDatabaseName();
        // The listener set by setOnLiveDatabase receives the label first and the raw name second;
        // the dialog stays open after a pick.
        liveDatabaseOption.liveDatabaseOption(con_db, ori_db);
    }

    public interface onLiveDatabaseOption {
        void liveDatabaseOption(String conDB, String oriDB);
    }
}
