package app.text;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import app.bridge.DelegateHolder;
import kotlin.collections.EmptyList;
import app.compose.bridge.VipEntrySource;

import text.font.FontStyle;
import text.font.FontWeight;
import text.font.SynthesisMode;

import text.span.AnalyticsTracker;
import text.span.EndpointType;
import text.span.SettlementMatch;

import ui.brush.BrushAlpha;
import ui.brush.BrushOffset;
import ui.brush.TextDecoration;

import ui.unit.TextUnitSpec;

import v3.ShadowSpec;
import v3.Units;

import java.util.Collection;
import java.util.List;

/**
 * Converts styled text to clipboard data. Each span's style is kept as a Base64 annotation over
 * the same character range.
 */
public abstract class TextClipboard {
    public static VipEntrySource toClipData(AnalyticsTracker annotatedString) {
        List list;
        List spans = annotatedString.spans;
        // A null span list counts as empty. Empty input yields plain text with no annotations.
        if (spans == null) {
            list = EmptyList.INSTANCE;
        } else {
            list = spans;
        }
        CharSequence text = annotatedString.text;
        if (!list.isEmpty()) {
            SpannableString spannableString = new SpannableString(text);
            DelegateHolder obtain = new DelegateHolder();
            obtain.delegate = Parcel.obtain();
            if (spans == null) {
                spans = EmptyList.INSTANCE;
            }
            int size = ((Collection) spans).size();
            // Each span style is written into a fresh Parcel and attached as a Base64 annotation.
            for (int i = 0; i < size; i++) {
                EndpointType endpointType = (EndpointType) spans.get(i);
                SettlementMatch settlementMatch = (SettlementMatch) endpointType.item;
                int start = endpointType.start;
                int end = endpointType.end;
                ((Parcel) obtain.delegate).recycle();
                obtain.delegate = Parcel.obtain();
                long color = settlementMatch.foreground.b();
                long background = settlementMatch.background;
                long letterSpacing = settlementMatch.letterSpacing;
                long fontSize = settlementMatch.fontSize;
                long unspecifiedColor = Units.unspecified;
                // Every field is optional. It is written only when set, behind a one-byte tag from
                // 1 to 12, so a reader must dispatch on tags rather than on fixed positions.
                if (!Units.isEqual(color, unspecifiedColor)) {
                    obtain.writeByte2((byte) 1);
                    ((Parcel) obtain.delegate).writeLong(settlementMatch.foreground.b());
                }
                long unspecifiedSize = TextUnitSpec.unspecified;
                if (!TextUnitSpec.isEqual(fontSize, unspecifiedSize)) {
                    obtain.writeByte2((byte) 2);
                    obtain.writeNumber(fontSize);
                }
                FontWeight fontWeight = settlementMatch.fontWeight;
                if (fontWeight != null) {
                    obtain.writeByte2((byte) 3);
                    ((Parcel) obtain.delegate).writeInt(fontWeight.getValue());
                }
                FontStyle fontStyle = settlementMatch.fontStyle;
                if (fontStyle != null) {
                    int styleValue = fontStyle.value;
                    obtain.writeByte2((byte) 4);
                    // Only a style value of 1 is written as 1. Every other value, including 0, is
                    // written as 0.
                    obtain.writeByte2(styleValue != 0 && styleValue == 1 ? (byte) 1 : (byte) 0);
                }
                SynthesisMode synthesis = settlementMatch.synthesis;
                if (synthesis != null) {
                    int synthesisValue = synthesis.value;
                    obtain.writeByte2((byte) 5);
                    // Maps 0 to 0, 65535 to 1, 1 to 2 and 2 to 3. Any other value falls back to 0.
                    obtain.writeByte2(synthesisValue == 0 ? (byte) 0 : synthesisValue == 65535 ? (byte) 1 : synthesisValue == 1 ? (byte) 2 : synthesisValue == 2 ? (byte) 3 : (byte) 0);
                }
                String featureSettings = settlementMatch.featureSettings;
                if (featureSettings != null) {
                    obtain.writeByte2((byte) 6);
                    ((Parcel) obtain.delegate).writeString(featureSettings);
                }
                // Letter spacing is compared against the same unspecified sentinel as font size.
                if (!TextUnitSpec.isEqual(letterSpacing, unspecifiedSize)) {
                    obtain.writeByte2((byte) 7);
                    obtain.writeNumber(letterSpacing);
                }
                BrushAlpha brushAlpha = settlementMatch.brushAlpha;
                if (brushAlpha != null) {
                    float f = brushAlpha.value;
                    obtain.writeByte2((byte) 8);
                    obtain.writeFloat2(f);
                }
                BrushOffset brushOffset = settlementMatch.brushOffset;
                if (brushOffset != null) {
                    obtain.writeByte2((byte) 9);
                    obtain.writeFloat2(brushOffset.x);
                    obtain.writeFloat2(brushOffset.y);
                }
                // Background uses the same unspecified sentinel as the foreground color but is
                // written under its own tag, 10.
                if (!Units.isEqual(background, unspecifiedColor)) {
                    obtain.writeByte2((byte) 10);
                    ((Parcel) obtain.delegate).writeLong(background);
                }
                TextDecoration textDecoration = settlementMatch.textDecoration;
                if (textDecoration != null) {
                    obtain.writeByte2((byte) 11);
                    ((Parcel) obtain.delegate).writeInt(textDecoration.value);
                }
                ShadowSpec shadowSpec = settlementMatch.shadow;
                if (shadowSpec != null) {
                    obtain.writeByte2((byte) 12);
                    ((Parcel) obtain.delegate).writeLong(shadowSpec.color);
                    long packedOffset = shadowSpec.offset;
                    // The offset packs two float bit patterns into one long, and the high half is
                    // written first. For halves 1.0f (high) and 2.0f (low) the long is
                    // 0x3F80000040000000L.
                    obtain.writeFloat2(Float.intBitsToFloat((int) (packedOffset >> 32)));
                    obtain.writeFloat2(Float.intBitsToFloat((int) (packedOffset & 4294967295L)));
                    obtain.writeFloat2(shadowSpec.blurRadius);
                }
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Base64 flag 0 is the default encoding,
                // which wraps long output with line breaks.
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", Base64.encodeToString(((Parcel) obtain.delegate).marshall(), 0)), start, end, 33);
            }
            ((Parcel) obtain.delegate).recycle();
            text = spannableString;
        }
        // Text with no spans reaches here unchanged.
        ClipData newPlainText = ClipData.newPlainText("plain text", text);
        return new VipEntrySource(newPlainText);
    }

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
}
