// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the in-memory store behind every service of NIMClient.
package com.netease.nimlib.sdk.memory;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.netease.nimlib.sdk.superteam.SuperTeamServiceObserver;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import android.os.Handler;
import android.os.Looper;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the logged-in account, profiles, sessions with their messages, unread counts, teams, super
 * teams and their members, and the registered observers. Calls answer at once and observers are
 * told on the calling thread, after the store has changed.
 */
public final class MemoryIm {
    private static MemoryIm instance = new MemoryIm();

    public static synchronized MemoryIm get() {
        return instance;
    }

    /** Forgets everything (for a test's own setup). */
    public static synchronized void reset() {
        instance = new MemoryIm();
    }

    /** The IM server's profiles of the app's accounts: each account's name as the app's backend keeps it (its user's nickname), null for an account it does not know. */
    private static volatile java.util.function.Function<String, String> serverNames = who -> null;

    /** The app's backend tells the IM server where its accounts' names are kept (kept across {@link #reset}). */
    public static void serverProfiles(java.util.function.Function<String, String> names) {
        serverNames = names;
    }

    static String serverName(String who) {
        return serverNames.apply(who);
    }

    private final Map<Class<?>, Object> services = new HashMap<>();

    private String account;
    private String chattingKey;
    private long nextServerId = 1;
    private final Map<String, UserRecord> users = new LinkedHashMap<>();
    private final Map<String, List<MessageRecord>> sessions = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final Map<String, TeamRecord> teams = new LinkedHashMap<>();
    private final Map<String, LinkedHashMap<String, MemberRecord>> members = new HashMap<>();
    /** The app's parser of custom message bodies, the last one registered. */
    private MsgAttachmentParser parser;

    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> contactObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<StatusCode>> onlineObservers = new CopyOnWriteArrayList<>();
    private final TeamObservers<Team, TeamMember> teamObservers = new TeamObservers<>();
    private final TeamObservers<SuperTeam, SuperTeamMember> superTeamObservers = new TeamObservers<>();

    private MemoryIm() {
        services.put(MsgService.class, new Messages());
        services.put(MsgServiceObserve.class, new MessageObservers());
        services.put(TeamService.class, new Teams());
        services.put(TeamServiceObserver.class, teamObservers);
        services.put(SuperTeamService.class, new SuperTeams());
        services.put(SuperTeamServiceObserver.class, superTeamObservers);
        services.put(UserService.class, new Users());
        services.put(AuthService.class, new Auth());
        services.put(AuthServiceObserver.class, (AuthServiceObserver) (observer, register) -> register(onlineObservers, observer, register));
    }

