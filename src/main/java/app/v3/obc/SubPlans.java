/*
 * Lists subscription plans fetched through SubPlansApi, sends the member to PaymentActivity for
 * the chosen plan, and after a successful payment subscribes through SubscribePlanApi and returns
 * RESULT_OK with the server message to its caller. initViews reads the member and session ids from
 * preferences, and both API calls send them. PlansRecyclerAdapter calls onHandlePlans, which
 * stores the chosen ticket type and promo code in fields that subscribePlan reads later, so a
 * subscription always uses the plan picked last. A back press finishes with RESULT_CANCELED.
 */
package app.v3.obc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.v3.obc.adapters.PlansRecyclerAdapter;
import app.v3.obc.api.SubPlansApi;
import app.v3.obc.api.SubscribePlanApi;
import app.v3.obc.helper.LocaleHelper;
import app.v3.obc.models.PlansData;
import app.v3.obc.util.Utilities;

import io.paperdb.Paper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubPlans extends AppCompatActivity implements PlansRecyclerAdapter.PlansCallbackInterface {
  private Context context;
  String memberId, mSessionId;
  TextView tv_empty;

  PlansRecyclerAdapter plansRecyclerAdapter;
  ArrayList<PlansData> plansData;

  RecyclerView rv_plans;
  RelativeLayout rl_plans;
  String language;
  Resources languageRes;
  String plan_price;

  /**
   * Must be registered during onCreate, before the activity is started, as AndroidX requires for
   * result launchers.
   */
  private ActivityResultLauncher<Intent> paymentActivityResultLauncher;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sub_plans);
    initViews();
    setLocale();
    getPlans();
    onBackButton();
  }

  private void initViews() {
    memberId = Utilities.getStringPreferences(SubPlans.this, "MemberIdPrefs");
    mSessionId = Utilities.getStringPreferences(SubPlans.this, "MSessionIdPrefs");
    tv_empty = findViewById(R.id.tv_empty);
    rl_plans = findViewById(R.id.rl_plans);
    rv_plans = findViewById(R.id.rv_plans);
    context = SubPlans.this;
    plansData = new ArrayList<>();

    /*to get the result on activity is back*/
    paymentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
              // Only RESULT_OK with an Intent leads to subscribePlan; RESULT_OK without one shows
              // a toast, and other result codes are ignored.
              if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                  Log.d("resultData:", data.getStringExtra("result_data"));
                  subscribePlan();
                } else
                  Toast.makeText(context, "invalid response", Toast.LENGTH_SHORT).show();
              }
            });
  }

  private void subscribePlan() {
    SubscribePlanApi subscribePlanApi = new SubscribePlanApi(memberId, mSessionId,
            ticketType, usrPromoCode);
    subscribePlanApi.setOnSubscribePlanDatabaseList(response -> {

      try {
        JSONObject jsonObject = new JSONObject(response);
        if (jsonObject.getBoolean("status")) {
          Intent intent = new Intent();
          intent.putExtra("result_data", jsonObject.getString("msg"));
          // The result is set before finish so the caller receives the server message as
          // "result_data".
          setResult(Activity.RESULT_OK, intent);
          finish();
        } else {
          Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
        }
      } catch (JSONException e) {
        Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
      }
    });
    subscribePlanApi.post();
  }


  private void setLocale() {
    Paper.init(this);
    language = Paper.book().read("language");
    if (language == null) {
      Paper.book().write("language", "zh");
      language = "zh";
    }
    // Relies on initViews having set context first, which is why onCreate calls initViews before
    // setLocale.
    languageRes = LocaleHelper.setLocale(context, language).getResources();
    setLocaleUI(language);
  }

  private void setLocaleUI(String localeCode) {
    LocaleHelper.setLocale(context, localeCode).getResources();

  }

  private void getPlans() {
    SubPlansApi subPlansApi = new SubPlansApi(memberId, mSessionId, language);
    subPlansApi.setOnSubPlansDatabaseList(response -> {
      try {
        JSONObject jsonObject = new JSONObject(response);
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        // Each entry becomes a PlansData; a missing or mistyped key throws JSONException, which
        // stops the loop, so entries already added stay in the list but none are displayed.
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject object = jsonArray.getJSONObject(i);
          PlansData data = new PlansData(
                  object.getString("_id"),
                  object.getString("ticket_type"),
                  object.getString("ticket_title"),
                  object.getString("ticket_desc"),
                  object.getInt("price"),
                  object.getInt("hours"),
                  object.getBoolean("status"),
                  object.getInt("__v")
          );
          plansData.add(data);
        }

        runOnUiThread(() -> {
          // An empty "data" array shows the no_plans text in place of the list.
          if (!plansData.isEmpty()) {
            tv_empty.setVisibility(View.GONE);
            rl_plans.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(SubPlans.this,
                    LinearLayoutManager.VERTICAL,
                    false);
            rv_plans.setLayoutManager(mLayoutManager);

            plansRecyclerAdapter = new PlansRecyclerAdapter(
                    SubPlans.this,
                    plansData,
                    language
            );
            rv_plans.setAdapter(plansRecyclerAdapter);
            plansRecyclerAdapter.notifyDataSetChanged();
          } else {
            tv_empty.setText(getString(R.string.no_plans));
            tv_empty.setVisibility(View.VISIBLE);
            rl_plans.setVisibility(View.GONE);
          }
        });

      } catch (JSONException e) {
        tv_empty.setText(getString(R.string.something_went_wrong));
        tv_empty.setVisibility(View.VISIBLE);
        rl_plans.setVisibility(View.GONE);
      }
    });
    subPlansApi.post();
  }

  public void onBackButton() {
    OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
      @Override
      public void handleOnBackPressed() {
        Intent intent = new Intent();
        SubPlans.this.setResult(Activity.RESULT_CANCELED, intent);
        SubPlans.this.finish();
      }
    };

    // Bound to this activity's lifecycle, so the callback is removed when the activity is
    // destroyed.
    this.getOnBackPressedDispatcher().addCallback(this, callback);
  }

  /**
   * Written by onHandlePlans and read by subscribePlan once payment returns.
   */
  String ticketType, usrPromoCode;

  @Override
  public void onHandlePlans(int position, String usrPromoCode) {
    // position indexes the same plansData list that was given to the adapter.
    ticketType = plansData.get(position).getTicketType();
    this.usrPromoCode = usrPromoCode;
    // The integer price is sent to PaymentActivity as text, for example 30 becomes "30".
    plan_price = String.valueOf(plansData.get(position).getPrice());
    Intent intent = new Intent(SubPlans.this, PaymentActivity.class);
    intent.putExtra("plan_price", plan_price);
    intent.putExtra("member_id", memberId);
    intent.putExtra("session_id", mSessionId);
    paymentActivityResultLauncher.launch(intent);
  }
}
