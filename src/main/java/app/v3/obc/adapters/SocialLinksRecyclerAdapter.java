/*
 * Shows social links as rounded icons in a RecyclerView and opens a link in a viewing activity
 * when its row is tapped. Each bind fetches the icon with Glide from a fixed base address joined
 * to the item's icon path, and shows the logo drawable while loading and on failure. The list
 * passed to the constructor is kept by reference, not copied, so the row count follows whatever
 * that list holds.
 */
package app.v3.obc.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.v3.obc.R;
import app.v3.obc.models.ProfileResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

public class SocialLinksRecyclerAdapter extends RecyclerView.Adapter<SocialLinksRecyclerAdapter.ViewHolder>{

    Context context;
    View view;
    private List<ProfileResponse.SocialLink> mData;

    public SocialLinksRecyclerAdapter(Context context, List<ProfileResponse.SocialLink> socialLinks) {

        this.context = context;
        this.mData = socialLinks;
    }

    @NonNull
    @Override
    public SocialLinksRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Replaces the constructor's context with the parent's, so the Glide loads and
        // startActivity calls made at bind time use the RecyclerView's context.
        context = parent.getContext();
        // The view field keeps only the most recently inflated row; each holder keeps its own row.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cstm_social_items, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SocialLinksRecyclerAdapter.ViewHolder holder, int position) {

        ProfileResponse.SocialLink socialLinks = mData.get(position);
        // Read once per bind and captured by the click lambda, so a recycled row opens the link of
        // the item it was last bound to.
        String social_link = socialLinks.getLink();
//        Loading the social link icon
        Glide
                .with(context)
                .load("https://api.example/" + socialLinks.getIcon())
                .centerCrop()
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .transform(new RoundedCorners(10))
                .priority(Priority.HIGH)
                .into(holder.iv_link);

        holder.itemView.setOnClickListener(v -> {
            // An empty link makes the tap do nothing.
            if (!social_link.isEmpty()) {
                Intent intentLink = new Intent(Intent.ACTION_VIEW, Uri.parse(social_link));
                context.startActivity(intentLink);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_link;
        View itemView;

        ViewHolder(View itemView) {
            super(itemView);

            iv_link = itemView.findViewById(R.id.iv_link);
            this.itemView = itemView;
        }
    }

}
