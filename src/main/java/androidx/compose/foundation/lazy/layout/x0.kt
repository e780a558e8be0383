// Roles of x0 that nothing builds or calls, set aside unchanged (out of the build).
package androidx.compose.foundation.lazy.layout

import account.AccountManager
import agents.AgentHolder
import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.LifecycleDestroyedException
import androidx.work.impl.workers.ConstraintTrackingWorker
import billing.BillingController
import billing.BillingTrigger
import billing.LoginRequiredEvent
import billing.PurchaseRestorer
import billing.RestoreEvent
import billing.TriggerEvent
import blocks.SuspendBlock
import boost.BoostCondition
import boost.LambdaBoostCondition
import androidx.slidingpanelayout.widget.StateCollector
import com.jalravia.network.json.CheckOverseaMobileValidReq
import com.jalravia.network.json.CheckOverseaMobileValidRsp
import com.google.android.gms.internal.ads.pr_2
import com.seldenia.booster.HuHuSolteZo
import com.obsator.SplashActivity
import com.obsator.booster.ServiceGameInfo
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GetToolListRsp
import com.obsator.booster.pb.pz_config.nano.CommonReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGameTabConfigReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGameTabConfigRsp
import com.obsator.page.booster.BoosterFragment
import com.obsator.page.motivate.MyBoostTimeActivity
import com.obsator.vip.VIPEntryCardView
import com.renrinex.android.asdk.base.Payment
import com.renrinex.android.asdk.base.Purchase
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.`ASDKManager$VerifyOutflowRetryTask$run$1$1`
import com.renrinex.android.asdk.core.`ASDKManager$resubmitNeedVerifyPurchases$1$1`
import com.renrinex.android.asdk.core.database.model.PurchaseEntity
import common.BoostEvents
import common.BoostState
import app.booster2.ErrorCallback
import common.ValueSupplier
import commonreq.CommonReqFactory
import commonreq.MiniGameTabConfigParser
import config.AppConfig
import core.ContinuationCallback
import core.VerifyOutflowRetryTask
import failures.FailureHandler
import games.GameIds
import handlers.SuccessHandler
import holders.StateHolder
import http.HttpClients
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.UUID
import kotlin.KotlinNothingValueException
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import lifecycleblocks.ResumedBlock
import loadstate.LoadEmpty
import loadstate.LoadError
import loadstate.LoadSuccess
import minigame.CachedTabConfig
import minigame.InflightCleanup
import minigame.MiniGameTabRepository
import minigame.TabConfigFetch
import mobile.MobileValidStore
import mobilecheck.MobileValidParser
import netheaders.HeaderFactory
import observers.EventsObserver
import pagehandlers.PageHandler
import pages.Page
import parsing.ResponseParser
import request.RequestCall
import request.RequestConfig
import request.RequestSpec
import restore.PendingPurchase
import app.result.ApiFailure
import app.result.ApiSuccess
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import result.AppEnv
import sdkstore.DatabaseProvider
import sdkverify.VerifyScene
import shared.AppUtils
import shared.JobHolder
import signin.CredentialHelper
import tasks.RequestTask
import toolbox.AppToolCard
import toolbox.FunctionToolCard
import toolbox.LotteryToolCard
import toolbox.ProfileToolCard
import toolbox.ToolCard
import toolbox.ToolListRepository
import toolbox.ToolboxState
import toolbox.ToolboxViewModel

