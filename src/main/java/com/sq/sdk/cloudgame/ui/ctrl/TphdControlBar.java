/*
 * Shows the members of a shared cloud session as a row of avatars and runs the dialogs that grant,
 * revoke or request control rights. updateMembers takes a members JSON object and skips it if it
 * matches the previous one. Otherwise it rebuilds the row (host first, then a divider, then the
 * audience, padded to four slots) and mirrors each member into an optional itemContainer list. It
 * also refreshes memberList with new-member flags. Tapping an avatar opens one of three TipDialogs
 * that call CloudAppClient, sharing authorizedUsers, adminSlot, currentUser and the single dialog
 * field. Static helpers build share links and a QR-code dialog.
 */
package com.sq.sdk.cloudgame.ui.ctrl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppEnv;
import com.google.gson.Gson;
import com.king.zxing.util.CodeUtils;
import com.nbc.acsdk.core.Slot;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.live.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cloud.game.config.GameManager;
import app.cloud.game.config.DisplayUtils;
import app.goto_.game.config.GameConfig;
import app.core.game.config.widget.PressTouchListener;
import app.core.game.config.widget.TipDialog;

@SuppressLint("ViewConstructor")
public class TphdControlBar extends LinearLayout {
    /**
     * Tokens of audience members that hold control. Each non-duplicate updateMembers call clears
     * it and refills it from the payload's permissions. The grant dialog sends the whole list to
     * rightsAdd.
     */
    public List<String> authorizedUsers = new ArrayList();
    /**
     * Optional secondary list set from outside. When present, updateMembers clears it and adds one
     * row per member with grant and revoke buttons. When null, those rows are built and simply not
     * attached.
     */
    public LinearLayout itemContainer;
    /**
     * Set by the first members payload that holds exactly one entry, and never cleared in this
     * class; isAdminUser reports it.
     */
    public boolean adminDetected;
    /**
     * Ends each update holding the control flag of the last member processed; here it only drives
     * a log line.
     */
    public AtomicBoolean tipShown = new AtomicBoolean(false);
    /**
     * Serialized form of the last accepted payload; an identical string makes updateMembers return
     * before touching any view.
     */
    public String lastMembersJson;
    /**
     * Static, so the latest link from createShareLink is shared by every bar and readable without
     * an instance.
     */
    public static String shareLinkUrl;
    /**
     * Filled lazily on the first updateMembers call and kept null if the user info is empty or
     * unparsable, in which case isMasterUser returns false.
     */
    public Slot currentUser;
    private static final String TAG = "TphdControlBar";
    /**
     * When false, updateMembers still builds every avatar but leaves the bar GONE.
     */
    public boolean isShowUserAvatar = true;
    // 是否禁用SDK内部处理多人互动权限切换功能
    public boolean disableSdkAuthCtrl = false;
    /**
     * Beans from the latest accepted payload, each flagged new when its id was absent from the
     * previous payload.
     */
    public List<MemberBean> memberList = new ArrayList<>();
    /**
     * Host slot reused across updates and set to null when no member is flagged admin; the apply
     * dialog sends its request to this token.
     */
    public Slot adminSlot;

    /**
     * Only one dialog is kept; each show method dismisses the previous one before building
     * another.
     */
    public TipDialog dialog;

    public TphdControlBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TphdControlBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TphdControlBar(Context context) {
        super(context);
    }

    public static String getCurShareLinkUrl() {
        return shareLinkUrl;
    }

