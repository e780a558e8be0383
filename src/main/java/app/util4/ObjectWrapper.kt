// Roles of ObjectWrapper that nothing builds or calls, set aside unchanged (out of the build).
package app.util4

import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.graphics.Region
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.k1_2
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.ads.internal.util.a_2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.k9_2
import com.google.android.gms.internal.ads.mw1
import com.google.android.gms.internal.play_billing.s1_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout
import com.google.android.material.internal.g0
import com.google.android.material.internal.w
import com.google.android.material.internal.x
import com.google.android.material.search.r
import com.google.android.material.search.s
import com.dallevex.mtp.hyns.v

import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.util.viewabilityhandler.ViewabilityHandlerListener
import io.bidmachine.util.viewabilitytracker.model.ActionEvent

import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONException

import app.dispatch.ApplicationManagerWrapper
import bj.Interpolators
import bk.IndexedBoundsListener
import bk.IndexedUpdateListener
import app.firebase.support.AppHandle
import text.font.ThreadUtil
import d8.FormatBuilder
import d8.MimeTypeResolver
import f00.EventCounter
import app.event.ReportEntry
import fileinfo.MetricListener
import zennenix.MonitorConfig
import app.ipc.ByteReader
import j6.ContentQuery
import k5.Bounds
import k5.Direction
import k5.Offset
import ky.LookupDatabaseHelper
import app.dispatch6.TextBuffer
import app.window.compat.ListenerSubscription
import window.InsetsListener
import window.InsetsSnapshot
import mc0.Action
import n6.ComponentHolder
import n6.ValueProvider
import nc.ApplicationEntry
import nc.ApplicationManager
import nc.ApplicationRecord
import app.booster.task2.TaskRunnable
import o5.PositionProvider
import ob.LayoutCallback
import r00.TokenRequest
import app.monitor5.PagerHolder
import app.monitor5.RowMapper
import ta0.Item
import app.diag2.ClassRef
import tm.SessionEventFactory
import ui.LoggerHost
import ads.bridge.ListHandler
import ads.bridge.ListProcessor
import vm.ViewCommand
import wa0.PairConsumer
import wa0.PairFunction
import app.ipc2.Flushable
import y1.PopupMath
import app.store.MsdkDnsResolver

/**
 * Implements many unrelated interfaces at once. Each role reads the one delegate field and casts
 * it to the type that role needs, so an instance works only for the roles whose type matches what
 * its constructor or init stored. Any other role throws ClassCastException at that cast.
 */
