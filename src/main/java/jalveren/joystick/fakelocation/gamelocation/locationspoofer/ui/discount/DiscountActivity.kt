/*
 * Runs a discount offer page: it draws edge to edge, shows a shared countdown, and starts that
 * countdown only inside a window measured from the app's first start. onCreate builds the billing
 * client and then connects, so billingClient must be assigned before startConnection or
 * verifyPurchase runs. Once connected, a non-VIP user gets a price query for two in-app products,
 * sent one of two ways, with isPurchaseFlow recording which way. A dropped connection is retried a
 * bounded number of times. The public maps and lists of details are not written anywhere in this
 * class.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount

import analytics.Analytics
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.billing.DiscountBillingCallbacks
import app.billing.DiscountPurchaseListener
import app.billing.DurationFormatter
import app.billing.SkuDetailsListener
import app.billing.VipCountdown
import app.listeners.ClickDispatcher
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import app.dialog2.ConnectDialogClickListener
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.listeners2.DialogActionClickListener
import app.listeners2.MultiClickListener
import app.listeners2.ViewClickListener
import billing.AcknowledgePurchaseParams
import billing.BaseBillingClient
import billing.BillingClientImpl
import billing.BillingClientStateListener
import billing.ProductDetails
import billing.ProductDetailsRequest
import billing.SkuDetailsRequest
import org.json.JSONObject
import app.util.AppPrefs
import tasks.TaskRunnable
import kotlinx.coroutines.Dispatchers
import java.util.ArrayList
import java.util.HashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class DiscountActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate, before startConnection is called; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BaseBillingClient
    /**
     * Price queries launched from startConnection run here on the IO dispatcher, so the listener
     * thread is not blocked by the preference read and request building.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Added to each launch context so an uncaught exception in a price query is printed instead of
     * reaching the thread's default handler.
     */
    private val foo = ExceptionHandler()
    /**
     * True by default; startConnection sets it per request path: true for product details, false
     * for SKU details.
     */
    @JvmField var isPurchaseFlow: Boolean = true
    var history: MutableMap<String, ProductDetails> = HashMap()
    var skuDetails: List<ProductDetails> = emptyList()
    var basicDetails: MutableMap<String, SkuDetails> = HashMap()
    var pending: MutableList<SkuDetails> = mutableListOf()
    /**
     * Counts reconnect attempts made by onBillingServiceDisconnected and is never reset, so
     * retries are capped for the activity's whole life.
     */
    var connectionTry = 0
    /**
     * Created together with the activity and handed to BillingClientImpl in onCreate as the
     * purchase-update listener.
     */
    private val purchaseListener = DiscountBillingCallbacks(this)
    lateinit var timer: TextView
    var from = ""
    /**
     * Set true in onCreate when the offer window is still open, and set false by the countdown
     * observer once fewer than 500 ms remain.
     */
    var isDiscountActive = false
    lateinit var normalPrice: TextView
    lateinit var discountedPrice: TextView


    override fun onDestroy() {
        super.onDestroy()
        // billingClient is lateinit, so if onCreate failed before assigning it, this access throws
        // and is ignored here together with any failure from endConnection().
        try {
            billingClient.endConnection()
        } catch (ignored: Exception) {}
    }


    /**
     * Registered under the CoroutineExceptionHandler key, so it receives failures from coroutines
     * launched with foo; it only prints the stack trace.
     */
    class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val decor: View = this.getWindow().getDecorView()
        // Lets content lay out behind the status bar; this is set before super.onCreate and
        // setContentView.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val window: Window = this.getWindow()
        val attributes: WindowManager.LayoutParams = window.getAttributes()
        // Clears only the translucent-status bit and keeps the other flags, because
        // setStatusBarColor has no effect while that flag is set.
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.setAttributes(attributes)
        window.setStatusBarColor(Color.TRANSPARENT)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discount)
        findViewById<TextView>(R.id.restore).setOnClickListener(ViewClickListener(this, 7))
        timer = findViewById(R.id.timer)

        // Bound to this activity's lifecycle, so updates stop when it is destroyed. Null values
        // are skipped. For v = 400, the discount flag becomes false and the timer shows
        // formatDuration(400).
        VipCountdown.instance.remainingLiveData.observe(this, Observer { v: Long? ->
            if (v != null) {
                if (v.toLong() < 500) {
                    isDiscountActive = false
                }
                timer.setText(DurationFormatter.formatDuration(v.toLong()))
            }
        })
        val firstStartTime = AppPrefs.getInstance().getFirstStartTime()
        val currentTime = System.currentTimeMillis()
        // The discount is offered during the first 48 hours after the first start
        if (currentTime - firstStartTime < 172800000L) {
            // Worked example: first start 10 h ago gives an elapsed 36000000 ms, so the countdown
            // restarts with 136800000 ms (38 h). Past the window, the countdown is not reset and
            // isDiscountActive keeps its previous value.
            VipCountdown.instance.resetCountdown(this, 172800000L - (currentTime - firstStartTime))
            isDiscountActive = true
        }

        normalPrice = findViewById(R.id.normal_price)
        // ORs in the strike-through bit so the view's existing paint flags stay intact.
        normalPrice.setPaintFlags(normalPrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        discountedPrice = findViewById(R.id.discounted_price)


        val iv = findViewById<ImageView>(R.id.close)
        iv.setOnClickListener(DialogActionClickListener(this, 6))
        findViewById<TextView>(R.id.get_it_now).setOnClickListener(MultiClickListener(this, 5))

        if (null != purchaseListener) {
            this.billingClient = BillingClientImpl(this, purchaseListener)
        } else {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }

        // Must follow the assignment above, since startConnection reads the lateinit
        // billingClient.
        this.startConnection()



        val extras = intent.extras
        // Falls back to an empty string both when there are no extras and when the "source" key is
        // missing.
        from = extras?.getString("source", "") ?: ""
        val type = intent.extras?.getString("type", "")

        // isVip is read from the "VIP" preferences key "vip" (default false), which is the same
        // flag startConnection uses to skip price queries.
        val data = JSONObject()
            .put("isVip", getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean("vip", false))
            .put("source", from)
            .put("type", "VipPageActivity")
        Log.e("Reporting", "--------------------------------")
        Log.e("Reporting", data.toString())
        Analytics.getInstance().logEvent("VipPageEnter", data)

    }




    /**
     * Builds a non-cancelable dialog from vip_dialog and skips show() when the activity is
     * finishing, because a dialog shown on a finishing activity can fail with a bad window token.
     * The button listener is attached after that check.
     */
    fun showEnjoyDialog() {
        val dialog = Dialog(this)
        val window = dialog.getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.vip_dialog)
        if (!isFinishing) {
            dialog.show()
        }

        val mbtnSkip = dialog.findViewById<TextView>(R.id.enjoy)
        mbtnSkip.setOnClickListener(ClickDispatcher(dialog, this, 3))
    }

    /**
     * Both IDs are requested together in either query path of startConnection.
     */
    @JvmField val discountSku = "gpsjoystick_48h_discount_lifetime_20240108"
    @JvmField val originalPriceSku = "gpsjoystick_originalprice_lifetime_20240108"

    /**
     * When vip is true, the button and message texts are replaced before the dialog is shown. Any
     * exception while building the dialog is caught and TaskRunnable(this, 6) is posted to the UI
     * thread, with a second catch so the error path itself cannot throw.
     */
    fun showDiscountDialog(vip: Boolean) {
        try {
            val dialog = Dialog(this)
            val window = dialog.getWindow()
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.vip_dialog)

            val mbtnSkip = dialog.findViewById<TextView>(R.id.enjoy)
            val congratulations = dialog.findViewById<TextView>(R.id.message)
            if (vip) {
                mbtnSkip.setText(this.getString(R.string.already_vip))
                congratulations.setText(this.getString(R.string.payment_if))
            }

            mbtnSkip.setOnClickListener(ConnectDialogClickListener(dialog,this,2))

            if (!isFinishing) {
                dialog.show()
            }

        } catch (e: Exception) {
            try {
                this.runOnUiThread(TaskRunnable(this, 6))
                Log.e("Error", "----------------------------------------------------")
                e.printStackTrace()
            } catch (e2: Exception) {
                Log.e("Error", "----------------------------------------------------")
                e2.printStackTrace()
            }
        }
    }

    /**
     * A purchase without a token throws IllegalArgumentException instead of being acknowledged.
     * Otherwise the token is copied into the params and the acknowledgement result goes to
     * DiscountPurchaseListener.
     */
    fun verifyPurchase(purchase: Purchase) {
        Log.e("Billing", "verify $purchase")
        val params = AcknowledgePurchaseParams()
        val purchaseToken = purchase.purchaseToken
        if (purchaseToken == null) {
            throw IllegalArgumentException("Purchase token must be set")
        } else {
            params.purchaseToken = purchaseToken
            this.billingClient.acknowledgePurchase(params, DiscountPurchaseListener(this))
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }



    fun startConnection() {
        this.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Code 0 is the Play Billing OK response; on any other setup result, nothing is
                // queried.
                if (billingResult.responseCode == 0) {
                    Log.e("Billing", "Connection created")
                    val activity = this@DiscountActivity
                    activity.scope.launch(Dispatchers.IO + activity.foo) {
                        // Users already marked VIP in preferences get no price query at all.
                        if (!activity.getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean("vip", false)) {
                            val index = 0
                            // The result of checkBillingReady() picks how prices are requested: code 0 sends a
                            // product list, anything else sends SKU params,
                            // and isPurchaseFlow records which path was taken.
                            if (activity.billingClient.checkBillingReady().responseCode == 0) {
                                isPurchaseFlow = true
                                val paramsBuilder = ProductDetailsRequest.Builder()
                                paramsBuilder.setProductList(
                                    listOf(
                                        ProductDetailsRequest.Product.Builder().apply {
                                            productId = discountSku
                                            productType = "inapp"
                                        }.build(),
                                        ProductDetailsRequest.Product.Builder().apply {
                                            productId = originalPriceSku
                                            productType = "inapp"
                                        }.build()
                                    )
                                )
                                activity.billingClient
                                    .queryProductDetailsAsync(ProductDetailsRequest(paramsBuilder), DiscountBillingCallbacks(activity))
                            } else {
                                isPurchaseFlow = false
                                val skus = listOf(
                                    discountSku,
                                    originalPriceSku
                                )
                                val list = ArrayList(skus)
                                val skuDetailsParams = SkuDetailsRequest()
                                skuDetailsParams.skuType = "inapp"
                                skuDetailsParams.skusList = list
                                activity.billingClient
                                    .querySkuDetailsAsync(skuDetailsParams, SkuDetailsListener(activity))
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.e("Billing", "Connection failed")
                // Worked example: disconnects raise connectionTry 0→1, 1→2 and 2→3, each time
                // reconnecting. The fourth disconnect finds 3 and stops, so at most four
                // connection attempts are made.
                if (connectionTry < 3) {
                    connectionTry++
                    startConnection()
                }
            }
        })
    }

}
