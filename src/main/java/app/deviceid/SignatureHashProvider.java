/*
 * Adds a hash of this app's first signing certificate to a JSON object under "sig_hash". It reads
 * the package info with the signatures flag, then hashes the first signature's bytes. The key is
 * written only when every step yields a value.
 */
package app.deviceid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureHashProvider extends BaseParamProvider {
    public final Context context;

    public SignatureHashProvider(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean fillParams(JSONObject json) throws JSONException {
        PackageInfo packageInfo = null;
        final PackageManager pm = context.getPackageManager();
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("U SHALL NOT PASS!", e);
        }

        String sigHash = null;

        // A failed lookup, or a missing or empty signature array, leaves sigHash null, so the key
        // is left out.
        if (packageInfo != null
                && packageInfo.signatures != null
                && packageInfo.signatures.length > 0)
        {
            final Signature signature = packageInfo.signatures[0];
            if (signature != null) {
                byte[] signatureBytes = signature.toByteArray();
                String signatureHash = HashEncoder.hash(signatureBytes);
                if (signatureHash != null) {
                    sigHash = signatureHash;
                }
            }
        }

        if (sigHash != null) {
            json.put("sig_hash", sigHash);
        }

        // Reports success even when no hash was added.
        return true;
    }

}
