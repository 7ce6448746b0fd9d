/*
 * A screen where the user searches for a city or picks one from saved history, then passes the
 * chosen LocationResult on. initView loads ads for non-VIP users, wires the search input and
 * buttons, and reads the saved list as JSON from the "locationList" preferences. A non-empty list
 * is shown through historyAdapter; otherwise the input gets focus. selectLocation picks directly
 * for VIP users and otherwise hands the place to AdCenterManager and a delayed runnable.
 * pickLocation either opens MockLocationActivity or posts a LocationEvent. onDestroy clears the
 * geocoder's listeners and cancels its pending call, so late replies reach nobody.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui;

import ad.activity.ClickDispatcher;

import app.dialog2.AltLocationAdapter;
import app.dialog2.LocationAdapter;

import analytics.Analytics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.y0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.exoplayer2.callbacks.x_2;
import com.vt.lib.adcenter.AdCenterManager;

import app.databinding.SearchCityBinding;

import app.dialog.MapTypeHelper;

import app.dispatch.DispatchRunnable;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdPlaceType;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdRewardedType;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.GeocodingController;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.LocationEvent;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.listeners2.ActionClickListener;
import app.listeners2.BindingActivity;
import app.listeners2.DialogActionClickListener;
import app.listeners2.SearchCityBannerListener;
import app.listeners2.SearchCityEditorActionListener;
import app.listeners2.SelectCityTask;

import org.json.JSONObject;

import eventbus.EventBusHelper;

import com.google.gson.Gson;

import app.datatransport.scheduling.CallbackAdapter;

public class SearchCityActivity extends BindingActivity<SearchCityBinding> {
  /**
   * Used for from when the intent has no "from" extra; any value other than 1 makes pickLocation
   * post an event instead of opening MockLocationActivity.
   */
  public static final int defaultFrom = 0;
  public GeocodingController geocoder;
  public int from;
  public AltLocationAdapter adapter;
  public LocationAdapter historyAdapter;
  public MapTypeHelper helper;
  /**
   * Saved history; initView replaces it from preferences and keeps it non-null even when parsing
   * fails.
   */
  public List<LocationResult> locations = new ArrayList<>();
  public SharedPreferences preferences;

  /**
   * The from code travels as the "from" intent extra and decides which route pickLocation takes.
   */
  public static void start(Context context, int from) {
    Intent intent = new Intent(context, SearchCityActivity.class);
    intent.putExtra("from", from);
    context.startActivity(intent);
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.search_city;
  }

  @Override
  public final void initView() {
    this.helper = new MapTypeHelper(this);
    this.from = getIntent().getIntExtra("from", defaultFrom);
    this.geocoder = new GeocodingController(getApplicationContext());

    // VIP status is read from the "VIP" preferences at each check; only non-VIP users get the
    // native ad and the rewarded-ad preload.
    if (!this.getSharedPreferences("VIP", 0).getBoolean("vip", false)) {
      AdCenterManager.getInstance().loadNativeAdWithCallback(AdPlaceType.SEARCH_MAIN.getType(), this.binding.adContainer, new SearchCityBannerListener(this));

      // The rewarded ad for item clicks is selected and loaded only when none is already
      // available, so an ad that is ready is not loaded again.
      if (!this.getSharedPreferences("VIP", 0).getBoolean("vip", false) && !AdCenterManager.getInstance().isRewardedAvailable(AdRewardedType.GROUP_A_SEARCH_CLICK_ITEM.getType())) {
        AdCenterManager.getInstance().selectRewardedList(AdRewardedType.GROUP_A_SEARCH_CLICK_ITEM.getType());
        AdCenterManager.getInstance().loadRewardedAd(AdRewardedType.GROUP_A_SEARCH_CLICK_ITEM.getType());
      }
    }


    // The search-result adapter is installed first; when history exists, historyAdapter replaces
    // it on the same RecyclerView below.
    this.adapter = new AltLocationAdapter(this);
    this.adapter.listener = new x_2(this);
    this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    this.binding.recyclerView.setAdapter(this.adapter);
    this.binding.searchInput.setFocusable(true);
    this.binding.searchInput.setFocusableInTouchMode(true);
    this.binding.searchInput.setOnEditorActionListener(new SearchCityEditorActionListener(this));
    this.binding.searchInput.addTextChangedListener(new SearchTextWatcher());
    this.binding.backButton.setOnClickListener(new ClickDispatcher(this, 5));
    this.binding.searchButton.setOnClickListener(new ActionClickListener(this, 4));
    Analytics.getInstance().logEvent("LocationClickSearch", new JSONObject());

    // The type token supplies the generic List<LocationResult> type; Gson given a plain List would
    // build maps instead of LocationResult objects.
    Type listType = (new LocationListTypeToken()).type;
    this.preferences = this.getSharedPreferences("locationList", 0);

    try {
      String data = this.preferences.getString("list", "");
      this.locations = (List<LocationResult>) new Gson().fromJson(data, listType);
      // When nothing usable is stored, parsing can give null; the history then falls back to an
      // empty list, just as a parse exception does in the catch below.
      if (this.locations == null) {
        this.locations = new ArrayList<>();
      }
      Log.e("List", "----------------------------------------------------------");
      Log.e("List", this.locations.toString());
      Log.e("List", "----------------------------------------------------------");

      if (!this.locations.isEmpty()) {
        this.historyAdapter = new LocationAdapter(this);
        this.historyAdapter.listener = new CallbackAdapter(this, 8);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(this.historyAdapter);
        LocationAdapter adapter = this.historyAdapter;
        List<LocationResult> list = this.locations;
        // The items are replaced rather than appended, so the adapter shows exactly the saved
        // list.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        // 0 is View.VISIBLE and 8 is View.GONE, so the history title and list appear and the empty
        // layout is hidden.
        this.binding.historyTitle.setVisibility(0);
        this.binding.recyclerView.setVisibility(0);
        this.binding.emptyLayout.setVisibility(8);
      } else {
        // With no history, the input gets focus so the user can start typing at once.
        this.binding.searchInput.requestFocus();
      }
    } catch (Exception ignored) {
      // Any exception while loading history leaves an empty list; the views set in this try block
      // are not reverted.
      this.locations = new ArrayList<>();
    }

    this.binding.clearButton.setOnClickListener(new DialogActionClickListener(this, 2));
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Draw behind a transparent status bar
    this.getWindow().getDecorView().setSystemUiVisibility(1280);
    Window window = this.getWindow();
    WindowManager.LayoutParams attrs = window.getAttributes();
    // -67108865 is the bitwise complement of 0x4000000 (FLAG_TRANSLUCENT_STATUS), so this clears
    // only that flag; while it is set, the status bar color set below would not apply.
    attrs.flags &= -67108865;
    window.setAttributes(attrs);
    // Color 0 is fully transparent, so the content shows through the status bar.
    this.getWindow().setStatusBarColor(0);
  }


  public final void hideKeyboard(EditText editText, Context context) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
    // The edit text's window token identifies which window's keyboard to hide; the flags value 0
    // adds no extra conditions.
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }


  @Override
  public final void onDestroy() {
    if (this.geocoder != null) {

      // The listeners are nulled before cancelling, so the server response callbacks return early
      // if a reply or a cancellation still arrives.
      this.geocoder.placesHelper.listener = null;
      this.geocoder.server.listener = null;
      this.geocoder.server.callback = null;
      // Cancelling an enqueued Retrofit call delivers onFailure, which now finds null fields and
      // does nothing.
      if (this.geocoder.server.call != null && !this.geocoder.server.call.isCanceled()) {
        this.geocoder.server.call.cancel();
      }
    }

    // selectLocation registers a searchCityListener only for non-VIP users, so only they need it
    // cleared here.
    if (!this.getSharedPreferences("VIP", 0).getBoolean("vip", false)) {
      AdCenterManager.getInstance().searchCityListener = null;
    }

    super.onDestroy();
  }

  public final void pickLocation(LocationResult result) {
    // from == 1 opens MockLocationActivity with the place as a Serializable extra and closes this
    // screen; any other value posts a LocationEvent and runs y0_2 after 300 ms.
    if (this.from == 1) {
      this.startActivity((new Intent(this, MockLocationActivity.class)).putExtra("place", result).putExtra("source", "SearchLocation"));
      this.finish();
    } else {
      EventBusHelper.getDefault().post(new LocationEvent(result));
      new Handler().postDelayed(new y0_2(this, 8), 300L);
    }

  }

  public static void selectLocation(SearchCityActivity ctx, LocationResult place) {

    // VIP users get the place at once; other users have a SelectCityTask stored on
    // AdCenterManager, and a DispatchRunnable is posted to the main thread after 100 ms, both
    // holding the same place.
    boolean vip = ctx.getSharedPreferences("VIP", 0).getBoolean("vip", false);

    if (vip) {
      ctx.pickLocation(place);
    } else {
      AdCenterManager.getInstance().searchCityListener = (new SelectCityTask(ctx, place));
      (new Handler(Looper.getMainLooper())).postDelayed(new DispatchRunnable(ctx, place, 7), 100L);
    }
  }

}
