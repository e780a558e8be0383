/*
 * Shows the pay channels for one product and lets the user pick one. onCreate reads the product
 * and the channel list as JSON from intent extras; when they are missing or invalid it reports 0
 * through resultCallback and finishes, otherwise it fills channels and hands that list to a
 * PayChannelAdapter. setupLayout sizes the root view and grid for the current orientation and
 * binds the price text and button listeners. onConfigurationChanged re-inflates the layout only
 * when the orientation flips, moves the existing adapter across, and then reruns setupLayout.
 */
package com.renrinex.android.asdk.core

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.banner.ClickHandler
import app.channel.AppUtils
import app.channel.ConfigParser
import app.dispatch3.CallbackAdapter
import app.dispatch3.PayChannelAdapter
import app.debug.panel.ClickDispatcher

import com.renrinex.android.asdk.core.log.LoggerFactory
import com.renrinex.android.asdk.core.net.entity.PayChannelInfo
import com.renrinex.android.asdk.core.net.entity.Product

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

class ChannelSelectActivity : Activity() {
  /**
   * Shared static state; instance points at the latest created activity and is cleared in
   * onDestroy when it still points at that activity.
   */
  companion object {
    @JvmField val logger = LoggerFactory.getLogger("ChannelSelectActivityLog")

    var instance: ChannelSelectActivity? = null
    /**
     * When true, onCreate finishes the activity before inflating or parsing anything, and instance
     * is left unchanged.
     */
    var sessionClosed: Boolean = false

    /**
     * Receives -1 from onCloseClicked and 0 whenever onCreate rejects its arguments; when it is
     * null, those reports are silently dropped.
     */
    @JvmField var resultCallback: CallbackAdapter? = null

    /**
     * Only reports -1 through resultCallback; it does not finish the activity or touch instance.
     */
    fun onCloseClicked(v: View?) {
      logger.debug("click close channel dialog.")
      resultCallback?.invoke(-1)
    }

  }

  /**
   * The adapter holds this same list object, so onCreate clears and refills it in place rather
   * than replacing it.
   */
  val channels = ArrayList<PayChannelInfo>()
  var product: Product? = null

  /**
   * setupLayout reads this to pick margins and grid columns, and onConfigurationChanged compares
   * its value before and after updateOrientation to detect a flip.
   */
  var landscape = true
  /**
   * The result comes from the resource configuration; the display size is only logged and does not
   * affect it.
   */
  fun updateOrientation() {
    val display = windowManager.defaultDisplay
    logger.debug("width: ${display.width}, height: ${display.height}")
    val isLandscapeMode = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    landscape = isLandscapeMode
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    logger.debug("onCreate")
    if (sessionClosed) {
      finish()
      return
    }
    // This is set before parsing, so instance points at this activity even when it finishes below
    // for bad arguments.
    instance = this
    // Both branches inflate the same layout; in landscape it goes through a configuration context
    // whose densityDpi is replaced by the system display density, so dimension resources resolve
    // at that density.
    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      val configuration = Configuration(resources.configuration)
      configuration.densityDpi =
        Resources.getSystem().displayMetrics.densityDpi
      val contextThemeWrapper = LayoutInflater.from(createConfigurationContext(configuration))
        .inflate(R.layout.channel_select_portrait_activity, null)
      setContentView(contextThemeWrapper)
    } else {
      setContentView(R.layout.channel_select_portrait_activity)
    }
    updateOrientation()

    val productJson = intent.getStringExtra("key_product")
    val channelJson = intent.getStringExtra("key_channels")
    logger.debug(
      "channel select argument sizes: product=${productJson?.length ?: 0}, channels=${channelJson?.length ?: 0}"
    )
    var payChannelInfos: List<PayChannelInfo>? = null
    try {
      // Null or blank extras are turned into an IllegalArgumentException so they take the same
      // failure path as malformed JSON.
      if (productJson == null || productJson.isBlank() || channelJson == null || channelJson.isBlank()) {
        throw IllegalArgumentException("missing channel select arguments")
      }
      // A JSON null decodes to a null product here without throwing; the null check further down
      // handles that case.
      product = ConfigParser.json.decodeFromString(Product.serializer().nullable, productJson)
      payChannelInfos = ConfigParser.json.decodeFromString(ListSerializer(PayChannelInfo.serializer()), channelJson)
    } catch (e: SerializationException) {
      logger.info("invalid channel select arguments: ${e.message}")
      resultCallback?.invoke(0)
      if (!isFinishing) {
        finish()
      }
      return
    } catch (e: IllegalArgumentException) {
      logger.info("invalid channel select arguments: ${e.message}")
      resultCallback?.invoke(0)
      if (!isFinishing) {
        finish()
      }
      return
    }

    logger.debug("product: ${product?.id}, payChannelInfos: ${payChannelInfos?.size}")

