/*
 * Routes a StreamSample to sendStream and a FrameSample to sendFrame by track id, then passes the
 * sample to the parent, if one is set. It returns true when the router reports a positive count.
 */
package tsch.new_.sq.stech.filter;

import com.nbc.acsdk.core.FrameSample;
import com.nbc.acsdk.core.StreamSample;

import app.media.pipeline.router.SampleRouter;
import sdk.media.stream.pipeline.BasePlayer;

public final class SenderFilter extends BasePlayer {
    public SenderFilter() {
        super("SenderFilter", 0, null);
    }

    @Override
    public boolean accepts(Object o) {
        boolean ok;
        if (o instanceof StreamSample) {
            StreamSample sample = (StreamSample) o;
            ok = SampleRouter.getInstance().sendStream(sample.trackId, sample) > 0;
            if (parent != null) {
                parent.accepts(o);
            }
        } else if (o instanceof FrameSample) {
            FrameSample sample = (FrameSample) o;
            ok = SampleRouter.getInstance().sendFrame(sample.trackId, sample) > 0;
            if (parent != null) {
                parent.accepts(o);
            }
        } else {
            // Any other object type is rejected and not forwarded to the parent.
            ok = false;
        }

        return ok;
    }
}
