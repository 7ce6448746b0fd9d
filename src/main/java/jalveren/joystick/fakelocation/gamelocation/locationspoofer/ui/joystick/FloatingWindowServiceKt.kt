/*
 * Shows a floating overlay holding a circular seek bar and a drag handle while a client is bound
 * to the service. The window is built and added in onBind, not onCreate, so the lateinit fields
 * are set only after the first bind. A touch listener on the handle moves the window by
 * raw-coordinate deltas and stores the position in companion fields for the next bind. Two
 * LiveData observers tied to this service's lifecycle keep the wheel in step with a float from
 * JoystickService and show or hide the overlay.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleService

import app.datatransport.scheduling.CallbackAdapter
import app.listeners2.PlaceholderClickListener

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService

import io.feeeei.circleseekbar.CircleSeekBar

class FloatingWindowServiceKt : LifecycleService() {
    lateinit var winManager: WindowManager
    lateinit var wmParams: WindowManager.LayoutParams
    lateinit var mFloatingLayout: View
    lateinit var drag: ImageView
    lateinit var seekBar: CircleSeekBar
    lateinit var layout: ConstraintLayout
    var lastRawX = 0
    var lastRawY = 0
    var rawX = 0
    var rawY = 0
    var downX = 0
    var downY: Int = 0
    var upX = 0
    var upY = 0
    var isDragging = false
    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only an attached view is removed, so destroying the service after the window has gone
        // does nothing further.
        if (mFloatingLayout.isAttachedToWindow) winManager.removeView(mFloatingLayout)
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        winManager = applicationContext.getSystemService(WINDOW_SERVICE) as WindowManager
        wmParams = WindowManager.LayoutParams()
        // From Android O on, app overlays must use TYPE_APPLICATION_OVERLAY; older releases take
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) wmParams.type =
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else wmParams.type =
            WindowManager.LayoutParams.TYPE_PHONE
        wmParams.format = PixelFormat.RGBA_8888
        // Not focusable and not touch modal, so key focus and touches outside the overlay go to
        // whatever is underneath.
        wmParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        wmParams.gravity = Gravity.LEFT or Gravity.TOP
        // A stored 0 counts as no saved position, so the window starts at the display width on x
        // and 300 px down; a real saved coordinate of exactly 0 is also replaced.
        wmParams.x = if (savedX == 0) winManager.defaultDisplay.width else savedX
        wmParams.y = if (savedY == 0) 300 else savedY
        val inflater = LayoutInflater.from(applicationContext)
        mFloatingLayout = inflater.inflate(R.layout.remoteview, null)
        winManager.addView(mFloatingLayout, wmParams)
        layout =
            mFloatingLayout.findViewById(R.id.overlay_layout)
        seekBar = mFloatingLayout.findViewById(R.id.seekbar_circle_overlay)
        drag = mFloatingLayout.findViewById(R.id.drag)
        drag.setOnTouchListener(DragTouchListener())
        drag.setOnClickListener(PlaceholderClickListener.floatingWindowClick)
        seekBar.setOnSeekBarChangeListener(
            CallbackAdapter(this, 11)
        )
        JoystickService.holder.viewLifecycleOwnerLiveData.observe(this) { aFloat ->
            if (aFloat != null) {
                val diff = aFloat.toInt()
                val prev = seekBar.curProcess
                // Maps the float onto the wheel: 0 gives 90, 90 gives 0, 180 gives 270. Values
                // above 450 give a negative result, because Kotlin's % keeps the sign of the
                // dividend.
                val newest = (450 - diff) % 360
                // The wheel is written only when the value differs, which avoids redundant
                // updates.
                if (prev != newest) seekBar.curProcess = newest
            }
        }
        JoystickService.overlayAllowed.observe(this) {
            try {
                if (it) {
                    layout.visibility = View.VISIBLE
                    drag.visibility = View.VISIBLE
                } else {
                    layout.visibility = View.GONE
                    drag.visibility = View.GONE
                }
            } catch (ignored: Exception) {
            }
        }
        // The binder carries no members.
        return LocalBinder()
    }

    inner class LocalBinder : Binder()

    // Moves the overlay with the finger; a release more than 5 px from the press counts as a drag
    inner class DragTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            Log.e("TAG", "Service $event")
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDragging = false
                    lastRawX = event.rawX.toInt()
                    lastRawY = event.rawY.toInt()
                    downX = event.rawX.toInt()
                    downY = event.rawY.toInt()
                }
                MotionEvent.ACTION_UP -> {
                    upX = event.rawX.toInt()
                    upY = event.rawY.toInt()
                    // Compares raw screen press and release points; 5 px on either axis marks a
                    // drag.
                    if (Math.abs(downX - upX) >= 5 || Math.abs(downY - upY) >= 5)
                        isDragging = true
                }
                MotionEvent.ACTION_MOVE -> {
                    rawX = event.rawX.toInt()
                    rawY = event.rawY.toInt()
                    // Example: window x 100, last raw x 400, new raw x 420 gives window x 120. The
                    // last position then becomes 420, so each move applies only its own step.
                    wmParams.x = wmParams.x + (rawX - lastRawX)
                    wmParams.y = wmParams.y + (rawY - lastRawY)
                    winManager.updateViewLayout(mFloatingLayout, wmParams)
                    lastRawX = rawX
                    lastRawY = rawY
                    // These are stored in the companion, so a later bind reopens the window where
                    // it was left.
                    savedX = wmParams.x
                    savedY = wmParams.y
                }
            }
            // isDragging is reset on each press. After a release that moved 5 px or more, this
            // returns true and consumes the up, so the view's click handling never runs. A shorter
            // tap returns false and the click listener fires.
            return isDragging
        }
    }

    /** The wheel's change handling (CallbackAdapter kind 11) reads this marker. */
    class FloatingWindowCallback

    /**
     * The companion's fields are shared by every instance and outlive any single bind.
     */
    companion object {
        @JvmField
        val callback = FloatingWindowCallback()

        // Last overlay position, reused when the service is bound again
        var savedX = 0
        var savedY = 0
    }
}