/**
 * The kinds of x0 that nothing builds (all but 16, BoosterFragment, and 17, BoosterViewModel; 0 TaskAdapter, 4
 * PurchaseRunnable, 8 MiniGameEventHandler, 9 PageLambdas, 11 ConfigCheckCoroutine and 20 VipRechargeCallbackAdapter
 * kind 13 are built only by code that nothing builds), with the constructors of kinds 2 and 6.
*/
class x0Roles private constructor(
  private val caseIndex: Int,
  private var savedArg: Any?,
  private val resumeLabel: Int,
) {
  /**
   * Ignores arity and builds kind 2 with no saved argument and resumeLabel 0, so invoke runs the
   * resubmission of stored purchases whatever value is passed in.
   */
  constructor(arity: Int) : this(2, null, 0)

  /**
   * Builds kind 6, keeping field in savedArg and value in resumeLabel, which the kind-6 branch
   * reads back as workSpecId; e.g. x0Roles(w, 3) makes invoke compare w.d.a() with 3 and then
   * reset w.d to 3 and 0.
   */
  constructor(field: g2.w, value: Int) : this(6, field, value)

  // invoke(scope) branches
  suspend fun invoke(scope: Any?): Any? {
    // Dispatches on caseIndex, which is fixed at construction. Each branch casts savedArg to the
    // type it expects, so a kind built with the wrong argument fails with ClassCastException at
    // that cast. Indexes 16, 17 and any value not listed fall through to the else branch. Kinds 18
    // and 25 and the else branch return a Boolean, kind 23 returns a result or null, some kinds
    // forward the result of the call they make, and the rest return Unit.
    return when (this.caseIndex) {
        1 -> {
          // Returns whatever queryOrderInfo yields for the order id of the Payment in savedArg,
          // without inspecting it.
          ASDKManager.INSTANCE
            .`queryOrderInfo$asdkcore_publishRelease`((this.savedArg as Payment).orderId)
        }
        2 -> {
          ASDKManager.logger.info("resubmitNeedVerifyPurchases")

          // Throws IllegalArgumentException "Failed requirement." when no database is open, so no
          // purchase is read or verified in that case.
          val database =
            DatabaseProvider.database
              ?: throw IllegalArgumentException("Failed requirement.")
          // Only purchases stored with status 1 are loaded; an empty list makes both loops below
          // do nothing, and the branch returns Unit.
          val purchaseList =
            database
              .purchaseDao()
              .listPurchasesWithStatus(1)

          val key = 10
          val itemCount = xb0.q.G(purchaseList, key)
          val mutableArray =
            ArrayList<Purchase>(itemCount)

          // Every entity is converted before any verification starts, so a failure in toPurchase
          // stops the branch before verifyPurchase is called for any purchase.
          for (item in purchaseList as Iterable<PurchaseEntity>) {
            mutableArray.add(item.toPurchase())
          }

          // Each purchase is verified in list order under VerifyScene.Retry, with a new callback
          // per purchase and false as the last argument; kind 4 makes the same call with true.
          for (purchase in mutableArray) {
            ASDKManager.INSTANCE
              .verifyPurchase(
                purchase,
                VerifyScene.Retry,
                `ASDKManager$resubmitNeedVerifyPurchases$1$1`(),
                false,
              )
          }

          Unit
        }
        3 -> {
          // Confirms the Purchase in savedArg under VerifyScene.Retry through the access$confirm
          // bridge, and returns Unit once that call returns.
          ASDKManager.`access$confirm`(
            ASDKManager.INSTANCE,
            this.savedArg as Purchase,
            VerifyScene.Retry,
          )

          Unit
        }
        5 -> {
          ConstraintTrackingWorker.b(this.savedArg as ConstraintTrackingWorker)
        }
        6 -> {
          val workerWrapper = this.savedArg as g2.w

          val workSpecId = this.resumeLabel

          // workerWrapper.m is reset only when d does not already report workSpecId together with
          // 0; e.g. with resumeLabel 3 and d reporting 3 and 0, m is left untouched and only the
          // steps from d.c onward run.
          if (
            !(
              workerWrapper.d.a() == workSpecId &&
                workerWrapper.d.b() == 0)
          ) {
            workerWrapper.m.d()
            workerWrapper.m.b = null

            val worker = workerWrapper.a
          }

          // This runs on both paths, so afterwards d is always set to workSpecId and 0 and d.e is
          // cleared; j.k() is called only when j is non-null.
          workerWrapper.d.c(workSpecId, 0)
          workerWrapper.d.e = null

          workerWrapper.j?.k()
          Unit
        }
        7 -> {
          val scope = this.savedArg as h4.j0

          // The handler read from scope.r_2 is invoked with that same scope as its receiver.
          val pointerInputFunc: PointerInputEventHandler =
            scope.r_2

          with(pointerInputFunc) { scope.invoke() }

          Unit
        }
        10 -> {
          val flow = this.savedArg as kf0.h

          val collector = lf0.q.b

          // Suspends until collection into lf0.q.b ends; if the flow never completes, this branch
          // never returns.
          flow.collect(collector)

          Unit
        }
        12 -> {
          // The package key of the ServiceGameInfo selects the app ids to check, and the current
          // region code is sent with them in the same request.
          val packageName =
            (this.savedArg as ServiceGameInfo)
              .packageKey

          val appIds =
            GameIds.of(packageName)

          val countryCode =
            AppEnv.regionCode()

          val request =
            CheckOverseaMobileValidReq(
              appIds,
              countryCode,
            )

          // The block's return value decides whether this suspends. If gameInfoProvider.r()
          // returns COROUTINE_SUSPENDED, the coroutine waits until the continuation wrapped inside
          // gameInfoProvider is resumed; otherwise the returned value becomes result at once. The
          // same gameInfoProvider is handed to the header factory and to both callbacks, which
          // ties the request's outcome to this suspension.
          val result =
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
              val gameInfoProvider =
                hf0.n(1, pn.a_2.n(continuation))

              val headers =
                HeaderFactory.create(gameInfoProvider)

              val networkDispatcher =
                MobileValidParser

              val boostInterceptor =
                ResponseParser(networkDispatcher)

              val cacheInterceptor =
                SuccessHandler(
                  ContinuationCallback(15, gameInfoProvider),
                )

              val oAuthInterceptor =
                FailureHandler(
                  ErrorCallback(11, gameInfoProvider),
                )

              val defaultBaseUrl =
                RequestCall.activeCalls

              val httpClient =
                HttpClients.current()

              // Each call takes the next value of RequestSpec.idCounter, so consecutive requests
              // get different ids.
              val createResult =
                RequestSpec(
                  httpClient,
                  null,
                  null,
                  headers,
                  "comv",
                  null,
                  null,
                  null,
                  request,
                  null,
                  CheckOverseaMobileValidRsp::class.java,
                  4,
                  "code",
                  null,
                  null,
                  RequestSpec.idCounter.incrementAndGet(),
                  false,
                )

              // The parser, the success handler and the failure handler are bound to one
              // RequestCall, and RequestTask pairs that call with the same spec before
              // AppUtils.submit receives it.
              val pagingMediator =
                RequestCall(
                  createResult,
                  boostInterceptor,
                  cacheInterceptor,
                  oAuthInterceptor,
                  null,
                )

              val apiService =
                RequestTask(
                  pagingMediator,
                  createResult,
                )

              val dispatcher =
                RequestConfig.shared

              val deferred =
                AppUtils.submit(apiService)

              gameInfoProvider.r()
            }

          // Only an ApiSuccess is acted on, and each of its items is saved to MobileValidStore one
          // by one. Any other result is dropped and the branch still returns Unit, so the caller
          // cannot tell a failed check from one with no items.
          if (
            result is ApiSuccess<*>
          ) {
            val responseData =
              result.data as CheckOverseaMobileValidRsp

            for (item in responseData.items) {
              MobileValidStore.save(
                item,
              )
            }
          }

          Unit
        }
        13 -> {
          // The listener is touched only after hf0.f0.n(500L) returns; kind 8 passes 5000L to the
          // same call before it runs its lambda.
          hf0.f0.n(500L)

          val windowListener =
            this.savedArg as l4.w0

          // q and r are skipped when null, but p is invoked on every run, after them.
          windowListener.q?.b()
          windowListener.r?.cancel(null)

          windowListener.p.invoke()

          Unit
        }
        14 -> {
          // The same StateHolder is handed to the value supplier, to the suspend block and to the
          // final StateCollector in mode 1; the branch returns Unit only after collect returns.
          val singleton = this.savedArg as StateHolder
          val source =
            androidx.compose.runtime.k.H(ValueSupplier(singleton, 16))
          val block =
            SuspendBlock(singleton, null, 5)
          val upstream =
            kf0.e0(block as (Any?, Any?) -> Any?, null)
          val singleDelivery =
            lf0.i(upstream, source, bc0.j.b, -2, jf0.a_2.SUSPEND)
          singleDelivery.collect(StateCollector(
            singleton,
            1,
          ))
          Unit
        }
        15 -> {
          val viewModel = this.savedArg as ToolboxViewModel

          // state is read for the current ToolboxState and written through k, and log receives the
          // level-4 messages of this load.
          val uiStateFlow =
            viewModel.state

          val logger =
            viewModel.log

          // The fetch result takes one of three paths: ApiFailure, ApiSuccess, or anything else,
          // which throws NoWhenBranchMatchedException below.
          val getToolResult =
            ToolListRepository
              .fetchToolList()

          if (getToolResult is ApiFailure) {
            // The reason and the message go both into the log line and into the Exception inside
            // LoadError; e.g. reason 2 with message "timeout" gives the exception text "fetch
            // fail. reason: 2, msg: timeout".
            val reason =
              getToolResult.reason
            val message =
              getToolResult.message

            logger.log(
              4,
              "handleLoadPageFail, fetch fail. reason: $reason, msg: $message",
            )

            val rawMessage =
              "fetch fail. reason: $reason, msg: $message"

            val exception =
              Exception(
                rawMessage,
              )

            val throwableError =
              LoadError(
                exception,
              )

            // withLoadState starts from the current state value, so fields other than the load
            // state survive a failed reload; the empty-list branch below does the same with
            // LoadEmpty.
            uiStateFlow.k(
              null,
              ToolboxState.withLoadState(
                uiStateFlow
                  .getValue() as ToolboxState,
                throwableError,
                4,
              ),
            )
          } else {
            if (
              getToolResult !is ApiSuccess<*>
            ) {
              throw NoWhenBranchMatchedException()
            }

            val response =
              getToolResult
                .data as GetToolListRsp

            s5.c_2.r(
              "handleLoadPageSuccess, ",
              response.items.size,
              logger,
              4,
            )

            // An empty list yields LoadEmpty. A non-empty list always yields LoadSuccess, even
            // when the mapping below drops every item and leaves an empty card list.
            if (
              response.items.size == 0
            ) {
              uiStateFlow.k(
                null,
                ToolboxState.withLoadState(
                  uiStateFlow
                    .getValue() as ToolboxState,
                  LoadEmpty,
                  4,
                ),
              )
            } else {
              val loadResult = LoadSuccess
              val reportPage = viewModel.reportPage
              val mappedBlocks =
                ArrayList<ToolCard>()

              // index counts every response item, including dropped ones, so card keys follow
              // positions in the response; e.g. items of types 1 with profileData, 7, and 3 with
              // functionData produce two cards keyed with positions 0 and 2.
              var index = 0
              for (itemData in
                response.items) {
                val block:
                  ToolCard? =
                  when (
                    itemData.type
                  ) {
                    // Types 1 to 4 each map to their own card class and need the matching payload:
                    // profileData for 1, lotteryData for 2, functionData for 3 and appData for 4.
                    // A missing payload or any other type gives null, and the item is skipped.
                    1 -> {
                      if (
                        itemData.profileData != null
                      ) {
                        ProfileToolCard(
                          AppUtils.cardKey(itemData, index),
                          itemData.type,
                          itemData.toolName,
                          itemData.toolId,
                          itemData.backgroundImage,
                          itemData.ipImage,
                          itemData.patternImage,
                          itemData.gameIconUrl,
                          itemData.mainLink,
                          reportPage,
                          itemData.profileData,
                        )
                      } else {
                        null
                      }
                    }
                    2 -> {
                      if (
                        itemData.lotteryData != null
                      ) {
                        LotteryToolCard(
                          AppUtils.cardKey(itemData, index),
                          itemData
                            .type,
                          itemData
                            .toolName,
                          itemData.toolId,
                          itemData
                            .backgroundImage,
                          itemData.ipImage,
                          itemData
                            .patternImage,
                          itemData
                            .gameIconUrl,
                          itemData
                            .mainLink,
                          reportPage,
                          itemData
                            .lotteryData,
                        )
                      } else {
                        null
                      }
                    }
                    3 -> {
                      if (
                        itemData.functionData != null
                      ) {
                        FunctionToolCard(
                          AppUtils.cardKey(itemData, index),
                          itemData
                            .type,
                          itemData
                            .toolName,
                          itemData.toolId,
                          itemData
                            .backgroundImage,
                          itemData.ipImage,
                          itemData
                            .patternImage,
                          itemData
                            .gameIconUrl,
                          itemData
                            .mainLink,
                          reportPage,
                          itemData
                            .functionData,
                        )
                      } else {
                        null
                      }
                    }
                    4 -> {
                      if (
                        itemData.appData != null
                      ) {
                        AppToolCard(
                          AppUtils.cardKey(itemData, index),
                          itemData
                            .type,
                          itemData
                            .toolName,
                          itemData.toolId,
                          itemData
                            .backgroundImage,
                          itemData.ipImage,
                          itemData
                            .patternImage,
                          itemData
                            .gameIconUrl,
                          itemData
                            .mainLink,
                          reportPage,
                          itemData
                            .appData,
                        )
                      } else {
                        null
                      }
                    }
                    else -> {
                      null
                    }
                  }

                if (block != null) {
                  mappedBlocks.add(block)
                }
                index++
              }

              // The success state is built fresh rather than from the current value, so it
              // replaces every field, with false as its third argument.
              uiStateFlow.k(
                null,
                ToolboxState(
                  loadResult,
                  mappedBlocks,
                  false,
                ),
              )
            }
          }

          Unit
        }
        18 -> {
          while (true) {
            // The acceleration check comes first, so once acceleration has stopped the branch
            // returns true even if the predicate has also turned false.
            if (!HuHuSolteZo.INSTANCE.isGameAccelerating()) {
              return true
            }

            // The condition in savedArg must be a LambdaBoostCondition; a false predicate or a
            // recorded BoostState error ends the loop, and the branch returns false.
            if (
              !((this.savedArg as BoostCondition) as LambdaBoostCondition)
                .predicate
                .invoke() as Boolean
            ) {
              break
            }

            if (
              BoostState.currentError() != null
            ) {
              break
            }

            val delayDurationMs =
              ff0.a_2.c

            // Between polls, a 200-millisecond duration built by ff0.i.p is passed to hf0.f0.o;
            // e.g. if acceleration is still on for three polls and then stops, the branch returns
            // true on the fourth check.
            val delayDuration =
              ff0.i.p(
                200,
                ff0.d_2.MILLISECONDS,
              )

            hf0.f0.o(delayDuration)
          }

          false
        }
        // The BillingController is read from field c of the pr_2 in savedArg and receives a
        // TriggerEvent for BOOST_START; the branch returns whatever dispatch returns.
        19 -> {
          ((this.savedArg as pr_2)
            .c as BillingController)
            .dispatch(
              TriggerEvent(
                BillingTrigger.BOOST_START,
              ),
            )
        }
        21 -> {
          // Calls load on the agent held by the AgentHolder and returns its result.
          val connectivityObserver =
            (this.savedArg as AgentHolder)
              .agent

          connectivityObserver.load()
        }
        22 -> {
          val coroutine = this.savedArg as pf0.a_2
          val helper = coroutine.h

          // outcome comes from c() when pf0.h.g holds a pf0.f for this coroutine, and from d()
          // otherwise. Anything either call throws is caught and handed to helper instead of
          // propagating, and the branch then returns Unit early.
          val outcome =
            try {
              if (pf0.h.g.get(coroutine) is pf0.f) {
                coroutine.c()
              } else {
                coroutine.d()
              }
            } catch (throwable: Throwable) {
              // On failure a dispatcher is looked up in helper.f_3. If one is found, the failure
              // goes through helper.B with the mode chosen below; if not, it goes straight to
              // helper.resumeWith.
              val factory = helper.f_3.get(kotlinx.coroutines.CoroutineDispatcher.d) as kotlinx.coroutines.CoroutineDispatcher?

              if (factory != null) {
                val delegate =
                  helper.e

                // continuation is non-null only when helper.e is an mf0.f, and its e field is
                // compared with the dispatcher that was found. When helper.e is anything else,
                // null never equals the non-null dispatcher, so helper.d is used as the mode.
                val continuation =
                  if (delegate is mf0.f) {
                    delegate
                  } else {
                    null
                  }

                // 4 resumes undispatched when already on the target dispatcher
                helper.B(
                  hf0.x(false, throwable),
                  if ((continuation?.e) != factory) {
                    helper.d
                  } else {
                    4
                  },
                  null,
                )
              } else {
                helper.resumeWith(
                  androidx.appcompat.app.a_2.f(throwable)
                )
              }

              return Unit
            }

          // The success path repeats the dispatcher lookup: with a dispatcher, outcome goes to
          // helper.C along with it; without one, it goes to helper.resumeWith.
          val factory = helper.f_3.get(kotlinx.coroutines.CoroutineDispatcher.d) as kotlinx.coroutines.CoroutineDispatcher?

          if (factory != null) {
            helper.C(factory, outcome)
          } else {
            helper.resumeWith(outcome)
          }

          Unit
        }
        23 -> {
          val activity = this.savedArg as Activity

          // A new random UUID is made on every call, so each sign-in request carries its own
          // nonce; its 36 characters give 36 UTF-8 bytes.
          val requestId =
            UUID.randomUUID().toString()

          val requestBytes =
            requestId.toByteArray(Charsets.UTF_8)

          val buffer =
            pg.a_2.e

          // The buffer starts at 1.4 times the input size, rounded down, so 36 bytes give an
          // initial capacity of 50; the stream grows past that if needed.
          val outputStream =
            ByteArrayOutputStream(
              (requestBytes.size * 1.4).toInt(),
            )

          val encodingStream =
            pg.a_2(outputStream)

          encodingStream.d = true

          // The encoding stream is closed in finally, so its final output reaches outputStream
          // before toString reads it. An IOException from the write or from the close is rethrown
          // as RuntimeException, and one raised by close replaces any exception already thrown by
          // the write.
          try {
            encodingStream.write(
              requestBytes,
            )
          } catch (e: IOException) {
            throw RuntimeException(e)
          } finally {
            try {
              encodingStream.close()
            } catch (
              e: IOException
            ) {
              throw RuntimeException(e)
            }
          }

          // toString decodes the collected bytes with the platform default charset.
          val nonce =
            outputStream.toString()

          val googleIdOption =
            aj.b_2(nonce)

          val options =
            ArrayList<aj.b_2>()

          options.add(googleIdOption)

          // The credential request carries exactly one option, built from this nonce.
          val request =
            r6.i(
              xb0.p
                .H0(options),
            )

          val credentialManager =
            CredentialHelper(29)

          try {
            // Only a credential whose type string equals the Google ID token type yields a result,
            // through aj.c_2.a on its data Bundle; any other type, or a credential that is not an
            // r6.h, gives null.
            val response =
              credentialManager.getCredential(
                activity,
                request,
              )

            val credential =
              (response as r6.j)
                .a
                as? r6.h

            if (
              credential != null &&
              (
                credential.a as String
              ) ==
                "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
              aj.c_2.a(
                credential.b as Bundle,
              )
            } else {
              null
            }
          } catch (
            e: GetCredentialException
          ) {
            // A GetCredentialException, such as a cancelled request, is printed and turned into
            // null, so the caller sees the same null as for an unsupported credential; other
            // exceptions still propagate.
            e.printStackTrace()
            null
          }
        }
        24 -> {
          val splashActivity =
            this.savedArg as SplashActivity

          val lifecycle =
            splashActivity.lifecycle

          val rawLambda =
            mf0.m.a.h

          // rawLambda is asked whether the calling coroutine's context needs a dispatch; the
          // direct checks below run only when it does not.
          val isDispatchNeeded =
            rawLambda
              .o(coroutineContext)

          // Without a dispatch, a DESTROYED lifecycle throws LifecycleDestroyedException, and a
          // RESUMED one calls navigateNext at once. Since RESUMED is the highest state, compareTo
          // >= 0 matches RESUMED only.
          if (!isDispatchNeeded) {
            if (lifecycle.currentState
              == androidx.lifecycle.Lifecycle.State.DESTROYED
            ) {
              throw LifecycleDestroyedException()
            }

            if (lifecycle.currentState
                .compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0
            ) {
              splashActivity.navigateNext()

              return Unit
            }
          }

          val continuation =
            androidx.compose.runtime.l1_2(
              splashActivity,
              1,
            )

          // Every other case, including any state when a dispatch is needed, passes the lifecycle,
          // RESUMED, the flag, rawLambda and a continuation built around splashActivity to
          // androidx.lifecycle.x0.n; the branch returns Unit after that call.
          androidx.lifecycle.x0.n(
            lifecycle,
            androidx.lifecycle.Lifecycle.State.RESUMED,
            isDispatchNeeded,
            rawLambda,
            continuation,
          )

          Unit
        }
        25 -> {
          // Below API 26 the branch returns false at once, without reading config, touching the
          // repository or starting a fetch.
          if (
            Build.VERSION.SDK_INT < 26
          ) {
            false
          } else {
            val commonReq =
              CommonReqFactory.create()

            val currentLangCode =
              AppConfig
                .get()
                .languageCode()

            val currentCountryCode =
              commonReq
                .countryCode

            // only two upper-case letters count as a valid country code
            val isValidCountryCode =
              if (
                currentCountryCode
                  .length == 2
              ) {
                // Each character must lie between 'A' and 'Z', since '[' is the character right
                // after 'Z'; e.g. "US" passes, while "us", "U1" and "USA" fail.
                var allUppercase = true
                var index = 0

                while (
                  index <
                  currentCountryCode
                    .length
                ) {
                  val character =
                    currentCountryCode[
                      index,
                    ]

                  if (
                    'A' > character ||
                    character >= '['
                  ) {
                    allUppercase = false
                    break
                  }

                  index++
                }

                allUppercase
              } else {
                false
              }

            // The cache key is derived from the fixed prefix, the language code and the country
            // code, so each language and country pair has its own stored value and its own
            // in-flight fetch below.
            val cacheKey =
              d8.i.z(
                "mini_game_tab_config_v1_",
                currentLangCode,
                "_",
                currentCountryCode,
              )

            val storage =
              zd.a_2.b.b(
                AppEnv.context(),
              )

            val t0 =
              this.savedArg as MiniGameTabRepository

            // language is updated before the cache is read, and cached is overwritten on every
            // run, set to null when nothing valid is stored.
            t0.language =
              currentLangCode

            var cache: CachedTabConfig? = null

            // The stored value is read only for a valid country code; otherwise cache stays null.
            if (isValidCountryCode) {
              try {
                // cached value is stored as "<long>|<boolean>"
                val persisted =
                  storage.a(
                    cacheKey,
                    "",
                  )

                val parts =
                  if (persisted != null) {
                    ef0.n.w0(
                      persisted,
                      charArrayOf(
                        '|',
                      ),
                      6,
                    )
                  } else {
                    null
                  }

                // A stored value is used only when it splits into exactly two parts and both parse
                // to non-null values. Anything else, or an exception while reading or parsing,
                // leaves cache null.
                if (
                  parts != null &&
                  parts.size == 2
                ) {
                  val level =
                    ef0.u.S(
                      parts[0] as String,
                    )

                  val ratio =
                    ef0.n.I0(parts[1] as String)

                  if (
                    level != null &&
                    ratio != null
                  ) {
                    cache =
                      CachedTabConfig(
                        level,
                        ratio,
                      )
                  }
                }
              } catch (
                e: Exception
              ) {
                cache =
                  null
              }
            }

            t0.cached = cache

            val inflightLock =
              MiniGameTabRepository.inflight

            // Holding the lock on the shared inflight map makes lookup, replacement and
            // registration one step, so concurrent callers with the same key share one task while
            // it is incomplete. A completed entry is discarded and a new fetch is started in its
            // place.
            val task =
              synchronized(inflightLock) {
                var computed =
                  inflightLock.get(cacheKey)
                    as hf0.i0?

                if (
                  computed != null &&
                  computed.isCompleted
                ) {
                  computed = null
                }

                if (computed == null) {
                  val created =
                    hf0.f0
                      .g(
                        androidx.lifecycle.x0.g(
                          androidx.lifecycle.n0.j,
                        ),
                        of0.d_2.e,
                        null,
                        TabConfigFetch(
                          commonReq,
                          isValidCountryCode,
                          currentLangCode,
                          storage,
                          cacheKey,
                          null,
                          1,
                        ),
                        2,
                      )

                  computed = created

                  inflightLock.put(
                    cacheKey,
                    computed,
                  )

                  // The InflightCleanup, holding the key and this task, is registered with
                  // invokeOnCompletion only after the entry has been stored.
                  created.invokeOnCompletion(
                    InflightCleanup(
                      0,
                      cacheKey,
                      computed,
                    ),
                  )
                }

                computed
              }

            // Every caller suspends on the shared task. A null result falls back to t0.fallback(),
            // and a non-null Boolean is returned as is.
            val fetched =
              task.await()
                as Boolean?

            fetched ?: t0.fallback()
          }
        }
        // Invokes the suspend lambda in savedArg and returns its result unchanged.
        26 -> {
          (this.savedArg as suspend () -> Any?)
            .invoke()
        }
        27 -> {
          // When s1_2.c is null, the branch returns Unit without collecting.
          val updatesFlow =
            com.google.android.gms.internal
              .play_billing
              .s1_2
              .c
              ?.stateFlow

          if (updatesFlow != null) {
            val scope =
              this.savedArg as VIPEntryCardView

            // The throw runs only if collect returns normally. When the flow exists, this branch
            // therefore stays in collect, ends with an exception from collect, or throws
            // KotlinNothingValueException, and it never reaches the Unit below.
            updatesFlow.collect(StateCollector(
              scope,
              2,
            ))

            throw KotlinNothingValueException()
          }

          Unit
        }
        28 -> {
          val activity =
            this.savedArg as MyBoostTimeActivity

          // Passes the activity, RESUMED and a ResumedBlock bound to the activity to
          // androidx.lifecycle.x0.k, and returns Unit once that call returns.
          androidx.lifecycle.x0.k(
            activity,
            androidx.lifecycle.Lifecycle.State.RESUMED,
            ResumedBlock(
              activity,
              null,
              8,
            ),
          )

          Unit
        }
        0 -> {
          val jVar =
            (this.savedArg as t2.l)
              .d as v1.j

          // jVar is read from field d of the t2.l in savedArg and is passed to v1.c_2.g together
          // with hVar; the branch returns Unit after that call.
          val hVar =
            v1.c_2.m(
              0f,
              400f,
              0.5f,
              1)

          v1.c_2.g(jVar, 0f, hVar, true, null, 8)

          Unit
        }
        4 -> {
          ASDKManager.logger.info("VerifyOutflowRetryTask run")

          // Logs first, then verifies the task's purchase under VerifyScene.Retry, with a callback
          // bound to this task and true as the last argument, where kind 2 passes false.
          val task = this.savedArg as VerifyOutflowRetryTask
          val purchase = task.purchase

          ASDKManager.INSTANCE
            .verifyPurchase(
              purchase,
              VerifyScene.Retry,
              `ASDKManager$VerifyOutflowRetryTask$run$1$1`(task),
              true,
            )

          Unit
        }
        8 -> {
          // The lambda in savedArg runs only after hf0.f0.n(5000L) returns, and its result is
          // discarded.
          hf0.f0.n(5000L)

          (this.savedArg as () -> Any?).invoke()

          Unit
        }
        9 -> {
          val scope = this.savedArg as t2.i

          // coroutineScope returns only when the block built from scope and every coroutine it
          // launches have finished, and it rethrows a failure from any of them.
          coroutineScope(
            androidx.lifecycle.t(scope, null, 27),
          )

          Unit
        }
        11 -> {
          val request = GetMiniGameTabConfigReq()

          // The CommonReq from savedArg is set before the spec is built, because the request
          // object is handed to RequestSpec below.
          request.commonReq =
            this.savedArg as CommonReq

          // Unlike kind 12, the result of the suspension is returned as is, success or not, so the
          // caller has to inspect it. This request uses MiniGameTabConfigParser,
          // ContinuationCallback 11 and ErrorCallback 7, where kind 12 uses 15 and 11.
          suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val gameInfoProvider =
              hf0.n(1, pn.a_2.n(continuation))

            val headers =
              HeaderFactory.create(gameInfoProvider)

            val networkDispatcher =
              MiniGameTabConfigParser

            val boostInterceptor =
              ResponseParser(networkDispatcher)

            val cacheInterceptor =
              SuccessHandler(
                ContinuationCallback(11, gameInfoProvider),
              )

            val oAuthInterceptor =
              FailureHandler(
                ErrorCallback(7, gameInfoProvider),
              )

            val defaultBaseUrl =
              RequestCall.activeCalls

            val httpClient =
              HttpClients.current()

            val createResult =
              RequestSpec(
                httpClient,
                null,
                null,
                headers,
                "obsator_get_mini_game_tab_config",
                null,
                null,
                null,
                request,
                null,
                GetMiniGameTabConfigRsp::class.java,
                4,
                "retcode",
                null,
                null,
                RequestSpec.idCounter.incrementAndGet(),
                false,
              )

            val pagingMediator =
              RequestCall(
                createResult,
                boostInterceptor,
                cacheInterceptor,
                oAuthInterceptor,
                null,
              )

            val apiService =
              RequestTask(
                pagingMediator,
                createResult,
              )

            val dispatcher =
              RequestConfig.shared

            val deferred =
              AppUtils.submit(apiService)

            gameInfoProvider.r()
          }
        }
        20 -> {
          val log = this.savedArg as List<PendingPurchase>
          // The current value read through PurchaseRestorer.events decides the path: above zero an
          // event is emitted, while zero or below defers each purchase instead.
          val connectedCount =
            PurchaseRestorer.events

          val count =
            (connectedCount
              .h()
              .getValue() as Number)
              .toInt()

          if (count > 0) {
            val unitElement: Long? =
              AccountManager.session
                ?.currentUser()
                ?.userId

            // A missing session, user or user id all count as logged out and emit
            // LoginRequiredEvent; otherwise RestoreEvent is emitted. Both events carry the whole
            // pending list, even when it is empty.
            if (unitElement == null) {
              PurchaseRestorer.logger.log(
                4,
                "恢复检查 未登录，发登录引导事件 purchases=${log.size}",
              )

              connectedCount.emit(
                LoginRequiredEvent(
                  log,
                ),
              )
            } else {
              PurchaseRestorer.logger.log(
                4,
                "恢复检查 属于当前账号，发恢复事件 pending.count=${log.size}  currentUserId=$unitElement",
              )

              connectedCount.emit(
                RestoreEvent(
                  log,
                ),
              )
            }
          } else {
            // When the count is not positive, nothing is emitted, and each pending purchase is
            // passed to deferRestore by its sdkOrderNo, in list order.
            for (
              item in log
            ) {
              val logger =
                PurchaseRestorer

              PurchaseRestorer
                .deferRestore(item.sdkOrderNo)
            }
          }

          Unit
        }
        else -> {
          ((this.savedArg as JobHolder)
            .job as CompletableDeferred<Unit>)
            .await()

          // Reached only after the CompletableDeferred in the JobHolder has completed; if it
          // completed exceptionally, await rethrows, and true is never returned.
          true
        }
      }
  }
}
