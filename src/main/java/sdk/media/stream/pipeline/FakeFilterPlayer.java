/*
 * A named stage with no parent whose accepts rejects all data.
 */
package sdk.media.stream.pipeline;

public final class FakeFilterPlayer extends BasePlayer {

    public FakeFilterPlayer(int type) {
        super("FakeFilter", type, null);
    }

    @Override
    public boolean accepts(Object data) {
        return false;
    }

}
