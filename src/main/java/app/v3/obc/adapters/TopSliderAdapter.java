/*
 * Feeds promo ads to an auto image slider: each page shows an ad image and, when tapped, opens the
 * ad's link in a viewing activity. The image comes through Glide from a fixed base address joined
 * to the ad's path, with the logo drawable shown while loading and on failure. getCount, which the
 * slider uses where RecyclerView uses getItemCount, is the size of the list passed in, which is
 * kept by reference.
 */
package app.v3.obc.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.v3.obc.R;
import app.v3.obc.models.ProfileResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class TopSliderAdapter extends SliderViewAdapter<TopSliderAdapter.SliderAdapterVH>{

    Context context;
    View view;
    private final List<ProfileResponse.MobilePromoAds> mData;

    public TopSliderAdapter(Context context, List<ProfileResponse.MobilePromoAds> promoAds) {
        this.mData = promoAds;
        this.context = context;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {

        // The parent's context replaces the constructor's one and is what the bind-time Glide load
        // and startActivity use.
        context = parent.getContext();
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_layout_item, parent, false);

        return new SliderAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH sliderHolder, int position) {

        ProfileResponse.MobilePromoAds promoAds = mData.get(position);
        String promoAdsLink = promoAds.getLink();
        Glide
                .with(context)
                .load("https://api.example/" + promoAds.getPath())
                .centerCrop()
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .transform(new RoundedCorners(10))
                .priority(Priority.HIGH)
                .into(sliderHolder.iv_auto_image_slider);

        sliderHolder.itemView.setOnClickListener(v -> {

            // The link is the one read at this holder's last bind; an empty link leaves the page
            // with no click effect.
            if (!promoAdsLink.isEmpty()) {
                Intent sliderLink = new Intent(Intent.ACTION_VIEW, Uri.parse(promoAdsLink));
                context.startActivity(sliderLink);
            }
        });
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    public static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        ImageView iv_auto_image_slider;
        View itemView;

        public SliderAdapterVH(View itemView) {
            super(itemView);

            iv_auto_image_slider = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }

}
