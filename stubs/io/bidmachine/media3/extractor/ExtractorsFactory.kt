// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; called members only): the extractors factory, and j, its default methods (the headers-aware create
// makes the plain set; the experimental switches and the subtitle parser factory change nothing and give the factory back).
package io.bidmachine.media3.extractor

import android.net.Uri
import io.bidmachine.media3.extractor.text.SubtitleParser

interface ExtractorsFactory {
    fun createExtractors(): Array<Extractor>

    fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor>

    fun experimentalSetCodecsToParseWithinGopSampleDependencies(i: Int): ExtractorsFactory

    fun experimentalSetTextTrackTranscodingEnabled(z: Boolean): ExtractorsFactory

    fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory
}

object j {
    @JvmStatic
    fun a(factory: ExtractorsFactory, uri: Uri, map: Map<String, List<String>>): Array<Extractor> = factory.createExtractors()

    @JvmStatic
    fun b(factory: ExtractorsFactory, i: Int): ExtractorsFactory = factory

    @JvmStatic
    fun c(factory: ExtractorsFactory, z: Boolean): ExtractorsFactory = factory

    @JvmStatic
    fun d(factory: ExtractorsFactory, subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory = factory

    /** The empty factory's create (ExtractorsFactory.EMPTY): no extractors. */
    @JvmStatic
    fun e(): Array<Extractor> = arrayOf()
}
