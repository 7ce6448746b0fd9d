/*
 * One click listener shared by several screens. The type fixed at construction picks the branch
 * and decides which class target must be cast to. Branches open screens or system settings, write
 * preference flags, copy a link, rerun purchase queries or start a rewarded ad load. A target of
 * the wrong class for its type throws ClassCastException on click, and any type outside 0 to 7
 * falls into the rewarded-ad branch.
 */
package app.listeners2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import analytics.Analytics
import app.billing.DiscountBillingCallbacks
import app.billing.DiscountPurchaseListener
import app.billing.SkuDetailsListener
import app.databinding.TimeItemBindingBase
import app.databinding.CornerIconsBinding
import app.datatransport.scheduling.CallbackAdapter
import app.util.AppPrefs
import billing.BillingClientImpl
import billing.QueryParams
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdRewardedType
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.AlmostThereActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.HistoryActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MapModeActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MoreActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SettingActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.StartupActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.connect.ConnectWithPC
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount.DiscountActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.RewardAdUnlockVIPPopup
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.RewardedAdListener
import com.vt.lib.adcenter.AdCenterManager
import org.json.JSONObject

class ViewClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
            when (type) {
                0 -> {
                    // Type 0 logs ClickOpenSettings before opening the system settings screen.
                    val activity = target as AlmostThereActivity
                    activity.reportEvent("ClickOpenSettings")
                    activity.startActivity(Intent(Settings.ACTION_SETTINGS))
                }
                1 -> {
                    // Type 1 swaps the images of the two corner icons and stores map mode 1, so
                    // the choice outlives the activity.
                    val activity = target as MapModeActivity
                    (activity.binding as CornerIconsBinding).iconC.setImageResource(2131689577)
                    (activity.binding as CornerIconsBinding).iconB.setImageResource(2131689578)
                    // apply writes asynchronously, so the click is not blocked on disk.
                    activity.getSharedPreferences("user_data", Context.MODE_PRIVATE)
                        .edit().putInt("MAP_MODE_KEY", 1).apply()
                }
                2 -> {
                    val activity = target as MockLocationActivity
                    // The request code is 3 when the activity was started with myLocation set to
                    // true, otherwise 2. An absent extra gives 2, and the search result comes back
                    // tagged with this code.
                    val requestCode =
                        if (activity.intent.getBooleanExtra("myLocation", false)) 3 else 2
                    SearchCityActivity.start(activity, requestCode)
                }
                3 -> {
                    val activity = target as MoreActivity
                    activity.startActivity(Intent(activity, HistoryActivity::class.java))
                    // The history flag in the "flag" preferences file is cleared after
                    // HistoryActivity is launched.
                    val sharedPreferences = activity.getSharedPreferences("flag", Context.MODE_PRIVATE)
                    sharedPreferences.edit().putBoolean("history", false).apply()
                }
                4 -> {
                    SettingActivity.requestBatteryOptimization(target as SettingActivity)
                }
                5 -> {
                    val activity = target as StartupActivity
                    // finish only schedules the activity's end, so the startup flag is still
                    // written on this same click. apply then saves it asynchronously.
                    activity.finish()
                    AppPrefs.getInstance()
                    AppPrefs.preferences.edit().putBoolean("PREFERENCES_STARTUP_SETTING", true).apply()
                }
                6 -> {
                    val activity = target as ConnectWithPC
                    // Empty text skips the whole branch, so no copy, toast or analytics event
                    // happens.
                    if (!TextUtils.isEmpty((activity.binding as TimeItemBindingBase).y.text)) {
                        val link = (activity.binding as TimeItemBindingBase).y.text.toString()
                        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                            ClipData.newPlainText("link", link)
                        )
                        ToastUtils.showLong(2131886286)
                        Analytics.getInstance().logEvent("ClickCopyButton", JSONObject())
                    }
                }
                7 -> {
                    val activity = target as DiscountActivity
                    // The toast appears on every click, before the billing state is checked.
                    ToastUtils.showShort(activity.getString(2131886634))
                    // Query with params objects when supported, otherwise by product type string
                    if (activity.billingClient.checkBillingReady().responseCode == 0) {
                        // Both branches query "subs" and then "inapp" purchases and differ only in
                        // their callbacks. The params objects are built just to read productType
                        // back.
                        val billingClient = activity.billingClient
                        val params = QueryParams.Builder()
                        params.productType = "subs"
                        val q = params.build()
                        val skuListener = SkuDetailsListener(activity)
                        (billingClient as BillingClientImpl).queryPurchasesAsync(q.productType, skuListener)
                        val billingClient1 = activity.billingClient
                        val params1 = QueryParams.Builder()
                        params1.productType = "inapp"
                        val q1 = params1.build()
                        val purchaseListener = DiscountPurchaseListener(activity)
                        (billingClient1 as BillingClientImpl).queryPurchasesAsync(q1.productType, purchaseListener)
                    } else {
                        // When the client is not ready, the same two product types are queried by
                        // plain string, with DiscountBillingCallbacks and a CallbackAdapter given
                        // 10.
                        val billingClient = activity.billingClient
                        val billingCallbacks = DiscountBillingCallbacks(activity)
                        (billingClient as BillingClientImpl).queryPurchasesAsync(
                            "subs",
                            billingCallbacks
                        )
                        val billingClient1 = activity.billingClient
                        val callbackAdapter = CallbackAdapter(activity, 10)
                        (billingClient1 as BillingClientImpl).queryPurchasesAsync(
                            "inapp",
                            callbackAdapter
                        )
                    }
                }
                else -> {
                    // Any other type, including negatives, needs target to be a
                    // RewardAdUnlockVIPPopup.
                    val popup = target as RewardAdUnlockVIPPopup
                    // While loading is true, a tap only shows a toast and starts no second ad
                    // load.
                    if (popup.loading) {
                        ToastUtils.showLong(2131886385)
                    } else {
                        // This is set before the load starts, so a second tap during loading takes
                        // the toast branch.
                        popup.loading = true
                        // The listener is installed before selecting and loading, and it replaces
                        // any listener already set on the shared manager.
                        AdCenterManager.getInstance().rewardAdListener = RewardedAdListener(popup)
                        AdCenterManager.getInstance()
                            .selectRewardedSpecificList(AdRewardedType.UNLOCK_VIP_FEATURE.getType())
                        AdCenterManager.getInstance()
                            .loadRewardedSpecificAd(AdRewardedType.UNLOCK_VIP_FEATURE.getType())
                        // The label gets the same string that the toast shows on repeat taps.
                        popup.findViewById<View>(2131362861).background =
                            popup.resources.getDrawable(2131099813)
                        (popup.findViewById<View>(2131362862) as TextView).setText(2131886385)
                    }
                }
            }
    }
}
