/*
 * Dialog that lists the given purchases in a vertical RecyclerView through TicketsAdapter and
 * shows a localized title. The onTicketOption listener is not kept here; it is handed straight to
 * the adapter.
 */
package app.v3.obc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.v3.obc.R;
import app.v3.obc.adapters.TicketsAdapter;
import app.v3.obc.helper.LocaleHelper;
import app.v3.obc.models.ProfileResponse;

import java.util.List;

public class useTicketDialog extends Dialog {
    private final Context context;
    private TextView dialogChooseTicketTitle;
    private final String language;
    RecyclerView rv_tickets;
    TicketsAdapter ticketsAdapter;
    List<ProfileResponse.MemberProfileData.Purchase> purchaseList;

    public useTicketDialog(Context ctx, String lang , List<ProfileResponse.MemberProfileData.Purchase> purchaseList){
        super(ctx);
        this.context = ctx;
        this.language = lang;
        this.purchaseList = purchaseList;
    }

    private void ui_init(){
        dialogChooseTicketTitle = findViewById(R.id.dialogChooseTicketTitle);
        rv_tickets = findViewById(R.id.rv_tickets);
        rv_tickets.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created in onCreate, so it stays null until the dialog is shown or
        // created.
        ticketsAdapter = new TicketsAdapter(purchaseList);
        rv_tickets.setAdapter(ticketsAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_ticket);

        ui_init();
        setLocale();
    }

    /**
     * Forwards the listener to the adapter; calling this before the dialog is created dereferences
     * a null ticketsAdapter.
     */
    public void setOnTicketOptionList(onTicketOption t){
        ticketsAdapter.setOnTicketOption(t);
    }

    private void setLocale() {
        // language is passed on as given, with no "zh" default.
        Context newLocale = LocaleHelper.setLocale(context,language);
        Resources languageRes = newLocale.getResources();
        dialogChooseTicketTitle.setText(languageRes.getString(R.string.str_txt_dialog_use_ticket_title));
    }

    /**
     * Callback for the ticket chosen from the list.
     */
    public interface onTicketOption{
        /**
         * Called with the id and code of the chosen ticket.
         */
        void theTicket(String ticketId, String ticketCode);
    }
}
