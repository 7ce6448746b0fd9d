/*
 * Shows a paged upgrade screen with three plan tiles and buys the chosen plan through the billing
 * client. initView wires the clicks, starts the 48-hour discount countdown from the first start
 * time and logs a page-entry event. onResume starts a page auto-scroll timer and, only once,
 * creates the billing client and connects it. After the connection succeeds, processPurchases
 * loads prices through product-detail queries, which fill productMap, or, when the readiness check
 * fails, through SKU queries, which fill skuMap. It records which path ran in isSupported, which
 * startPurchase reads to pick the flow. proIndex is set by the tiles and by the countdown, and it
 * decides which product id and price-model string the purchase and the click and result events
 * use.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade

import analytics.Analytics
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import app.listeners2.BindingActivity
import billing.BillingClientImpl
import billing.BillingClientStateListener
import billing.BillingFlowParams
import billing.ConsumeParams
import billing.ProductDetails
import billing.ProductDetailsRequest
import billing.ProductDetailsResult
import billing.PurchasesUpdatedListener
import billing.SkuDetailsRequest
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import app.billing.DurationFormatter
import app.billing.VipCountdown
import app.databinding.IntroBaseBinding
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.onboarding.BillingEventListener
import app.onboarding.OnboardingPagerAdapter
import app.util.AppPrefs
import java.util.Timer
import java.util.TimerTask

class UpgradeActivity  : BindingActivity<IntroBaseBinding>() {
    @JvmField var adapter: OnboardingPagerAdapter? = null
    /**
     * Kept in step with the pager by onPageSelected. The arrow icons and the auto-scroll runnable
     * read it to choose a direction.
     */
    @JvmField var currentPage = 0;
    /**
     * Created anew in each onResume and cancelled in onPause, so auto-scrolling runs only while
     * the screen is in the foreground.
     */
    private var timer: Timer? = null
    /**
     * Created in onResume only while it is null, and its connection is ended in onDestroy.
     */
    @JvmField var billingClient: BillingClientImpl? = null
    /**
     * Shared counter. Tapping counterText raises it toward 3 to open the enjoy dialog, and
     * onBillingServiceDisconnected raises it toward 3 to cap reconnects, so each use sees the
     * other's increments.
     */
    private var times = 0


    //-1:none,0:monthly,1:yearly,2:lifetime,3:lifetimeDiscount
    @JvmField var proIndex = -1
    /**
     * Maps product id to product details. processPurchases fills it on the UI thread, and
     * startPurchase reads it while isSupported is true.
     */
    @JvmField var productMap = HashMap<String, ProductDetails>()
    /**
     * Maps sku to legacy SKU details. It is filled only when the billing readiness check fails,
     * and startPurchase reads it only in that case.
     */
    @JvmField var skuMap = HashMap<String, SkuDetails>()
    /**
     * Set only for the duration of one reportPurchaseResult call, so a call made while that one is
     * still logging is dropped.
     */
    private var isReported = false
    /**
     * Starts true, so until processPurchases runs, startPurchase looks at productMap, which is
     * still empty and makes it return.
     */
    private var isSupported = true


    private var from = ""
    /**
     * True while the first-start discount window is open and the user is not VIP. It makes the
     * lifetime tile choose 3 over 2 and picks the page type sent to analytics.
     */
    @JvmField var discountLeft = false
    @JvmField var showPrimarySku = true
    @JvmField val monthlyProductId = "gpsjoystick_monthly_20240108"
    @JvmField val yearlyProductId = "gpsjoystick_yearly_20240108"
    @JvmField val discountLifetimeProductId = "gpsjoystick_48h_discount_lifetime_20240108"
    @JvmField val lifetimeProductId = "gpsjoystick_originalprice_lifetime_20240108"


    /**
     * Scope on the IO dispatcher that runs processPurchases after the billing connection succeeds.
     */
    private val job = CoroutineScope(Dispatchers.IO)
    /**
     * Prints the stack trace of any exception thrown in that coroutine instead of letting it
     * propagate as uncaught.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }


    /**
     * Auto-scroll timing in milliseconds: the first page flip comes 500 ms after onResume, then
     * one every period.
     */
    private val delay = 500L

    private val period = 1500L

    /**
     * Response code 0 with a purchase list sends each purchase to verifyPurchase. Any other code,
     * or a null list, logs a failed result for the currently selected product together with the
     * returned code.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == 0 && purchases != null) {
            purchases.forEach { verifyPurchase(it) }
        } else {
            reportPurchaseResult(false, getProductId(), billingResult.responseCode)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.intro_base
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lays the content out behind the status bar. The next lines clear only the
        // translucent-status flag, keeping all other window flags, and then make the bar fully
        // transparent.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val attributes = window.attributes
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = attributes
        window.statusBarColor = Color.TRANSPARENT
    }


    @SuppressLint("WrongConstant", "SourceLockedOrientationActivity")
    override fun initView() {
        adapter = OnboardingPagerAdapter(this)
        binding.pager.adapter = adapter
        binding.pageIndicator.setViewPager(binding.pager)


        // Only onPageSelected does anything here: it records the page so the arrows and
        // auto-scroll know where they are.
        binding.pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


        // captionText, subtitleText and tertiaryText all start the purchase for whatever plan
        // proIndex currently holds.
        binding.captionText.setOnClickListener {
            startPurchase()
        }

        // The when has only an else branch, so leftIcon always moves one page forward and
        // rightIcon one page back.
        binding.leftIcon.setOnClickListener {
            when (currentPage) {

                else -> {
                    binding.pager.setCurrentItem(currentPage + 1)
                }

            }

        }


        binding.rightIcon.setOnClickListener {
            when (currentPage) {

                else -> {
                    binding.pager.setCurrentItem(currentPage - 1)
                }

            }

        }

        binding.centerIcon.setOnClickListener {
        }

        // The three plan tiles set proIndex: monthly is 0, yearly is 1, and lifetime is 3 while
        // the discount lasts and 2 otherwise. updatePlanSelection redraws the highlight for 0, 1
        // and 2; with 3 it matches no branch and leaves the tiles as they were.
        binding.extraContainer.setOnClickListener {
            proIndex = 0
            updatePlanSelection(proIndex)
        }

        binding.bottomEndContainer.setOnClickListener {
            proIndex = 1
            updatePlanSelection(proIndex)
        }

        binding.actionContainer.setOnClickListener {
            proIndex = if (discountLeft) 3 else 2
            updatePlanSelection(proIndex)
        }

        binding.subtitleText.setOnClickListener {
            startPurchase()
        }

        binding.tertiaryText.setOnClickListener {
            startPurchase()
        }

        // Taps 1 and 2 only count, tap 3 opens the enjoy dialog, and the next tap resets the count
        // to 0 without a dialog. Any retry count already left in times by the billing listener
        // shifts where this sequence starts.
        binding.counterText.setOnClickListener {
            if (times < 3) {
                times++
                if(times == 3){
                    showEnjoyDialog()
                }
            } else {
                times = 0
            }
        }

        binding.descriptionText.setOnClickListener {
            showEnjoyDialog()
        }

        // Re-applies the highlight for the current proIndex; with -1 or 3 nothing changes.
        binding.titleText.setOnClickListener {
            updatePlanSelection(proIndex)
        }

        val preferences = getSharedPreferences("VIP", Context.MODE_PRIVATE)

        // A stored vip flag of true only shows a short MEMBER toast; the page stays open.
        if (preferences.getBoolean("vip", false)) {
            showVipDialog()
        }

        // On each countdown value below 1200, the discount labels are hidden, the footer takes the
        // struck-through price text, and a selected discount plan (3) falls back to 2. Otherwise,
        // for users without the vip flag, the discount is switched on again and its labels are
        // shown. In both cases the remaining value is formatted into detailText.
        VipCountdown.instance.remainingLiveData.observe(this) {
            if (it != null) {
                if(it < 1200){
                    discountLeft = false
                    binding.detailText.visibility = View.GONE;
                    binding.actionLabel.visibility = View.GONE;
                    binding.footerLabel.text = binding.actionLabel.text
                    if (proIndex ==3 ) {
                        proIndex = 2
                    }
                    Log.e("UpdateFragment", "gone --------- $it")
                }else{
                    val preferences = getSharedPreferences("VIP", Context.MODE_PRIVATE)
                    if (!preferences.getBoolean("vip", false)) {
                        discountLeft = true
                        binding.detailText.visibility = View.VISIBLE;
                        binding.actionLabel.visibility = View.VISIBLE;
                    }
                }
                binding.detailText.text = DurationFormatter.formatDuration(it)
            }
        }

        val time = AppPrefs.getInstance().firstStartTime
        val curTime = System.currentTimeMillis()

        // Worked example: a first start 10 hours ago gives left = 36,000,000 ms, which is under
        // 172,800,000, so the countdown is reset to 136,800,000 ms (38 hours).
        val left = curTime - time
        // The discount lasts 48 hours after the first start
        if (left < 48* 60 * 60 * 1000) {
            discountLeft = true
            VipCountdown.instance.resetCountdown(this, 48 * 60 * 60 * 1000 - left)
            // Strikes through actionLabel's text while keeping its other paint flags.
            binding.actionLabel.paintFlags = binding.actionLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.actionLabel.visibility = View.VISIBLE
            Log.e("UpdateFragment", "discount")
        } else {
            Log.e("UpdateFragment", "Not discount")
            binding.detailText.visibility = View.GONE;
            binding.actionLabel.visibility = View.GONE;
        }


        // Caller-supplied source; a missing extras bundle or a missing key both yield an empty
        // string.
        from = intent?.extras?.getString("source","") ?: ""

        // Logged once per initView. The type reflects discountLeft as set by the first-start check
        // above, not by later countdown changes.
        val params = JSONObject()
            .put("isVip", getSharedPreferences("VIP", MODE_PRIVATE).getBoolean("vip", false))
            .put("source", from)
            .put("type",if (!discountLeft) "normalsubscriptionpage" else  "Discountsubscriptionpage")

        Log.e("Reporting","--------------------------------")
        Log.e("Reporting",params.toString())

        Analytics.getInstance().logEvent("VipPageEnter", params)


        // leftIcon is hidden when this activity's class name contains home, ignoring case;
        // otherwise the name is only logged.
        if((localClassName ?: "").contains("home", true)) {
            binding.leftIcon.visibility = View.GONE
        } else {
            Log.e("TAG","${localClassName}}")
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Closes the billing connection started in onResume.
        billingClient?.endConnection()
    }

    override fun onPause() {
        super.onPause()
        // Stops auto-scroll. onResume schedules a fresh Timer because a cancelled java.util.Timer
        // cannot take new tasks.
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The Handler is created on the main thread here, so the TimerTask, which runs on the
        // timer's own thread, posts the page change back to the UI thread.
        val handler = Handler()
        val runnable = Runnable {
            // From page 0 it moves forward and from any other page it moves back, so the pager
            // swings between the first two pages.
            if (currentPage == 0) {
                binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
            } else {
                binding.pager.setCurrentItem(binding.pager.currentItem - 1, true)
            }
        }
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                handler.post(runnable)
            }
        }, delay, period)

        // The client and its connection are created only on the first resume; later resumes keep
        // the existing client.
        if(billingClient == null) {
            Log.e("Upgrade","billing is $billingClient")
            billingClient = BillingClientImpl(this, purchasesUpdatedListener)
            Log.e("Upgrade","billing is $billingClient")
            startBillingConnection()
        }
    }


    /**
     * Called from startPurchase just before the billing flow is launched, so it records the plan
     * chosen at that moment.
     */
    private fun reportContinueClick(){
        val params = JSONObject()
                .put("priceModel", getPriceModel())
                .put("productId", getProductId())
                .put("source", from)
                .put("type",if (!discountLeft) "normalsubscriptionpage" else  "Discountsubscriptionpage")

        Log.e("Reporting","--------------------------------")
        Log.e("Reporting",params.toString())

        Analytics.getInstance().logEvent("VipPageClickCONTINUE", params)
    }

    /**
     * Called with Accept when the enjoy dialog's button is pressed.
     */
    fun reportDiscountPopup(action: String) {
        val params = JSONObject().put("action", action)
        Analytics.getInstance().logEvent("VipPageDiscountpopup", params)
    }

    /**
     * Maps proIndex to the store product id. -1 or any other unlisted value gives an empty string,
     * which matches no entry in productMap or skuMap.
     */
    private fun getProductId(): String {
        return when (proIndex) {
            0 -> {
                monthlyProductId
            }

            1 -> {
                yearlyProductId
            }

            2 -> {
                lifetimeProductId
            }

            3 -> {
                discountLifetimeProductId
            }

            else -> {
                ""
            }
        }
    }


    fun reportPriceClick() {
        // Sends only the plan and product id, without the source or page type.
        val params = JSONObject()
                .put("priceModel",  getPriceModel())
                .put("productId", getProductId())

        Log.e("Reporting","--------------------------------")
        Log.e("Reporting",params.toString())

        Analytics.getInstance().logEvent("VipPageClickPrice", params)
    }

    fun reportPurchaseResult(isSuccess: Boolean, productId: String, code: Int) {

        // isReported is set before logging and cleared right after, so only a call made while this
        // one is still logging returns early. Separate calls each log their own event.
        if(isReported) {
            return
        }
        isReported = true

        // priceModel comes from the current proIndex, while productId is whatever the caller
        // passes.
        val params = JSONObject()
            .put("success", isSuccess)
            .put("priceModel", getPriceModel())
            .put("productId", productId)
            .put("GoogleCode", code)
            .put("source", from)
            .put("type",if (!discountLeft) "normalsubscriptionpage" else  "Discountsubscriptionpage")

        Log.e("Reporting","----------------PURCHASE----------------")
        Log.e("Reporting",params.toString())

        Analytics.getInstance().logEvent("VipPagePurchaseResult", params)

        isReported = false

    }


    /**
     * Same proIndex mapping as getProductId, giving the analytics label for the plan.
     */
    private fun getPriceModel(): String {
        return when (proIndex) {
            0 -> {
                "Monthly"
            }

            1 -> {
                "Yearly"
            }

            2 -> {
                "Lifetime"
            }

            3 -> {
                "LifetimeDiscount"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Highlights the tile for position and recolors six price labels so that the chosen tile's two
     * labels are white and the other four use the focus color. Positions other than 0, 1 and 2
     * change nothing.
     */
    fun updatePlanSelection(position: Int) {

        when (position) {
            0 -> {
                binding.extraContainer.setBackgroundResource(R.drawable.upgrade_fragment_pricefocus_gradient_bg)
                binding.bottomEndContainer.setBackgroundResource(R.drawable.upgrade_fragment_price_bg)
                binding.actionContainer.setBackgroundResource(R.drawable.upgrade_fragment_price_bg)
                binding.secondaryText.setTextColor(resources.getColor(R.color.color_white))
                binding.linkLabel.setTextColor(resources.getColor(R.color.upgrade_fragment_pricefocus_bg))
                binding.hintText.setTextColor(resources.getColor(R.color.upgrade_fragment_pricefocus_bg))
                binding.primaryText.setTextColor(resources.getColor(R.color.color_white))
                binding.buttonLabel.setTextColor(resources.getColor(R.color.upgrade_fragment_pricefocus_bg))
                binding.footerLabel.setTextColor(resources.getColor(R.color.upgrade_fragment_pricefocus_bg))
                proIndex = 0
            }

            1 -> {
                binding.bottomEndContainer.setBackgroundResource(R.drawable.upgrade_fragment_pricefocus_gradient_bg)
                binding.extraContainer.setBackgroundResource(R.drawable.upgrade_fragment_price_bg)
                binding.actionContainer.setBackgroundResource(R.drawable.upgrade_fragment_price_bg)
                binding.secondaryText.setTextColor(resources.getColor(R.color.upgrade_fragment_pricefocus_bg))
                binding.linkLabel.setTextColor(resources.getColor(R.color.color_white))
                binding.hintText.setTextColor(resources.getColor(R.color.upgrade_fragment_pricefocus_bg))
                binding.primaryText.setTextColor(resources.getColor(R.color.upgrade_fragment_pricefocus_bg))
                binding.buttonLabel.setTextColor(resources.getColor(R.color.color_white))
                binding.footerLabel.setTextColor(resources.getColor(R.color.upgrade_fragment_pricefocus_bg))
                proIndex = 1
            }

            2 -> {
                binding.actionContainer.setBackgroundResource(R.drawable.upgrade_fragment_pricefocus_gradient_bg)
                binding.bottomEndContainer.setBackgroundResource(R.drawable.upgrade_fragment_price_bg)
                binding.extraContainer.setBackgroundResource(R.drawable.upgrade_fragment_price_bg)
                binding.secondaryText.setTextColor(resources.getColor(R.color.upgrade_fragment_pricefocus_bg))
                binding.linkLabel.setTextColor(resources.getColor(R.color.upgrade_fragment_pricefocus_bg))
                binding.hintText.setTextColor(resources.getColor(R.color.color_white))
                binding.primaryText.setTextColor(resources.getColor(R.color.upgrade_fragment_pricefocus_bg))
                binding.buttonLabel.setTextColor(resources.getColor(R.color.upgrade_fragment_pricefocus_bg))
                binding.footerLabel.setTextColor(resources.getColor(R.color.color_white))
                // Position 2 stores 3 while the discount is running, so a lifetime purchase then
                // uses the discount product id.
                proIndex = if (discountLeft) 3 else 2
            }
        }
    }

    fun showVipDialog() {
        // Posts the toast to the UI thread so it can be called from any thread.
        runOnUiThread {
            Toast.makeText(this,"MEMBER", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * On response code 0, loads prices on the IO scope, but only for users without the stored vip
     * flag. A disconnect retries through a recursive call while times is below 3.
     */
    fun startBillingConnection() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == 0) {
                    Log.e("Billing", "Connection created")
                    job.launch(Dispatchers.IO + exceptionHandler) {
                        if (!getSharedPreferences("VIP", Context.MODE_PRIVATE).getBoolean(
                                "vip",
                                false
                            )
                        ) {
                            processPurchases(this@UpgradeActivity)
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.e("Billing", "Connection failed")
                // Retry the connection up to three times
                if (times < 3) {
                    times++
                    startBillingConnection()
                }
            }
        })

    }


    /**
     * Chooses the billing path by checkBillingReady. Code 0 uses product-detail queries and fills
     * productMap; anything else uses SKU queries and fills skuMap. isSupported records which path
     * ran.
     */
    private suspend fun processPurchases(activity: UpgradeActivity) {

        Log.e("Billing", "processing")
        if (activity.billingClient?.checkBillingReady()?.responseCode == 0) {
            activity.isSupported = true
            Log.e("Billing", "--------------------SUPPORTED")

            val subsProduct = listOf(ProductDetailsRequest.Product.Builder().apply {
                productId = activity.monthlyProductId
                productType = "subs"
            }.build(), ProductDetailsRequest.Product.Builder().apply {
                productId = activity.yearlyProductId
                productType = "subs"
            }.build())

            val subs = ProductDetailsRequest(ProductDetailsRequest.Builder().apply {
                setProductList(subsProduct)
            })


            Log.e("Billing", "so far so good.")

            // Turns the callback-style query into a suspend point: the deferred is completed
            // inside the callback, and await suspends until then. If the client is gone, the block
            // gives null instead.
            val results = withContext(Dispatchers.IO) {
                val client = activity.billingClient ?: return@withContext null
                val deferred = CompletableDeferred<ProductDetailsResult>()
                client.queryProductDetailsAsync(subs) { billingResult, productDetailsList ->
                    deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
                }
                deferred.await()
            }

            // A null result leaves the code null, which takes the failure branch below.
            val billingResponseCode = results?.billingResult?.responseCode

            if (billingResponseCode == 0) {
                Log.e("Billing", "Products size --- ${results?.productDetailsList?.size}")

                Analytics.getInstance()
                    .logEvent("VipPagePrice", JSONObject().put("success", true))

                results?.productDetailsList?.let { it1 ->
                    activity.runOnUiThread {
                        // Map updates and view writes happen on the UI thread, where startPurchase
                        // also reads the map.
                        activity.productMap.putAll(it1.associateBy { it.productId })
                        val details = activity.productMap[activity.monthlyProductId]

                        // The monthly price label uses the formatted price of the first pricing
                        // phase of the first offer. If any link in that chain is missing, the
                        // label is left as it is.
                        val price =
                            details?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                        if (price != null) {
                            activity.binding.priceTextLow.text = price
                        }
                        val detailsYearly = activity.productMap[activity.yearlyProductId]


                        val phase =
                            detailsYearly?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                        val priceYear = phase?.formattedPrice
                        // Whole currency units per month by Long division: 59,990,000 micros gives
                        // 59, and 59 / 12 gives 4, with both remainders dropped.
                        val pricePerMonth = if (phase != null) {
                            phase.priceAmountMicros / 1000000 / 12
                        } else {
                            0
                        }

                        // Strips dashes, spaces, underscores and line breaks from the currency
                        // code before it prefixes the per-month figure.
                        val currencyCode = phase?.let {
                            var result: String = phase.priceCurrencyCode.replace("-", "")
                            result = result.replace(" ", "")
                            result = result.replace("_", "")
                            result = result.replace("\n", "")
                            result = result.replace("\r", "")
                            result
                        }
                        if (priceYear != null) {
                            activity.binding.priceTextHighValue.text = "$priceYear"
                        }
                        activity.binding.priceTextHighValueSave.text = "$currencyCode $pricePerMonth"
                    }
                }

            } else {
                Log.e("Billing", "Product detail code --- ${results?.billingResult}")

                val debugMessage = results?.billingResult?.debugMessage
                Analytics.getInstance().logEvent(
                    "VipPagePrice", JSONObject()
                        .put("success", false)
                        .put("cause", debugMessage)
                )

            }


            // This in-app query is not awaited; its results join productMap on the UI thread
            // whenever the callback arrives.
            val inappProduct = listOf(ProductDetailsRequest.Product.Builder().apply {
                productId = activity.discountLifetimeProductId
                productType = "inapp"
            }.build(), ProductDetailsRequest.Product.Builder().apply {
                productId = activity.lifetimeProductId
                productType = "inapp"
            }.build())
            val inapp = ProductDetailsRequest(ProductDetailsRequest.Builder().apply {
                setProductList(inappProduct)
            })


            activity.billingClient?.queryProductDetailsAsync(inapp) { billingResult, productDetailsList ->
                if (billingResult?.responseCode == 0 && productDetailsList != null) {
                    activity.runOnUiThread {
                        productDetailsList.forEach { activity.productMap[it.productId] = it }
                    }
                }

            }


        } else {
            // From here on, startPurchase reads skuMap instead of productMap.
            activity.isSupported = false
            Log.e("Billing", "--------------------NOT SUPPORTED")

            val subParams = SkuDetailsRequest().apply {
                skuType = "subs"
                skusList = ArrayList(listOf(activity.monthlyProductId, activity.yearlyProductId))
            }

            // Subscription SKU results go to BillingEventListener; only the in-app SKUs queried
            // below are stored in skuMap here.
            activity.billingClient?.querySkuDetailsAsync(subParams, BillingEventListener(activity))

            val productParams = SkuDetailsRequest().apply {
                skuType = "inapp"
                skusList = ArrayList(listOf(activity.discountLifetimeProductId, activity.lifetimeProductId))
            }

            activity.billingClient?.querySkuDetailsAsync(productParams) { billingResult, skuDetailsList ->
                if (billingResult?.responseCode == 0 && skuDetailsList != null) {
                    activity.runOnUiThread {
                        skuDetailsList.forEach { activity.skuMap[it.sku] = it }
                    }
                }
            }
        }
    }


    /**
     * Returns without logging when the map for the active path is empty. Otherwise it logs the
     * continue click and launches the flow for getProductId's product.
     */
    fun startPurchase() {

        if (isSupported) {
            if (productMap.isEmpty()) {
                return
            }
            reportContinueClick()
            Log.e("Billing", "start purchasing ${productMap[getProductId()]}")

            val details = productMap[getProductId()]!!

            // Takes the first subscription offer's token; a product with no subscription offers
            // gets an empty token.
            val offerToken =
                details.subscriptionOfferDetails?.get(0)?.offerToken ?: ""

            val flowParamsList = BillingFlowParams.ProductDetailsParams.Builder().apply {
                setProductDetails(details)
                this.offerToken = offerToken
            }.build()

            val borrowParams = listOf(flowParamsList)
            val purchaseParams = BillingFlowParams.Builder().apply {
                productDetailsParamsList = ArrayList(borrowParams)
            }.build()

            // Launches the product-details flow and logs the result returned by launchBillingFlow.
            Log.e("Billing", "purchase result \n${billingClient?.launchBillingFlow(this , purchaseParams)}")
        } else {
            if (skuMap.isEmpty()) {
                return
            }
            reportContinueClick()

            val details = skuMap[getProductId()]!!

            val list = ArrayList<SkuDetails>()
            list.add(details)

            val flowParamsList = BillingFlowParams.Builder().apply {
                skuDetailsList = list
            }.build()


            billingClient?.launchBillingFlow(this , flowParamsList)

        }
    }

    /**
     * Each purchase passed here is consumed using its token, and the consume result goes to
     * BillingEventListener. A null token throws IllegalArgumentException.
     */
    fun verifyPurchase(purchase: Purchase) {
        Log.e("Billing", "verify $purchase")

        val purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
        val consumeParams = ConsumeParams()
        consumeParams.purchaseToken = purchaseToken
        billingClient?.consumeAsync(consumeParams, BillingEventListener(this))

    }

    /**
     * Shows a non-cancelable dialog whose only exit is the enjoy button, which closes the dialog,
     * logs Accept and finishes the activity.
     */
    fun showEnjoyDialog() {

        try {
            val dialog = Dialog(this)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_enjoy_layout)
            // show is skipped while the activity is finishing, but the button is still looked up
            // and wired below.
            if (!isFinishing) {
                dialog.show();
            }

            val enjoy: TextView = dialog.findViewById(R.id.enjoy)

            enjoy.setOnClickListener {
                dialog.dismiss()
                reportDiscountPopup("Accept")
                finish()
            }
        } catch (e: Exception) {
            // Any failure while building or showing the dialog closes the page instead and prints
            // the stack trace.
            try {
                this.runOnUiThread {
                    finish()
                }
                Log.e("Error","----------------------------------------------------")
                e.printStackTrace()
            } catch (e2: Exception) {
                Log.e("Error","----------------------------------------------------")
                e2.printStackTrace()
            }
        }

    }


    companion object{
        const val NO_PLAN = 0
    }

}