    /**
     * Maps uid, id, hasAdmin and enableControl from the user-info JSON onto a Slot, with
     * enableControl true giving perm_control 1. Returns null on empty info or a parse failure.
     */
    private Slot getCurrentUserInfo() {
        String info = CloudAppClient.getUserInfo();
        Log.i(TAG," getCurrentUserInfo " + info);
        if(!TextUtils.isEmpty(info)) {
            try {
                Slot slot = new Slot();
                JSONObject object = new JSONObject(info);
                slot.userId = object.optString("uid");
                slot.id = object.optInt("id");
                slot.admin = object.optBoolean("hasAdmin");
                slot.perm_control = object.optBoolean("enableControl") ? 1 : 0;
                return slot;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns silently when no link can be built, for example before a game config exists.
     * Otherwise shows a centered dialog with a QR code of the link and a button that copies the
     * link to the clipboard.
     */
    public static void showShareDialog(final Context context) {
        String link = createShareLink(context);
        if (TextUtils.isEmpty(link)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);

        final Dialog dialog = new Dialog(context, R.style.AcsDialog);
        View view = View.inflate(context, R.layout.sq_view_qrcode, null);

        dialog.setContentView(view);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus, so key input stays
        // with the window behind it.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        ImageView close = view.findViewById(R.id.close);
        ImageView iv_qrcode = view.findViewById(R.id.sq_qr_code);
        TextView copyAddress = view.findViewById(R.id.sq_copy_address);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The QR bitmap is generated synchronously on the calling thread at 300 pixels.
        iv_qrcode.setImageBitmap(CodeUtils.createQRCode(link, 300));
        copyAddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(context.getResources().getString(R.string.sq_cloudplay_share_link), link);
                cm.setPrimaryClip(clipData);
                Toast.makeText(context, context.getResources().getString(R.string.sq_cloudplay_share_link_copied), Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
    }

    /**
     * Chooses the base address by environment: PRO_CLUSTER, PRO and LOCAL each have their own
     * host, and any other value falls back to the cluster host. The query carries share code s,
     * client id p, an empty k, background t, subtitle d and title o. Returns null when config is
     * null.
     */
    public static String buildShareLink(String shareCode, GameConfig config) {
        if (config == null) {
            return null;
        }
        CloudAppEnv env = GameManager.getInstance().getOptions().getEnv();
        String url;
        if (env == CloudAppEnv.PRO_CLUSTER) {
            url = "https://cluster.cloudgame.example/fastcloud_h5/game.html?sqcloudsample://open/params?";
        } else if (env == CloudAppEnv.PRO) {
            url = "https://pro.cloudgame.example/fastcloud_h5/game.html?sqcloudsample://open/params?";
        } else if (env == CloudAppEnv.LOCAL) {
            url = "https://test.cloudgame.example/fastcloud_h5/game.html?sqcloudsample://open/params?";
        } else {
            url = "https://cluster.cloudgame.example/fastcloud_h5/game.html?sqcloudsample://open/params?";
        }
        return String.format(url + "s=%s&p=%s&k=%s&t=%s&d=%s&o=%s", shareCode, config.getClientId(), "", config.getBackgroundUrl(), config.getSubtitle(), config.getTitle());
    }

    /**
     * Requests a fresh share code from CloudAppClient on every call and stores the result in
     * shareLinkUrl. When no game config is loaded it returns null and leaves the previous
     * shareLinkUrl untouched.
     */
    public static String createShareLink(Context context) {
        GameConfig config = GameManager.getInstance().getGameConfig();
        if (config == null) {
            return null;
        }
        String code = CloudAppClient.share();
        shareLinkUrl = buildShareLink(code, config);
        createTphdLiveIm(context, config.getTitle(), config.getSubtitle());
        return shareLinkUrl;
    }

    public static void createTphdLiveIm(Context context, String title, String liveName) {
        Log.i(TAG," createTphdLiveIM entry " + liveName);
        if (!TextUtils.isEmpty(liveName)) {
        }
    }

    /**
     * Adds a 1 by 16 dp white vertical divider with an 8 dp right margin; updateMembers places it
     * right after the host slot.
     */
    public final void addSpaceLine() {
        View divider = new View(getContext());
        LayoutParams layoutParams = new LayoutParams(DisplayUtils.dp2px(getContext(), 1), DisplayUtils.dp2px(getContext(), 16));
        layoutParams.rightMargin = DisplayUtils.dp2px(getContext(), 8);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(getContext().getResources().getColor(android.R.color.white));
        addView(divider);
        Log.i(TAG, " add space line ");
    }

    /**
     * Used when the payload has no host, so the first slot still reads as the host. Tapping it
     * collapses or expands the row like a real host avatar, and a divider follows it.
     */
    public final void addMasterPlaceholder() {
        View masterItemView = View.inflate(getContext(), R.layout.view_circle_item_user, null);
        masterItemView.setTag("availableMaster");
        masterItemView.setOnTouchListener(new PressTouchListener(false, this));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DisplayUtils.dp2px(getContext(), 8);
        layoutParams.gravity = Gravity.CENTER;
        masterItemView.setLayoutParams(layoutParams);
        TextView tvStatus = masterItemView.findViewById(R.id.user_status);
        tvStatus.setText(R.string.user_anchor_text);
        tvStatus.setTextColor(getContext().getResources().getColor(R.color.master_color));
        addView(masterItemView);
        masterItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                animateChildren();
            }
        });
        addSpaceLine();
    }

    /**
     * With SDK auth control disabled it only dismisses the open dialog. Without a known host it
     * shows an info-only dialog. Otherwise confirming sends a control application with role
     * APPLICANT to the host's token.
     */
    public final void showApplyAuthDialog(final String applyToken) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (disableSdkAuthCtrl) {
            android.util.Log.i("TphdControlBar", "authUser not to do the switch in up layer return. ");
            return;
        }
        if (adminSlot == null) {
            dialog = new TipDialog.Builder(getContext())
                    .setIcon(R.drawable.ic_bell_white)
                    .setTitle(getResources().getString(R.string.dialog_title))
                    .setMessage("当前主播不在线，无法申请授予权限! ")
                    .setPositiveText(getResources().getString(R.string.ok))
                    .setOnPositiveClickListener(new TipDialog.OnPositiveClickListener() {
                        @Override
                        public void onClick(AlertDialog alertDialog) {
                            alertDialog.dismiss();
                        }
                    })
                    .build();
            dialog.show();
            return;
        }
        dialog = new TipDialog.Builder(getContext())
                .setIcon(R.drawable.ic_bell_white)
                .setTitle(getResources().getString(R.string.dialog_title))
                .setMessage("是否需要向主播端申请控制权限？")
                .setNegativeText(getResources().getString(R.string.dialog_cancel))
                .setPositiveText("申请授权")
                .setOnPositiveClickListener(new TipDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick(AlertDialog alertDialog) {
                        // adminSlot is read at click time, so the request goes to the host from
                        // the latest members update, not necessarily the one present when the
                        // dialog opened.
                        CloudAppClient.rightsApply("control", adminSlot.token,
                                "APPLICANT");
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Shown on the host side. Confirming adds authToken to authorizedUsers and sends the whole
     * list; for example, with A already authorized, granting B sends [A, B].
     */
    public final void showAuthDialog(final String authToken, final String authName) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Log.i(TAG, " to do authUser mIsDisableSdkAuthCtrl " + disableSdkAuthCtrl);
        if (disableSdkAuthCtrl) {
            android.util.Log.i("TphdControlBar", "authUser not to do the switch in up layer return. ");
            return;
        }
        Log.i(TAG, " to do authUser ");
        dialog = new TipDialog.Builder(getContext())
                .setIcon(R.drawable.ic_bell_white)
                .setTitle(getResources().getString(R.string.dialog_title))
                .setMessage(String.format("是否授予控制权限给您已分享出去的用户 %s, 授权后他将有权限操控您当前应用的屏幕，可以与您和其他观众进行同屏互动!", authName))
                .setNegativeText("不授权")
                .setPositiveText(getResources().getString(R.string.dialog_auth))
                .setOnPositiveClickListener(new TipDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick(AlertDialog alertDialog) {
                        // The contains check keeps a repeated grant from putting the same token
                        // into the array twice.
                        if(!authorizedUsers.contains(authToken)) {
                            authorizedUsers.add(authToken);
                        }
                        for(String userId : authorizedUsers) {
                            Log.i(TAG, "authUser ==> " + userId);
                        }
                        String[] authUsers = new String[authorizedUsers.size()];
                        authorizedUsers.toArray(authUsers);

                        CloudAppClient.rightsAdd("control", authUsers);

                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Confirming drops the token locally and cancels control for that single token, unlike the
     * grant path, which resends the full list.
     */
    public final void showRevokeDialog(final String unAuthUserToken, String authUserName) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (disableSdkAuthCtrl) {
            android.util.Log.i("TphdControlBar", "unAuthUser not to do the switch in up layer return. ");
            return;
        }
        dialog = new TipDialog.Builder(getContext())
                .setIcon(R.drawable.ic_bell_white)
                .setTitle(getResources().getString(R.string.dialog_title))
                .setMessage(String.format("确定收回您的好友 %s 的操控权限吗? 收回后他将只能观看您当前应用的屏幕，您可再次授权给他进行同屏互动", authUserName))
                .setNegativeText(getResources().getString(R.string.dialog_cancel))
                .setPositiveText(getResources().getString(R.string.dialog_un_auth))
                .setOnPositiveClickListener(new TipDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick(AlertDialog alertDialog) {
                        if(authorizedUsers.contains(unAuthUserToken)) {
                            authorizedUsers.remove(unAuthUserToken);
                        }
                        Log.i(TAG, "unAuthUser ==> " + unAuthUserToken);
                        CloudAppClient.rightsCancel("control", unAuthUserToken);
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Handles a host-side notice that someone asks for control, opening the grant dialog with
     * from.token and the uid as display name. Empty input returns early. A missing "from" or
     * "permissions" object throws a NullPointerException that the catch only logs, so no dialog
     * appears.
     */
    public void onMasterAcquireAuth(String str) {
        Log.i(TAG, "onMasterProducerAcquireAuth begin ");
        if (TextUtils.isEmpty(str)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(str);
            JSONObject fromObject = object.optJSONObject("from");
            String token = fromObject.optString("token");
            String userId = fromObject.optString("uid");
            JSONObject permObject = fromObject.optJSONObject("permissions");
            permObject.optInt("control");
            Log.i(TAG, "onMasterProducerAcquireAuth authUser " + token);
            showAuthDialog(token, userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 0 不可操控
     * 1 可操控
     */
    @SuppressLint("ResourceType")
    public void updateMembers(JSONObject jsonObject) {
        // Order matters here: dedup check, view reset, host detection and reordering, one pass
        // building avatars and list rows, then padding to four slots.
        Log.i(TAG,  "addUsers");
        if(currentUser == null) {
            currentUser = getCurrentUserInfo();
        }
        // The payload is compared as a whole string, so a change in member order alone counts as a
        // new payload and triggers a full rebuild.
        if (!TextUtils.isEmpty(lastMembersJson) && lastMembersJson.equals(jsonObject.toString())) {
            Log.i(TAG, "addUsers same with last info return");
            return;
        }

        // Recorded before the empty check, so an empty payload is remembered too and repeating it
        // is skipped.
        lastMembersJson = jsonObject.toString();
        removeAllViews();
        if (itemContainer != null) {
            itemContainer.removeAllViews();
        }
        authorizedUsers.clear();
        // The recreated children all start visible, so the collapse flag is reset to expanded to
        // keep animateChildren in step.
        setTag(null);
        setTag(R.id.key_animation, false);

        JSONArray userArray = jsonObject.optJSONArray("members");
        // Views are already cleared at this point, so an empty or missing members array leaves a
        // hidden, empty bar.
        if ((userArray == null || userArray.length() == 0)) {
            Log.i(TAG, "empty handle");
            setVisibility(GONE);
            return;
        }

        if (isShowUserAvatar) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

        setPadding(DisplayUtils.dp2px(getContext(), 16), DisplayUtils.dp2px(getContext(), 6), DisplayUtils.dp2px(getContext(), 8), DisplayUtils.dp2px(getContext(), 3));
        setBackgroundResource(R.drawable.sq_shape_tphd_avatar_bg);
        setGravity(Gravity.CENTER_VERTICAL);
        // The first payload ever seen with a single member marks this client as the host; later
        // payloads never undo it.
        if (!adminDetected && userArray.length() == 1) {
            Log.i(TAG,  "current is admin user");
            adminDetected = true;
        }


        // The snapshot is taken before memberList is cleared, so addToLocalMembers can compare ids
        // against the previous update.
        final List<MemberBean> oldUserList = copyMemberList();
        clearMemberList();
        Log.i(TAG,  "addUsers userArray = " + userArray.toString());
        final int total = userArray.length();
        boolean isExistAdmin = false;
        int adminPosition = 0;
        // Stops at the first member flagged admin, recording its index and copying its id, token
        // and uid into adminSlot.
        for (int i = 0; i < total; i++) {
            JSONObject userObj = userArray.optJSONObject(i);
            if ((userObj != null) && userObj.optBoolean("admin")) {
                isExistAdmin = true;
                adminPosition = i;
                if (adminSlot == null) {
                    adminSlot = new Slot();
                }
                adminSlot.admin = true;
                adminSlot.id = userObj.optInt("id");
                adminSlot.token = userObj.optString("token");
                adminSlot.userId = userObj.optString("uid");
                break;
            }
        }
        android.util.Log.i(TAG, "isExistAdmin " + isExistAdmin +
                ", adminPosition " + adminPosition);
        if (!isExistAdmin) {
            // 没有管理员，需要将无效的adminSlot置空
            adminSlot = null;
        }
        // Swaps the host with the first entry. For example, [a, b, H] becomes [H, b, a], so the
        // host is always built first.
        if (isExistAdmin && adminPosition != 0) {
            //如果存在管理员并且 adminPosition不是 0，要把这个管理员放在最前面
            JSONObject first = null;
            JSONObject admin = null;
            first = userArray.optJSONObject(0);
            admin = userArray.optJSONObject(adminPosition);
            // JSONArray.put with an index declares JSONException; if it is thrown, the array keeps
            // whatever order the puts already left.
            try {
                userArray.put(0, admin);
                userArray.put(adminPosition, first);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.i(TAG, " reorder exception ");
            }
        }
        // Counts filled slots, covering the host placeholder and every member, so the padding step
        // knows how many empty slots remain out of four.
        int frontSize = 0;
        for (int j = 0; j < total; j++) {
            JSONObject circle = userArray.optJSONObject(j);
            if ((circle == null)) continue;

            // Every non-null entry is recorded in memberList before its views are built, keeping
            // memberList in payload order after the swap.
            addToLocalMembers(oldUserList, circle.toString());
            final String userId = circle.optString("uid");
            final int id = circle.optInt("id");
            final String token = circle.optString("token");
            final boolean isAdmin = circle.optBoolean("admin");
            final JSONObject permissions = circle.optJSONObject("permissions");

            ViewGroup circleViewRoot = (ViewGroup) View.inflate(getContext(), R.layout.view_circle_item_user, null);
            circleViewRoot.setTag(userId);
            final TextView tvUserName = circleViewRoot.findViewById(R.id.user_name);
            ImageView ivUserPhoto = circleViewRoot.findViewById(R.id.user_photo);
            int avatar = R.mipmap.ss_tphd_user_avatar;
            ivUserPhoto.setImageResource(avatar);
            final TextView tvStatus = circleViewRoot.findViewById(R.id.user_status);
            int color = getContext().getResources().getColor(R.color.un_auth_color);
            tvStatus.setText(isAdmin ? R.string.user_anchor_text : R.string.user_audience_text);
            tvStatus.setTextColor(isAdmin ? getContext().getResources().getColor(R.color.master_color) : Color.WHITE);
            // A host alone in the session hides the bar, overriding the visibility chosen from
            // isShowUserAvatar.
            if (isAdmin && total == 1) {
                setVisibility(GONE);
            }
            // With no host in the payload, the placeholder goes before the first audience member.
            // Setting isExistAdmin true ensures it is added only once.
            if(!isAdmin && !isExistAdmin) {
                addMasterPlaceholder();
                isExistAdmin = true;
                frontSize++;
            }

            boolean hasControl = false;
            // Only control equal to 1 grants control; a missing permissions object or any other
            // value counts as no control.
            if (permissions != null && 1 == permissions.optInt("control", 0)) {
                hasControl = true;
            }
            // Only audience avatars are tinted, with auth_color for controllers and un_auth_color
            // otherwise. API 21 and later use tint lists; older versions tint the background
            // drawables directly.
            if(!isAdmin) {
                if (hasControl) {
                    color = getContext().getResources().getColor(R.color.auth_color);
                    tvStatus.setText(R.string.user_authorized_text);
                    authorizedUsers.add(token);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ivUserPhoto.setBackgroundTintList(ColorStateList.valueOf(color));
                    tvStatus.setBackgroundTintList(ColorStateList.valueOf(color));
                } else {
                    DrawableCompat.setTint(tvStatus.getBackground(), color);
                    DrawableCompat.setTint(ivUserPhoto.getBackground(), color);
                }
            }


            // Copied into a final local so the click listener captures this member's flag.
            final boolean controlled = hasControl;
            tvUserName.setVisibility(View.GONE);
            // An empty uid falls back to a default name. The name view is hidden in the row, but
            // its text still feeds the dialogs.
            String userName = TextUtils.isEmpty(userId) ? getContext().getString(R.string.user_name_text) : userId;
            tvUserName.setText(userName);
            // The host avatar toggles the collapse. An audience member without control opens the
            // grant dialog for the host, or the apply dialog for anyone else. An audience member
            // with control opens the revoke dialog for the host only.
            circleViewRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, " onClick circleViewRoot auth admin " + isAdmin + ", ctrl " + controlled);
                    if (isAdmin) {
                        animateChildren(); //管理员除了管理员自己，其他用户不显示
                    } else if(!controlled) {
                        if(isMasterUser()){
                            Log.i(TAG, " onClick circleViewRoot to authUser ");
                            showAuthDialog(token, tvUserName.getText().toString());
                        } else {
                            Log.i(TAG, " onClick circleViewRoot to applyUserAuth ");
                            showApplyAuthDialog(token);
                        }
                    } else if(isMasterUser()) {
                        showRevokeDialog(token, tvUserName.getText().toString());
                    }
                }
            });
            circleViewRoot.setOnTouchListener(new PressTouchListener(false, this));
            // The view is inflated without a parent, so its params are normally null and fresh
            // ones are created below.
            LayoutParams layoutParams = (LayoutParams) circleViewRoot.getLayoutParams();
            // 与下一个间隙
            if (j < total) {
                Log.i(TAG, " circleViewRoot  layoutParams " + j + ", count = " + total);
                if (layoutParams == null) {
                    layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                layoutParams.rightMargin = DisplayUtils.dp2px(getContext(), 8);
                layoutParams.gravity = Gravity.CENTER;
                circleViewRoot.setLayoutParams(layoutParams);
                Log.i(TAG, " set layoutParams ");
            }

            addView(circleViewRoot);
            frontSize++;
            // The divider follows the host avatar directly, which is why the host had to be moved
            // to index 0 first.
            if (isAdmin) {
                addSpaceLine();
            }

            // The bar's tag ends up holding the payload object once at least one member is built.
            setTag(jsonObject);
            Log.i(TAG, "addUsers add = " + id);
            // Builds a parallel list row for the same member, whose buttons open the grant or
            // revoke dialog without checking host status.
            final View itemView = View.inflate(getContext(), R.layout.view_item_user, null);
            itemView.setTag(userId);
            final ImageView ivUserPhotoNew = itemView.findViewById(R.id.user_photo);
            final TextView tvUserNameNew = itemView.findViewById(R.id.user_name);
            TextView tvAuthUser = itemView.findViewById(R.id.auth_user);
            TextView tvUnAuthUser = itemView.findViewById(R.id.un_auth_user);
            tvUserNameNew.setText(userName);
            ivUserPhotoNew.setImageResource(avatar);
            tvAuthUser.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAuthDialog(token, tvUserNameNew.getText().toString());
                }
            });
            tvUnAuthUser.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRevokeDialog(token, tvUserNameNew.getText().toString());
                }
            });
            if (controlled != tipShown.get()) {
                Log.i(TAG, "showTipDialog");
                tipShown.set(controlled);
            }

            // Exactly one of the two buttons is visible, matching the member's current control
            // flag.
            if (controlled) {
                tvUnAuthUser.setVisibility(View.VISIBLE);
                tvAuthUser.setVisibility(View.GONE);
            } else {
                tvUnAuthUser.setVisibility(View.GONE);
                tvAuthUser.setVisibility(View.VISIBLE);
            }
            // Members with id 0 keep their avatar but get no visible list row.
            if (id == 0) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
            if(itemContainer != null) {
                itemContainer.addView(itemView);
            }
            Log.i(TAG, "addUsers add = " + id + "complete");
        }
        // Pads the row to four slots. For example, a host plus one audience member gives frontSize
        // 2, adding placeholders tagged availableAvatar0 and availableAvatar1. With four or more
        // slots filled, size is zero or negative and nothing is added.
        int size = 4 - frontSize;
        for(int k = 0; k < size; k++) {
            View masterItemView = View.inflate(getContext(), R.layout.view_circle_item_user, null);
            masterItemView.setTag("availableAvatar" + k);
            masterItemView.setOnTouchListener(new PressTouchListener(false, this));
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DisplayUtils.dp2px(getContext(), 8);
            layoutParams.gravity = Gravity.CENTER;
            masterItemView.setLayoutParams(layoutParams);
            TextView tvStatus = masterItemView.findViewById(R.id.user_status);
            tvStatus.setText(R.string.user_audience_text);
            tvStatus.setTextColor(Color.WHITE);
            addView(masterItemView);
        }
        // Safe to clear here because addToLocalMembers has finished comparing against the
        // snapshot.
        oldUserList.clear();
        // Raises the bar above its siblings in the parent so the avatars are drawn on top.
        bringToFront();
    }

    public final void clearMemberList() {
        if (memberList != null) {
            memberList.clear();
        }
    }

    public boolean isAdminUser() {
        return adminDetected;
    }

    /**
     * Returns the live list, the same instance that updateMembers clears and refills.
     */
    public List<MemberBean> getListMemberBean() {
        return this.memberList;
    }

    /**
     * Returns the first member flagged new in payload order, or null when every member was already
     * present last time.
     */
    public MemberBean getNewUser() {
        for (MemberBean bean : memberList) {
            if (bean.isNewAdd()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Host status comes from the hasAdmin flag in the user info, not from adminDetected.
     */
    public boolean isMasterUser() {
        if(currentUser != null) {
            Log.i(TAG, "isMasterUser " + currentUser.admin);
            return currentUser.admin;
        } else {
            return false;
        }
    }

    /**
     * Deserializes one member with Gson and flags it new unless a bean from the previous update
     * has the same id. Matching uses the id only, so a changed uid or permission on the same id
     * still counts as an existing member.
     */
    public final void addToLocalMembers(List<MemberBean> oldLocalMembers, String obj) {
        if (TextUtils.isEmpty(obj)) {
            return;
        }
        MemberBean newMember = new Gson().fromJson(obj, MemberBean.class);
        boolean isOldUser = false;
        if (newMember != null

        ) {
            Log.i(TAG, "addToLocalMembers");
            for (MemberBean oldBean : oldLocalMembers) {
                if (oldBean == null) {
                    continue;
                }
                if (oldBean.getId() == newMember.getId()

                ) {
                    isOldUser = true;
                    break;
                }
            }
        }

        if (!isOldUser) {
            Log.i(TAG, "addToLocalMembers new User");
            newMember.setNewAdd(true);
        } else {
            newMember.setNewAdd(false);
        }
        memberList.add(newMember);
        Log.i(TAG, "addToLocalMembers userList " + memberList.size());
    }

    /**
     * 将旧的成员列表保存,为了管理新老成员信息
     */
    public final List<MemberBean> copyMemberList() {
        // Copies only the list, not the beans, so clearing memberList afterwards leaves this
        // snapshot intact.
        final List<MemberBean> oldUserList = new ArrayList<>(memberList.size());
        for (MemberBean bean : memberList) {
            oldUserList.add(bean);
        }
        return oldUserList;
    }

    /**
     * 禁用SDK内部处理多人互动权限切换功能
     */
    public void setDisableSdkAuthCtrl(boolean isDisableCloudAppAuthCtrl) {
        // When true, all three show-dialog methods only dismiss the open dialog and return,
        // leaving permission changes to the caller.
        this.disableSdkAuthCtrl = isDisableCloudAppAuthCtrl;
    }

    public void setIsShowUserAvatar(boolean isShow) {
        // Takes effect on the next update that is not skipped as a duplicate; the current
        // visibility is left as is.
        isShowUserAvatar = isShow;
    }

    /**
     * Fades every child except index 0, the host slot. A collapsed row fades in from 0.3 to 1
     * after becoming visible; an expanded row fades to 0.3 and then turns GONE. The flag flips
     * when the last child is scheduled.
     */
    public final void animateChildren() {
        if(getChildCount() < 1) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        // The 1-to-1 alpha on the bar changes nothing and only gives the set a root; each
        // builder.after call schedules a child fade to run before it, so all children fade
        // together.
        AnimatorSet.Builder builder = set.play(ObjectAnimator.ofFloat(this, "alpha",1, 1));
        for(int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if(child != null) {
                // A missing tag counts as expanded, so the first tap collapses the row.
                if(getTag(R.id.key_animation) != null && (boolean) getTag(R.id.key_animation)) {// 当前已隐藏，执行显示
                    ObjectAnimator animator = ObjectAnimator.ofFloat(child, "alpha", 0.3f, 1f).setDuration(300);
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            child.setVisibility(View.VISIBLE);
                        }
                    });
                    if(i == getChildCount()-1) {
                        setTag(R.id.key_animation, false);
                    }
                    builder.after(animator);
                } else {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(child, "alpha", 1f, 0.3f).setDuration(300);
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            child.setVisibility(GONE);
                        }
                    });
                    if(i == getChildCount()-1) {
                        setTag(R.id.key_animation, true);
                    }
                    builder.after(animator);
                }
            }
        }
        set.start();
    }

    /**
     * True only for the host, and only while the bar is shown.
     */
    public boolean canControlBar() {
        return isMasterUser() && getVisibility() == VISIBLE;
    }
}
