/*
 * Four video quality levels, each with a bitrate. The static block builds a Kotlin EnumEntries
 * list of the constants in declaration order, from best to low.
 */
package app.settings2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoQuality {
    VIDEO_QUALITY_BEST(3250000L),
    VIDEO_QUALITY_HIGH(1675000L),
    VIDEO_QUALITY_NORMAL(993000L),
    VIDEO_QUALITY_LOW(573000L);

    private final long bitrate;

    private static final EnumEntries<VideoQuality> entries;

    VideoQuality(long bitrate) {
        this.bitrate = bitrate;
    }

    static {
        VideoQuality[] values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }

    public final long getBitrate() {
        return bitrate;
    }
}