    public <T> T service(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("no service " + clazz.getName());
        }
        return clazz.cast(service);
    }

    public synchronized String currentAccount() {
        return account;
    }

    /** The profile name of the account, or null. */
    synchronized String nameOf(String account) {
        UserRecord user = account == null ? null : users.get(account);
        return user == null ? null : user.name;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static String key(String sessionId, SessionTypeEnum type) {
        return (type == null ? SessionTypeEnum.None : type).getValue() + "/" + sessionId;
    }

    private static String teamKey(boolean superTeam, String teamId) {
        return key(teamId, superTeam ? SessionTypeEnum.SUPER_TEAM : SessionTypeEnum.Team);
    }

    private static <T> void tell(List<Observer<T>> observers, T event) {
        for (Observer<T> observer : observers) {
            observer.onEvent(event);
        }
    }

    private static <T> void register(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    /** The stored message with msg's uuid in msg's session, or null. */
    private MessageRecord stored(IMMessage msg) {
        if (msg == null) {
            return null;
        }
        List<MessageRecord> list = sessions.get(key(msg.getSessionId(), msg.getSessionType()));
        if (list != null) {
            for (MessageRecord record : list) {
                if (record.getUuid().equals(msg.getUuid())) {
                    return record;
                }
            }
        }
        return null;
    }

    private MessageRecord findByUuid(String uuid) {
        for (List<MessageRecord> list : sessions.values()) {
            for (MessageRecord record : list) {
                if (record.getUuid().equals(uuid)) {
                    return record;
                }
            }
        }
        return null;
    }

    private static MessageRecord asRecord(IMMessage msg) {
        if (msg instanceof MessageRecord) {
            return (MessageRecord) msg;
        }
        throw new IllegalArgumentException("not a message made by MessageBuilder: " + msg);
    }

    /** Adds the message to its session in time order (after those of the same time) and gives it a server id. */
    private void store(MessageRecord msg) {
        String sessionKey = key(msg.getSessionId(), msg.getSessionType());
        List<MessageRecord> list = sessions.get(sessionKey);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(sessionKey, list);
        }
        int at = list.size();
        while (at > 0 && list.get(at - 1).getTime() > msg.getTime()) {
            at--;
        }
        list.add(at, msg);
        if (msg.getServerId() == 0) {
            msg.setServerId(nextServerId++);
        }
        String from = msg.getFromAccount();
        if (from != null && !users.containsKey(from)) {
            users.put(from, new UserRecord(from, msg.getFromNick()));
        }
    }

    private ContactRecord contact(String sessionKey) {
        List<MessageRecord> list = sessions.get(sessionKey);
        if (list == null || list.isEmpty()) {
            return null;
        }
        Integer count = unread.get(sessionKey);
        return new ContactRecord(list.get(list.size() - 1), count == null ? 0 : count);
    }

    private List<RecentContact> contactOf(IMMessage msg) {
        ContactRecord contact;
        synchronized (this) {
            contact = contact(key(msg.getSessionId(), msg.getSessionType()));
        }
        return contact == null ? Collections.<RecentContact>emptyList()
                : Collections.<RecentContact>singletonList(contact);
    }

    private void tellContact(IMMessage msg) {
        List<RecentContact> changed = contactOf(msg);
        if (!changed.isEmpty()) {
            tell(contactObservers, changed);
        }
    }

    /** The code the team's server refuses a message with when its sender may not speak there (see {@link #refused}). */
    static final int RES_MUTED = 803;

    /** Sends (or receives) msg: stores it and tells the observers. A muted member's team message is refused. */
    private InvocationFuture<Void> send(IMMessage message, boolean resend) {
        MessageRecord msg = asRecord(message);
        boolean incoming;
        synchronized (this) {
            if (msg.getFromAccount() == null) {
                msg.setFromAccount(account);
            }
            incoming = msg.getFromAccount() != null && !msg.getFromAccount().equals(account);
            if (!incoming && refused(msg)) {
                return DoneFuture.failure(RES_MUTED);
            }
            UserRecord sender = users.get(msg.getFromAccount());
            if (msg.getFromNick() == null && sender != null) {
                msg.setFromNick(sender.name); // the server names the sender by their profile
            }
            msg.setDirect(incoming ? MsgDirectionEnum.In : MsgDirectionEnum.Out);
            msg.setStatus(incoming ? MsgStatusEnum.unread : MsgStatusEnum.success);
            if (stored(msg) == null) {
                store(msg);
                String sessionKey = key(msg.getSessionId(), msg.getSessionType());
                boolean counts = msg.getConfig() == null || msg.getConfig().enableUnreadCount;
                if (incoming && counts && !sessionKey.equals(chattingKey)) {
                    Integer count = unread.get(sessionKey);
                    unread.put(sessionKey, count == null ? 1 : count + 1);
                }
            }
        }
        if (incoming) {
            tell(receiveObservers, Collections.<IMMessage>singletonList(msg));
        } else {
            tell(statusObservers, msg);
        }
        tellContact(msg);
        return DoneFuture.success(null);
    }

    /** Whether the team refuses its member's message: the member is muted, or the whole team is and they do not manage it. */
    private boolean refused(MessageRecord msg) {
        boolean superTeam = msg.getSessionType() == SessionTypeEnum.SUPER_TEAM;
        if (!superTeam && msg.getSessionType() != SessionTypeEnum.Team) {
            return false;
        }
        TeamRecord team = team(superTeam, msg.getSessionId());
        MemberRecord member = member(superTeam, msg.getSessionId(), msg.getFromAccount());
        return team != null && member != null && member.inTeam
                && (member.mute || team.isAllMute() && member.type == TeamMemberType.Normal);
    }

    /** Messages of the anchor's session beside the anchor, nearest first. */
    private synchronized List<IMMessage> query(IMMessage anchor, QueryDirectionEnum direction, long toTime,
                                               int limit, List<MsgTypeEnum> types) {
        List<IMMessage> result = new ArrayList<>();
        if (anchor == null) {
            return result;
        }
        List<MessageRecord> list = sessions.get(key(anchor.getSessionId(), anchor.getSessionType()));
        if (list == null) {
            return result;
        }
        boolean old = direction != QueryDirectionEnum.QUERY_NEW;
        int at = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUuid().equals(anchor.getUuid())) {
                at = i;
                break;
            }
        }
        if (at < 0) {
            // An anchor that is not stored stands at its time; time 0 going old means "from the newest".
            long time = anchor.getTime();
            if (old) {
                at = list.size();
                if (time > 0) {
                    while (at > 0 && list.get(at - 1).getTime() > time) {
                        at--;
                    }
                }
            } else {
                at = 0;
                while (at < list.size() && list.get(at).getTime() < time) {
                    at++;
                }
                at--;
            }
        }
        int step = old ? -1 : 1;
        for (int i = at + step; i >= 0 && i < list.size() && result.size() < limit; i += step) {
            MessageRecord msg = list.get(i);
            if (toTime > 0 && (old ? msg.getTime() < toTime : msg.getTime() > toTime)) {
                break;
            }
            if (types == null || types.isEmpty() || types.contains(msg.getMsgType())) {
                result.add(msg);
            }
        }
        return result;
    }

    // ---- teams ---------------------------------------------------------------------------------

    /**
     * The IM server's side of a join that the app's backend makes (a user entering a circle): the account joins the
     * team, made by the server's admin account with that name when new, and the team observers hear of it on the main
     * thread, as the SDK tells them. The account's profile takes the user's nickname ([nick]) the backend registered it with.
     */
    public void serverAddMember(String teamId, String name, String who, String nick) {
        TeamRecord team;
        MemberRecord added;
        synchronized (this) {
            team = team(false, teamId);
            if (team == null) {
                team = new TeamRecord(false, teamId, "admin");
                team.name = name;
                teams.put(teamKey(false, teamId), team);
                members.put(teamKey(false, teamId), new LinkedHashMap<String, MemberRecord>());
            }
            added = addMember(team, who, TeamMemberType.Normal, null);
            users.get(who).name = nick;
        }
        if (added == null) {
            return;
        }
        TeamRecord joined = team;
        new Handler(Looper.getMainLooper()).post(() -> {
            tellTeamUpdate(joined);
            tellMembers(false, Collections.singletonList(added), false);
        });
    }

    /**
     * The IM server's side of a message the app's backend posts in a team from one of its accounts (a circle's history,
     * there before a user enters): the sender joins the team as in {@link #serverAddMember}, and the custom message's
     * body is read with the app's registered attachment parser when the app reads it (no body: a text message), sent at
     * [time] (0: now). History: no unread count, no observer told; [live]: it arrives now, the receive observers hear of
     * it on the main thread. Returns the message's uuid.
     */
    public String serverPost(String teamId, String name, String from, String nick, String content, String body, long time, boolean live) {
        serverAddMember(teamId, name, from, nick);
        MessageRecord msg;
        synchronized (this) {
            msg = incoming(teamId, body == null ? MsgTypeEnum.text : MsgTypeEnum.custom, content, from, nick);
            if (body != null) {
                msg.setAttachmentBody(body);
            }
            if (time > 0) {
                msg.setTime(time);
            }
            store(msg);
        }
        if (live) {
            MessageRecord arrived = msg;
            new Handler(Looper.getMainLooper()).post(() -> {
                tell(receiveObservers, Collections.<IMMessage>singletonList(arrived));
                tellContact(arrived);
            });
        }
        return msg.getUuid();
    }

    /** A team message of [type] that [from] sent, as the server hands it on: read. */
    private static MessageRecord incoming(String teamId, MsgTypeEnum type, String content, String from, String nick) {
        MessageRecord msg = new MessageRecord(teamId, SessionTypeEnum.Team, type);
        msg.setContent(content);
        msg.setFromAccount(from);
        msg.setFromNick(nick);
        msg.setDirect(MsgDirectionEnum.In);
        msg.setStatus(MsgStatusEnum.read);
        return msg;
    }

    /** A custom message's body read by the registered parser, null without one. */
    synchronized com.netease.nimlib.sdk.msg.attachment.MsgAttachment parse(String body) {
        return parser == null ? null : parser.parse(body);
    }

    /**
     * The IM server's side of a room manager the app's backend names: the member (who joins as in
     * {@link #serverAddMember}) manages the team.
     */
    public void serverAddManager(String teamId, String name, String who, String nick) {
        serverAddMember(teamId, name, who, nick);
        synchronized (this) {
            member(false, teamId, who).type = TeamMemberType.Manager;
        }
    }

    /**
     * The IM server's side of a mute the app's backend makes (a room manager mutes a member, or the
     * member's mute ends): as TeamService.muteTeamMember, its notification in the team, told on the
     * main thread.
     */
    public void serverMute(String teamId, String who, boolean mute) {
        synchronized (this) {
            MemberRecord member = member(false, teamId, who);
            if (member != null && member.mute == mute) {
                return; // as it is already
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> service(TeamService.class).muteTeamMember(teamId, who, mute));
    }

    /** As {@link #serverPost}, a picture (at url) a member sent in the team's history. */
    public void serverPostImage(String teamId, String name, String from, String nick, String url) {
        serverAddMember(teamId, name, from, nick);
        synchronized (this) {
            MessageRecord msg = incoming(teamId, MsgTypeEnum.image, "[图片]", from, nick);
            com.netease.nimlib.sdk.msg.attachment.ImageAttachment image = new com.netease.nimlib.sdk.msg.attachment.ImageAttachment();
            image.setUrl(url);
            image.setExtension(url.substring(url.lastIndexOf('.') + 1));
            msg.setAttachment(image);
            store(msg);
        }
    }

    /** The IM server's side of the account signing in on another device: it is signed out here, its status observers hear KICKOUT on the main thread. */
    public void serverKickOut() {
        synchronized (this) {
            account = null;
            chattingKey = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> tell(onlineObservers, StatusCode.KICKOUT));
    }

    synchronized int memberCount(TeamRecord team) {
        int count = 0;
        Map<String, MemberRecord> map = members.get(teamKey(team.superTeam, team.getId()));
        if (map != null) {
            for (MemberRecord member : map.values()) {
                if (member.inTeam) {
                    count++;
                }
            }
        }
        return count;
    }

    synchronized boolean isMember(TeamRecord team, String account) {
        MemberRecord member = member(team.superTeam, team.getId(), account);
        return member != null && member.inTeam;
    }

    private MemberRecord member(boolean superTeam, String teamId, String account) {
        Map<String, MemberRecord> map = members.get(teamKey(superTeam, teamId));
        return map == null || account == null ? null : map.get(account);
    }

    private TeamRecord team(boolean superTeam, String teamId) {
        return teams.get(teamKey(superTeam, teamId));
    }

    /** The team, made now when unknown (the logged-in account, if any, becomes its owner). */
    private TeamRecord teamOrNew(boolean superTeam, String teamId) {
        TeamRecord team = team(superTeam, teamId);
        if (team == null) {
            team = new TeamRecord(superTeam, teamId, account);
            teams.put(teamKey(superTeam, teamId), team);
            members.put(teamKey(superTeam, teamId), new LinkedHashMap<String, MemberRecord>());
            if (account != null) {
                addMember(team, account, TeamMemberType.Owner, null);
            }
        }
        return team;
    }

    /** Adds or re-admits the account; null when it is already in. */
    private MemberRecord addMember(TeamRecord team, String who, TeamMemberType type, String invitor) {
        Map<String, MemberRecord> map = members.get(teamKey(team.superTeam, team.getId()));
        MemberRecord member = map.get(who);
        if (member != null && member.inTeam) {
            return null;
        }
        member = MemberRecord.create(team.superTeam, team.getId(), who, type, invitor);
        map.put(who, member);
        if (!users.containsKey(who)) {
            users.put(who, new UserRecord(who, null));
        }
        return member;
    }

    /** Stores a team notification from the logged-in account and returns it for delivery. */
    private MessageRecord notification(TeamRecord team, NotificationAttachment attachment) {
        MessageRecord msg = new MessageRecord(team.getId(),
                team.superTeam ? SessionTypeEnum.SUPER_TEAM : SessionTypeEnum.Team, MsgTypeEnum.notification);
        msg.setAttachment(attachment);
        msg.setDirect(MsgDirectionEnum.In);
        msg.setStatus(MsgStatusEnum.success);
        store(msg);
        return msg;
    }

    private static NotificationType type(boolean superTeam, NotificationType normal, NotificationType forSuper) {
        return superTeam ? forSuper : normal;
    }

    private void tellNotification(MessageRecord msg) {
        tell(receiveObservers, Collections.<IMMessage>singletonList(msg));
        tellContact(msg);
    }

    @SuppressWarnings("unchecked")
    private <T, M> TeamObservers<T, M> observersOf(boolean superTeam) {
        return (TeamObservers<T, M>) (TeamObservers<?, ?>) (superTeam ? superTeamObservers : teamObservers);
    }

    @SuppressWarnings("unchecked")
    private <T> void tellTeamUpdate(TeamRecord team) {
        TeamObservers<T, ?> observers = observersOf(team.superTeam);
        tell(observers.teamUpdate, Collections.singletonList((T) team));
    }

    @SuppressWarnings("unchecked")
    private <M> void tellMembers(boolean superTeam, List<MemberRecord> changed, boolean removed) {
        if (changed.isEmpty()) {
            return;
        }
        TeamObservers<?, M> observers = observersOf(superTeam);
        tell(removed ? observers.memberRemove : observers.memberUpdate, (List<M>) (List<?>) changed);
    }

    /** The team operations, the same for both kinds; T and M are the kind's team and member types. */
    private class TeamOps<T, M> {
        private final boolean superTeam;

        TeamOps(boolean superTeam) {
            this.superTeam = superTeam;
        }

        @SuppressWarnings("unchecked")
        public List<T> queryTeamListBlock() {
            List<T> result = new ArrayList<>();
            synchronized (MemoryIm.this) {
                for (TeamRecord team : teams.values()) {
                    if (team.superTeam == superTeam && isMember(team, account)) {
                        result.add((T) team);
                    }
                }
            }
            return result;
        }

        public InvocationFuture<List<T>> queryTeamList() {
            return DoneFuture.success(queryTeamListBlock());
        }

        @SuppressWarnings("unchecked")
        public T queryTeamBlock(String teamId) {
            synchronized (MemoryIm.this) {
                return (T) team(superTeam, teamId);
            }
        }

        public InvocationFuture<T> queryTeam(String teamId) {
            T team = queryTeamBlock(teamId);
            return team == null ? DoneFuture.<T>failure(ResponseCode.RES_ENONEXIST) : DoneFuture.success(team);
        }

        @SuppressWarnings("unchecked")
        private List<M> members(String teamId, boolean mutedOnly) {
            List<M> result = new ArrayList<>();
            synchronized (MemoryIm.this) {
                Map<String, MemberRecord> map = MemoryIm.this.members.get(teamKey(superTeam, teamId));
                if (map != null) {
                    for (MemberRecord member : map.values()) {
                        if (member.inTeam && (!mutedOnly || member.mute)) {
                            result.add((M) member);
                        }
                    }
                }
            }
            return result;
        }

        public InvocationFuture<List<M>> queryMemberList(String teamId) {
            synchronized (MemoryIm.this) {
                if (team(superTeam, teamId) == null) {
                    return DoneFuture.failure(ResponseCode.RES_ENONEXIST);
                }
            }
            return DoneFuture.success(members(teamId, false));
        }

        @SuppressWarnings("unchecked")
        public M queryTeamMemberBlock(String teamId, String who) {
            synchronized (MemoryIm.this) {
                return (M) member(superTeam, teamId, who);
            }
        }

        public InvocationFuture<M> queryTeamMember(String teamId, String who) {
            M member = queryTeamMemberBlock(teamId, who);
            return member == null ? DoneFuture.<M>failure(ResponseCode.RES_ENONEXIST) : DoneFuture.success(member);
        }

        public List<M> queryMutedTeamMembers(String teamId) {
            return members(teamId, true);
        }

        /**
         * The account joins at once whatever the team's verify type, and the postscript is
         * dropped. In the SDK, a team whose verify type asks for approval only receives an
         * application that its owner or managers must pass. An unknown team is also made here,
         * with the account as its owner, while the SDK fails for a team that does not exist.
         */
        @SuppressWarnings("unchecked")
        public InvocationFuture<T> applyJoinTeam(String teamId, String postscript) {
            TeamRecord team;
            MemberRecord joined;
            MessageRecord note = null;
            synchronized (MemoryIm.this) {
                if (account == null) {
                    return DoneFuture.failure(ResponseCode.RES_EXCEPTION);
                }
                boolean known = team(superTeam, teamId) != null;
                team = teamOrNew(superTeam, teamId);
                joined = known ? addMember(team, account, TeamMemberType.Normal, null) : member(superTeam, teamId, account);
                if (joined != null) {
                    note = notification(team, new MemberChangeAttachment(
                            type(superTeam, NotificationType.PassTeamApply, NotificationType.SUPER_TEAM_APPLY_PASS),
                            Collections.singletonList(account)));
                }
            }
            if (joined != null) {
                tellTeamUpdate(team);
                tellMembers(superTeam, Collections.singletonList(joined), false);
                tellNotification(note);
            }
            return DoneFuture.success((T) team);
        }

        /**
         * No check is made of the caller's rights or the team's invite mode, and an unknown team
         * is made on the spot. In the SDK, only members that the invite mode allows may invite,
         * and a team that does not exist fails. Invitees also join at once here, rather than
         * receiving an invitation they may have to accept under the team's be-invite mode.
         */
        public InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts) {
            TeamRecord team;
            List<MemberRecord> added = new ArrayList<>();
            List<String> names = new ArrayList<>();
            MessageRecord note = null;
            synchronized (MemoryIm.this) {
                team = teamOrNew(superTeam, teamId);
                if (accounts != null) {
                    for (String who : accounts) {
                        MemberRecord member = who == null ? null : addMember(team, who, TeamMemberType.Normal, account);
                        if (member != null) {
                            added.add(member);
                            names.add(who);
                        }
                    }
                }
                if (!added.isEmpty()) {
                    note = notification(team, new MemberChangeAttachment(
                            type(superTeam, NotificationType.InviteMember, NotificationType.SUPER_TEAM_INVITE), names));
                }
            }
            if (note != null) {
                tellTeamUpdate(team);
                tellMembers(superTeam, added, false);
                tellNotification(note);
            }
            return DoneFuture.success(names);
        }

        /** Takes the accounts out of the team, with a notification of the given type. */
        private InvocationFuture<Void> leave(String teamId, List<String> accounts, NotificationType type) {
            TeamRecord team;
            List<MemberRecord> removed = new ArrayList<>();
            List<String> names = new ArrayList<>();
            boolean me = false;
            MessageRecord note = null;
            synchronized (MemoryIm.this) {
                team = team(superTeam, teamId);
                if (team == null) {
                    return DoneFuture.failure(ResponseCode.RES_ENONEXIST);
                }
                if (accounts != null) {
                    for (String who : accounts) {
                        MemberRecord member = member(superTeam, teamId, who);
                        if (member != null && member.inTeam) {
                            member.inTeam = false;
                            removed.add(member);
                            names.add(who);
                            me |= who.equals(account);
                        }
                    }
                }
                if (!removed.isEmpty()) {
                    note = notification(team, new MemberChangeAttachment(type, names));
                }
            }
            if (note != null) {
                tellMembers(superTeam, removed, true);
                tellNotification(note);
                if (me) {
                    TeamObservers<Object, ?> observers = observersOf(superTeam);
                    tell(observers.teamRemove, (Object) team);
                } else {
                    tellTeamUpdate(team);
                }
            }
            return DoneFuture.success(null);
        }

        /**
         * Any account may remove any member here, the owner included. In the SDK only the owner
         * and managers may remove members, and managers may not remove the owner or other
         * managers.
         */
        public InvocationFuture<Void> removeMembers(String teamId, List<String> accounts) {
            return leave(teamId, accounts,
                    type(superTeam, NotificationType.KickMember, NotificationType.SUPER_TEAM_KICK));
        }

        /**
         * Any member may quit here, the owner too. In the SDK the owner cannot quit a team and
         * must first hand it over or dismiss it.
         */
        public InvocationFuture<Void> quitTeam(String teamId) {
            String me = currentAccount();
            if (me == null) {
                return DoneFuture.failure(ResponseCode.RES_EXCEPTION);
            }
            return leave(teamId, Collections.singletonList(me),
                    type(superTeam, NotificationType.LeaveTeam, NotificationType.SUPER_TEAM_LEAVE));
        }

        /**
         * No rights are checked, so any account may mute or unmute any member, while the SDK
         * allows this only to the owner and managers.
         */
        public InvocationFuture<Void> mute(String teamId, List<String> accounts, boolean mute) {
            List<MemberRecord> changed = new ArrayList<>();
            List<String> names = new ArrayList<>();
            MessageRecord note = null;
            synchronized (MemoryIm.this) {
                TeamRecord team = team(superTeam, teamId);
                if (team == null) {
                    return DoneFuture.failure(ResponseCode.RES_ENONEXIST);
                }
                if (accounts != null) {
                    for (String who : accounts) {
                        MemberRecord member = member(superTeam, teamId, who);
                        if (member == null || !member.inTeam) {
                            return DoneFuture.failure(ResponseCode.RES_ENONEXIST);
                        }
                        member.mute = mute;
                        changed.add(member);
                        names.add(who);
                    }
                }
                if (!changed.isEmpty()) {
                    note = notification(team, new MuteMemberAttachment(
                            type(superTeam, NotificationType.MuteTeamMember, NotificationType.SUPER_TEAM_MUTE_TLIST),
                            names, mute));
                }
            }
            if (note != null) {
                tellMembers(superTeam, changed, false);
                tellNotification(note);
            }
            return DoneFuture.success(null);
        }

        /**
         * Any account may change any field here. The SDK checks the caller against the team's
         * update mode, and against the extension update mode for the extension.
         */
        public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
            TeamRecord team;
            MessageRecord note;
            synchronized (MemoryIm.this) {
                team = team(superTeam, teamId);
                if (team == null) {
                    return DoneFuture.failure(ResponseCode.RES_ENONEXIST);
                }
                if (!set(team, field, value)) {
                    return DoneFuture.failure(ResponseCode.RES_EXCEPTION);
                }
                Map<TeamFieldEnum, Object> fields = new LinkedHashMap<>();
                fields.put(field, value);
                note = notification(team, new UpdateTeamAttachment(
                        type(superTeam, NotificationType.UpdateTeam, NotificationType.SUPER_TEAM_UPDATE_T_INFO), fields));
            }
            tellTeamUpdate(team);
            tellNotification(note);
            return DoneFuture.success(null);
        }

        public InvocationFuture<Void> updateMyTeamNick(String teamId, String nick) {
            MemberRecord member;
            synchronized (MemoryIm.this) {
                member = member(superTeam, teamId, account);
                if (member == null || !member.inTeam) {
                    return DoneFuture.failure(ResponseCode.RES_ENONEXIST);
                }
                member.teamNick = nick;
            }
            tellMembers(superTeam, Collections.singletonList(member), false);
            return DoneFuture.success(null);
        }
    }

    /** Sets one field; false when the field or the value's type does not fit. */
    private static boolean set(TeamRecord team, TeamFieldEnum field, Object value) {
        if (field == null) {
            return false;
        }
        switch (field) {
            case Name: team.name = (String) value; return true;
            case ICON: team.icon = (String) value; return true;
            case Introduce: team.introduce = (String) value; return true;
            case Announcement: team.announcement = (String) value; return true;
            case Extension: team.extension = (String) value; return true;
            case Ext_Server: team.extServer = (String) value; return true;
            case VerifyType:
                if (!(value instanceof VerifyTypeEnum)) return false;
                team.verifyType = (VerifyTypeEnum) value;
                return true;
            case InviteMode:
                if (!(value instanceof TeamInviteModeEnum)) return false;
                team.inviteMode = (TeamInviteModeEnum) value;
                return true;
            case BeInviteMode:
                if (!(value instanceof TeamBeInviteModeEnum)) return false;
                team.beInviteMode = (TeamBeInviteModeEnum) value;
                return true;
            case TeamUpdateMode:
                if (!(value instanceof TeamUpdateModeEnum)) return false;
                team.updateMode = (TeamUpdateModeEnum) value;
                return true;
            case TeamExtensionUpdateMode:
                if (!(value instanceof TeamExtensionUpdateModeEnum)) return false;
                team.extensionUpdateMode = (TeamExtensionUpdateModeEnum) value;
                return true;
            case AllMute:
                if (!(value instanceof TeamAllMuteModeEnum)) return false;
                team.muteMode = (TeamAllMuteModeEnum) value;
                return true;
            default:
                return false;
        }
    }

    // ---- services ------------------------------------------------------------------------------

    private final class Messages implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
            // The resend flag is passed on but never read, so a resent message is handled like any
            // other send. In the SDK the flag marks a retry of a message whose first send failed.
            return send(msg, resend);
        }

        @Override
        public InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount) {
            MessageRecord msg = asRecord(message);
            synchronized (MemoryIm.this) {
                msg.setFromAccount(fromAccount);
                boolean mine = fromAccount == null ? account == null : fromAccount.equals(account);
                msg.setDirect(mine ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
                msg.setStatus(MsgStatusEnum.success);
                if (stored(msg) == null) {
                    store(msg);
                }
            }
            return DoneFuture.success(null);
        }

        @Override
        public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
            MessageRecord msg = asRecord(message);
            synchronized (MemoryIm.this) {
                if (stored(msg) == null) {
                    store(msg);
                }
            }
            if (notify) {
                tell(receiveObservers, Collections.<IMMessage>singletonList(msg));
                tellContact(msg);
            }
            return DoneFuture.success(null);
        }

        @Override
        public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
            MessageRecord msg = asRecord(message);
            synchronized (MemoryIm.this) {
                if (stored(msg) == null) {
                    msg.setTime(time);
                }
            }
            return saveMessageToLocal(msg, notify);
        }

        @Override
        public void updateIMMessageStatus(IMMessage msg) {
            updateIMMessage(msg);
            tell(statusObservers, msg);
        }

        @Override
        public void updateIMMessage(IMMessage msg) {
            synchronized (MemoryIm.this) {
                MessageRecord record = stored(msg);
                if (record != null && record != msg) {
                    record.copyFrom(msg);
                }
            }
        }

        @Override
        public void deleteChattingHistory(IMMessage msg) {
            synchronized (MemoryIm.this) {
                MessageRecord record = stored(msg);
                if (record != null) {
                    sessions.get(key(msg.getSessionId(), msg.getSessionType())).remove(record);
                }
            }
        }

        @Override
        public void clearChattingHistory(String sessionId, SessionTypeEnum sessionType) {
            synchronized (MemoryIm.this) {
                sessions.remove(key(sessionId, sessionType));
                unread.remove(key(sessionId, sessionType));
            }
        }

        @Override
        public void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
            ContactRecord contact;
            synchronized (MemoryIm.this) {
                String sessionKey = key(sessionId, sessionType);
                Integer count = unread.remove(sessionKey);
                contact = count == null || count == 0 ? null : contact(sessionKey);
            }
            if (contact != null) {
                tell(contactObservers, Collections.<RecentContact>singletonList(contact));
            }
        }

        @Override
        public void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
            synchronized (MemoryIm.this) {
                chattingKey = sessionId == null ? null : key(sessionId, sessionType);
            }
            if (sessionId != null) {
                clearUnreadCount(sessionId, sessionType);
            }
        }

        @Override
        public int getTotalUnreadCount() {
            synchronized (MemoryIm.this) {
                int total = 0;
                for (int count : unread.values()) {
                    total += count;
                }
                return total;
            }
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            synchronized (MemoryIm.this) {
                MemoryIm.this.parser = parser;
            }
        }

        @Override
        public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
            List<IMMessage> result = new ArrayList<>();
            synchronized (MemoryIm.this) {
                if (uuids != null) {
                    for (String uuid : uuids) {
                        MessageRecord record = findByUuid(uuid);
                        if (record != null) {
                            result.add(record);
                        }
                    }
                }
            }
            return result;
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
            return DoneFuture.success(queryMessageListByUuidBlock(uuids));
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                    int limit, boolean asc) {
            List<IMMessage> result = query(anchor, direction, 0, limit, null);
            // nearest first is newest first going old; asc wants oldest first
            if (asc == (direction != QueryDirectionEnum.QUERY_NEW)) {
                Collections.reverse(result);
            }
            return DoneFuture.success(result);
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListByTypes(List<MsgTypeEnum> types, IMMessage anchor,
                                                                         long toTime, QueryDirectionEnum direction,
                                                                         int limit, boolean persist) {
            return DoneFuture.success(query(anchor, direction, toTime, limit, types));
        }

        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
                                                                          QueryDirectionEnum direction,
                                                                          MsgTypeEnum[] types) {
            return DoneFuture.success(query(anchor, direction, toTime, limit,
                    types == null ? null : Arrays.asList(types)));
        }

        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
            // persist is ignored here, and the history comes from the same in-memory store. In the
            // SDK this call fetches history from the server, and persist decides whether the
            // fetched messages are also saved locally.
            return DoneFuture.success(query(anchor, QueryDirectionEnum.QUERY_OLD, 0, limit, null));
        }

        @Override
        public List<RecentContact> queryRecentContactsBlock() {
            List<RecentContact> result = new ArrayList<>();
            synchronized (MemoryIm.this) {
                for (String sessionKey : sessions.keySet()) {
                    ContactRecord contact = contact(sessionKey);
                    if (contact != null) {
                        result.add(contact);
                    }
                }
            }
            Collections.sort(result, (a, b) -> Long.compare(b.getTime(), a.getTime()));
            return result;
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            return DoneFuture.success(queryRecentContactsBlock());
        }

        @Override
        public RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
            synchronized (MemoryIm.this) {
                return contact(key(contactId, sessionType));
            }
        }
    }

    private final class MessageObservers implements MsgServiceObserve {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            register(receiveObservers, observer, register);
        }

        @Override
        public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
            register(statusObservers, observer, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            register(contactObservers, observer, register);
        }
    }

    /** The observers of one team kind; serves as both TeamServiceObserver and SuperTeamServiceObserver. */
    private static final class TeamObservers<T, M> implements TeamServiceObserver, SuperTeamServiceObserver {
        final List<Observer<List<T>>> teamUpdate = new CopyOnWriteArrayList<>();
        final List<Observer<T>> teamRemove = new CopyOnWriteArrayList<>();
        final List<Observer<List<M>>> memberUpdate = new CopyOnWriteArrayList<>();
        final List<Observer<List<M>>> memberRemove = new CopyOnWriteArrayList<>();

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void add(List list, Observer observer, boolean register) {
            MemoryIm.register(list, observer, register);
        }

        @Override
        public void observeTeamUpdate(Observer observer, boolean register) {
            add(teamUpdate, observer, register);
        }

        @Override
        public void observeTeamRemove(Observer observer, boolean register) {
            add(teamRemove, observer, register);
        }

        @Override
        public void observeMemberUpdate(Observer observer, boolean register) {
            add(memberUpdate, observer, register);
        }

        @Override
        public void observeMemberRemove(Observer observer, boolean register) {
            add(memberRemove, observer, register);
        }
    }

    private final class Teams implements TeamService {
        private final TeamOps<Team, TeamMember> ops = new TeamOps<>(false);

        @Override public InvocationFuture<List<Team>> queryTeamList() { return ops.queryTeamList(); }
        @Override public List<Team> queryTeamListBlock() { return ops.queryTeamListBlock(); }
        @Override public InvocationFuture<Team> queryTeam(String teamId) { return ops.queryTeam(teamId); }
        @Override public Team queryTeamBlock(String teamId) { return ops.queryTeamBlock(teamId); }
        @Override public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) { return ops.queryMemberList(teamId); }
        @Override public InvocationFuture<TeamMember> queryTeamMember(String teamId, String account) { return ops.queryTeamMember(teamId, account); }
        @Override public TeamMember queryTeamMemberBlock(String teamId, String account) { return ops.queryTeamMemberBlock(teamId, account); }
        @Override public List<TeamMember> queryMutedTeamMembers(String teamId) { return ops.queryMutedTeamMembers(teamId); }
        @Override public InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) { return ops.applyJoinTeam(teamId, postscript); }
        @Override public InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts) { return ops.addMembers(teamId, accounts); }
        @Override public InvocationFuture<Void> removeMembers(String teamId, List<String> accounts) { return ops.removeMembers(teamId, accounts); }
        @Override public InvocationFuture<Void> quitTeam(String teamId) { return ops.quitTeam(teamId); }
        @Override public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) { return ops.updateTeam(teamId, field, value); }
        @Override public InvocationFuture<Void> updateMyTeamNick(String teamId, String nick) { return ops.updateMyTeamNick(teamId, nick); }

        @Override
        public InvocationFuture<Void> muteTeamMember(String teamId, String account, boolean mute) {
            return ops.mute(teamId, Collections.singletonList(account), mute);
        }
    }

    private final class SuperTeams implements SuperTeamService {
        private final TeamOps<SuperTeam, SuperTeamMember> ops = new TeamOps<>(true);

        @Override public InvocationFuture<List<SuperTeam>> queryTeamList() { return ops.queryTeamList(); }
        @Override public List<SuperTeam> queryTeamListBlock() { return ops.queryTeamListBlock(); }
        @Override public InvocationFuture<SuperTeam> queryTeam(String teamId) { return ops.queryTeam(teamId); }
        @Override public SuperTeam queryTeamBlock(String teamId) { return ops.queryTeamBlock(teamId); }
        @Override public InvocationFuture<List<SuperTeamMember>> queryMemberList(String teamId) { return ops.queryMemberList(teamId); }
        @Override public InvocationFuture<SuperTeamMember> queryTeamMember(String teamId, String account) { return ops.queryTeamMember(teamId, account); }
        @Override public SuperTeamMember queryTeamMemberBlock(String teamId, String account) { return ops.queryTeamMemberBlock(teamId, account); }
        @Override public List<SuperTeamMember> queryMutedTeamMembers(String teamId) { return ops.queryMutedTeamMembers(teamId); }
        @Override public InvocationFuture<SuperTeam> applyJoinTeam(String teamId, String postscript) { return ops.applyJoinTeam(teamId, postscript); }
        @Override public InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts) { return ops.addMembers(teamId, accounts); }
        @Override public InvocationFuture<Void> removeMembers(String teamId, List<String> accounts) { return ops.removeMembers(teamId, accounts); }
        @Override public InvocationFuture<Void> quitTeam(String teamId) { return ops.quitTeam(teamId); }
        @Override public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) { return ops.updateTeam(teamId, field, value); }
        @Override public InvocationFuture<Void> updateMyTeamNick(String teamId, String nick) { return ops.updateMyTeamNick(teamId, nick); }

        @Override
        public InvocationFuture<Void> muteTeamMembers(String teamId, ArrayList<String> accounts, boolean mute) {
            return ops.mute(teamId, accounts, mute);
        }

        @Override
        public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
            return send(msg, resend);
        }
    }

    private final class Users implements UserService {
        @Override
        public NimUserInfo getUserInfo(String who) {
            synchronized (MemoryIm.this) {
                return who == null ? null : users.get(who);
            }
        }

        @Override
        public List<NimUserInfo> getUserInfoList(List<String> accounts) {
            List<NimUserInfo> result = new ArrayList<>();
            synchronized (MemoryIm.this) {
                if (accounts != null) {
                    for (String who : accounts) {
                        UserRecord user = who == null ? null : users.get(who);
                        if (user != null) {
                            result.add(user);
                        }
                    }
                }
            }
            return result;
        }

        @Override
        public List<NimUserInfo> getAllUserInfo() {
            synchronized (MemoryIm.this) {
                return new ArrayList<NimUserInfo>(users.values());
            }
        }

        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            return DoneFuture.success(getUserInfoList(accounts));
        }

        @Override
        public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
            synchronized (MemoryIm.this) {
                UserRecord me = account == null ? null : users.get(account);
                if (me == null) {
                    return DoneFuture.failure(ResponseCode.RES_EXCEPTION);
                }
                for (Map.Entry<UserInfoFieldEnum, Object> field : fields.entrySet()) {
                    Object value = field.getValue();
                    switch (field.getKey()) {
                        case Name: me.name = (String) value; break;
                        case AVATAR: me.avatar = (String) value; break;
                        case EXTEND:
                            me.extension = value instanceof Map ? Json.fromMap((Map<?, ?>) value) : (String) value;
                            break;
                        // Fields other than the name, avatar and extension, such as gender,
                        // signature or birthday, are dropped here, while the SDK stores them in
                        // the profile.
                        default: break;
                    }
                }
            }
            return DoneFuture.success(null);
        }
    }

    private final class Auth implements AuthService {
        /** No server: any account and token are accepted, and the account is recorded. */
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            synchronized (MemoryIm.this) {
                if (info == null || info.getAccount() == null || info.getAccount().isEmpty()) {
                    return DoneFuture.failure(ResponseCode.RES_EXCEPTION);
                }
                account = info.getAccount();
                chattingKey = null;
                if (!users.containsKey(account)) {
                    users.put(account, new UserRecord(account, null));
                }
            }
            return DoneFuture.success(info);
        }

        @Override
        public void logout() {
            synchronized (MemoryIm.this) {
                account = null;
                chattingKey = null;
            }
        }
    }
}
