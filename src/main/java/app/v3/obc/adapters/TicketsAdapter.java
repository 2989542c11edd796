/*
 * Lists purchased tickets by their type and reports a tapped ticket's uuid and type to a callback.
 * The callback is set through setOnTicketOption and may be set or replaced after the adapter is
 * attached. TicketViewHolder is an inner class, so every tap reads the adapter's current listener
 * rather than a copy. Each holder keeps the purchase from its latest bind and hands that purchase
 * to the callback on click.
 */
package app.v3.obc.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.v3.obc.R;
import app.v3.obc.dialog.useTicketDialog;
import app.v3.obc.models.ProfileResponse;

import java.util.List;

public class TicketsAdapter extends RecyclerView.Adapter<TicketsAdapter.TicketViewHolder> {
    private final List<ProfileResponse.MemberProfileData.Purchase> purchaseList;
    /**
     * Null until setOnTicketOption is called; taps are ignored while it is null.
     */
    private useTicketDialog.onTicketOption onTicketOption;

    public void setOnTicketOption(useTicketDialog.onTicketOption listener) {
        this.onTicketOption = listener;
    }

    public TicketsAdapter(List<ProfileResponse.MemberProfileData.Purchase> purchaseList) {
        this.purchaseList = purchaseList;
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_ticket, parent, false);
        return new TicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, int position) {
        ProfileResponse.MemberProfileData.Purchase purchase = purchaseList.get(position);
        holder.bind(purchase);
    }

    @Override
    public int getItemCount() {
       return purchaseList.size();
    }


    class TicketViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ProfileResponse.MemberProfileData.Purchase purchase;
        private final TextView tvTicketType;
        public TicketViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTicketType = itemView.findViewById(R.id.tvTicketType);
            // The click listener is set once per holder. bind only swaps the stored purchase, so a
            // recycled holder reports its newest item.
            itemView.setOnClickListener(this);
        }
        public void bind(ProfileResponse.MemberProfileData.Purchase purchase) {
            this.purchase =purchase;
            tvTicketType.setText(purchase.getTicket_type());
        }

        @Override
        public void onClick(View view) {
            if (onTicketOption != null) {
                onTicketOption.theTicket(purchase.getTicket_uuid(), purchase.getTicket_type());
            }
        }
    }
}