    // An empty channel array such as "[]" decodes without error but still fails here and reports
    // 0.
    if (product == null || payChannelInfos.isNullOrEmpty()) {
      logger.info("select activity data is error, ${product == null}, ${payChannelInfos.isNullOrEmpty()}")
      resultCallback?.invoke(0)
      finish()
      return
    }

    channels.clear()
    channels.addAll(payChannelInfos)
    getProductRecycler().adapter = PayChannelAdapter(channels)

    setupLayout()

    // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
    window.setLayout(-1, -1)

    AppUtils.makeStatusBarTransparent(this)
  }

  /**
   * Needs product to be non-null, which onCreate ensures before the first call; it reruns after
   * each configuration change because setContentView may have replaced every view it sets up.
   */
  fun setupLayout() {
    updateOrientation()
    val finalLayoutParams =
      findViewById<View>(R.id.channel_select_root).layoutParams as FrameLayout.LayoutParams
    finalLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
    finalLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
    // In landscape the root is full height with 16dp side margins and an 8dp top margin, rounded
    // by adding 0.5; at density 2.0, 16dp gives 32px and 8dp gives 16px.
    if (landscape) {
      finalLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT

      finalLayoutParams.setMargins(
        (16f * (findViewById<View>(R.id.channel_select_root) as View).context.resources.displayMetrics.density + 0.5f).toInt(), (8f * (findViewById<View>(
          R.id.channel_select_root
        ) as View).context.resources.displayMetrics.density + 0.5f).toInt(), (16f * (findViewById<View>(
          R.id.channel_select_root
        ) as View).context.resources.displayMetrics.density + 0.5f).toInt(), (findViewById<View>(
          R.id.channel_select_play
        ) as TextView).layoutParams.apply { width = LinearLayout.LayoutParams.MATCH_PARENT }.run {
          (findViewById<View>(R.id.channel_select_play) as TextView).layoutParams = this
          // This block sets the play button to full width as a side effect and then supplies 0 as
          // the bottom margin.
          0
        }
      )
    } else {
      // In portrait the root sits 15% of the display height down; a 2000px-tall display gives a
      // 300px top margin.
      finalLayoutParams.setMargins(
        0, (windowManager.defaultDisplay.height * 0.15).toInt(), 0, 0
      )
      (findViewById<View>(R.id.channel_select_play) as TextView).layoutParams =
        (findViewById<View>(R.id.channel_select_play) as TextView).layoutParams.apply { width = LinearLayout.LayoutParams.MATCH_PARENT }
    }
    findViewById<View>(R.id.channel_select_root).layoutParams = finalLayoutParams

    // The grid has three columns in landscape and one in portrait.
    getProductRecycler().layoutManager = GridLayoutManager(
      this, if (landscape) 3 else 1
    )

    logger.info("ProductInfo: id=${product!!.id}, unit=${product!!.unit}, hasPrice=${product!!.price.isNotBlank()}")
    val channelSelectProductPrice = findViewById<TextView>(R.id.channel_select_product_price)
    channelSelectProductPrice.text= product!!.symbol + product!!.price
    findViewById<View>(R.id.channel_select_close).setOnClickListener(ClickHandler(2))
    findViewById<View>(R.id.channel_select_play).setOnClickListener(ClickDispatcher(this, 3))
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    logger.debug("onNewIntent")
  }

  override fun onDestroy() {
    super.onDestroy()
    logger.debug("onDestroy")
    // The identity check stops a late onDestroy from an older activity from clearing a newer
    // instance.
    if (instance === this) {
      instance = null
    }
  }

  override fun onPause() {
    super.onPause()
    logger.debug("onPause")
  }

  override fun onResume() {
    super.onResume()
    logger.debug("onResume")
  }

  override fun onBackPressed() {
    // Because super is not called, pressing back leaves this activity open.
    logger.debug("onBackPressed")
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    logger.debug("onConfigurationChanged")
    val previousLandscape = landscape
    updateOrientation()

    // Only an orientation flip re-inflates the layout; the adapter is detached first and then
    // attached to the new RecyclerView, so the channels and the adapter carry over without being
    // rebuilt.
    if (previousLandscape != landscape) {
      val adapter = getProductRecycler().adapter
      getProductRecycler().adapter = null
      if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        val configuration = Configuration(resources.configuration)
        configuration.densityDpi =
          Resources.getSystem().displayMetrics.densityDpi
        val contextThemeWrapper = LayoutInflater.from(createConfigurationContext(configuration))
          .inflate(R.layout.channel_select_portrait_activity, null)
        setContentView(contextThemeWrapper)
      } else {
        setContentView(R.layout.channel_select_portrait_activity)
      }
      getProductRecycler().adapter = adapter
    }
    setupLayout()
  }

  /**
   * The view is looked up on every call, so the result always comes from the latest
   * setContentView.
   */
  fun getProductRecycler(): RecyclerView {
    return findViewById<View>(R.id.channel_select_product_recycler_view) as RecyclerView
  }
}
