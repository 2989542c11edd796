/*
 * Member home screen: it reads the member id and session from preferences, loads the profile from
 * the backend and renders tickets, social links and a promo slider from it. Every backend call
 * follows one pattern: build an api object, set a listener that hops to the UI thread and parses
 * the reply, then post. A status containing "true" moves on, and anything else shows an error
 * dialog. profileResponse holds the last good reply and feeds the share button, the start button
 * and the ticket dialog. Child screens started through reloadProfileLauncher trigger a fresh load
 * when they return RESULT_OK.
 */
package app.v3.obc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.v3.obc.adapters.SocialLinksRecyclerAdapter;
import app.v3.obc.adapters.TicketsRecyclerAdapter;
import app.v3.obc.adapters.TopSliderAdapter;
import app.v3.obc.api.LogoutApi;
import app.v3.obc.api.SwipeSessionApi;
import app.v3.obc.api.TicketOptionApi;
import app.v3.obc.api.UpdateEULAApi;
import app.v3.obc.api.mTicketStatusApi;
import app.v3.obc.constant.ConstantList;
import app.v3.obc.databinding.ActivityProfileBinding;
import app.v3.obc.dialog.eulaAgreementDialog;
import app.v3.obc.dialog.okDialog;
import app.v3.obc.dialog.useTicketDialog;
import app.v3.obc.helper.LocaleHelper;
import app.v3.obc.models.ProfileResponse;
import app.v3.obc.util.Utilities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.paperdb.Paper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the member's profile, tickets, promo slider and social links, and leads to the EULA,
 * sharing, plan purchase, logout and ticket start.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityProfileBinding binding;
    private Context context;
    private String language;
    Resources languageRes;
    private String memberId, mSessionId;
    /**
     * Null until the first successful refresh; later successes replace it, and it is never set
     * back to null.
     */
    private ProfileResponse profileResponse;

    //SubPlans and MainActivity answer RESULT_OK when the profile has to be loaded again
    private final ActivityResultLauncher<Intent> reloadProfileLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Any other result code, such as a plain back press, keeps the profile as it is
                // shown.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    refreshProfile();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: ui_init sets context and the ids that refreshProfile sends, and setLocale
        // fills languageRes, which the error paths in every reply handler read.
        ui_init();
        setLocale();
        onClickEvent();
        refreshProfile();
    }

    private void ui_init() {
        context = this;
        // getStringPreferences returns "" when nothing is stored, so with no login the calls send
        // empty ids rather than null.
        memberId = Utilities.getStringPreferences(this, ConstantList.MEMBER_ID_PREFS);
        mSessionId = Utilities.getStringPreferences(this, ConstantList.M_SESSION_ID_PREFS);
        binding.rvTickets.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSocial.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.appVersion.setText(BuildConfig.VERSION_NAME);
    }

    //Bookshelf to handle the multi-language feature
    private void setLocale() {
        Paper.init(this);
        language = Paper.book().read("language");
        if (language == null) {
            Paper.book().write("language", "zh");
            language = "zh";
        }
        setLocaleUI(language);
    }

    private void setLocaleUI(String langStr) {
        languageRes = LocaleHelper.setLocale(this, langStr).getResources();
        // Labels come from languageRes rather than the activity's own resources, so they follow
        // the stored language even when it differs from the device locale.
        binding.btnStartUse.setText(languageRes.getText(R.string.str_btn_start_use));
        binding.btnInAppPurchase.setText(languageRes.getText(R.string.str_btn_in_app_purchase));
        binding.btnShare.setText(languageRes.getText(R.string.str_btn_share));
        binding.btnAppLogout.setText(languageRes.getText(R.string.str_btn_logout));
        binding.tvEmptyTickets.setText(languageRes.getText(R.string.str_txt_empty_tickets));
        binding.appCopyright.setText(languageRes.getText(R.string.str_txt_copyright));
    }

    private void onClickEvent() {
        binding.btnStartUse.setOnClickListener(this);
        binding.btnInAppPurchase.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
        binding.btnAppLogout.setOnClickListener(this);
        // Pull-to-refresh reuses the same load; the spinner is cleared in the reply handler, not
        // here.
        binding.swipeProfileLayout.setOnRefreshListener(this::refreshProfile);
    }

    @Override
    public void onClick(@NonNull View v) {
        if (v.getId() == R.id.btnAppLogout) {
            logoutMember();
        } else if (v.getId() == R.id.btnInAppPurchase) {
            // Plans can be opened before the profile arrives; a purchase reported as RESULT_OK
            // reloads the profile.
            reloadProfileLauncher.launch(new Intent(this, SubPlans.class));
        } else if (profileResponse == null) {
            // Until the first profile reply arrives there is nothing to share or start.
            return;
        } else if (v.getId() == R.id.btnShare) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, profileResponse.getMemberProfileData().getmShareCode());
            startActivity(Intent.createChooser(shareIntent, null));
        } else if (v.getId() == R.id.btnStartUse) {
            // A value of 1 means a ticket is already running, so its status is fetched first; any
            // other value goes straight to choosing a ticket.
            if (profileResponse.getIsTicketUsing() == 1) {
                continueTicket();
            } else {
                chooseTicketDialog();
            }
        }
    }

    private void refreshProfile() {
        SwipeSessionApi swipeSessionApi = new SwipeSessionApi(context, memberId, mSessionId);
        swipeSessionApi.setOnSwipeUpdate(swipeUpdateInfo -> runOnUiThread(() -> {
            // The spinner is stopped on every reply, good or bad, so a failed refresh does not
            // leave it turning.
            binding.swipeProfileLayout.setRefreshing(false);
            try {
                ProfileResponse response = new Gson().fromJson(swipeUpdateInfo, ProfileResponse.class);
                // contains rather than equals, so any status text with "true" in it counts as
                // success.
                if (response.getStatus().contains("true")) {
                    profileResponse = response;
                    showProfile();
                } else {
                    // A refused reply leaves the previous profileResponse and the screen as they
                    // were.
                    showErrorDialog(response.getMessage());
                }
            } catch (JsonSyntaxException e) {
                // SER_ERR arrives as a JSON array, which does not parse into ProfileResponse.
                showErrorDialog(languageRes.getString(R.string.str_txt_err_fatal));
            }
        }));
        swipeSessionApi.postRequest();
    }

    private void showProfile() {
        ProfileResponse.MemberProfileData memberProfileData = profileResponse.getMemberProfileData();
        binding.appMemberId.setText(memberProfileData.getmId());

        // An empty grouped list swaps the recycler for the empty-tickets text; the adapter is
        // still set in both cases.
        if (memberProfileData.getGroupedTickets().isEmpty()) {
            binding.tvEmptyTickets.setVisibility(View.VISIBLE);
            binding.rvTickets.setVisibility(View.GONE);
        } else {
            binding.tvEmptyTickets.setVisibility(View.GONE);
            binding.rvTickets.setVisibility(View.VISIBLE);
        }
        // New adapters are built on every refresh rather than updating the old ones in place.
        binding.rvTickets.setAdapter(new TicketsRecyclerAdapter(context, memberProfileData.getGroupedTickets()));
        binding.rvSocial.setAdapter(new SocialLinksRecyclerAdapter(context, profileResponse.getSocial_links_list()));
        binding.topSliderView.setSliderAdapter(new TopSliderAdapter(context, profileResponse.getMobile_promo_ads_list()));
        binding.topSliderView.startAutoCycle();

        // A member who has not agreed is shown the EULA after each successful refresh until the
        // server reports agreement.
        if (!memberProfileData.ismAgreement_Status()) {
            showEulaDialog();
        }
    }

    private void showEulaDialog() {
        eulaAgreementDialog eulaDialog = new eulaAgreementDialog(context, this, language);
        Window window = eulaDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable: the only ways out are agreeing or declining, and declining logs the
        // member out.
        eulaDialog.setCancelable(false);
        eulaDialog.setEulaEvent(eulaEvent -> {
            if (!eulaEvent) {
                logoutMember();
                return;
            }
            // Only memberId is sent here; the session id is not part of this call.
            UpdateEULAApi updateEULAApi = new UpdateEULAApi(memberId);
            updateEULAApi.setOnMemberEulaStatusUpdate(status -> runOnUiThread(() -> {
                try {
                    JSONObject eulaObject = new JSONObject(status);
                    if (eulaObject.getString("status").contains("true")) {
                        // Success reloads the profile to pick up the new agreement status.
                        refreshProfile();
                    } else {
                        showErrorDialog(eulaObject.getString("message"));
                    }
                } catch (JSONException e) {
                    showErrorDialog(languageRes.getString(R.string.str_txt_err_fatal));
                }
            }));
            updateEULAApi.postRequest();
        });
        eulaDialog.show();
    }

    private void logoutMember() {
        LogoutApi logoutApi = new LogoutApi(memberId);
        logoutApi.setMemberSignOffProcess(memberSignOffResponse -> runOnUiThread(() -> {
            try {
                JSONObject logoutObject = new JSONObject(memberSignOffResponse);
                if (logoutObject.getString("status").contains("true")) {
                    // The login flag and both ids are cleared before leaving, so the next start
                    // finds no stored session.
                    Utilities.saveBooleanPreferences(this, ConstantList.PREF_IS_USER_LOGIN, false);
                    Utilities.saveStringPreferences(this, ConstantList.MEMBER_ID_PREFS, "");
                    Utilities.saveStringPreferences(this, ConstantList.M_SESSION_ID_PREFS, "");
                    startActivity(new Intent(this, LoginActivity.class));
                    // finish() drops the profile from the back stack, so back cannot return to it
                    // after logout.
                    finish();
                } else {
                    showErrorDialog(logoutObject.getString("message"));
                }
            } catch (JSONException e) {
                // A failed call arrives as plain text, not JSON.
                showErrorDialog(languageRes.getString(R.string.str_txt_err_fatal));
            }
        }));
        logoutApi.postRequest();
    }

    //A ticket already running goes on with its remaining time; an ended one falls through to the list
    private void continueTicket() {
        mTicketStatusApi ticketStatusApi = new mTicketStatusApi(memberId, mSessionId);
        ticketStatusApi.setOnProgressTicketStatus(ticketStatus -> runOnUiThread(() -> {
            try {
                JSONObject statusObject = new JSONObject(ticketStatus);
                String status = statusObject.getString("status");
                if (status.equals(ConstantList.TICKET_CONTINUE)) {
                    openMainActivity(statusObject);
                } else if (status.equals(ConstantList.TICKET_OVER)) {
                    chooseTicketDialog();
                } else {
                    // Statuses other than the two constants are shown with the server's message.
                    showErrorDialog(statusObject.getString("message"));
                }
            } catch (JSONException e) {
                showErrorDialog(languageRes.getString(R.string.str_txt_err_fatal));
            }
        }));
        ticketStatusApi.POST();
    }

    private void chooseTicketDialog() {
        // Offers filteredTickets, not the groupedTickets shown in the list on screen.
        useTicketDialog ticketDialog = new useTicketDialog(context, language,
                profileResponse.getMemberProfileData().getFilteredTickets());
        Window window = ticketDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ticketDialog.show();
        //The list exists only after show()
        ticketDialog.setOnTicketOptionList((ticketId, ticketCode) -> {
            ticketDialog.dismiss();
            // The dialog's ticket code is passed on as the ticket type for the start request.
            startTicket(ticketId, ticketCode);
        });
    }

    private void startTicket(String ticketUUID, String ticketType) {
        TicketOptionApi ticketOptionApi = new TicketOptionApi(memberId, mSessionId, ticketUUID, ticketType);
        ticketOptionApi.setOnTicketOptionListener(status -> runOnUiThread(() -> {
            try {
                JSONObject ticketObject = new JSONObject(status);
                if (ticketObject.getString("status").contains("true")) {
                    openMainActivity(ticketObject);
                } else {
                    showErrorDialog(ticketObject.getString("message"));
                }
            } catch (JSONException e) {
                showErrorDialog(languageRes.getString(R.string.str_txt_err_fatal));
            }
        }));
        ticketOptionApi.postRequest();
    }

    /**
     * Throws JSONException so that a reply missing mTicketInfo or ticketRemainTime lands in the
     * caller's catch and shows the fatal-error text.
     */
    private void openMainActivity(JSONObject ticketObject) throws JSONException {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("mTicketInfo", ticketObject.getString("mTicketInfo"));
        intent.putExtra("memberId", memberId);
        intent.putExtra("mSessionId", mSessionId);
        // The remaining time is passed on as the string the server sent; it is not parsed here.
        intent.putExtra("ticketRemainTime", ticketObject.getString("ticketRemainTime"));
        // Started through reloadProfileLauncher, so when MainActivity returns RESULT_OK the
        // profile and its ticket state are loaded again.
        reloadProfileLauncher.launch(intent);
    }

    //Creating error dialog to show API response
    private void showErrorDialog(String message) {
        // Each call builds a new dialog, so two failing replies show two stacked dialogs.
        okDialog error_dialog = new okDialog(context, language);
        Window window = error_dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        error_dialog.setDialogMessage(message);
        error_dialog.show();
    }
}