class ObjectWrapperRoles : k1_2,
    ValueProvider,
    com.google.android.material.search.o,
    v,
    PairFunction,
    ViewabilityHandlerListener,
    Continuation<Any?, Any?>,
    ContentQuery,
    InsetsListener,
    ViewCommand,
    ListHandler,
    PositionProvider {
    /**
     * Holds the process-wide cached wrapper and static helpers that need no instance state.
     */
    companion object {
        /**
         * Null until init finishes once. After that, every getInstance and init call returns this
         * same object.
         */
        @JvmField
        var instance: ObjectWrapper? = null

        @JvmField
        var debugEnabled: Boolean = false

        /**
         * Passes the application context to init, so the cached wrapper and its FlagSupplier are
         * built from the application context rather than from whatever context the caller holds.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ObjectWrapper = init(context.getApplicationContext())

        /**
         * Init is synchronized, so two threads racing on the first call cannot both pass the null
         * check and build two wrappers.
         */
        @JvmStatic
        @Synchronized
        fun init(context: Context): ObjectWrapper {
            val current = instance
            if (current != null) {
                return current
            }
            val wrapper = ObjectWrapper()
            val storage = FlagSupplier.getInstance(context)
            // The FlagSupplier becomes the delegate before load runs, and clear later casts the
            // delegate back to this same store.
            wrapper.delegate = storage
            storage.load()
            // The stored default account id builds the key for that account's sign-in options.
            // TextUtils.isEmpty rejects both null and empty values here.
            val accountId: String? = storage.getValue("defaultGoogleSignInAccount")
            if (!TextUtils.isEmpty(accountId)) {
                val optionsJson: String? = storage.getValue(FlagSupplier.buildKey("googleSignInOptions", accountId))
                if (optionsJson != null) {
                    // The stored options JSON goes to GoogleSignInOptions.n0 and the result is not
                    // kept. A JSONException from malformed data is swallowed, so init still caches
                    // the wrapper.
                    try {
                        GoogleSignInOptions.n0(optionsJson)
                    } catch (ignored: JSONException) {
                    }
                }
            }
            // Instance is assigned only after setup succeeds. If load or getValue throws, instance
            // stays null and the next call starts over.
            instance = wrapper
            return wrapper
        }

        /**
         * Builds a pair of animators that run X and Y from the given offsets back to 0, together.
         * For example, show=true with offsets 40 and -12 moves X 40→0 and Y -12→0 over 300 ms;
         * with show=false the same run takes 250 ms.
         */
        @JvmStatic
        fun createTranslateAnimator(
            show: Boolean,
            view: View,
            fromTranslationX: Int,
            fromTranslationY: Int,
        ): AnimatorSet {
            val ofFloat = ValueAnimator.ofFloat(fromTranslationX.toFloat(), 0.0f)
            ofFloat.addUpdateListener(
                androidx.swiperefreshlayout.widget.b_2(
                    a_2(
                        11
                    ), arrayOf<View>(view)
                )
            )
            val ofFloat2: ValueAnimator =
                ValueAnimator.ofFloat(fromTranslationY.toFloat(), 0.0f)
            ofFloat2.addUpdateListener(
                androidx.swiperefreshlayout.widget.b_2.b(
                    view
                )
            )
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(ofFloat, ofFloat2)
            animatorSet.setDuration(if (show) 300L else 250L)
            animatorSet.setInterpolator(
                x.a(
                    show,
                    Interpolators.EASING_INTERPOLATOR
                )
            )
            return animatorSet
        }

        /**
         * Combines the identifier and label from MonitorConfig.userMeta, the current thread's name
         * and the metric into one ReportEntry. saveRecord, setStatus and deleteReport all build
         * their rows this way.
         */
        @JvmStatic
        fun createRecord(metric: MetricListener): ReportEntry {
            val userMeta = MonitorConfig.userMeta
            val identifier = userMeta.identifier
            s1_2.j()
            val name = ThreadUtil.currentName()
            val label = userMeta.label
            return ReportEntry(identifier, name, label, metric)
        }

        /**
         * Does nothing for a null metric or when no report bridge or database is present.
         */
        @JvmStatic
        fun deleteReport(metric: MetricListener?) {
            if (metric != null) {
                val entry: ReportEntry =
                    createRecord(metric)
                val bridge = MonitorConfig.reportBridge
                var whereClause: String? = null
                val database = bridge?.database
                if (database != null) {
                    val owner = entry.record
                    // With a non-null record, the delete targets the row whose _id equals
                    // record.id. Otherwise the clause and the args both stay null when passed to
                    // delete.
                    val whereArgs: Array<String>?
                    if (owner != null) {
                        whereArgs = arrayOf(owner.id.toString())
                        whereClause = "_id = ?"
                    } else {
                        whereArgs = null
                    }
                    if (database.delete("report_data", whereClause, whereArgs) > 0) {
                        // Resetting the id to 0 happens only when at least one row was deleted.
                        // saveRecord reads 0 as "not stored yet", so the next save inserts a fresh
                        // row.
                        metric.id = 0
                    }
                }
            }
        }
    }

    /**
     * The single backing object behind every role. The constructors set it, init assigns it, and
     * each method casts it to the type it needs.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The kind selects the delegate. 20 gives the RowMapper that setStatus casts, and 6 gives the
     * mw1 that updateIndex casts. Any value not listed, such as 0 or 7, falls to an empty HashSet.
     */
    constructor(kind: Int) {
        when (kind) {
            6 -> delegate = mw1(1)
            8 -> delegate = EventCounter(0)
            13 -> {
                delegate = ConcurrentHashMap<Any, Any>()
                LookupDatabaseHelper(MsdkDnsResolver.context, "LookupResult.db", null, 1)
            }
            17 -> {
                delegate = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
            20 -> delegate = RowMapper(1)
            23 -> delegate = TextBuffer(10, '\u0000')
            25 -> delegate = Region()
            else -> delegate = HashSet<Any?>()
        }
    }

    /**
     * The loader set here is used by getConsumerClass and as the proxy loader in
     * registerWindowLayoutListener.
     */
    constructor(loader: ClassLoader) {
        this.delegate = loader
    }

    /**
     * Leaves delegate null; init fills it in afterwards.
     */
    constructor()

    /**
     * An id of 0 means the metric has no row yet. In that case it is inserted through setStatus
     * with status 1 instead of being updated.
     */
    fun saveRecord(metric: MetricListener?) {
        if (metric != null) {
            if (metric.id == 0) {
                setStatus(metric, 1)
                return
            }
            val entry: ReportEntry =
                createRecord(metric)
            val database = MonitorConfig.reportBridge?.database
            if (database != null) {
                val values = entry.toContentValues()
                values.put("_id", metric.id)
                // The update keys on the _id taken from metric.id. The results -1 and -2 are
                // treated as failure and leave the id alone. Any other value becomes the new id;
                // for example, id 7 with a result of 7 stays 7.
                val rowId: Int = database.update(
                    "report_data",
                    values
                )
                if (rowId != -1 && rowId != -2) {
                    metric.id = rowId
                }
            }
        }
    }

    /**
     * Inserts a fresh entry carrying the given status, using the RowMapper delegate, so this needs
     * the kind-20 constructor. Returns true and stores the new row id on success. Returns false
     * for a null metric, a missing database, or a -1/-2 result.
     */
    fun setStatus(metric: MetricListener?, status: Int): Boolean {
        if (metric != null) {
            val database = MonitorConfig.reportBridge?.database
            if (database != null) {
                val entry: ReportEntry =
                    createRecord(metric)
                entry.status = status
                val rowId: Int =
                    database.insert(entry, delegate as RowMapper)
                if (rowId != -1 && rowId != -2) {
                    metric.id = rowId
                    return true
                }
            }
        }
        return false
    }

    /**
     * Holds both this object's monitor and the FlagSupplier's own lock while clearing. The finally
     * block releases that lock even if edit or apply throws.
     */
    @Synchronized
    fun clear() {
        val prefs = delegate as FlagSupplier
        val lock = prefs.lock
        lock.lock()
        try {
            prefs.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * checkInitialized runs before the tag is resolved. The answer comes from Log.isLoggable at
     * DEBUG level for that tag.
     */
    fun isDebugLoggable(): Boolean {
        val logger = (delegate as LoggerHost).logger
        LoggerHost.checkInitialized(logger)
        return Log.isLoggable(logger.resolveLogTag(), Log.DEBUG)
    }

    /**
     * Resolves Consumer through the delegate loader, so the Class matches what that loader sees. A
     * ClassNotFoundException reaches the caller.
     */
    fun getConsumerClass(): Class<*> {
        val consumerClass: Class<*> = (delegate as ClassLoader).loadClass("java.util.function.Consumer")
        return consumerClass
    }

    /**
     * Returns null when there is no client. The fixed selection "query = ?" is bound to
     * selectionArgs. A RemoteException is logged and also yields null, so callers cannot tell a
     * failed provider from an absent one.
     */
    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = delegate as ContentProviderClient? ?: return null
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    /**
     * Releases the provider client. A null delegate makes this a no-op.
     */
    override fun close() {
        val client = delegate as ContentProviderClient?
        client?.release()
    }

    /**
     * Hands both arguments to the PairConsumer and returns first unchanged. The same accumulator
     * object is therefore threaded through repeated calls, and all changes happen inside accept.
     */
    override fun apply(first: Any?, second: Any?): Any? {
        val item = second as Item?
        (delegate as PairConsumer).accept(first, item)
        return first
    }

    override fun calculatePosition(
        bounds: Bounds,
        containerSize: Long,
        direction: Direction,
        contentSize: Long
    ): Long {
        // The Action is invoked on every call, so the offset reflects its current value rather
        // than one cached earlier.
        val offset = ((delegate as Action).invoke() as Offset).packedValue

        // Horizontal position goes into the high 32 bits, vertical into the low 32 bits.
        val horizontal = PopupMath.align(
            bounds.left + (offset shr 32).toInt(),
            (contentSize shr 32).toInt(),
            (containerSize shr 32).toInt(),
            direction == Direction.Ltr
        ).toLong() shl 32

        // The final mask keeps a negative vertical result from spreading into the high half. For
        // example, -5 widens to 0xFFFFFFFFFFFFFFFB, and masking leaves 0x00000000FFFFFFFB. Unlike
        // the horizontal call, the vertical call always passes true as the last argument.
        return horizontal or (PopupMath.align(
            bounds.top + (offset and 0xffffffffL).toInt(),
            (contentSize and 0xffffffffL).toInt(),
            (containerSize and 0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL)
    }

    /**
     * Passes 0f to s.a when showing and 1f when hiding, the reverse of g, which passes 1f when
     * showing.
     */
    override fun b(show: Boolean) {
        val helper = delegate as s
        s.a(helper, if (show) 0.0f else 1.0f)
    }

    /**
     * Uses the placeholder view as the source unless its text is empty or show is true; then
     * helper.s.textView is used instead. When g0.j(helper.s) holds, the width difference is added:
     * an offset of 12 with widths 200 and 150 gives 62.
     */
    fun createPlaceholderAnimator(view: View, show: Boolean): AnimatorSet {
        val helper = delegate as s
        var textView = helper.s.placeholderTextView
        if (TextUtils.isEmpty(textView.text) || show) {
            textView = helper.s.textView
        }
        val offset = helper.m(textView) - helper.m(view)
        return createTranslateAnimator(
            show, view, if (g0.j(helper.s)) {
                offset + (textView.width - view.width)
            } else {
                offset
            }, computeVerticalOffset()
        )
    }

    /**
     * Gives the vertical distance between the center of helper.s and the center of header f, with
     * s.b supplying the top of helper.s. For example, header top 40 and height 60 give a center of
     * 70. s.b returning 100 with height 48 gives 124, so the result is 54.
     */
    fun computeVerticalOffset(): Int {
        val helper = delegate as s
        val header = helper.f
        val top = header.top
        val headerCenter = header.height / 2 + top
        val searchBarTop = s.b(helper, helper.s)
        return helper.s.height / 2 + searchBarTop - headerCenter
    }

    /**
     * The cast requires MarginLayoutParams on the view. On the non-g0.j branch, width 300, start
     * 16, marginEnd 8 and helper.a width 360 give 300+16+8-360 = -36.
     */
    fun computeEndOffset(view: View): Int {
        val marginEnd = (view.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
        val helper = delegate as s
        val start: Int = helper.m(helper.s)
        if (g0.j(helper.s)) {
            return start - marginEnd
        }
        return helper.s.width + start + marginEnd - helper.a.width
    }

    /**
     * Builds one AnimatorSet whose parts all start together. Most parts run 300 ms when showing
     * and 250 ms when hiding. The ofFloat starts 100 ms late on show, and the content fade runs
     * 150/83 ms with a 75 ms delay on show. The toolbar animator is added only when helper.r_2 is
     * null.
     */
    override fun e(show: Boolean): AnimatorSet {
        val animatorSet = AnimatorSet()
        val helper = delegate as s
        val editTextView = helper.k
        val searchContainer = helper.m
        val searchView = helper.a
        val backHelper = helper.q

        val searchBarMenuToolbar = helper.h
        val ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f)
        if (helper.r_2 == null) {
            animatorSet.playTogether(createToolbarAnimator(show))
        }
        val interpolator: TimeInterpolator = if (show) {
            Interpolators.LINEAR_INTERPOLATOR
        } else {
            Interpolators.EASING_INTERPOLATOR
        }

        ofFloat.setDuration(if (show) 300L else 250L)
        ofFloat.setStartDelay(if (show) 100L else 0L)
        ofFloat.setInterpolator(x.a(show, interpolator))
        ofFloat.addUpdateListener(androidx.swiperefreshlayout.widget.b_2.a(helper.b))

        val layout = helper.d

        // Prefers the bounds saved in backHelper. Without them, the target is searchView's current
        // frame and the start comes from g0.b. currentBounds is a copy of start, passed to both w
        // and r so they share one Rect.
        var targetBounds = backHelper.fullBounds

        var startBounds = backHelper.collapsedBounds
        if (targetBounds == null) {
            targetBounds = Rect(
                searchView.getLeft(),
                searchView.getTop(),
                searchView.getRight(),
                searchView.getBottom()
            )
        }
        if (startBounds == null) {
            startBounds = g0.b(layout, helper.s)
        }
        val currentBounds = Rect(startBounds)

        val cornerRadius = helper.s.cornerSize

        val containerRadii: FloatArray = layout.getCornerRadii()
        val backRadii = backHelper.cornerRadii()

        // Takes, index by index, the larger of the container radius and the back radius: 16
        // against 24 gives 24. Both arrays need at least eight entries.
        val binding = FloatArray(8)
        for (index in 0 until 8) {
            binding[index] = maxOf(containerRadii[index], backRadii[index])
        }

        val ofObject = ValueAnimator.ofObject(w(currentBounds), startBounds, targetBounds)
        ofObject.addUpdateListener(r(this, cornerRadius, binding, currentBounds))

        ofObject.setDuration(if (show) 300L else 250L)
        ofObject.setInterpolator(x.a(show, Interpolators.EASING_INTERPOLATOR))

        val viewChildrenAnimator = s.g(helper, show)
        val contentAnimatorSet = AnimatorSet()

        val contentFade = ValueAnimator.ofFloat(0.0f, 1.0f)
        contentFade.setDuration(if (show) 150L else 83L)
        contentFade.setStartDelay(if (show) 75L else 0L)
        contentFade.setInterpolator(x.a(show, Interpolators.LINEAR_INTERPOLATOR))

        val contentView = helper.n

        contentFade.addUpdateListener(androidx.swiperefreshlayout.widget.b_2.a(searchContainer, contentView))
        // The translation starts at 0.050000012f times half the content height. A height of 800
        // starts at about 20 px and moves to 0 alongside the 0.95→1 scale.
        val contentTranslate = ValueAnimator.ofFloat(
            ((0.050000012f * contentView.getHeight()) / 2.0f).toFloat(),
            0.0f
        )
        contentTranslate.setDuration(if (show) 300L else 250L)
        contentTranslate.setInterpolator(x.a(show, Interpolators.EASING_INTERPOLATOR))
        contentTranslate.addUpdateListener(androidx.swiperefreshlayout.widget.b_2.b(searchContainer))

        val contentScale = ValueAnimator.ofFloat(0.95f, 1.0f)
        contentScale.setDuration(if (show) 300L else 250L)
        contentScale.setInterpolator(x.a(show, Interpolators.EASING_INTERPOLATOR))
        contentScale.addUpdateListener(
            androidx.swiperefreshlayout.widget.b_2(
                a_2(
                    13
                ), arrayOf<View>(contentView)
            )
        )

        contentAnimatorSet.playTogether(contentFade, contentTranslate, contentScale)

        val headerContainer = helper.e_3
        val headerTranslate = createTranslateAnimator(
            show, headerContainer, computeEndOffset(headerContainer), computeVerticalOffset()
        )
        // The toolbar's end offset is corrected by the difference in end padding. For example,
        // helper.s paddingEnd 16 and toolbar paddingEnd 4 subtract 12.
        val toolbarTranslate = createTranslateAnimator(
            show, searchBarMenuToolbar,
            computeEndOffset(searchBarMenuToolbar) - (helper.s.paddingEnd - searchBarMenuToolbar.paddingEnd),
            computeVerticalOffset()
        )

        val menuFade = ValueAnimator.ofFloat(0.0f, 1.0f)
        menuFade.setDuration(if (show) 300L else 250L)
        menuFade.setInterpolator(x.a(show, Interpolators.EASING_INTERPOLATOR))

        // Only when searchView.y is set does menuFade get a listener linking the two menu views.
        // Otherwise it runs without a listener.
        if (searchView.y) {
            val toolbarMenuView = g0.e(searchBarMenuToolbar)
            val searchBarMenuView = g0.e(helper.g)
            menuFade.addUpdateListener(
                com.google.android.material.internal.g(
                    toolbarMenuView,
                    searchBarMenuView
                )
            )
        }

        val editTextAnimator = createPlaceholderAnimator(editTextView, show)
        val iconAnimator = createPlaceholderAnimator(helper.i, show)

        val animatorSet1 =
            AnimatorSet()

        // The two checks compare the same texts with opposite results, so exactly one runs.
        // Differing texts add a fade listener. Equal texts add a width animation from
        // helper.s.textView to the edit text, using a clip rect.
        if (helper.s != null && !TextUtils.equals(
                editTextView.getText(),
                helper.s.getText()
            )
        ) {
            val textFade = ValueAnimator.ofFloat(0.0f, 1.0f)
            textFade.addUpdateListener(IndexedUpdateListener(this, 6))
            animatorSet1.playTogether(textFade)
        }
        if (helper.s != null && TextUtils.equals(
                editTextView.getText(),
                helper.s.getText()
            )
        ) {
            val rect = Rect(0, 0, editTextView.getWidth(), editTextView.getHeight())
            val ofInt = ValueAnimator.ofInt(
                helper.s.textView.width,
                editTextView.getWidth()
            )
            ofInt.addUpdateListener(IndexedBoundsListener(2, this, rect))
            animatorSet1.playTogether(ofInt)
        }
        // Setting duration and interpolator on the AnimatorSet applies them to its child
        // animations, overriding whatever the children carried.
        animatorSet1.setDuration(if (show) 300L else 250L)
        animatorSet1.setInterpolator(
            x.a(
                show,
                Interpolators.LINEAR_INTERPOLATOR
            )
        )

        animatorSet.playTogether(
            *listOf(
                ofFloat,
                ofObject,
                viewChildrenAnimator,
                contentAnimatorSet,
                headerTranslate,
                toolbarTranslate,
                menuFade,
                editTextAnimator,
                iconAnimator,
                animatorSet1
            ).toTypedArray()
        )
        return animatorSet
    }

    /**
     * Returns a new empty list on every call.
     */
    override fun f(show: Boolean): List<Any?> {
        return ArrayList()
    }

    /**
     * Restores the final state after a run: alpha back to 1, clip bounds cleared, layout.b nulled,
     * and the eight layout.c radii zeroed. layout.invalidate then redraws the layout.
     * helper.q.savedState is cleared only when hiding.
     */
    override fun g(show: Boolean) {
        val helper = delegate as s
        val editTextView: View = helper.k
        s.a(helper, if (show) 1.0f else 0.0f)
        editTextView.alpha = 1.0f
        val searchBar = helper.s
        if (searchBar != null) {
            searchBar.textView.alpha = 1.0f
        }
        editTextView.clipBounds = null
        val layout = helper.d
        layout.b = null
        layout.c = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
        layout.invalidate()
        if (!show) {
            helper.q.savedState = null
        }
    }

    /**
     * Advances holder.pager to one past the current item of the view passed in, and only while
     * targetPager.s is true. It returns true whether or not the page moved.
     */
    override fun perform(view: View): Boolean {
        val pager = view as ViewPager2
        val holder = delegate as PagerHolder
        val nextItem = pager.getCurrentItem() + 1
        val targetPager = holder.pager as ViewPager2
        if (targetPager.s) {
            targetPager.f(nextItem, true)
        }
        return true
    }

    /**
     * Builds a new event through SessionEventFactory from the delegate's Firebase app on every
     * call.
     */
    override fun get(): Any? {
        val app = (delegate as ComponentHolder).firebaseApp as AppHandle
        return SessionEventFactory.create(app)
    }

    /**
     * Builds the hide variant of the toolbar animator and starts it at once.
     */
    override fun h() {
        createToolbarAnimator(false).start()
    }

    override fun handle(list: ArrayList<*>?): Any? {
        return (delegate as ListProcessor).process(list)
    }

    /**
     * When none of the four flags is set, the layout fields are left alone. Otherwise bottom, top,
     * right and left go into g, h, j and i before layout.a runs. In both cases the same insets
     * object is returned.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val layout = delegate as FloatingToolbarLayout
        if (!layout.b && !layout.d && !layout.c && !layout.e) {
            return insets
        }
        val values = insets.impl.getInsets(655)
        layout.g = values.bottom
        layout.h = values.top
        layout.j = values.right
        layout.i = values.left
        layout.a()
        return insets
    }

    /**
     * Clears the existing menu first. When s.e(helper) holds, the toolbar is loaded from
     * helper.s.menuResId, passed to s.f and shown; otherwise it is hidden with GONE.
     */
    override fun i() {
        val helper = delegate as s

        val menuToolbar = helper.h
        val menu = menuToolbar.menu
        menu?.clear()

        if (s.e(helper)) {
            menuToolbar.l(helper.s.menuResId)
            s.f(helper, menuToolbar)

            menuToolbar.visibility = View.VISIBLE
            return
        }

        menuToolbar.visibility = View.GONE
    }

    /**
     * Adds an X-and-Y pair for the navigation button and another for the action menu view, each
     * only when present. If neither is present, the set carries only its duration and
     * interpolator. Both e and h use this method.
     */
    fun createToolbarAnimator(show: Boolean): AnimatorSet {
        val animatorSet = AnimatorSet()
        val helper = delegate as s

        val materialToolbar = helper.g
        val navigationButton = g0.h(materialToolbar)
        if (navigationButton != null) {
            val translationX =
                ValueAnimator.ofFloat(
                    s.c(
                        helper,
                        g0.h(helper.s), navigationButton
                    ), 0.0f
                )
            translationX.addUpdateListener(
                androidx.swiperefreshlayout.widget.b_2(
                    a_2(
                        11
                    ), arrayOf<View>(navigationButton)
                )
            )
            val translationY = ValueAnimator.ofFloat(
                computeVerticalOffset().toFloat(),
                0.0f
            )
            translationY.addUpdateListener(
                androidx.swiperefreshlayout.widget.b_2.b(
                    navigationButton
                )
            )
            animatorSet.playTogether(translationX, translationY)
        }
        val actionMenuView = g0.e(materialToolbar)
        if (actionMenuView != null) {
            val translationX =
                ValueAnimator.ofFloat(
                    s.c(
                        helper,
                        g0.e(helper.s), actionMenuView
                    ), 0.0f
                )
            translationX.addUpdateListener(
                androidx.swiperefreshlayout.widget.b_2(
                    a_2(
                        11
                    ), arrayOf<View>(actionMenuView)
                )
            )
            val translationY = ValueAnimator.ofFloat(
                computeVerticalOffset().toFloat(),
                0.0f
            )
            translationY.addUpdateListener(
                androidx.swiperefreshlayout.widget.b_2.b(
                    actionMenuView
                )
            )
            animatorSet.playTogether(translationX, translationY)
        }
        animatorSet.setDuration(if (show) 300L else 250L)
        animatorSet.setInterpolator(
            x.a(
                show,
                Interpolators.EASING_INTERPOLATOR
            )
        )
        return animatorSet
    }

    override fun m(): ByteArray {
        delegate as com.dallevex.mtp.hyns.volley.b_2
        return "".toByteArray()
    }

    /**
     * Calls mw1.a only when enabled is true; false is a no-op.
     */
    fun updateIndex(index: Int, enabled: Boolean) {
        val target = delegate as mw1
        if (enabled) {
            target.a(index)
            return
        }
    }

    /**
     * The delegate is a WeakReference to the AdView, so the listener does not keep the view
     * reachable. Once the view is collected, this and the other viewability callbacks return
     * without doing anything.
     */
    override fun onViewabilityChanged(isViewable: Boolean) {
        val view = (delegate as WeakReference<*>).get() as AdView?
        if (view != null) {
            AdView.`access$onViewabilityChanged`(view, isViewable)
        }
    }

    override fun onViewabilityError(actionEvent: ActionEvent, error: io.bidmachine.util.Error) {
        val view = (delegate as WeakReference<*>).get() as AdView?
        if (view != null) {
            AdView.`access$notifyViewabilityEvent`(view, actionEvent, error)
        }
    }

    override fun onViewabilityEvent(actionEvent: ActionEvent) {
        val view = (delegate as WeakReference<*>).get() as AdView?
        if (view != null) {
            AdView.`access$onViewabilityEvent`(view, actionEvent)
        }
    }

    override fun onViewabilityTracked() {
        val view = (delegate as WeakReference<*>).get() as AdView?
        if (view != null) {
            view.o()
        }
    }

    /**
     * commit(true) and the lookup run under the ApplicationManager's monitor, so other code
     * synchronizing on it sees them together. A found record is wrapped in ApplicationEntry with
     * 0; a missing one yields null.
     */
    fun fetchItem(): ApplicationEntry? {
        val applicationManagerWrapper = delegate as ApplicationManagerWrapper

        val applicationManager = applicationManagerWrapper.tertiary as ApplicationManager

        val item = synchronized(applicationManager) {

            applicationManagerWrapper.commit(true)

            val primaryApplication = applicationManagerWrapper.primary as ApplicationRecord

            applicationManager.findApplication(primaryApplication.id)
        }

        if (item != null) {
            return ApplicationEntry(item, 0)
        }
        return null
    }

    /**
     * Builds a Consumer proxy in the delegate loader and registers it through reflection with
     * addWindowLayoutInfoListener(Activity, Consumer). The returned subscription keeps the remove
     * method, the component and the same proxy, so the exact listener can be removed later.
     * Reflection failures reach the caller.
     */
    fun registerWindowLayoutListener(
        component: Any,
        clazz: ClassRef,
        activity: Activity,
        callback: LayoutCallback
    ): ListenerSubscription {
        val handler = com.dallevex.mtp.hyns.o(clazz, callback)
        val proxy = Proxy.newProxyInstance(delegate as ClassLoader, arrayOf(getConsumerClass()), handler)
        val componentClass = component.javaClass
        val consumerClass = getConsumerClass()
        componentClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, consumerClass)
            .invoke(component, activity, proxy)
        val method = component.javaClass.getMethod("removeWindowLayoutInfoListener", getConsumerClass())
        return ListenerSubscription(method, component, proxy)
    }

    /**
     * A failed task logs its exception message and returns the request with the "NO_RECAPTCHA"
     * token, so the call continues. A successful task supplies its result as the token.
     */
    override fun then(task: Task<Any?>): Any? {
        val request = delegate as TokenRequest
        if (!task.isSuccessful) {
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - " +
                    Preconditions.checkNotNull<Exception>(task.exception).message +
                    "\n\n Failing open with a fake token."
            )
            return request.withToken("NO_RECAPTCHA")
        }
        return request.withToken(task.result as String?)
    }

    /**
     * Returns the delegate list when no descriptor with tag 134 appears; if several appear, the
     * last one parsed wins. Each descriptor is a tag byte, a length byte and a payload.
     */
    fun parseCea708Tracks(data: k9_2): List<*> {
        var formats = delegate as List<*>
        val reader = ByteReader(data.c)
        while (reader.bytesLeft() > 0) {
            val descriptorTag = reader.readUnsignedByte()
            val descriptorLength = reader.readUnsignedByte()
            // The end position is computed before parsing, so setPosition skips any payload bytes
            // the parser did not read.
            val nextPosition = reader.position + descriptorLength
            if (descriptorTag == 134) {
                val captionFormats = ArrayList<Any?>()
                // Only the low 5 bits count: 0xE2 gives 2 services. Each service takes 6 bytes: 3
                // for language, 1 for flags, 1 for aspect and 1 skipped.
                val serviceCount = reader.readUnsignedByte() and 0x1f
                for (index in 0 until serviceCount) {
                    val language = reader.readString(3, StandardCharsets.UTF_8)
                    val serviceFlags = reader.readUnsignedByte()
                    // The top bit marks a digital (CEA-708) service.
                    val isDigital = (serviceFlags and 0x80) != 0
                    val channel: Int
                    val mimeType: String
                    if (isDigital) {
                        // A flag byte of 0x85 is digital with channel 5. A non-digital service
                        // always gets channel 1 and no initialization data.
                        channel = serviceFlags and 0x3f
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    val aspectFlags = reader.readUnsignedByte().toByte()
                    reader.skipBytes(1)
                    val initializationData: List<ByteArray>?
                    if (isDigital) {
                        // For digital services, bit 0x40 of the aspect byte picks the single-byte
                        // initialization data: [1] when set, [0] when clear.
                        val isWideAspectRatio = (aspectFlags.toInt() and 0x40) != 0
                        initializationData = Collections.singletonList(
                            if (isWideAspectRatio) byteArrayOf(1) else byteArrayOf(0)
                        )
                    } else {
                        initializationData = null
                    }
                    val builder = FormatBuilder()
                    builder.mimeType = MimeTypeResolver.normalize(mimeType)
                    builder.language = language
                    builder.accessibilityChannel = channel
                    builder.initializationData = initializationData
                    captionFormats.add(androidx.media3.common.b_2(builder))
                }
                formats = captionFormats
            }
            reader.setPosition(nextPosition)
        }
        return formats
    }

}
