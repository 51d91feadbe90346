/*
 * Copies the entity's two frame values into startFrame and endFrame, using 0 when either is
 * absent; the two time fields stay null unless assigned afterwards.
 */
package audio;

import com.opensource.svgaplayer.proto.AudioEntity;

/**
 * AudioEntity 数据类
 */
public final class AudioSpan {

    public final int startFrame;
    public final int endFrame;
    // Not filled from the entity here.
    public Integer startTime;
    public Integer totalTime;

    public AudioSpan(AudioEntity audio) {
        this.startFrame = audio.e != null ? audio.e : 0;
        this.endFrame = audio.f != null ? audio.f : 0;
        if (audio.g != null) {
            audio.g.intValue();
        }
        if (audio.h != null) {
            audio.h.intValue();
        }
    }
}
