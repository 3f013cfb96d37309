package app.deviceid;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One source of the device parameters: fillParams writes its entries into the shared JSON and
 * returns whether it succeeded. The two flags are kept as the subclasses pass them.
 */
public abstract class BaseParamProvider {
    public final boolean flagA;
    public final boolean flagB;

    protected BaseParamProvider(boolean flagA, boolean flagB) {
        this.flagA = flagA;
        this.flagB = flagB;
    }

    public abstract boolean fillParams(JSONObject json) throws JSONException;
}
