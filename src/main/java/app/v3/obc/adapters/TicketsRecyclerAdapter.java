/*
 * Shows grouped tickets as rows of ticket type and ticket count, each with an animated background.
 * Binding fills both text views and then starts the frame animation of the row's background
 * layout. The list passed in is kept by reference, not copied, and the constructor's context is
 * replaced by the parent's when rows are inflated.
 */
package app.v3.obc.adapters;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.v3.obc.R;
import app.v3.obc.models.ProfileResponse;

import java.util.List;

public class TicketsRecyclerAdapter extends RecyclerView.Adapter<TicketsRecyclerAdapter.ViewHolder>{

    Context context;
    View view;
    private List<ProfileResponse.MemberProfileData.GroupedTickets> mData;

    public TicketsRecyclerAdapter(Context context, List<ProfileResponse.MemberProfileData.GroupedTickets> userTickets) {

        this.context = context;
        this.mData = userTickets;
    }

    @NonNull
    @Override
    public TicketsRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context = parent.getContext();
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cstm_ticket_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketsRecyclerAdapter.ViewHolder holder, int position) {
        ProfileResponse.MemberProfileData.GroupedTickets userTickets = mData.get(position);

        holder.memberFreeTicketTitle.setText(userTickets.getTicketType());
        // Appending an empty string makes a String of the count, so the text overload of setText
        // is used. A bare int passed to setText would be looked up as a string resource id
        // instead.
        holder.memberFreeTicketAmount.setText(userTickets.getTicketCount()+"");

        // The cast needs the layoutTicket background to be an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.layoutTicket.getBackground();
        // Frames fade in over 50 ms and out over 5000 ms. The animation is restarted on every
        // bind, including rebinds of a recycled holder.
        animationDrawable.setEnterFadeDuration(50);
        animationDrawable.setExitFadeDuration(5000);
        animationDrawable.start();

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView memberFreeTicketTitle, memberFreeTicketAmount;
        LinearLayout layoutTicket;
        View itemView;

        ViewHolder(View itemView) {
            super(itemView);

            memberFreeTicketTitle = itemView.findViewById(R.id.memberFreeTicketTitle);
            memberFreeTicketAmount = itemView.findViewById(R.id.memberFreeTicketAmount);
            layoutTicket = itemView.findViewById(R.id.layoutTicket);
            this.itemView = itemView;
        }
    }
}
