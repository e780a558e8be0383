/*
 * Creates and tracks bid tokens that carry header-bidding ad units collected from an ad request.
 * createToken builds a request for the placement's ad format and gathers placement formats for the
 * networks in that format's token configuration. It merges their header-bidding ad units, and when
 * any exist it stores a new BidToken by id, starts its expiration, and writes the placement and
 * token id into the payload builder. Tokens stay in a static concurrent map until removeToken
 * takes them out and stops their expiration.
 */
package io.bidmachine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.explorestack.protobuf.Any;
import com.explorestack.protobuf.Message;
import com.explorestack.protobuf.adcom.Placement;

import bridge.OmidAttestationBridge;

import io.bidmachine.banner.BannerRequest;
import io.bidmachine.core.Logger;
import io.bidmachine.interstitial.InterstitialRequest;
import io.bidmachine.nativead.NativeRequest;
import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.TokenConfiguration;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;
import io.bidmachine.rewarded.RewardedRequest;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;

public abstract class BidTokenManager {

    public static final BidMachineTrackingObject trackingObject = new BidMachineTrackingObject();

    /**
     * Keyed by token id; createToken adds entries and removeToken removes them.
     */
    public static final ConcurrentHashMap<String, BidToken> tokens = new ConcurrentHashMap<>();
    /**
     * Per-format overrides; a format with no entry falls back to a configuration with expiration
     * time 300 and an empty ad network list.
     */
    public static final ConcurrentHashMap<AdFormat, TokenConfiguration> tokenConfigurations =
            new ConcurrentHashMap<>();

    public static void createToken(
            @NonNull Context context,
            @NonNull RequestTokenPayload.Builder requestTokenBuilder,
            @NonNull AdPlacementConfig adPlacementConfig) {
        try {
            AdRequest adRequest = createAdRequest(adPlacementConfig);
            // Formats other than banner, interstitial, rewarded and native yield no request, so no
            // token is made and the payload builder is left untouched.
            if (adRequest != null) {
                NetworkRegistry.registerAndInitializeCoreNetworks(context);
                TokenConfiguration tokenConfiguration = getTokenConfiguration(adPlacementConfig);
                HeaderBiddingPlacement.Builder headerBiddingPlacementBuilder =
                        HeaderBiddingPlacement.newBuilder();
                // Only display and video placement builders are scanned below; any other kind in
                // this list contributes no ad units.
                List<Message.Builder> placements =
                        (List<Message.Builder>) adRequest.collectPlacementFormats(
                                context,
                                tokenConfiguration.getAdNetworksList(),
                                null);
                for (Message.Builder placement : placements) {
                    if (placement instanceof Placement.DisplayPlacement.Builder) {
                        addHeaderBiddingAdUnits(
                                headerBiddingPlacementBuilder,
                                ((Placement.DisplayPlacement.Builder) placement).getExtProtoList());
                    } else if (placement instanceof Placement.VideoPlacement.Builder) {
                        addHeaderBiddingAdUnits(
                                headerBiddingPlacementBuilder,
                                ((Placement.VideoPlacement.Builder) placement).getExtProtoList());
                    }
                }
                // When no placement supplied an ad unit, no token is stored or written, and the
                // payload carries no token id.
                if (!headerBiddingPlacementBuilder.getAdUnitsList().isEmpty()) {
                    BidToken bidToken =
                            new BidToken(
                                    adRequest,
                                    tokenConfiguration.getExpirationTime(),
                                    new OmidAttestationBridge(18));
                    tokens.put(bidToken.getId(), bidToken);
                    bidToken.startExpiration();

                    requestTokenBuilder
                            .getPlacementBuilder()
                            .setHbPlacement(headerBiddingPlacementBuilder);
                    requestTokenBuilder.setTokenHashValue(bidToken.getId());

                    Logger.d("BidTokenManager", new BidTokenLogMessage(bidToken, 0));
                }
            }
        } catch (Throwable ignore) {
            // On any failure, the token whose id the payload builder holds is removed and its
            // expiration stopped; the exception is not rethrown.
            removeToken(requestTokenBuilder.getTokenHashValue());
        }
    }

    @Nullable
    public static BidToken removeToken(String tokenId) {
        // Returns null for an unknown id; only a token that was actually removed has its
        // expiration stopped.
        BidToken bidToken = tokens.remove(tokenId);
        if (bidToken != null) {
            bidToken.stopExpiration();
        }
        return bidToken;
    }

    @NonNull
    private static TokenConfiguration getTokenConfiguration(
            @NonNull AdPlacementConfig adPlacementConfig) {
        AdFormat adFormat = adPlacementConfig.getAdFormat();
        TokenConfiguration tokenConfiguration =
                adFormat == null ? null : tokenConfigurations.get(adFormat);
        if (tokenConfiguration == null) {
            // Example: a null format, or a format with no configured entry, gets an expiration
            // time of 300.
            tokenConfiguration = TokenConfiguration.newBuilder().setExpirationTime(300).build();
        }
        return tokenConfiguration;
    }

    @Nullable
    private static AdRequest createAdRequest(@NonNull AdPlacementConfig adPlacementConfig) {
        AdFormat adFormat = adPlacementConfig.getAdFormat();
        AdRequest.AdRequestBuilderImpl adRequestBuilder = null;
        if (adFormat instanceof AdFormat.Banner) {
            adRequestBuilder = new BannerRequest.Builder(adPlacementConfig);
        } else if (adFormat instanceof AdFormat.Interstitial) {
            adRequestBuilder = new InterstitialRequest.Builder(adPlacementConfig);
        } else if (adFormat instanceof AdFormat.Rewarded) {
            adRequestBuilder = new RewardedRequest.Builder(adPlacementConfig);
        } else if (adFormat instanceof AdFormat.Native) {
            adRequestBuilder = new NativeRequest.Builder(adPlacementConfig);
        }
        return adRequestBuilder == null ? null : adRequestBuilder.build();
    }

    public static void addHeaderBiddingAdUnits(
            HeaderBiddingPlacement.Builder headerBiddingPlacementBuilder, List<Any> prototypes) {
        for (Any prototype : prototypes) {
            try {
                // Each Any is unpacked as a HeaderBiddingPlacement. One that fails to unpack is
                // skipped and the rest are still merged, so ad units from several placements build
                // up in one builder.
                HeaderBiddingPlacement placement = prototype.unpack(HeaderBiddingPlacement.class);
                headerBiddingPlacementBuilder.addAllAdUnits(placement.getAdUnitsList());
            } catch (Throwable ignored) {
            }
        }
    }
}
