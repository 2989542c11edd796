/*
 * Binds each PlansData to a row showing its title, description, localized price and a promo-code
 * field. All texts come from one Resources object built in the constructor for the given language,
 * not from the context's own locale. The Buy button hands the row's position and the typed promo
 * text back by casting the context to PlansCallbackInterface.
 */
package app.v3.obc.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.v3.obc.R;
import app.v3.obc.databinding.CstmPlansBinding;
import app.v3.obc.helper.LocaleHelper;
import app.v3.obc.models.PlansData;

import java.util.ArrayList;

/**
 * Lists the subscription plans; Buy hands the row's position and typed promo code to the
 * activity, which implements PlansCallbackInterface.
 */
public class PlansRecyclerAdapter extends RecyclerView.Adapter<PlansRecyclerAdapter.ViewHolder> {

    /**
     * Kept for the click listener's cast; a context that does not implement PlansCallbackInterface
     * throws ClassCastException on the first tap.
     */
    Context context;
    private final ArrayList<PlansData> mData;
    private final Resources languageRes;

    public PlansRecyclerAdapter(Context context, ArrayList<PlansData> plansData, String language) {
        this.context = context;
        // The list is stored as passed, not copied, so getItemCount and onBindViewHolder always
        // read the caller's list.
        this.mData = plansData;
        this.languageRes = LocaleHelper.setLocale(context, language).getResources();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CstmPlansBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlansData plan = mData.get(position);
        holder.binding.tvTitle.setText(plan.getTicketTitle());
        holder.binding.tvDesc.setText(plan.getTicketDesc());
        // The int price fills the format argument of the price string resource.
        holder.binding.tvPlanPrice.setText(languageRes.getString(R.string.str_txt_plan_price, plan.getPrice()));
        holder.binding.etPromo.setHint(languageRes.getText(R.string.str_hint_promo_code));
        holder.binding.btnBuyNow.setText(languageRes.getText(R.string.str_btn_buy_now));
        // The position is read at tap time with getAdapterPosition instead of capturing position,
        // so it follows rows that moved after binding; while a row is being removed it can be
        // NO_POSITION (-1).
        holder.binding.btnBuyNow.setOnClickListener(v ->
                ((PlansCallbackInterface) context).onHandlePlans(holder.getAdapterPosition(),
                        String.valueOf(holder.binding.etPromo.getText())));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final CstmPlansBinding binding;

        ViewHolder(CstmPlansBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface PlansCallbackInterface {
        void onHandlePlans(int position, String usrPromoCode);
    }
}
