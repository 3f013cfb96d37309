// Stand-in for the app's HTTP backend: the answers, read from backend/data and shaped as the app's beans read them, with the writes kept in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/** Answers one request: a handler for the paths the jobs read by their parameters or write to, a fixed answer from
 *  responses.json, the empty envelope known.tsv names for the path, or an error envelope for a path it does not know. */
final class Backend {

    /** A 1x1 grey PNG, the answer to every img/ path. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGOYOXPmfwAGZQLLvyH1xAAAAABJRU5ErkJggg==");

    /** The package of the stand-in's app release, an empty zip archive padded past 10 KB by its comment: the answer to every apk/ path but the games'. */
    private static final byte[] APK = new byte[22 + 16384];
    static {
        APK[0] = 'P'; APK[1] = 'K'; APK[2] = 5; APK[3] = 6;
        APK[20] = 0; APK[21] = 0x40; // comment length 16384, little-endian
    }
    /** The packages served by name (apk/<name>): a game's is the archive the build packed from its packageName (backend/apk/,
     *  its manifest alone), which the package manager reads, padded past 10 KB by its zip comment; any other name gets APK. */
    private static final Map<String, byte[]> APKS = new java.util.concurrent.ConcurrentHashMap<>();

    private static byte[] apk(String name) {
        return APKS.computeIfAbsent(name, n -> {
            try (InputStream in = Backend.class.getResourceAsStream("/backend/apk/" + n)) {
                if (in == null) return APK;
                byte[] zip = in.readAllBytes();
                byte[] padded = java.util.Arrays.copyOf(zip, zip.length + 16384);
                padded[zip.length - 2] = 0; padded[zip.length - 1] = 0x40; // its end record's comment length: 16384, little-endian
                return padded;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }
    /** The latest release of the app (its version code and name): offered to an app that reports an older version. */
    static final int RELEASE_CODE = 200;
    private static final String RELEASE_NAME = "2.0.0";

    private final String base;
    private final List<JsonObject> games = new ArrayList<>();
    private final List<JsonObject> tags = new ArrayList<>();
    private final JsonObject responses;
    private final JsonObject settings;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final Map<String, String> known = new HashMap<>();

    // what the jobs write, kept while it runs
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** Verification strings a checked SMS code gave, by the user they belong to. */
    private final Map<String, JsonObject> verifications = new HashMap<>();
    private final Set<Integer> reserved = new HashSet<>();
    private final Set<Integer> followed = new HashSet<>();
    private final Set<String> liked = new HashSet<>();
    private final Set<String> focused = new HashSet<>();
    private final Map<String, Integer> messageSwitches = new HashMap<>();
    /** The SMS notices switched, as "userKey|code" -> open (1) or not (0). */
    private final Map<String, Integer> noticeStates = new HashMap<>();
    private final Set<String> serverReminders = new HashSet<>();
    private final Set<String> feedbackVouchers = new HashSet<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> replies = new ArrayList<>();
    /** Coins tipped to posts (addReward): articleId, userId, coins. */
    private final List<JsonObject> rewards = new ArrayList<>();
    private final List<JsonObject> myGifts = new ArrayList<>();
    /** Vouchers the users claimed: voucher id, user id and the game user it went to. */
    private final List<JsonObject> myVouchers = new ArrayList<>();
    /** a game's gifts claimed, by "userId|uniqueCode": code, recordId, copied */
    private final Map<String, JsonObject> giftClaims = new HashMap<>();
    private final List<JsonObject> welfareApplies = new ArrayList<>();
    /** Rebate points spent on prizes, per application record. */
    private final Map<String, Double> rebatePointsSpent = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(5000);
    /** Circle sign-ins: "userId:communityId" -> the days (epoch days) signed. */
    private final Map<String, Set<Long>> signs = new HashMap<>();
    /** Circles entered (their chat teams joined), as "userId|tid", in the order entered. */
    private final Set<String> joinedCircles = new java.util.LinkedHashSet<>();
    /** The forum page's pinned circles (community ids, in order) by user id; the first three circles until edited. */
    private final Map<String, List<Integer>> topCommunities = new HashMap<>();
    /** Default sub-accounts: "userId:gameId" -> the account chosen. */
    private final Map<String, JsonObject> defaultSubAccounts = new HashMap<>();
    /** New-user gift: the users (ids, "guest" signed out) who downloaded a game, and who drew the gift. */
    private final Set<String> newUserDownloads = new HashSet<>();
    private final Set<String> barJoins = new HashSet<>(); // user id / shortcut-bar activity id
    private final Set<String> newUserDrawn = new HashSet<>();
    /** Reserved games to download by themselves, as "userKey|gameId"; the last download status reported, by the same key. */
    private final Set<String> appointed = new HashSet<>();
    private final Map<String, Integer> downloadReports = new HashMap<>();
    /** user|game of each game a user finished downloading or installing (a report 5 or 6): 玩过的 */
    private final Set<String> playedGames = new HashSet<>();
    /** Sub-accounts recycled (gameUserIds). */
    private final Set<String> recycled = new HashSet<>();
    /** The red packets posted in the circles (redpackets.json) by id, and the shares taken of each, in order: user, award, createTime. */
    private final Map<Integer, JsonObject> redPackets = new HashMap<>();
    private final Map<Integer, List<JsonObject>> redPacketShares = new HashMap<>();
    /** The circles (tids) whose chat history was posted, on the first entering of each; when each packet was posted. */
    private final Set<String> postedCircles = new HashSet<>();
    private final Map<Integer, Long> redPacketPosted = new HashMap<>();
    /** The emoji replies under chat messages, by message uuid: emoji (label), accid, nickName, replyTime, oldest first. */
    private final Map<String, List<JsonObject>> emojiReplies = new HashMap<>();
    /** The emojis each user collected (emojiId, collectId, url), newest first, by user key. */
    private final Map<String, List<JsonObject>> myEmojis = new HashMap<>();
    /** Forum managers: communityId -> userId -> the actions allowed (authCodes), from users.json "manages". */
    private final Map<String, Map<String, JsonArray>> managers = new HashMap<>();
    /** Posts and replies a manager hid, and the places a manager moved posts up (+) or down (-) the feed. */
    private final Set<String> hidden = new HashSet<>();
    private final Map<String, Integer> ranks = new HashMap<>();
    /** Posts whose replies a manager locked; authors a manager muted, until when (ms). */
    private final Set<String> locked = new HashSet<>();
    private final Map<String, Long> mutedUntil = new HashMap<>();
    /** The members muted in a circle chat (tid|accid), until when (ms): from users.json chatMutes (minutes from the start) and its managers' mutes. */
    private final Map<String, Long> chatMutedUntil = new HashMap<>();
    /** Follows of users (focusmembers), oldest first: follower and followed user ids. */
    private final List<JsonObject> fans = new ArrayList<>();
    /** Reports of chat messages (reportUser). */
    private final List<JsonObject> reports = new ArrayList<>();
    /** Collects, oldest first, as "userId|businessType|businessId" (type 0 a post, 1 a game review). */
    private final Set<String> collects = new java.util.LinkedHashSet<>();
    /** Try-play queues: the place each "userKey|gameId" holds (0: its turn came); mini-game gift codes by "userKey|gameId". */
    private final Map<String, Integer> tryPlayQueue = new HashMap<>();
    private final Map<String, String> miniGameCodes = new HashMap<>();
    /** Message centre: the categories deleted and the messages read, as "userKey|type" and "userKey|id". */
    private final Set<String> deletedMessageTypes = new HashSet<>();
    private final Set<String> readMessages = new HashSet<>();

    Backend(String baseUrl) {
        this.base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        for (JsonElement e : items("games.json")) games.add(e.getAsJsonObject());
        for (JsonElement e : items("tags.json")) tags.add(e.getAsJsonObject());
        for (JsonElement e : items("users.json")) users.add(e.getAsJsonObject());
        for (JsonObject u : users) if (u.has("manages")) for (Map.Entry<String, JsonElement> m : u.getAsJsonObject("manages").entrySet())
            managers.computeIfAbsent(m.getKey(), k -> new HashMap<>()).put(u.get("id").getAsString(), m.getValue().getAsJsonArray());
        for (JsonObject u : users) if (u.has("chatMutes")) for (Map.Entry<String, JsonElement> m : u.getAsJsonObject("chatMutes").entrySet())
            chatMutedUntil.put(m.getKey() + "|acc" + u.get("id").getAsString(), System.currentTimeMillis() + m.getValue().getAsLong() * 60_000L);
        for (JsonElement e : items("posts.json")) posts.add(e.getAsJsonObject());
        // a post's replies it starts with ("replies"), their pictures ("pics") image names served under img/
        for (JsonObject post : posts) if (post.has("replies")) for (JsonElement e : post.remove("replies").getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("articleId", post.get("articleId").getAsString());
            JsonArray urls = new JsonArray();
            for (String name : r.get("pics").getAsString().split(",")) urls.add(img(name));
            r.add("pics", urls);
            replies.add(r);
        }
        for (JsonElement e : items("comments.json")) comments.add(e.getAsJsonObject());
        for (JsonElement e : items("redpackets.json")) redPackets.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        responses = load("responses.json").getAsJsonObject();
        settings = load("settings.json").getAsJsonObject();
        for (String line : text("known.tsv").split("\n")) {
            String[] f = line.trim().split("\t");
            if (f.length == 2 && !line.startsWith("#")) known.put(f[0], f[1]);
        }
        try { // the IM server names each user's account (acc<id>) by their nickname as kept here (no IM when run alone, without Android)
            com.netease.nimlib.sdk.memory.MemoryIm.serverProfiles(this::imName);
        } catch (LinkageError e) {
            // run alone
        }
    }

    /** The nickname of the user whose IM account this is (not locked: the IM reads it on the app's threads while a request may hold this backend). */
    private String imName(String account) {
        for (JsonObject u : new ArrayList<>(users)) if (account.equals("acc" + u.get("id").getAsString())) return u.get("nickname").getAsString();
        return null;
    }

    // ---------------------------------------------------------------- dispatch

    synchronized Reply answer(String method, String rawPath, Map<String, String> p) {
        String path = rawPath.replaceAll("^/+", "").replaceAll("/+$", "");
        if (path.startsWith("img/")) return new Reply(200, "image/png", PNG);
        if (path.startsWith("apk/")) return new Reply(200, "application/vnd.android.package-archive", apk(path.substring(4)));
        if (path.startsWith("h5/")) { // an H5 game's page (h5/<game id>), with the game's name
            JsonObject g = gameById(num(path.substring(3), 0));
            if (g == null || !"h5".equals(kind(g))) return new Reply(404, "text/plain; charset=utf-8", "no such game".getBytes(StandardCharsets.UTF_8));
            return new Reply(200, "text/html; charset=utf-8", text("h5game.html").replace("{{name}}", g.get("name").getAsString()).getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("appapi/")) path = path.substring("appapi/".length());
        JsonObject handled = handle(path, p);
        if (handled != null) return Reply.json(handled);
        if (responses.has(path) && !path.startsWith("_")) return Reply.json(responses.getAsJsonObject(path).deepCopy());
        String kind = known.get(path);
        if (kind != null) return Reply.json(empty(kind));
        return Reply.json(error(404, "no such endpoint: " + path));
    }

    private JsonObject handle(String path, Map<String, String> p) {
        switch (path) {
            // app start
            case "appdevice/init": return ok("data", obj("guestid", p.getOrDefault("guestid", "guest-" + ids.incrementAndGet())));
            case "setting/getByCode": return setting(p);
            case "getConfigByCode": return setting(p);
            // home feed
            case "home/getTemplates":
            case "getRecomTop":
                return templates();
            case "home/gethomepagedata": return homePageData(p);
            case "home/gethomecardpage": return homeCards(p);
            case "rankinglist/tag/list": return rankTags();
            case "rankinglist/tag/gamepage": return rankGames(p);
            case "game/getSingleSpreadGame": return ok("data", game(gameOf(p)));
            // search
            case "search/searchgamenew": return search(p);
            case "search/getSearchHotKey": return hotKeys();
            case "search/searchHotGame": return ok("dataList", gameList(games.subList(0, 6)));
            case "search/hotgame": return ok("dataPage", page(gameList(games.subList(0, 6)), p));
            // game detail
            case "game/getGameDetail":
            case "getGameInfo":
                return gameDetail(p);
            case "game/getGameReserve": { JsonObject g = gameOf(p); return g == null ? error(1, "no such game") : ok("data", detail(g)); }
            case "game/getGameRankingTagList": return ok("dataList", gameTags(gameOf(p)));
            case "game/reserve": return reserve(p);
            case "game/follow": return follow(p);
            // reserved games to download by themselves once online (flag 1 asks, 0 takes back), and the downloads' reports
            case "appointGame":
            case "autoDownloadGame/reserve": return appoint(p);
            case "autoDownloadGame/getDownloadData": return appointedDownload(p);
            case "reportDownloadStatus": {
                String key = userKey(p) + "|" + first(p, "pfgameId");
                int status = num(first(p, "downloadStatus"), 0);
                downloadReports.put(key, status);
                if (status == 5 || status == 6) playedGames.add(key); // whatever reports arrive after it (the app sends them in parallel)
                return ok();
            }
            case "gamesort/myreserve": { // MyReserveGamesResult reads gameScreens as a number
                JsonArray mine = gameList(byIds(reserved));
                mine.forEach(g -> g.getAsJsonObject().addProperty("gameScreens", 0));
                return ok("dataPage", page(mine, p));
            }
            case "rechargeGameList": { // the games this user played (as 玩过的), each taking platform coins; the list pops when there are any
                JsonArray played = new JsonArray();
                for (JsonObject g : playedBy(p)) {
                    JsonObject r = obj("gameName", g.get("name").getAsString(), "gameIcon", img("g" + g.get("id").getAsInt()));
                    r.addProperty("gameId", g.get("id").getAsInt());
                    played.add(r);
                }
                JsonObject r = ok("dataPage", page(played, p));
                r.addProperty("isPop", played.size() == 0 ? 0 : 1);
                return r;
            }
            case "gamesort/mygamelist": { // 玩过的: the games this user finished downloading or installing (a report 5 or 6)
                Set<Integer> played = new HashSet<>();
                for (JsonObject g : playedBy(p)) played.add(g.get("id").getAsInt());
                return ok("dataPage", page(gameList(byIds(played)), p));
            }
            case "gamesort/getfollowgamelist":
            case "getMyFollowGames": return ok("dataPage", page(gameList(byIds(followed)), p));
            // the games' packages (my games scans which are installed) and the installed ones' cards by id
            case "game/getGameUserAllPackageName": {
                JsonArray list = new JsonArray();
                for (JsonObject g : games) { JsonObject o = obj("packageName", g.get("packageName").getAsString()); o.addProperty("gameId", g.get("id").getAsInt()); list.add(o); }
                return ok("dataList", list);
            }
            case "getGamesInfo": {
                Set<Integer> ids = new HashSet<>();
                for (JsonElement e : JsonParser.parseString(p.getOrDefault("gameIdList", "[]")).getAsJsonArray()) ids.add(e.getAsInt());
                JsonObject d = new JsonObject();
                d.add("result", gameList(byIds(ids)));
                return ok("data", d);
            }
            case "game/getGroupGames": return groupGames(p);
            // the H5 games' float: the sub-account each listed game is played under, the chosen one or the first
            case "getPlayingGameTrumpetNames": {
                JsonObject u = userOf(p);
                JsonArray list = new JsonArray();
                if (u != null) for (JsonElement e : JsonParser.parseString(p.getOrDefault("gameIdList", "[]")).getAsJsonArray()) {
                    JsonArray roles = subAccountsOf(u, e.getAsString());
                    JsonObject role = defaultSubAccounts.getOrDefault(u.get("id").getAsString() + ":" + e.getAsString(), roles.isEmpty() ? null : roles.get(0).getAsJsonObject());
                    if (role == null) continue;
                    JsonObject o = obj("nickName", role.get("roleName").getAsString());
                    o.addProperty("gameId", e.getAsInt());
                    list.add(o);
                }
                return ok("dataList", list);
            }
            // classify / discover / new games
            case "category/tag/list": return ok("dataList", tagList());
            case "category/tag/gamepage": return ok("data", page(gameList(byTag(p)), p));
            case "category/kc/gamepage": return ok("data", page(gameList(games), p));
            case "getCategoryPageData": return ok("data", page(gameList(games), p)); // the gift category's zone
            case "category/startservice/gamepage": { // the new-games tab's open-server list reads the page itself
                JsonObject page = page(newGames(true, p), p), r = ok("data", page);
                page.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
                return r;
            }
            case "category/starttest/gamepage": return ok("data", page(newGames(false, p), p));
            case "discover/gameList": return ok("dataPage", page(gameList(byCart(p)), p));
            case "newGameReserve/getGameList": return ok("dataPage", page(gameList(online(false)), p));
            case "userLikeTag/userLikeTagSuggest": return likeTagSuggest(p);
            // a topic (专题) by its id, which is a tag id: that tag's games as game cards
            case "subjectfront/newgetappsubjectrelbyid": return topic(p);
            case "subjectfront/getSubjectLabelContentList": { // the page's contents load apart from the topic: its cards
                JsonObject t = topic(p);
                return t.has("data") ? ok("data", t.getAsJsonObject("data").get("contentList")) : t;
            }
            // the app's update checks (About; Main on each resume): the latest release when the asking app's version is older
            case "version/userCheck": case "version/check": return release(p);
            case "userLikeTag/getAppUserLikeGameList": return ok("data", gameList(games.subList(0, 4)));
            case "home/getNewGameCard": return newGameCards();
            case "chosenCard/getChosenCards": return homeCards(p);
            // comments
            case "getCommentGuide": { // 写评价's quick-review guides (_commentGuides), each with its icon
                JsonArray list = new JsonArray(), guides = responses.getAsJsonArray("_commentGuides");
                for (int i = 0; i < guides.size(); i++) { JsonObject o = obj("guideContent", guides.get(i).getAsString(), "guideIcon", img("guide" + (i + 1))); o.addProperty("id", i + 1); list.add(o); }
                return ok("dataList", list);
            }
            case "comment/getgamecomment": return gameComments(p);
            case "comment/getAppUserCommentGiftStatus": return commentGiftStatus(p);
            case "comment/addorupdatecomment": return addComment(p);
            case "comment/getcommentdetail": return commentDetail(p);
            case "comment/deletecomment": return deleteComment(p);
            case "comment/praise": return praise("comment", p);
            // community
            case "community/getBrowseRecommendCommunityCommentList": return ok("dataPage", page(postList(p), p));
            case "getCommunityArticleList": { // a circle's posts by section (moduleId) in the order asked (orderType); a circle's communityId is its game's id
                Map<String, String> q = new HashMap<>(p);
                String circle = q.remove("communityId");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject post : postList(q)) if (post.get("gameId").getAsString().equals(circle)) list.add(post);
                return ok("dataPage", page(ordered(list, num(first(p, "orderType"), 1)), p));
            }
            case "getCommunityCommentOrder":
            case "community/getCommunityCommentOrder": { // the orders a circle's posts can be listed in (_commentOrders), the first one current
                JsonArray list = responses.getAsJsonArray("_commentOrders").deepCopy();
                for (int i = 0; i < list.size(); i++) list.get(i).getAsJsonObject().addProperty("nowOrderType", i == 0);
                return ok("dataList", list);
            }
            case "community/getMyFocusCommentList": return ok("dataPage", page(focusedPosts(p), p));
            case "community/getcommunitydetail": return postDetail(p);
            case "community/searchCommunityComment": return ok("dataPage", page(searchPosts(p), p));
            case "community/addorupdatecommunity": return addPost(p);
            case "community/getcommentreplynestlist":
            case "community/getcommentreplynestdetail":
                return ok("data", page(replyList(p), p));
            case "community/getCommentReplyNestItem": { // one reply (articleId) as its post's or floor's list gives it, with its models
                String id = first(p, "articleId");
                for (JsonObject r : replies) if (r.get("replyId").getAsString().equals(id))
                    for (JsonObject o : replyList(Map.of("articleId", r.get("articleId").getAsString()))) if (o.get("articleId").getAsString().equals(id)) return ok("data", o);
                return error(1, "回复不存在");
            }
            case "community/praise": return praise("community", p);
            case "community/userBusinessCollect": return collect(p);
            case "community/getUserBusinessCollectList": return ok("dataPage", page(collectedPosts(p), p));
            case "membersinfo/details": return memberDetails(p);
            case "membersinfo/getuserpublisharticlelist": return ok("dataPage", page(publishedPosts(p), p));
            case "membersinfo/getmembersfanslist": return mentionable(p);
            case "membersinfo/getuserpublishcommentlist": return ok("dataPage", page(publishedReviews(p), p));
            case "membersinfo/getUserReplyCommentList": return ok("dataPage", page(publishedReplies(p), p));
            case "vote/getVoteDetail":
            case "vote/increaseUserVote":
            case "vote/cancelUserVote": return vote(path, p);
            case "community/postComment/getUserFocusCommunityPage": return ok("dataPage", page(focusedOf("community"), p));
            // the community lists: the recommended list's banner and topic icons, a circle's topic icons,
            // hot posts, managers and chat bottom bar, the circles of the games a user plays
            case "communityBanner/getList": return ok("dataList", communityBanners());
            case "getRecTopIconList": { JsonArray list = new JsonArray(); for (JsonObject t : tags) list.add(topicIcon(t)); return ok("dataList", list); }
            case "community/square/getIconList": return circleIcons(gameById(num(first(p, "communityId"), 0)));
            case "community/gethotbotlist": return hotPosts(p);
            case "getCircleAdminRoleLimit": return circleManagers(circleGame(p));
            case "yunXinImApp/imGroupBottomBar": return circleBottomBar(circleGame(p));
            case "yunXinImApp/getHbRedPoint": { // the entered circles with a red packet the user can still open
                JsonArray tids = new JsonArray();
                for (JsonObject hb : redPackets.values()) {
                    String tid = hb.get("roomName").getAsString();
                    if (joinedCircles.contains(userKey(p) + "|" + tid) && shareOf(hb, userKey(p)) == null
                            && sharesOf(hb).size() < hb.get("hbNumber").getAsInt() && !tids.contains(new JsonPrimitive(tid))) tids.add(tid);
                }
                JsonObject r = ok("data", tids), result = new JsonObject();
                result.addProperty("canStartHbEngine", false);
                result.add("userIds", tids.deepCopy());
                r.add("result", result);
                return r;
            }
            case "community/postComment/getUserInPlayCommunityList": {
                JsonArray list = new JsonArray();
                for (JsonObject g : playedBy(p)) { JsonObject c = forumCommunity(g); c.addProperty("inPlaying", 1); list.add(c); }
                return ok("dataList", list);
            }
            case "community/postComment/getSearchNullCommuntiySetting": { // the hottest circle, offered when a typed search finds none
                JsonObject best = null;
                for (JsonObject g : games) if (best == null || heat(g) > heat(best)) best = g;
                return ok("data", forumCommunity(best));
            }
            case "community/focuscommunity": return focus("community", p);
            case "membersinfo/focusmembers": return focus("member", p);
            case "community/focusPage/getFocusUsers": return userOf(p) == null ? error(1001, "请先登录") : ok("dataPage", page(focusedOf("member"), p));
            case "community/focusPage/getFocusCommunities": return userOf(p) == null ? error(1001, "请先登录") : ok("dataPage", page(focusedOf("community"), p));
            case "memberTitleLevel/getMemberTitleDetail": return memberTitle(p);
            case "squareApp/recommendCircle": return ok("dataPage", page(circles(), p));
            case "squareApp/myInterestCircle": return myCircles(p);
            case "yunXinImApp/swapCommentId": return circleRoom(p, false);
            case "yunXinImApp/gameIdswapTid": { JsonObject g = gameOf(p); return g == null ? error(1, "no such circle") : ok("data", obj("tid", "t" + g.get("id").getAsString())); } // a game's circle: its team t<gameId>
            case "yunXinImApp/getRoomDetail": { JsonObject g = circleGame(p); return g == null ? error(1, "no such circle") : ok("data", obj("id", p.get("tid"), "name", g.get("name").getAsString() + "圈")); } // a circle's team: its settings show its name
            case "yunXinImApp/getEnterRoomInfo": { JsonObject d = new JsonObject(); d.addProperty("enterType", 1); return ok("data", d); }
            case "yunXinImApp/enterRoom": return circleRoom(p, true);
            case "yunXinImApp/getRoomNoticeList": return roomNotices(p);
            case "yunXinImApp/getShortcutBarList": return shortcutBar(p);
            case "yunXinImApp/joinBarActivity": {
                if (userOf(p) == null) return error(1001, "请先登录");
                JsonObject r = barJoins.add(userKey(p) + "/" + first(p, "shortcutBarId")) ? ok() : error(1, "已报名");
                if (r.get("code").getAsInt() == 0) r.addProperty("message", "报名成功");
                return r;
            }
            case "yunXinImApp/imMessage2Comment": return messageToPost(p);
            case "yunXinImApp/imGoodRecommend": return goodRecommend(p);
            case "yunXinImApp/communityCheckUserManager": // a forum's managers, or without one a circle chat's (by tid)
                return managerOf(p, first(p, "communityId", "tid"));
            case "community/operateManageCommunityComment": return managePost(p);
            case "community/getLockCommunityCommentReason": { // the lock reasons, numbered from 1 (type)
                JsonArray list = new JsonArray(), reasons = responses.getAsJsonArray("_lockReasons");
                for (int i = 0; i < reasons.size(); i++) { JsonObject o = obj("reason", reasons.get(i).getAsString()); o.addProperty("type", i + 1); list.add(o); }
                return ok("dataList", list);
            }
            case "community/lockCommunityComment": return lockPost(p);
            case "community/moveCommunityModule": return movePost(p);
            case "yunXinImApp/communityMuteUser": return muteAuthor(p);
            case "yunXinImApp/communityCheckUserMute": { // whether the post's (commentId) author is muted now
                JsonObject post = postById(first(p, "commentId")), d = new JsonObject();
                d.addProperty("mute", post != null && mutedUntil.getOrDefault(post.get("userId").getAsString(), 0L) > System.currentTimeMillis());
                d.addProperty("allMute", false);
                return ok("data", d);
            }
            case "community/deleteAppCommunityComment": { // the author deletes their own post (commentId) with its replies
                JsonObject u = userOf(p), post = postById(first(p, "commentId"));
                if (u == null) return error(1001, "请先登录");
                if (post == null) return error(1, "帖子不存在");
                if (!post.get("userId").getAsString().equals(u.get("id").getAsString())) return error(1, "只能删除自己的帖子");
                posts.remove(post);
                replies.removeIf(r -> r.get("articleId").getAsString().equals(post.get("articleId").getAsString()));
                JsonObject r = ok("data", new JsonPrimitive(""));
                r.addProperty("message", "删除成功");
                return r;
            }
            case "yunXinImApp/reportUser": return reportUser(p);
            // a circle chat's manager mutes a member, a sender (or a manager) recalls a message; a member's page by IM account
            case "yunXinImApp/userMuteManagement": return muteInChat(p);
            case "yunXinImApp/messageRecall": return recallInChat(p);
            case "membersinfo/getuserresume": {
                for (JsonObject u : users) if (("acc" + u.get("id").getAsString()).equals(first(p, "accid"))) return ok("data", obj("openid", "open-" + u.get("id").getAsString()));
                return error(1, "用户不存在");
            }
            case "message/listv3": return fanMessages(p);
            // the emoji panel's system emojis (emojis.tsv) by tab, after the recent tab the app fills itself; the reply bar reads them by the method's name
            case "yunXinImApp/emojicommon/getlist":
            case "getEmojiList": return ok("dataList", sysEmojis());
            // the text a share sheet copies: the shared object's (id; type 1 a game, 2 a post, 3 a topic) title and link; the H5 share by method name
            case "appShare/get": return shareInfo(p);
            case "appShare/getShareText":
            case "getShareContent": return shareText(p);
            case "yunXinImApp/emojiTabList":
                return ok("dataList", JsonParser.parseString("[{\"tabId\":1,\"tabName\":\"热门\"},{\"tabId\":2,\"tabName\":\"萌宠\"}]"));
            case "yunXinImApp/emojiTabJoinImageList": { // two emojis per tab, numbered from the tab
                JsonArray list = new JsonArray();
                int tab = num(p.get("tabId"), 0);
                for (int i = 1; i <= 2; i++) list.add(JsonParser.parseString("{\"id\":" + (tab * 100 + i) + ",\"tabId\":" + tab + ",\"url\":\"" + img("emoji" + (tab * 100 + i)) + "\"}"));
                return ok("dataList", list);
            }
            // my emojis: collected from a pack or a message (by emojiId), added from an uploaded picture, deleted or moved to the top (by collectIds)
            case "yunXinImApp/emojiCollectList": { JsonArray a = new JsonArray(); myEmojis(p).forEach(a::add); return ok("dataList", a); }
            case "yunXinImApp/emojiAdd": { JsonObject e = collected(ids.incrementAndGet(), first(p, "picUrl")); myEmojis(p).add(0, e); return ok("data", e); }
            case "yunXinImApp/emojiCollect": {
                int emojiId = num(first(p, "emojiId"), 0);
                if (emojiId == 0) return error(1, "表情不存在");
                if (myEmojis(p).stream().anyMatch(e -> e.get("emojiId").getAsInt() == emojiId)) return error(1, "已经添加过该表情");
                myEmojis(p).add(0, collected(emojiId, img("emoji" + emojiId)));
                return ok("data", new JsonPrimitive(""));
            }
            case "yunXinImApp/emojiDel":
            case "yunXinImApp/emojiTop": {
                Set<Integer> picked = new HashSet<>();
                for (JsonElement e : JsonParser.parseString(first(p, "collectIds").isEmpty() ? "[]" : first(p, "collectIds")).getAsJsonArray()) picked.add(e.getAsInt());
                List<JsonObject> mine = myEmojis(p), moved = new ArrayList<>();
                mine.removeIf(e -> picked.contains(e.get("collectId").getAsInt()) && moved.add(e));
                if (path.endsWith("emojiTop")) mine.addAll(0, moved);
                JsonObject r = ok("data", new JsonPrimitive(""));
                r.addProperty("message", path.endsWith("emojiDel") ? "删除成功" : "");
                return r;
            }
            // red packets in the circle chats: a packet's state for the asking user, opening it (one share each), and who got what
            case "yunXinImApp/getImHbDetail": return redPacketDetail(p);
            case "yunXinImApp/getImHbList": return circleRedPackets(p);
            case "yunXinImApp/emojicommon/replylist": { // messageIds as the query gives a list: [id1, id2]
                JsonArray list = new JsonArray();
                for (String id : first(p, "messageIds").replaceAll("[\\[\\] ]", "").split(",")) if (emojiReplies.containsKey(id)) list.add(replyList(id));
                return ok("dataList", list);
            }
            // an emoji reply to a message (the popup's row, or a reply's own emoji touched again), kept under the message's id
            case "yunXinImApp/emojiCommonReply":
            case "postReplyEmoji": return replyWithEmoji(p);
            case "getNimMsgBusinessInfo": return businessInfo(p);
            case "getEnterChatMessage": return enterCards(p);
            case "yunXinImApp/receiveImHb": return openRedPacket(p);
            case "yunXinImApp/getImHbRecord": return redPacketRecord(p);
            case "community/increaseViewNum": return viewPost(p);
            case "community/getCommunityQuantityDetail": return postCounts(p);
            case "community/sign/signIn": return communitySign(p);
            case "communitycoin/getcointotal": return coinTotal(p);
            case "addReward": return addReward(p);
            case "community/commentRewardRanking/getlist": return ok("dataPage", page(rewardRanking(first(p, "commentId")), p));
            case "community/commentRewardRanking/getSimpleInfo": {
                JsonArray ranking = rewardRanking(first(p, "commentId")), heads = new JsonArray();
                for (int i = 0; i < Math.min(3, ranking.size()); i++) heads.add(ranking.get(i).getAsJsonObject().get("headImg"));
                JsonObject d = new JsonObject();
                d.add("limitHeadImgList", heads);
                d.addProperty("rewardUserCount", ranking.size());
                return ok("data", d);
            }
            case "community/forumPage/getCommunityList": return forumCommunities(p);
            case "community/forumPage/editTopCommunity": return editTopCommunities(p);
            // picking a circle to post in: every circle (one per game), and a circle's config by its game (objId)
            case "community/postComment/getAllCommunityPage": {
                JsonArray all = new JsonArray();
                for (JsonObject g : games) all.add(forumCommunity(g));
                return ok("dataPage", page(all, p));
            }
            case "community/getconfiglist": return communityConfig(p);
            case "getCommunityConfigInfo": return communityConfig(p); // the forum and circle pages' header and sections, by communityId
            case "community/searchCircleName": return searchCircles(first(p, "circleName"));
            case "community/sign/guideDownload": return userOf(p) == null ? error(1001, "请先登录") : ok();
            case "messageType/getSpecificMessageTypeList": return ok("data", page(messages(p, "type"), p));
            case "message/get": {
                List<JsonObject> m = messages(p, "id", "id", "messageId");
                if (m.isEmpty()) return error(1, "消息不存在");
                readMessages.add(userKey(p) + "|" + m.get(0).get("id").getAsString());
                return ok("data", m.get(0));
            }
            case "messageType/getMessageCommand": return messageCommands();
            // the SMS notices (_noticeStates) each user switches on (open 1) or off, by code
            case "getNoticeOpenStates": {
                JsonArray list = responses.getAsJsonArray("_noticeStates").deepCopy();
                for (JsonElement e : list) {
                    Integer open = noticeStates.get(userKey(p) + "|" + e.getAsJsonObject().get("code").getAsString());
                    if (open != null) e.getAsJsonObject().addProperty("status", open);
                }
                return ok("data", list);
            }
            case "updateNoticeStatus": {
                if (userOf(p) == null) return error(1001, "请先登录");
                noticeStates.put(userKey(p) + "|" + first(p, "code"), num(first(p, "open"), 0));
                return ok();
            }
            case "messageType/updateMessageCommand": { messageSwitches.put(first(p, "code"), num(first(p, "open"), 0)); return ok("data", new JsonPrimitive(1)); }
            // gifts
            case "gift/list": return gifts(p);
            case "gift/getGift/new": return takeGift(p);
            case "gift/getgiftlist": return myGiftList(p);
            case "gift/putrecycle": return recycleGift(p);
            // vouchers
            case "voucher/qvoucherlist": { JsonObject g = gameOf(p); return g == null ? error(1, "游戏不存在") : ok("data", vouchers(g, userOf(p))); }
            case "voucher/getvoucher/new": return takeVoucher(p);
            case "voucher/getmyvoucher": return myVoucherList(p);
            case "voucher/getvoucherdetail": return voucherDetail(p);
            case "gift/getgiftdetail": return giftDetail(p);
            // the game page's welfare: its 648 gift and new-player voucher, claimed for the default role
            case "activity/getGameAuthActivityV2": return ok("dataList", gameAuthWelfare(gameOf(p), userOf(p)));
            case "activity/joinauthactivityv3": return joinAuthWelfare(p);
            case "getCommonGiftList": return ok("data", gameGifts(p, 0));
            case "getWeekGiftList": return ok("data", gameGifts(p, 1));
            case "getMonthGiftList": return ok("data", gameGifts(p, 2));
            case "get648GiftList": return ok("data", gameGifts(p, 3));
            case "receiveWeekGift": return claimGameGift(p, giftByAward(first(p, "awardId")));
            case "receive648Gift": return claimGameGift(p, gameGiftsOf(gameOf(p), 3).stream().findFirst().orElse(null));
            case "receiveCommonGift": return claimGameGift(p, giftByCode(first(p, "uniqueCode")));
            case "quicklyReceiveGift": return quickClaim(p);
            case "recordGiftCopied": return copiedGift(p);
            case "getUserSubAccountList":
            case "getSubAccountList": return subAccounts(p);
            case "getUserDefaultSubAccount":
            case "getDefaultSubAccount": return defaultSubAccount(p);
            case "setDefaultSubAccount": return setDefaultSubAccount(p);
            case "getSmallAccounts": return smallAccounts(p);
            case "user/setGameUsers/default": return setDefaultSmallAccount(p);
            case "gameuser/recyclelist": return recycleList(p);
            case "getNewUserGiftInfo": return newUserGift(p);
            case "postNewUserDownGame": newUserDownloads.add(userKey(p)); return ok();
            case "activity/drawnewpersongift": return !newUserDownloads.contains(userKey(p)) ? error(1, "任务未完成") : newUserDrawn.add(userKey(p)) ? ok() : error(1, "已领取");
            case "gameuser/recycle": { JsonObject u = userOf(p); if (u == null) return error(1001, "请先登录"); recycled.add(first(p, "gameUserId")); JsonObject r = ok(); r.addProperty("message", "回收成功"); return r; }
            // user
            case "sms/applogin/getcode":
            case "sms/app/getcode":
                return hasUser("mobile", first(p, "mobile", "phone")) ? ok() : error(1, "该手机号无法接收验证码");
            case "user/applogin/mobile/new": return login(p, "mobile", first(p, "mobile", "phone"), "code", first(p, "code", "smsCode", "smscode", "verifyCode"));
            case "user/applogin/username/new": return login(p, "username", p.get("username"), "password", p.get("password"));
            case "user/getapptokenbyst":
            case "getUserInfo":
                // a game SDK's link names its user by sdkUserid and sdkToken (a token the stand-in gave that user)
                if (p.containsKey("sdkToken")) return sdkUser(p, path.equals("user/getapptokenbyst"));
            case "user/memberInfo/new":
            case "user/getuserinfobyst":
            case "fetchUserInfo":
                return userInfo(p);
            case "user/sms/check": return checkSms(p);
            case "user/bdaccount": return bindAccount(p);
            case "user/login/password/update": return updatePassword(p);
            case "user/loginout": tokens.remove(p.getOrDefault("token", "")); return ok();
            case "user/accountlogoff": return accountLogoff(p);
            case "gamedetail/getnewopenserverlist": return openServers(p);
            case "gamedetail/reserveGameOpenServer": return reserveOpenServer(p);
            case "game/gameDetail/getActivityList": return pageActivities(p);
            case "user/realnameauth": return realNameAuth(p);
            case "user/updateappuser":
            case "membersinfo/updatemembersdesc": return updateUser(p);
            case "userCenter/getModule": return modules(p);
            case "getGameExclusiveGift": return ok("data", gameWelfare(gameOf(p)));
            case "minigamespread/receiveaward": { // one code per user and game, the same on a later claim
                if (userOf(p) == null) return error(1001, "请先登录");
                String code = miniGameCodes.computeIfAbsent(userKey(p) + "|" + first(p, "gameId"), k -> "MINI-" + first(p, "gameId") + "-" + ids.incrementAndGet());
                return ok("data", obj("giftCode", code));
            }
            case "category/kf/getKfGameTag": { // the tags of the released games, whose servers open every day
                Set<Integer> seen = new HashSet<>();
                JsonArray list = new JsonArray();
                for (JsonObject g : online(true)) for (JsonElement t : g.getAsJsonArray("tagIds")) if (seen.add(t.getAsInt())) list.add(tagJson(tagById(t.getAsInt())));
                return ok("data", list);
            }
            case "suQiTryPlay/startInfo": return tryPlay(p);
            case "user/getsdklogintoken": { // the cloud game's SDK signs in with a token of its own for the app's user (appToken)
                JsonObject u = tokens.get(first(p, "appToken", "token"));
                if (u == null) return error(1001, "请先登录");
                String token = "sdk-" + u.get("id").getAsString() + "-" + ids.incrementAndGet();
                tokens.put(token, u);
                return ok("data", obj("token", token));
            }
            case "suQiTryPlay/suQiTryPlayEndLineUp": tryPlayQueue.keySet().removeIf(k -> k.startsWith(userKey(p) + "|")); return ok();
            case "suQiTryPlay/endInfo": tryPlayQueue.remove(userKey(p) + "|" + first(p, "gameId")); return ok();
            case "suQiOnHook/startInfo": return cloudPhone(p);
            case "suQiOnHook/getgamelist": { // the games a cloud device can idle in: the released ones (their tools hold 云挂机)
                JsonArray list = new JsonArray();
                for (JsonObject g : online(true)) {
                    JsonObject o = obj("gameName", g.get("name").getAsString(), "gameExtIcon", img("game" + g.get("id").getAsInt()));
                    o.addProperty("gameId", g.get("id").getAsInt());
                    o.addProperty("canHook", 1);
                    list.add(o);
                }
                return ok("dataList", list);
            }
            case "messageType/getMessageTypeList": return messageTypes(p);
            case "messageType/getRedPoint": {
                int unread = 0;
                for (JsonElement e : messageTypes(p).getAsJsonArray("dataList")) unread += e.getAsJsonObject().get("redpoint").getAsInt();
                JsonObject d = obj("messageTips", unread == 0 ? "" : String.valueOf(unread));
                d.addProperty("total", unread);
                d.addProperty("count", unread);
                d.addProperty("showRedPointBarely", false);
                return ok("data", d);
            }
            case "messageType/deleteMessagesType": deletedMessageTypes.add(userKey(p) + "|" + first(p, "type")); return ok("data", new JsonObject());
            case "messageType/readAllMessages": {
                for (JsonElement e : responses.getAsJsonArray("_messages")) readMessages.add(userKey(p) + "|" + e.getAsJsonObject().get("id").getAsString());
                return ok();
            }
            // cloud on-hook: a signed-in user holds no device (none can be bought unpaid), so the free trial is open
            case "suQiOnHook/getuserdevicelist": return onHookDevices(p);
            // payments: orders are made and stay unpaid
            case "recharge/appttb":
            case "investcard/investCardBuy":
                return order(path, p);
            case "recharge/ttborderstatus":
            case "investcard/investCardOrderStatus":
                return error(1, "订单未支付");
            // the money card's limited activity (_limitActivity): its card orders stay unpaid, so it stays status 0 with no draws
            case "investCardLimit/getActivityDetail": return userOf(p) == null ? error(1001, "请先登录") : ok("data", responses.getAsJsonObject("_limitActivity").deepCopy());
            // welfare (rebate) applications: kept per user, listed on the record tabs
            case "validateWelfareApply": return validateWelfareApply(p);
            case "submitWelfareApply": return submitWelfareApply(p, false);
            case "submitAssistanceWelfareApply": return submitWelfareApply(p, true);
            case "getWelfareRecordTabList": return welfareRecordTabs(p);
            case "getWelfareApplyRecordList": return welfareRecords(p);
            case "getWelfareNewRecordRedPoint": return welfareRecordsSeen(p);
            // a record's detail and the prizes its rebate points buy (the points spent are kept)
            case "api/activity/applyDetail": return rebateRecord(p);
            case "api/activity/userApplyPage": return userApplyPage(p);
            case "welfareDetail": return responses.getAsJsonObject("getWelfareDetail").deepCopy(); // the detail page's name for it
            case "api/activity/choiceAwardV2": return choosePrizes(p);
            // uploads: one stand-in image URL per file sent
            case "upload/images":
            case "upload/imagesv2":
            case "upload/uploadImgForBusiness":
            case "upload/communityUploadImg":
            case "uploadImage":
                return uploaded(p);
            // the app's own package (channel upload): where the file sent can be downloaded
            case "upload/uploadApk": return num(p.get("_files"), 0) < 1 ? error(1, "no file") : ok("data", obj("apkUrl", base + "/apk/channel" + ids.incrementAndGet() + ".apk"));
            default:
                return null;
        }
    }

    /** A user's collected emojis; a user starts with the first emoji of each pack. */
    private List<JsonObject> myEmojis(Map<String, String> p) {
        return myEmojis.computeIfAbsent(userKey(p), k -> new ArrayList<>(List.of(collected(101, img("emoji101")), collected(201, img("emoji201")))));
    }

    private JsonObject collected(int emojiId, String url) {
        JsonObject e = new JsonObject();
        e.addProperty("emojiId", emojiId);
        e.addProperty("collectId", emojiId < 1000 ? emojiId : ids.incrementAndGet());
        e.addProperty("url", url);
        return e;
    }

    private JsonObject redPacketOf(Map<String, String> p) {
        JsonObject hb = redPackets.get(num(first(p, "hbId", "id"), 0));
        return hb != null && hb.get("pollingId").getAsString().equals(first(p, "pollingId")) ? hb : null;
    }

    private List<JsonObject> sharesOf(JsonObject hb) {
        return redPacketShares.computeIfAbsent(hb.get("id").getAsInt(), k -> new ArrayList<>());
    }

    private JsonObject shareOf(JsonObject hb, String user) {
        for (JsonObject s : sharesOf(hb)) if (s.get("user").getAsString().equals(user)) return s;
        return null;
    }

    /** Points not yet taken (a points packet). */
    private int pointsLeft(JsonObject hb) {
        int left = hb.has("integral") ? hb.get("integral").getAsInt() : 0;
        for (JsonObject s : sharesOf(hb)) left -= s.getAsJsonObject("award").get("num").getAsInt();
        return left;
    }

    /** The packet as the asking user sees it: status 2 open, 3 all shares taken; receiveStatus 1 with the award once they took one; posted (startTime) and now (nowTime). */
    private JsonObject redPacketDetail(Map<String, String> p) {
        JsonObject hb = redPacketOf(p);
        if (hb == null) return error(1, "红包不存在");
        int taken = sharesOf(hb).size(), number = hb.get("hbNumber").getAsInt();
        JsonObject d = obj("pollingId", hb.get("pollingId").getAsString(), "name", hb.get("hbName").getAsString(),
                "nickName", hb.get("nickname").getAsString(), "sendDec", hb.get("sendDec").getAsString());
        d.addProperty("id", hb.get("id").getAsInt());
        d.addProperty("awardType", hb.get("awardType").getAsInt());
        d.addProperty("status", taken >= number ? 3 : 2);
        d.addProperty("startTime", redPacketPosted.getOrDefault(hb.get("id").getAsInt(), System.currentTimeMillis()));
        d.addProperty("nowTime", System.currentTimeMillis());
        d.addProperty("nowNum", taken);
        d.addProperty("peoNum", number);
        JsonObject mine = shareOf(hb, userKey(p));
        d.addProperty("receiveStatus", mine == null ? 0 : 1);
        if (mine != null) d.add("awardData", mine.get("award").deepCopy());
        JsonObject sender = senderOf(hb);
        if (sender != null) d.addProperty("icon", img("user" + sender.get("id").getAsString()));
        return ok("data", d);
    }

    /** The user who sent the packet: the one with its nickname (users.json). */
    private JsonObject senderOf(JsonObject hb) {
        for (JsonObject u : users) if (u.get("nickname").getAsString().equals(hb.get("nickname").getAsString())) return u;
        return null;
    }

    /** A circle's red packets (its tid is their roomName), each as the asking user sees it. */
    private JsonObject circleRedPackets(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject hb : redPackets.values()) {
            if (!hb.get("roomName").getAsString().equals(p.getOrDefault("tid", ""))) continue;
            Map<String, String> q = new HashMap<>(p);
            q.put("hbId", hb.get("id").getAsString());
            q.put("pollingId", hb.get("pollingId").getAsString());
            list.add(redPacketDetail(q).get("data"));
        }
        return ok("dataList", list);
    }

    /** A circle's chat history, posted by its members on its first entering: its red packets (to open), then the topic its game's chatTopic shares. */
    private void postCircleHistory(String tid, String name, JsonObject g) {
        if (!postedCircles.add(tid)) return;
        long now = System.currentTimeMillis();
        for (JsonElement e : items("chats.json")) { // the members' older talk (chats.json), with the emoji replies under it
            JsonObject c = e.getAsJsonObject();
            JsonObject from = userById(c.get("from").getAsString());
            if (!c.get("tid").getAsString().equals(tid) || from == null) continue;
            String uuid = postInCircle(tid, name, from, c.get("text").getAsString(), null, now - c.get("minutesAgo").getAsLong() * 60_000L, false);
            if (uuid == null || !c.has("replies")) continue;
            for (JsonElement r : c.getAsJsonArray("replies")) {
                JsonObject who = userById(r.getAsJsonObject().get("from").getAsString());
                JsonObject reply = obj("emoji", r.getAsJsonObject().get("emoji").getAsString(), "accid", "acc" + who.get("id").getAsString(), "nickName", who.get("nickname").getAsString());
                reply.addProperty("replyTime", now / 1000);
                emojiReplies.computeIfAbsent(uuid, k -> new ArrayList<>()).add(reply);
            }
        }
        for (JsonObject hb : redPackets.values()) {
            JsonObject sender = senderOf(hb);
            if (!hb.get("roomName").getAsString().equals(tid) || sender == null) continue;
            JsonObject data = obj("id", hb.get("id").getAsString(), "pollingId", hb.get("pollingId").getAsString(), "tid", tid,
                    "redPackName", hb.get("hbName").getAsString());
            data.addProperty("redPackStateType", 1);
            data.addProperty("awardType", hb.get("awardType").getAsInt());
            JsonObject attachment = new JsonObject();
            attachment.add("data", data);
            postInCircle(tid, name, sender, "[红包]", custom(9, attachment), 0, false);
            redPacketPosted.put(hb.get("id").getAsInt(), now);
        }
        JsonObject share = g.has("chatTopic") ? g.getAsJsonObject("chatTopic") : null;
        JsonObject topic = share == null ? null : topic(Map.of("id", share.get("tagId").getAsString())).getAsJsonObject("data");
        JsonObject from = share == null ? null : userById(share.get("from").getAsString());
        if (topic != null && from != null) {
            postInCircle(tid, name, from, "[专题]", custom(24, obj("title", topic.get("title").getAsString(), "img", img("topic" + topic.get("id").getAsString()),
                    "link", topic.get("id").getAsString(), "groupPrefix", name)), 0, false);
        }

        postCircleImage(tid, name, g);
    }

    /** A picture a member sent in the circle's chat (games.json chatImage: from whom, the image's name), in the IM stand-in. */
    private void postCircleImage(String tid, String name, JsonObject g) {
        JsonObject shared = g.has("chatImage") ? g.getAsJsonObject("chatImage") : null;
        JsonObject u = shared == null ? null : userById(shared.get("from").getAsString());
        if (u != null) {
            try {
                com.netease.nimlib.sdk.memory.MemoryIm.get().serverPostImage(tid, name, "acc" + u.get("id").getAsString(),
                        u.get("nickname").getAsString(), img(shared.get("img").getAsString()));
            } catch (LinkageError e) {
                // run alone: no IM in this process
            }
        }
    }

    /** A custom message's body: {"type", "data"}. */
    private static String custom(int type, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        body.add("data", data);
        return body.toString();
    }

    /** Posts a message (a custom one with its body, text without) from the user in the circle's chat at [time] (0: now), in the IM stand-in, [live] as one arriving now; its uuid (null when run alone, without Android). */
    private static String postInCircle(String tid, String name, JsonObject from, String content, String body, long time, boolean live) {
        try {
            return com.netease.nimlib.sdk.memory.MemoryIm.get().serverPost(tid, name, "acc" + from.get("id").getAsString(),
                    from.get("nickname").getAsString(), content, body, time, live);
        } catch (LinkageError e) {
            return null; // run alone: no IM in this process
        }
    }

    /** The games the signed-in user played (finished downloading or installing: a report 5 or 6), in games.json order. */
    private List<JsonObject> playedBy(Map<String, String> p) {
        List<JsonObject> played = new ArrayList<>();
        for (JsonObject g : games) if (playedGames.contains(userKey(p) + "|" + g.get("id").getAsInt())) played.add(g);
        return played;
    }

    private JsonObject userById(String id) {
        for (JsonObject u : users) if (u.get("id").getAsString().equals(id)) return u;
        return null;
    }

    /** The signed-in user replies to message [messageId] with the emoji labelled [commonName]; a user's same emoji counts once. */
    private JsonObject replyWithEmoji(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        String uuid = first(p, "messageId"), emoji = first(p, "commonName"), accid = "acc" + u.get("id").getAsString();
        if (uuid.isEmpty() || emoji.isEmpty()) return error(1, "请选择表情");
        List<JsonObject> replies = emojiReplies.computeIfAbsent(uuid, k -> new ArrayList<>());
        if (replies.stream().noneMatch(r -> r.get("accid").getAsString().equals(accid) && r.get("emoji").getAsString().equals(emoji))) {
            JsonObject reply = obj("emoji", emoji, "accid", accid, "nickName", u.get("nickname").getAsString());
            reply.addProperty("replyTime", System.currentTimeMillis() / 1000);
            replies.add(reply);
        }
        return ok();
    }

    /** A message's emoji replies as the reply bar reads them: one entry per emoji (emojis.tsv), with who replied, first replied first. */
    private JsonObject replyList(String uuid) {
        Map<String, JsonObject> byEmoji = new LinkedHashMap<>();
        for (JsonObject r : emojiReplies.getOrDefault(uuid, List.of())) {
            JsonObject e = byEmoji.computeIfAbsent(r.get("emoji").getAsString(), label -> {
                JsonObject o = sysEmoji(label);
                o.add("replyOfEmojiUserList", new JsonArray());
                return o;
            });
            e.getAsJsonArray("replyOfEmojiUserList").add(r.deepCopy());
            String names = e.has("replyNickNameStr") ? e.get("replyNickNameStr").getAsString() + "、" : "";
            e.addProperty("replyNickNameStr", names + r.get("nickName").getAsString());
        }
        JsonArray list = new JsonArray();
        byEmoji.values().forEach(list::add);
        JsonObject o = obj("messageId", uuid);
        o.add("replyOfMessageList", list);
        return o;
    }

    /** A system emoji (emojis.tsv) by its label, as the emoji panel numbers them. */
    private JsonObject sysEmoji(String label) {
        for (JsonElement tab : sysEmojis()) for (JsonElement e : tab.getAsJsonObject().getAsJsonArray("emojiCommonOfTabList"))
            if (e.getAsJsonObject().get("emojiCommonLabel").getAsString().equals(label)) return e.getAsJsonObject().deepCopy();
        return obj("emojiCommonLabel", label);
    }

    /**
     * The business info of a room's messages (messageList: per message its business types with their ids), one entry per
     * type asked: emoji replies (4, by message uuid), votes (2, by voteId) and shared games (3, by gameId).
     */
    private JsonObject businessInfo(Map<String, String> p) {
        Map<Integer, JsonArray> byType = new LinkedHashMap<>();
        for (JsonElement m : JsonParser.parseString(first(p, "messageList").isEmpty() ? "[]" : first(p, "messageList")).getAsJsonArray()) {
            for (JsonElement b : m.getAsJsonObject().getAsJsonArray("businessList")) {
                int type = b.getAsJsonObject().get("businessType").getAsInt();
                for (JsonElement idElement : b.getAsJsonObject().getAsJsonArray("businessIds")) {
                    String id = idElement.getAsJsonObject().get("businessId").getAsString();
                    JsonElement found = null;
                    if (type == 4) found = replyList(id);
                    JsonObject game = type == 3 ? gameById(num(id, 0)) : null;
                    if (game != null) found = detail(game);
                    if (type == 2) {
                        Map<String, String> q = new HashMap<>(p);
                        q.put("voteId", id);
                        found = vote("vote/getVoteDetail", q).get("data");
                    }
                    if (found != null && found.isJsonObject()) byType.computeIfAbsent(type, k -> new JsonArray()).add(found);
                }
            }
        }
        JsonArray list = new JsonArray();
        byType.forEach((type, data) -> {
            JsonObject o = new JsonObject();
            o.addProperty("businessType", type);
            o.add("dataList", data);
            list.add(o);
        });
        return ok("dataList", list);
    }

    /**
     * What a member entering a circle is handed (chats.json "enter", by tid), on their first entering only: the wiki
     * pages of its game (wikis.json ids starting w+gameId) from a member, its game's most liked post as the hot topic,
     * and the timed messages (custom message bodies).
     */
    private JsonObject enterCards(Map<String, String> p) {
        JsonArray list = new JsonArray();
        JsonObject enter = load("chats.json").getAsJsonObject().getAsJsonObject("enter").getAsJsonObject(p.getOrDefault("tid", ""));
        if (enter == null || num(first(p, "firstEnterRoomStatus"), 0) != 1) return ok("data", list);
        JsonObject sender = userById(enter.get("from").getAsString()), g = gameById(num(first(p, "gameId"), 0));
        JsonObject wiki = obj("id", "wiki" + first(p, "gameId"), "sendUserAccId", "acc" + sender.get("id").getAsString(), "sendUserId", sender.get("id").getAsString(),
                "sendUserNickname", sender.get("nickname").getAsString(), "title", enter.get("wikiTitle").getAsString());
        JsonArray pages = new JsonArray();
        for (JsonElement e : items("wikis.json")) if (e.getAsJsonObject().get("id").getAsString().startsWith("w" + first(p, "gameId") + "-"))
            pages.add(obj("id", e.getAsJsonObject().get("id").getAsString(), "title", e.getAsJsonObject().get("title").getAsString(), "link", e.getAsJsonObject().get("siteUrl").getAsString()));
        wiki.add("dataList", pages);
        JsonObject item = obj("businessTypeEnums", "WIKI");
        item.add("wikiData", wiki);
        list.add(item);
        JsonObject hot = null;
        for (JsonObject post : posts) if (g != null && post.get("gameId").getAsInt() == g.get("id").getAsInt() && (hot == null || post.get("likes").getAsInt() > hot.get("likes").getAsInt())) hot = post;
        if (hot != null) {
            item = obj("businessTypeEnums", "HOT_TOPIC");
            item.add("hotCommentData", obj("shareUserAccId", "acc" + hot.get("userId").getAsString(), "shareUserId", hot.get("userId").getAsString(),
                    "shareNickName", hot.get("nickName").getAsString(), "id", hot.get("articleId").getAsString(), "title", hot.get("title").getAsString(),
                    "desc", hot.get("content").getAsString(), "link", hot.get("articleId").getAsString()));
            list.add(item);
        }
        for (JsonElement e : enter.getAsJsonArray("timing")) {
            JsonObject t = e.getAsJsonObject();
            item = obj("businessTypeEnums", "TIMING_MESSAGE");
            item.add("imTimingMessageVo", obj("body", custom(t.get("type").getAsInt(), t.getAsJsonObject("data")), "sendUserAccId", "acc" + sender.get("id").getAsString()));
            list.add(item);
        }
        return ok("data", list);
    }

    /** One share per user: a voucher packet's voucher, or a points packet's points left split over the shares left (the last takes the rest). */
    private JsonObject openRedPacket(Map<String, String> p) {
        JsonObject hb = redPacketOf(p);
        if (hb == null) return error(1, "红包不存在");
        String user = userKey(p);
        if (shareOf(hb, user) != null) return error(1, "你已领取过该红包");
        int sharesLeft = hb.get("hbNumber").getAsInt() - sharesOf(hb).size();
        if (sharesLeft <= 0) return error(111, "手慢了，已被抢光");
        JsonObject award = new JsonObject();
        int awardType = hb.get("awardType").getAsInt();
        award.addProperty("awardType", awardType);
        if (awardType == 1) {
            award.addProperty("minusMoney", hb.get("minusMoney").getAsInt());
            award.addProperty("num", 1);
            award.addProperty("voucherName", hb.get("voucherName").getAsString());
            award.addProperty("arriveMoneyStr", hb.get("arriveMoney").getAsString());
            award.addProperty("endTime", hb.get("endTime").getAsString());
        } else {
            award.addProperty("num", sharesLeft == 1 ? pointsLeft(hb) : pointsLeft(hb) / sharesLeft);
        }
        JsonObject share = new JsonObject();
        share.addProperty("user", user);
        share.add("award", award);
        share.addProperty("createTime", System.currentTimeMillis());
        sharesOf(hb).add(share);
        // the circle hears of it: "<receiver> took <sender>'s red packet" arrives in its chat
        JsonObject receiver = userById(user), sender = senderOf(hb), game = circleGame(Map.of("tid", hb.get("roomName").getAsString()));
        if (receiver != null && sender != null && game != null) {
            JsonObject notice = obj("hbId", hb.get("id").getAsString(), "pollingId", hb.get("pollingId").getAsString(),
                    "senderAccount", "acc" + sender.get("id").getAsString(), "senderName", sender.get("nickname").getAsString(),
                    "receiverAccount", "acc" + user, "receiverName", receiver.get("nickname").getAsString());
            postInCircle(hb.get("roomName").getAsString(), game.get("name").getAsString() + "圈", receiver, "[红包]", custom(60002, notice), 0, true);
        }
        return ok("data", award.deepCopy());
    }

    /** The packet's header for the asking user and the page of shares taken (the biggest first taken is the best). */
    private JsonObject redPacketRecord(Map<String, String> p) {
        JsonObject hb = redPacketOf(p);
        if (hb == null) return error(1, "红包不存在");
        String type = hb.has("type") ? hb.get("type").getAsString() : "0", arrive = hb.has("arriveMoney") ? hb.get("arriveMoney").getAsString() : "",
                minus = hb.has("minusMoney") ? hb.get("minusMoney").getAsString() : "";
        // the room it came from by its circle's name (its roomName is the circle's tid)
        JsonObject game = circleGame(Map.of("tid", hb.get("roomName").getAsString()));
        String room = game == null ? hb.get("roomName").getAsString() : game.get("name").getAsString() + "圈";
        JsonObject mine = shareOf(hb, userKey(p)), best = null;
        JsonArray rows = new JsonArray();
        for (JsonObject s : sharesOf(hb)) {
            if (best == null || s.getAsJsonObject("award").get("num").getAsInt() > best.getAsJsonObject("award").get("num").getAsInt()) best = s;
        }
        for (JsonObject s : sharesOf(hb)) {
            String user = s.get("user").getAsString(), name = "游客";
            for (JsonObject u : users) if (u.get("id").getAsString().equals(user)) name = u.get("nickname").getAsString();
            JsonObject row = obj("headImg", img("user" + user), "nickname", name, "roomName", room, "num", s.getAsJsonObject("award").get("num").getAsString(),
                    "type", type, "arriveMoney", arrive, "minusMoney", minus);
            row.addProperty("bestStatus", s == best && hb.get("awardType").getAsInt() == 0 ? 1 : 0);
            row.addProperty("awardType", hb.get("awardType").getAsInt());
            row.addProperty("createTime", s.get("createTime").getAsLong());
            rows.add(row);
        }
        JsonObject d = obj("headImg", img("hb" + hb.get("id").getAsInt()), "nickname", hb.get("nickname").getAsString(), "hbName", hb.get("hbName").getAsString(),
                "num", mine == null ? "" : mine.getAsJsonObject("award").get("num").getAsString(), "type", type, "arriveMoney", arrive, "minusMoney", minus,
                "integral", hb.has("integral") ? hb.get("integral").getAsString() : "", "surplusIntegral", String.valueOf(pointsLeft(hb)), "roomName", room);
        d.addProperty("awardType", hb.get("awardType").getAsInt());
        d.addProperty("hbReceiveNumber", sharesOf(hb).size());
        d.addProperty("hbNumber", hb.get("hbNumber").getAsInt());
        d.addProperty("receiveStatus", mine == null ? 0 : 1);
        d.add("dataPage", page(rows, p));
        return ok("data", d);
    }

    private JsonObject uploaded(Map<String, String> p) {
        int files = Math.max(1, num(p.get("_files"), 1));
        JsonArray urls = new JsonArray();
        for (int i = 0; i < files; i++) urls.add(img("upload" + ids.incrementAndGet()));
        JsonObject r = ok("dataList", urls);
        r.add("data", urls.deepCopy());
        return r;
    }

    // ---------------------------------------------------------------- welfare applications

    /** The record's detail (responses.json) for its id, its rebate points less those already spent on prizes; a kept
     *  application's review step is its handle status. */
    private JsonObject rebateRecord(Map<String, String> p) {
        JsonObject r = responses.getAsJsonObject("api/activity/applyDetail").deepCopy();
        JsonObject baseData = r.getAsJsonObject("data").getAsJsonObject("baseData");
        String id = p.getOrDefault("applyResultId", "0");
        baseData.addProperty("applyResultId", num(id, 0));
        baseData.addProperty("rebatePoint", baseData.get("rebatePoint").getAsDouble() - rebatePointsSpent.getOrDefault(id, 0.0));
        for (JsonObject a : welfareApplies) { // a kept application: its review step, and no codes before the platform passes it
            if (!a.get("applyResultId").getAsString().equals(id)) continue;
            baseData.addProperty("titleReviewStatus", a.get("handleStatus").getAsInt());
            baseData.add("giftCodes", new JsonArray());
            baseData.add("giftList", new JsonArray());
        }
        return r;
    }

    /** The old record list: the user's applications for status 0 (all) or 2 (awaiting the platform, where each kept one is). */
    private JsonObject userApplyPage(Map<String, String> p) {
        JsonObject user = userOf(p);
        if (user == null) return error(1001, "请先登录");
        int status = num(first(p, "status"), 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : welfareApplies) {
            if (!a.get("userId").getAsString().equals(user.get("id").getAsString()) || (status != 0 && status != 2)) continue;
            JsonObject r = obj("orderId", a.get("orderId").getAsString(), "gameName", a.get("gameNamePrefix").getAsString(),
                    "welfareTitle", a.get("title").getAsString(), "statusName", a.get("hStatusText").getAsString());
            r.addProperty("applyResultId", a.get("applyResultId").getAsInt());
            r.addProperty("status", 2);
            list.add(r);
        }
        return ok("dataPage", page(list, p));
    }

    /** Spends the points of the chosen prizes (count times points each); refuses a choice worth more than is left. */
    private JsonObject choosePrizes(Map<String, String> p) {
        String id = p.getOrDefault("applyResultId", "0");
        double cost = 0;
        for (JsonElement e : JsonParser.parseString(p.getOrDefault("activityItemList", "[]")).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            cost += item.get("selectVolume").getAsInt() * item.get("rebatePoint").getAsDouble();
        }
        double left = rebateRecord(p).getAsJsonObject("data").getAsJsonObject("baseData").get("rebatePoint").getAsDouble();
        if (cost <= 0 || cost > left) return error(1, "返利点不足");
        rebatePointsSpent.merge(id, cost, Double::sum);
        return ok();
    }

    /** The signed-in user's earlier application to the welfare with the same sub-account, or null. */
    private JsonObject welfareApplyOf(JsonObject user, Map<String, String> p) {
        for (JsonObject a : welfareApplies) {
            if (a.get("userId").getAsString().equals(user.get("id").getAsString())
                    && a.get("welfareId").getAsString().equals(p.getOrDefault("welfareId", ""))
                    && a.get("account").getAsString().equals(p.getOrDefault("account", ""))) return a;
        }
        return null;
    }

    private JsonObject validateWelfareApply(Map<String, String> p) {
        JsonObject user = userOf(p);
        if (user == null) return error(1001, "请先登录");
        JsonObject earlier = welfareApplyOf(user, p);
        JsonObject d = new JsonObject();
        d.addProperty("haveApplied", earlier != null);
        d.addProperty("todayApplied", earlier != null);
        d.addProperty("applyResultId", earlier == null ? 0 : earlier.get("applyResultId").getAsInt());
        d.addProperty("applyMsg", "");
        return ok("data", d);
    }

    /** Keeps the application (awaiting the platform's audit, handleStatus 1) and answers its record id; one filed as a
     *  customer-service work order answers its order id and the welfare's activity model instead. */
    private JsonObject submitWelfareApply(Map<String, String> p, boolean workOrder) {
        JsonObject user = userOf(p);
        if (user == null) return error(1001, "请先登录");
        if (p.getOrDefault("account", "").isEmpty() || p.getOrDefault("roleName", "").isEmpty()) return error(1, "请选择小号和角色");
        if (welfareApplyOf(user, p) != null && !"1".equals(p.get("isApplyAgain"))) return error(1, "您已申请过此活动");
        JsonObject welfare = responses.getAsJsonObject("getWelfareDetail").getAsJsonObject("data");
        int id = ids.incrementAndGet();
        JsonObject a = new JsonObject();
        a.addProperty("userId", user.get("id").getAsString());
        a.addProperty("orderId", "WF" + id);
        a.addProperty("applyResultId", id);
        a.addProperty("welfareId", num(p.get("welfareId"), 0));
        a.addProperty("account", p.get("account"));
        a.addProperty("title", welfare.get("title").getAsString());
        a.addProperty("gameIcon", welfare.get("gameIcon").getAsString().replace("{{base}}", base));
        a.addProperty("gameNamePrefix", welfare.get("gameName").getAsString());
        a.addProperty("description", p.getOrDefault("roleName", "") + " " + p.getOrDefault("server", ""));
        a.addProperty("handleStatus", 1);
        a.addProperty("hStatusText", "平台审核中");
        a.addProperty("showApplyAgain", false);
        a.addProperty("seen", false);
        welfareApplies.add(0, a);
        if (workOrder) return ok("data", obj("orderId", "WF" + id, "modelId", p.getOrDefault("activityModel", "")));
        JsonObject r = ok("data", new JsonPrimitive(id));
        r.addProperty("message", "申请成功");
        return r;
    }

    /** The user's records on the tab (selectStatus: 0 all, else that handleStatus), newest first. */
    private List<JsonObject> welfareRecordsOn(JsonObject user, int status) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : welfareApplies) {
            if (user != null && a.get("userId").getAsString().equals(user.get("id").getAsString())
                    && (status == 0 || a.get("handleStatus").getAsInt() == status)) list.add(a);
        }
        return list;
    }

    /** A tab's red point is "1" while it holds a record the user has not looked at on that tab, else "". */
    private String redPoint(JsonObject user, int status) {
        for (JsonObject a : welfareRecordsOn(user, status)) if (!a.get("seen").getAsBoolean()) return "1";
        return "";
    }

    /** The user looked at the tab: its records are seen, and its red point goes. */
    private JsonObject welfareRecordsSeen(Map<String, String> p) {
        int status = num(p.get("selectStatus"), 0);
        for (JsonObject a : welfareRecordsOn(userOf(p), status)) a.addProperty("seen", true);
        JsonObject t = new JsonObject();
        t.addProperty("tabId", status);
        t.addProperty("redPoint", redPoint(userOf(p), status));
        return ok("data", t);
    }

    private JsonObject welfareRecordTabs(Map<String, String> p) {
        JsonArray tabs = new JsonArray();
        String[][] names = {{"0", "全部"}, {"1", "平台审核"}, {"3", "已发放"}};
        for (String[] n : names) {
            JsonObject t = new JsonObject();
            t.addProperty("tabId", Integer.parseInt(n[0]));
            t.addProperty("tabName", n[1]);
            t.addProperty("redPoint", redPoint(userOf(p), Integer.parseInt(n[0])));
            tabs.add(t);
        }
        return ok("data", tabs);
    }

    private JsonObject welfareRecords(Map<String, String> p) {
        JsonObject user = userOf(p);
        if (user == null) return error(1001, "请先登录");
        return ok("data", page(welfareRecordsOn(user, num(p.get("selectStatus"), 0)), p));
    }

    // ---------------------------------------------------------------- app start

    private JsonObject setting(Map<String, String> p) {
        String code = p.getOrDefault("code", "");
        if (settings.has(code) && !code.startsWith("_")) return ok("data", settings.get(code).deepCopy());
        JsonObject r = ok();
        r.add("data", JsonNull.INSTANCE);
        return r;
    }

    // ---------------------------------------------------------------- home

    private JsonObject templates() {
        JsonObject r = responses.getAsJsonObject("home/getTemplates#templates").deepCopy();
        r.addProperty("code", 0);
        r.addProperty("message", "");
        return r;
    }

    private JsonObject homePageData(Map<String, String> p) {
        JsonObject r = ok();
        JsonArray banners = new JsonArray();
        for (JsonObject g : games.subList(0, 3)) {
            int id = g.get("id").getAsInt();
            JsonObject b = obj("id", String.valueOf(id), "title", g.get("name").getAsString());
            b.addProperty("linkType", 2);
            b.addProperty("jumpUrl", String.valueOf(id));
            b.addProperty("jumpurl", String.valueOf(id));
            b.addProperty("gameId", id);
            b.addProperty("gamename", g.get("name").getAsString());
            b.addProperty("gameOs", "1");
            b.addProperty("subjectType", 0);
            b.addProperty("versionLimitImage", img("banner" + id));
            b.addProperty("versionLimitVideoImg", "");
            b.addProperty("pic", img("banner" + id));
            b.addProperty("image", img("banner" + id));
            bannerGame(b, g, banners.size() == 1);
            banners.add(b);
        }
        r.add("bannerList", banners);
        r.addProperty("bannerType", 0);
        r.add("subjectList", new JsonArray());
        r.add("templateList", templates().getAsJsonArray("templateList"));
        return r;
    }

    /** A banner's game (its icon, name, score, type and players); the second banner is a video, with its cover. */
    private void bannerGame(JsonObject b, JsonObject g, boolean withVideo) {
        int id = g.get("id").getAsInt();
        b.addProperty("gameicon", img("game" + id));
        b.addProperty("gameNamePrefix", g.get("name").getAsString());
        b.addProperty("showScore", g.get("score").getAsString());
        b.addProperty("playersNum", g.get("players").getAsString());
        JsonArray tagNames = new JsonArray();
        tagNames.add(g.get("type").getAsString());
        b.add("tagList", tagNames);
        if (withVideo) {
            b.addProperty("versionLimitVideoImg", img("bannervideo" + id));
            b.addProperty("versionLimitVideo", video("banner" + id));
        }
    }

    /** Two cards a page: a game-list card (type 2) of four games, then a single-game card (type 7); pages 2 and 3
     *  carry the other card types after them (cardTypesOn). */
    private JsonObject homeCards(Map<String, String> p) {
        int pageNo = num(p.get("pageNo"), 1);
        int pages = 3;
        JsonArray cards = new JsonArray();
        if (pageNo <= pages) {
            int from = ((pageNo - 1) * 4) % games.size();
            JsonArray list = new JsonArray();
            for (int i = 0; i < 4; i++) list.add(game(games.get((from + i) % games.size())));
            JsonObject listCard = card(100 + pageNo * 2, 2, pageNo == 1 ? "热门推荐" : "精选好游 " + pageNo);
            listCard.add("cardGameList", list);
            cards.add(listCard);
            JsonObject g = games.get((from + 4) % games.size());
            JsonObject single = card(101 + pageNo * 2, 7, g.get("name").getAsString());
            single.addProperty("gameId", g.get("id").getAsInt());
            single.addProperty("pic", img("card" + g.get("id").getAsInt()));
            single.add("singleGameVo", game(g));
            // the single-game card also carries the game's own fields, where the card has none of that name
            for (Map.Entry<String, JsonElement> e : game(g).entrySet()) {
                if (!single.has(e.getKey())) single.add(e.getKey(), e.getValue());
            }
            single.add("cardGameList", new JsonArray());
            cards.add(single);
            cards.addAll(cardTypesOn(pageNo));
        }
        JsonObject r = ok();
        JsonObject page = pageOf(cards, pageNo, 2, pages * 2);
        r.add("dataPage", page);
        return r;
    }

    /** The feed's other card types, one card each from the games, after the first page (which stays short): pages 2
     *  and 3 carry them after their game-list and single-game cards. */
    private JsonArray cardTypesOn(int pageNo) {
        JsonArray cards = new JsonArray();
        if (pageNo == 2) {
            JsonObject g = games.get(5);
            JsonObject video = card(301, 7, "视频推荐 " + g.get("name").getAsString()); // a single game with its video
            video.addProperty("pic", img("card" + g.get("id").getAsInt()));
            video.addProperty("videoPath", video("card" + g.get("id").getAsInt()));
            video.add("singleGameVo", game(g));
            JsonObject label = obj("name", "首发", "icon", ""); // an activity label without its icon
            label.addProperty("type", 5);
            video.getAsJsonObject("singleGameVo").getAsJsonArray("activityTagList").add(label);
            cards.add(video);
            JsonObject newGames = card(302, 9, "新游推荐"); // its games with videos (first, middle, last) and one without
            for (int i : new int[]{6, 7, 8, 9}) newGames.getAsJsonArray("cardGameList").add(subCard(games.get(i), i != 8));
            cards.add(newGames);
            JsonObject single = card(303, 9, "新游首发");
            single.getAsJsonArray("cardGameList").add(subCard(games.get(10), true));
            cards.add(single);
            JsonObject benefit = card(304, 8, "下载福利");
            for (int i : new int[]{0, 1, 2}) benefit.getAsJsonArray("cardGameList").add(subCard(games.get(i), false));
            cards.add(benefit);
            JsonObject report = link(card(305, 10, "新游快报"), games.get(3)); // its pages follow the card's link
            for (int i : new int[]{3, 4}) {
                JsonObject subject = obj("title", games.get(i).get("name").getAsString() + "开测", "description", games.get(i).get("desc").getAsString());
                subject.addProperty("images", img("express" + games.get(i).get("id").getAsInt()));
                report.getAsJsonArray("cardSubjectList").add(subject);
            }
            cards.add(report);
            JsonObject slides = card(306, 13, "精彩专题");
            for (int i : new int[]{4, 5, 6}) {
                JsonObject slideGame = games.get(i);
                JsonObject slide = obj("img", img("slide" + slideGame.get("id").getAsInt()), "mainTitle", slideGame.get("name").getAsString(), "subTitle", slideGame.get("desc").getAsString(), "jumpurl", slideGame.get("id").getAsString(), "gameOs", "1");
                slide.addProperty("cardId", 306);
                slide.addProperty("linkType", 2);
                slides.getAsJsonArray("slideCardList").add(slide);
            }
            cards.add(slides);
            JsonObject activity = link(card(307, 14, "限时活动 " + games.get(7).get("name").getAsString()), games.get(7));
            activity.addProperty("pic", img("activity" + games.get(7).get("id").getAsInt()));
            cards.add(activity);
            cards.add(imageCard(308, "全图推荐", games.get(8), false));
            cards.add(imageCard(309, "视频全图", games.get(9), true));
        } else if (pageNo == 3) {
            JsonObject pick = link(card(310, 20, "官方推荐"), games.get(10));
            pick.addProperty("pic", img("pick" + games.get(10).get("id").getAsInt()));
            pick.addProperty("videoPath", video("pick" + games.get(10).get("id").getAsInt()));
            cards.add(pick);
            JsonObject swipe = card(311, 21, "滑动推荐"); // the last card (on top) with its status, the one before it with a video
            swipe.addProperty("pic", img("swipe311"));
            for (int i : new int[]{0, 1, 2}) {
                JsonObject c = subCard(games.get(i), i == 1);
                c.addProperty("imgType", i == 1 ? 1 : 0);
                c.addProperty("elementType", i);
                c.addProperty("openServerTimeStr", "今日10:00");
                c.addProperty("servername", "新服" + (i + 1));
                c.addProperty("mainColour", "#FF3366CC");
                c.addProperty("viceColour", "#FF66CCFF");
                c.addProperty("statusDesc", i == 2 ? "今日开服" : "");
                swipe.getAsJsonArray("cardGameList").add(c);
            }
            cards.add(swipe);
            JsonObject rank = card(312, 22, "游戏排行");
            for (int t = 0; t < 2; t++) {
                JsonObject chart = obj("name", t == 0 ? "热门榜" : "新游榜");
                JsonArray list = new JsonArray();
                for (int i = 0; i < 3; i++) {
                    JsonObject o = game(games.get(t * 3 + i));
                    o.addProperty("position", i + 1);
                    list.add(o);
                }
                chart.add("gameList", list);
                rank.getAsJsonArray("cardChartsList").add(chart);
            }
            cards.add(rank);
            JsonObject servers = link(card(313, 23, "新服新测"), games.get(11)); // a game's first new server, a coming game's test
            for (int i : new int[]{6, 7, 8, 9}) {
                JsonObject c = game(games.get(i));
                boolean out = games.get(i).get("online").getAsInt() == 1;
                c.addProperty("openServerTimeStr", out ? "12-16 10:00" : "12-20 10:00");
                c.addProperty("servername", out ? "S1服" : "开测");
                servers.getAsJsonArray("cardGameList").add(c);
            }
            cards.add(servers);
            JsonObject classify = card(314, 24, "分类导航");
            for (JsonObject t : tags.subList(0, 4)) {
                JsonObject o = obj("tagName", t.get("name").getAsString());
                o.addProperty("tagId", t.get("id").getAsInt());
                classify.getAsJsonArray("cardTagClassifyList").add(o);
            }
            cards.add(classify);
            JsonObject like = card(315, 25, "猜你喜欢");
            for (int i = 0; i < 6; i++) like.getAsJsonArray("cardGameList").add(subCard(games.get(i), false));
            cards.add(like);
            JsonObject half = link(card(316, 3, "半区活动"), games.get(1));
            half.addProperty("pic", img("half" + games.get(1).get("id").getAsInt()));
            cards.add(half);
            JsonObject halfVideo = link(card(317, 3, "半区视频"), games.get(2));
            halfVideo.addProperty("pic", img("half" + games.get(2).get("id").getAsInt()));
            halfVideo.addProperty("videoPicture", img("halfvideo" + games.get(2).get("id").getAsInt()));
            halfVideo.addProperty("videoPath", video("half" + games.get(2).get("id").getAsInt()));
            cards.add(halfVideo);
        }
        return cards;
    }

    /** A game of a card's list, with its first tag's name, its players and, when asked, its video and cover. */
    private JsonObject subCard(JsonObject g, boolean withVideo) {
        JsonObject c = game(g);
        int id = g.get("id").getAsInt();
        JsonArray tagNames = new JsonArray();
        tagNames.add(g.get("type").getAsString());
        c.add("tagList", tagNames);
        c.addProperty("openServerTimeStr", g.get("online").getAsInt() == 1 ? "" : "即将开服");
        c.addProperty("video", withVideo ? video("game" + id) : "");
        c.addProperty("videoPicture", withVideo ? img("cover" + id) : "");
        return c;
    }

    /** A single game's picture card (type 18), or its video form. */
    private JsonObject imageCard(int keyId, String title, JsonObject g, boolean withVideo) {
        JsonObject c = card(keyId, 18, title);
        int id = g.get("id").getAsInt();
        JsonObject image = game(g);
        image.addProperty("cardType", withVideo ? 1 : 0);
        image.addProperty("title", title + " · " + g.get("name").getAsString());
        image.addProperty("gameScore", g.get("score").getAsString());
        image.addProperty("gameTagShow", "1");
        image.addProperty("cardImg", img("full" + id));
        image.addProperty("cardVideoImg", withVideo ? img("fullvideo" + id) : "");
        image.addProperty("cardVideo", withVideo ? video("full" + id) : "");
        JsonArray tagNames = new JsonArray();
        tagNames.add(g.get("type").getAsString());
        image.add("tagList", tagNames);
        c.getAsJsonArray("gameImageCardList").add(image);
        return c;
    }

    /** The card leads to the game's page (link type 2). */
    private static JsonObject link(JsonObject card, JsonObject g) {
        card.addProperty("linkType", 2);
        card.addProperty("jumpurl", g.get("id").getAsString());
        card.addProperty("gameId", g.get("id").getAsString());
        return card;
    }

    private String video(String name) {
        return base + "/video/" + name + ".mp4";
    }

    private JsonObject card(int keyId, int type, String title) {
        JsonObject c = new JsonObject();
        c.addProperty("keyId", keyId);
        c.addProperty("cardId", keyId);
        c.addProperty("type", type);
        c.addProperty("title", title);
        c.addProperty("advertType", 0);
        c.addProperty("linkType", 0);
        c.addProperty("jumpurl", "");
        c.addProperty("video", "");
        c.addProperty("videoPath", "");
        c.addProperty("videoPicture", "");
        c.addProperty("newGameImg", "");
        c.addProperty("gameOs", "1");
        for (String k : new String[]{"cardGameList", "cardSubjectList", "slideCardList", "cardChartsList", "cardTagClassifyList", "gameImageCardList"}) {
            c.add(k, new JsonArray());
        }
        return c;
    }

    private JsonObject rankTags() {
        JsonObject r = ok();
        JsonArray list = new JsonArray();
        JsonObject hot = obj("name", "热门榜");
        hot.addProperty("id", 0);
        hot.addProperty("gameTagId", 0);
        list.add(hot);
        for (JsonObject t : tags.subList(0, 4)) {
            JsonObject o = obj("name", t.get("name").getAsString() + "榜");
            o.addProperty("id", t.get("id").getAsInt());
            o.addProperty("gameTagId", t.get("id").getAsInt());
            list.add(o);
        }
        r.add("dataList", list);
        r.addProperty("rankDesc", "按近7日下载与评分排序");
        return r;
    }

    private JsonObject rankGames(Map<String, String> p) {
        int tagId = num(p.get("tagId"), 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : games) if (tagId == 0 || hasTag(g, tagId)) list.add(g);
        list.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
        JsonArray arr = new JsonArray();
        int pos = 1;
        for (JsonObject g : list) {
            JsonObject o = game(g);
            o.addProperty("position", pos++);
            arr.add(o);
        }
        return ok("dataPage", page(arr, p));
    }

    // ---------------------------------------------------------------- search

    /** The games whose names hold the word, a page at a time; an empty word or no match gives an empty page. */
    private JsonObject search(Map<String, String> p) {
        String word = first(p, "gamenameKey", "keyword", "gamename", "key").trim();
        List<JsonObject> hits = new ArrayList<>();
        if (!word.isEmpty()) {
            String w = word.toLowerCase(java.util.Locale.ROOT);
            for (JsonObject g : games) if (g.get("name").getAsString().toLowerCase(java.util.Locale.ROOT).contains(w)) hits.add(g);
        }
        JsonObject page = page(gameList(hits), p);
        page.add("dataList", new JsonArray());
        page.addProperty("recommend", "");
        page.addProperty("isHot", 0);
        return ok("dataPage", page);
    }

    private JsonObject hotKeys() {
        JsonArray list = new JsonArray();
        for (JsonObject g : games.subList(0, 6)) {
            JsonObject o = obj("name", g.get("name").getAsString());
            o.addProperty("labelType", list.size() < 2 ? 1 : 0);
            list.add(o);
        }
        return ok("dataList", list);
    }

    // ---------------------------------------------------------------- game detail

    private JsonObject gameDetail(Map<String, String> p) {
        JsonObject g = gameOf(p);
        if (g == null) return error(1, "游戏不存在");
        return ok("data", detail(g));
    }

    private JsonObject detail(JsonObject g) {
        JsonObject d = game(g);
        int id = g.get("id").getAsInt();
        d.addProperty("gameProfile", g.get("desc").getAsString());
        d.addProperty("versionWelfareTitle", "");
        d.addProperty("welfareName", "");
        boolean coming = g.get("online").getAsInt() != 1; // reserved from its page: reserve 2 until the user reserves it (1)
        d.addProperty("isAppointGame", coming);
        if (coming) d.addProperty("reserve", reserved.contains(id) ? 1 : 2);
        d.addProperty("follow", followed.contains(id) ? 1 : 0);
        d.addProperty("isFollow", followed.contains(id) ? 1 : 0);
        d.add("gameTagList", gameTags(g));
        d.add("tagList", new JsonArray());
        JsonArray shots = new JsonArray();
        for (int i = 1; i <= 3; i++) shots.add(img("shot" + id + "-" + i));
        d.add("imgList", shots);
        pageExtras(d, id, shots);
        d.addProperty("commentNum", countComments(String.valueOf(id)));
        // the toolbox tab: a released game can be left playing on a cloud device (云挂机); a coming game has no tools
        JsonArray tools = new JsonArray();
        if (g.get("online").getAsInt() == 1) {
            JsonObject cloud = obj("title", "云挂机", "jumpUrl", "");
            cloud.addProperty("isCloudGame", true);
            tools.add(cloud);
        }
        d.add("toolBoxList", tools);
        return d;
    }

    /** The game page's gallery (a video group, type 0, where details.json names a video; the screenshots as a picture group,
     *  type 1), its VIP table, version notes and online welfare (type 1 with welfareName), from details.json. */
    private void pageExtras(JsonObject d, int id, JsonArray shots) {
        JsonObject x = new JsonObject();
        for (JsonElement e : items("details.json")) if (e.getAsJsonObject().get("gameId").getAsInt() == id) x = e.getAsJsonObject();
        JsonArray groups = new JsonArray();
        if (x.has("video")) groups.add(obj("type", "0", "title", x.get("video").getAsString(),
                "videoUrl", base + "/video/" + id + ".mp4", "videoCoverUrl", img("cover" + id)));
        JsonObject pictures = obj("type", "1", "title", "游戏截图");
        JsonArray colours = new JsonArray();
        for (JsonElement shot : shots) colours.add(obj("img", shot.getAsString(), "colour", "#FF2B3A55"));
        pictures.add("imgColourList", colours);
        groups.add(pictures);
        d.add("publicityMaterialList", groups);
        JsonArray vip = new JsonArray(), versions = new JsonArray(), welfare = new JsonArray();
        if (x.has("vip")) for (JsonElement v : x.getAsJsonArray("vip")) vip.add(obj("level", v.getAsJsonArray().get(0).getAsString(), "condition", v.getAsJsonArray().get(1).getAsString()));
        if (x.has("versions")) for (JsonElement v : x.getAsJsonArray("versions")) versions.add(obj("content", v.getAsString()));
        if (x.has("welfare")) for (JsonElement w : x.getAsJsonArray("welfare")) welfare.add(obj("title", w.getAsJsonArray().get(0).getAsString(), "content", w.getAsJsonArray().get(1).getAsString()));
        d.add("vipList", vip);
        d.add("versionInfList", versions);
        d.add("welfareContentList", welfare);
        if (x.has("welfareName")) {
            d.addProperty("type", 1);
            d.addProperty("welfareName", x.get("welfareName").getAsString());
        }
    }

    /** The game page's exclusive welfare (game/gameDetail/getActivityList): businessType 0 its activities from details.json
     *  (activityType 2, opened by their link); 1 its circle's posts with pictures (activityType 4, opening the post). */
    private JsonObject pageActivities(Map<String, String> p) {
        int id = num(p.get("gameId"), 0);
        JsonArray list = new JsonArray();
        if (num(p.get("businessType"), 0) == 0) {
            for (JsonElement e : items("details.json")) if (e.getAsJsonObject().get("gameId").getAsInt() == id && e.getAsJsonObject().has("activities"))
                for (JsonElement a : e.getAsJsonObject().getAsJsonArray("activities")) {
                    JsonArray f = a.getAsJsonArray();
                    JsonObject o = obj("id", "a" + id + "-" + list.size(), "activityName", f.get(0).getAsString(), "linkUrl", f.get(2).getAsString());
                    o.addProperty("activityType", 2);
                    o.addProperty("linkType", f.get(1).getAsInt());
                    list.add(o);
                }
        } else {
            for (JsonObject post : posts) if (post.get("gameId").getAsInt() == id && post.has("pics")) {
                JsonObject comment = obj("commentId", post.get("articleId").getAsString());
                JsonArray pics = new JsonArray();
                for (String name : post.get("pics").getAsString().split(",")) pics.add(img(name));
                comment.add("imgList", pics);
                JsonObject o = obj("id", "p" + post.get("articleId").getAsString(), "activityName", post.get("title").getAsString());
                o.addProperty("activityType", 4);
                o.add("communityComment", comment);
                list.add(o);
            }
        }
        return ok("dataList", list);
    }

    private JsonArray gameTags(JsonObject g) {
        JsonArray arr = new JsonArray();
        if (g == null) return arr;
        for (JsonElement t : g.getAsJsonArray("tagIds")) {
            JsonObject tag = tagById(t.getAsInt());
            if (tag != null) arr.add(tagJson(tag));
        }
        for (JsonElement t : arr) t.getAsJsonObject().addProperty("title", t.getAsJsonObject().get("name").getAsString() + "榜"); // the rank page's title
        return arr;
    }

    /** Reserving toggles: a reserved game is taken back by the same call (the app's own "my reservations" cancels so);
     *  data is the reservation state after it, 1 or 0. */
    private JsonObject reserve(Map<String, String> p) {
        JsonObject g = gameOf(p);
        if (g == null) return error(1, "游戏不存在");
        int id = g.get("id").getAsInt();
        boolean on = !reserved.contains(id);
        if (on) reserved.add(id); else reserved.remove(id);
        JsonObject r = ok();
        r.addProperty("data", on ? 1 : 0);
        r.addProperty("reserveNum", g.get("reserveNum").getAsInt() + (on ? 1 : 0));
        r.addProperty("message", on ? "预约成功" : "已取消预约");
        return r;
    }

    private JsonObject appoint(Map<String, String> p) {
        JsonObject g = gameOf(p);
        if (g == null) return error(1, "游戏不存在");
        String key = userKey(p) + "|" + g.get("id").getAsInt();
        if ("0".equals(p.get("flag"))) appointed.remove(key); else appointed.add(key);
        return ok();
    }

    /** The user's first reserved, appointed game that is online and whose download is neither under way nor done
     *  (no report, or the last one a cancel or a failure: status 3, 7, 8, 9), with its package under apk/; else an empty object. */
    private JsonObject appointedDownload(Map<String, String> p) {
        if (userOf(p) == null) return error(1001, "请先登录");
        for (JsonObject g : online(true)) {
            int id = g.get("id").getAsInt();
            String key = userKey(p) + "|" + id;
            int status = downloadReports.getOrDefault(key, 3);
            if (!reserved.contains(id) || !appointed.contains(key) || (status != 3 && status < 7)) continue;
            JsonObject d = obj("packageName", g.get("packageName").getAsString(), "gameName", g.get("name").getAsString(),
                    "downloadUrl", base + "/apk/" + g.get("packageName").getAsString() + ".apk");
            d.addProperty("gameId", id);
            d.addProperty("isWx", false);
            return ok("data", d);
        }
        return ok("data", new JsonObject());
    }

    /** Following toggles (the detail page sends only the game); data is the follow state after it, 1 or 0. */
    private JsonObject follow(Map<String, String> p) {
        JsonObject g = gameOf(p);
        if (g == null) return error(1, "游戏不存在");
        int id = g.get("id").getAsInt();
        boolean on = !followed.contains(id);
        if (on) followed.add(id); else followed.remove(id);
        JsonObject r = ok();
        r.addProperty("data", on ? 1 : 0);
        r.addProperty("message", on ? "关注成功" : "已取消关注");
        return r;
    }

    /** The stand-in's messages (responses.json "_messages") whose field named by the first key matching a request key equals it. */
    private List<JsonObject> messages(Map<String, String> p, String field, String... keys) {
        String want = first(p, keys.length == 0 ? new String[]{field} : keys);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : responses.getAsJsonArray("_messages"))
            if (e.getAsJsonObject().get(field).getAsString().equals(want)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The message switches with the state the user last set. */
    private JsonObject messageCommands() {
        JsonArray list = responses.getAsJsonArray("_messageCommands").deepCopy();
        for (JsonElement e : list) {
            String code = e.getAsJsonObject().get("code").getAsString();
            if (messageSwitches.containsKey(code)) e.getAsJsonObject().addProperty("open", messageSwitches.get(code));
        }
        return ok("dataList", list);
    }

    // ---------------------------------------------------------------- classify

    private JsonArray tagList() {
        JsonArray arr = new JsonArray();
        for (JsonObject t : tags) arr.add(tagJson(t));
        return arr;
    }

    private JsonObject tagJson(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("tagId", t.get("id").getAsInt());
        o.addProperty("id", t.get("id").getAsInt());
        o.addProperty("tagName", t.get("name").getAsString());
        o.addProperty("name", t.get("name").getAsString());
        o.addProperty("labelType", 0);
        o.addProperty("isSelect", 0);
        return o;
    }

    private List<JsonObject> byTag(Map<String, String> p) {
        int tagId = num(first(p, "tagId", "tagid", "typeId", "categoryId"), 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : games) if (tagId == 0 || hasTag(g, tagId)) list.add(g);
        return list;
    }

    /** Recently updated games in two time groups: the ones not yet out (on top), then the newest versions. */
    private JsonObject newGameCards() {
        JsonArray groups = new JsonArray();
        JsonObject top = obj("upTimeStr", "即将上线");
        top.addProperty("isTop", 1);
        top.add("dataList", gameList(online(false)));
        groups.add(top);
        JsonObject week = obj("upTimeStr", "本周更新");
        week.addProperty("isTop", 0);
        week.add("dataList", gameList(games.subList(8, 12)));
        groups.add(week);
        return ok("data", groups);
    }

    /** The games of a discover card: the tag its entry in discover/cartList names (0 = all games). */
    private List<JsonObject> byCart(Map<String, String> p) {
        String cart = first(p, "cartId");
        int tagId = 0;
        for (JsonElement e : responses.getAsJsonObject("discover/cartList").getAsJsonObject("data").getAsJsonArray("result")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("cartId").getAsString().equals(cart)) tagId = c.get("tagId").getAsInt();
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : games) if (tagId == 0 || hasTag(g, tagId)) list.add(g);
        return list;
    }

    /** The new games' lists: a released game of the tag asked opens a server at 10:00 on one day by its id (timeType 1
     *  today, 2 tomorrow, 3 yesterday); a coming game starts its test on the day (dateStr) its id gives. */
    private JsonArray newGames(boolean out, Map<String, String> p) {
        int timeType = num(first(p, "timeType"), 0);
        JsonArray list = new JsonArray();
        for (JsonObject g : out ? byTag(p) : online(false)) {
            int id = g.get("id").getAsInt();
            if (out && (g.get("online").getAsInt() != 1 || timeType != 0 && id % 3 + 1 != timeType)) continue;
            JsonObject o = game(g);
            o.addProperty("serviceTime", out ? "10:00 开服" : "10:00 开测");
            o.addProperty("dateStr", "12月" + (id % 100 + 10) + "日");
            list.add(o);
        }
        return list;
    }

    private List<JsonObject> online(boolean online) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : games) if ((g.get("online").getAsInt() == 1) == online) list.add(g);
        return list;
    }

    // ---------------------------------------------------------------- comments

    private JsonObject gameComments(Map<String, String> p) {
        String objId = first(p, "objId", "gameId", "gameid");
        JsonArray arr = new JsonArray();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i);
            if (c.get("objId").getAsString().equals(objId) && c.get("pid").getAsString().isEmpty()) arr.add(commentJson(c));
        }
        if ("1".equals(first(p, "orderType"))) {
            // hottest first: most replies, then most stars; newest first otherwise
            List<JsonElement> sorted = new ArrayList<>();
            arr.forEach(sorted::add);
            sorted.sort((a, b) -> {
                JsonObject x = a.getAsJsonObject(), y = b.getAsJsonObject();
                int byReplies = Integer.compare(y.get("replyNum").getAsInt(), x.get("replyNum").getAsInt());
                return byReplies != 0 ? byReplies : Integer.compare(y.get("star").getAsInt(), x.get("star").getAsInt());
            });
            arr = new JsonArray();
            for (JsonElement e : sorted) arr.add(e);
        }
        JsonObject data = new JsonObject();
        data.add("dataPage", page(arr, p));
        data.addProperty("commentNum", arr.size());
        data.addProperty("canComment", true);
        JsonArray orders = new JsonArray();
        String now = first(p, "orderType");
        for (String[] o : new String[][]{{"3", "最新"}, {"1", "最热"}}) {
            JsonObject t = obj("desc", o[1]);
            t.addProperty("orderType", Integer.parseInt(o[0]));
            t.addProperty("nowOrderType", o[0].equals(now.isEmpty() ? "3" : now));
            orders.add(t);
        }
        data.add("orderTypeList", orders);
        return ok("data", data);
    }

    private JsonObject addComment(Map<String, String> p) {
        String content = first(p, "content", "comment", "text");
        if (content.trim().isEmpty()) return error(1, "评论内容不能为空");
        JsonObject user = userOf(p);
        JsonObject c = new JsonObject();
        String id = first(p, "commentId", "id", "replyId"); // the review page sends the edited review's id as replyId (-1: a new one)
        if ("0".equals(id) || "-1".equals(id)) id = "";
        final String editedId = id;
        if (!id.isEmpty()) comments.removeIf(o -> o.get("commentId").getAsString().equals(editedId));
        c.addProperty("commentId", id.isEmpty() ? String.valueOf(ids.incrementAndGet()) : id);
        c.addProperty("objId", first(p, "objId", "gameId", "gameid"));
        c.addProperty("objType", first(p, "objType"));
        String pid = first(p, "relaCommentid", "pid", "parentId");
        c.addProperty("pid", "0".equals(pid) ? "" : pid);
        // a reply to a reply (relaReplyCommentid) names whom it answers
        c.addProperty("replyNickname", first(p, "relaReplyCommentid").isEmpty() ? "" : first(p, "replyNickname"));
        c.addProperty("comment", content);
        c.addProperty("star", num(first(p, "starNum", "star", "score"), 5));
        c.addProperty("pics", first(p, "picList", "pics", "images"));
        c.addProperty("phoneModel", first(p, "phoneModel")); // sent when the reviewer shows the device
        c.addProperty("userid", user == null ? "0" : user.get("id").getAsString());
        c.addProperty("nickname", user == null ? "游客" : user.get("nickname").getAsString());
        c.addProperty("time", System.currentTimeMillis());
        comments.add(c);
        JsonObject data = new JsonObject();
        data.addProperty("commentId", c.get("commentId").getAsString());
        data.addProperty("enterType", 0);
        return ok("data", data);
    }

    private JsonObject commentJson(JsonObject c) {
        JsonObject o = new JsonObject();
        String id = c.get("commentId").getAsString();
        o.addProperty("commentId", id);
        o.addProperty("id", id);
        o.addProperty("comment", c.get("comment").getAsString());
        o.addProperty("content", c.get("comment").getAsString());
        o.addProperty("star", c.get("star").getAsInt());
        o.addProperty("score", c.get("star").getAsInt());
        o.addProperty("starNum", c.get("star").getAsInt()); // out of 10: the rows draw starNum / 2 stars
        String to = c.has("replyNickname") ? c.get("replyNickname").getAsString() : "";
        o.addProperty("replyType", c.get("pid").getAsString().isEmpty() ? 0 : to.isEmpty() ? 1 : 2);
        o.addProperty("replyNickname", to);
        o.addProperty("phoneModel", c.has("phoneModel") ? c.get("phoneModel").getAsString() : "");
        o.addProperty("userid", c.get("userid").getAsString());
        o.addProperty("openid", "open-" + c.get("userid").getAsString());
        o.addProperty("nickname", c.get("nickname").getAsString());
        o.addProperty("headImg", img("user" + c.get("userid").getAsString()));
        o.addProperty("userIcon", img("user" + c.get("userid").getAsString()));
        o.addProperty("os", "android");
        o.addProperty("authType", 0);
        o.addProperty("praiseSelf", liked.contains("comment:" + id)); // the beans read it as a boolean
        o.addProperty("praiseNum", liked.contains("comment:" + id) ? 1 : 0);
        o.addProperty("likeNum", liked.contains("comment:" + id) ? 1 : 0); // its like count: the thread's bottom bar shows it
        int n = 0;
        JsonArray reps = new JsonArray();
        for (JsonObject r : comments) {
            if (r.get("pid").getAsString().equals(id)) {
                n++;
                reps.add(commentJson(r));
            }
        }
        o.addProperty("replyNum", n);
        o.add("replyList", reps);
        o.addProperty("picList", c.get("pics").getAsString()); // the comment beans read the pictures comma-joined
        o.add("memberIdentityList", new JsonArray());
        o.addProperty("createTime", c.get("time").getAsLong());
        return o;
    }

    private JsonObject commentDetail(Map<String, String> p) {
        String id = first(p, "commentId", "id", "objId");
        for (JsonObject c : comments) {
            if (c.get("commentId").getAsString().equals(id)) return ok("data", commentJson(c));
        }
        return error(1, "评论不存在");
    }

    private JsonObject deleteComment(Map<String, String> p) {
        String id = first(p, "commentId", "id");
        boolean removed = comments.removeIf(c -> c.get("commentId").getAsString().equals(id) || c.get("pid").getAsString().equals(id));
        removed |= replies.removeIf(c -> c.get("articleId").getAsString().equals(id) || c.get("replyId").getAsString().equals(id));
        removed |= posts.removeIf(c -> c.get("articleId").getAsString().equals(id) && c.has("mine"));
        return removed ? ok() : error(1, "评论不存在");
    }

    private int countComments(String objId) {
        int n = 0;
        for (JsonObject c : comments) if (c.get("objId").getAsString().equals(objId)) n++;
        return n;
    }

    private JsonObject praise(String kind, Map<String, String> p) {
        String id = first(p, "objId", "commentId", "articleId", "id");
        String key = kind + ":" + id;
        // an explicit type/status 0 or 2 takes the like back; otherwise the call toggles it
        String t = first(p, "type", "status", "praiseType");
        boolean on;
        if ("0".equals(t) || "2".equals(t)) on = false;
        else if ("1".equals(t)) on = true;
        else on = !liked.contains(key);
        if (on) liked.add(key); else liked.remove(key);
        int base = 0;
        JsonObject post = postById(id);
        if (post != null) base = post.get("likes").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("likeShow", base + (on ? 1 : 0));
        data.addProperty("likeShowStr", String.valueOf(base + (on ? 1 : 0)));
        data.addProperty("type", on ? 1 : 0);
        data.addProperty("articleId", num(id, 0));
        JsonObject r = ok("data", data);
        r.addProperty("message", on ? "点赞成功" : "已取消点赞");
        return r;
    }

    /** A follow of a community (communityId, status 1/0) or of a user (openid, focusStatus 1/0); without a status it toggles. */
    /** A user's title card by member id or open id: name, avatar, signature, whether the asker follows them or is them. */
    private JsonObject memberTitle(Map<String, String> p) {
        String id = first(p, "memberId", "openid").replaceFirst("^open-", "");
        for (JsonObject u : users) {
            if (!u.get("id").getAsString().equals(id)) continue;
            JsonObject d = obj("openId", "open-" + id, "username", u.get("nickname").getAsString(), "headImg", img("avatar"),
                    "userDesc", u.has("desc") ? u.get("desc").getAsString() : "");
            d.addProperty("focusStatus", focused.contains("member:" + id) ? 1 : 0);
            d.addProperty("oneSelf", userOf(p) == u ? 1 : 0);
            return ok("data", d);
        }
        return error(1, "用户不存在");
    }

    private JsonObject focus(String kind, Map<String, String> p) {
        String id = "community".equals(kind) ? first(p, "communityId", "circleId")
                : first(p, "openid", "userId", "memberId").replaceFirst("^open-", "");
        String key = kind + ":" + id;
        String t = "community".equals(kind) ? first(p, "status") : first(p, "focusStatus", "status");
        boolean on;
        if ("0".equals(t)) on = false;
        else if ("1".equals(t)) on = true;
        else on = !focused.contains(key);
        if (on) focused.add(key); else focused.remove(key);
        JsonObject me = userOf(p);
        if ("member".equals(kind) && me != null) {
            fans.removeIf(f -> f.get("follower").equals(me.get("id")) && f.get("followed").getAsString().equals(id));
            if (on) { JsonObject f = obj("follower", me.get("id").getAsString(), "followed", id, "id", String.valueOf(ids.incrementAndGet())); f.addProperty("time", System.currentTimeMillis()); fans.add(f); }
        }
        JsonObject r = ok();
        r.addProperty("data", on);
        r.addProperty("message", on ? "关注成功" : "已取消关注");
        return r;
    }

    /** The users (member) or circles (community) followed through focusmembers / focuscommunity, as the followed-objects screen lists them. */
    private JsonArray focusedOf(String kind) {
        JsonArray arr = new JsonArray();
        if ("member".equals(kind)) {
            for (JsonObject u : users) {
                String id = u.get("id").getAsString();
                if (!focused.contains("member:" + id)) continue;
                JsonObject o = obj("headImg", img("avatar"), "frameImg", "", "nickName", u.get("nickname").getAsString(), "openid", "open-" + id);
                o.addProperty("userId", u.get("id").getAsInt());
                arr.add(o);
            }
        } else {
            for (JsonObject g : games) {
                if (!focused.contains("community:" + g.get("id").getAsString())) continue;
                JsonObject c = forumCommunity(g);
                c.addProperty("inPlaying", 0);
                arr.add(c);
            }
        }
        return arr;
    }

    // ---------------------------------------------------------------- community

    private List<JsonObject> postList(Map<String, String> p) {
        String community = first(p, "communityId", "circleId");
        int module = num(first(p, "moduleId"), 0); // 0: every module
        List<JsonObject> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            JsonObject post = posts.get(i);
            if (hidden.contains(post.get("articleId").getAsString())) continue;
            if (module != 0 && !(post.has("moduleId") && post.get("moduleId").getAsInt() == module)) continue;
            // a circle's community is its game's (community id = game id): it holds the posts about its game too
            if (community.isEmpty() || "0".equals(community) || community.equals(post.get("communityId").getAsString()) || community.equals(post.get("gameId").getAsString())) {
                list.add(postJson(post, p));
            }
        }
        list.sort((a, b) -> ranks.getOrDefault(b.get("articleId").getAsString(), 0) - ranks.getOrDefault(a.get("articleId").getAsString(), 0));
        return list;
    }

    /** A circle's posts in one of its orders (_commentOrders): 1 newest first (as listed), 2 latest reply (or the post itself) first, 3 most likes and replies first; a manager's moves stay ahead. */
    private List<JsonObject> ordered(List<JsonObject> list, int order) {
        Map<String, Long> key = new HashMap<>();
        for (JsonObject o : list) {
            String id = o.get("articleId").getAsString();
            long k = order == 3 ? o.get("likeCountStr").getAsLong() + o.get("replayCountStr").getAsLong() : order == 2 ? o.get("createTime").getAsLong() : 0;
            if (order == 2) for (JsonObject r : replies) if (r.get("articleId").getAsString().equals(id)) k = Math.max(k, r.get("time").getAsLong());
            key.put(id, k);
        }
        list.sort((a, b) -> Long.compare(key.get(b.get("articleId").getAsString()), key.get(a.get("articleId").getAsString())));
        list.sort((a, b) -> ranks.getOrDefault(b.get("articleId").getAsString(), 0) - ranks.getOrDefault(a.get("articleId").getAsString(), 0));
        return list;
    }

    /** The posts of a circle (communityId) whose title or text holds searchWord, newest first, as the circle's post search lists them. */
    private List<JsonObject> searchPosts(Map<String, String> p) {
        String word = first(p, "searchWord", "keyWord");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : postList(p)) {
            if (word.isEmpty() || !(post.get("title").getAsString().contains(word) || post.get("content").getAsString().contains(word))) continue;
            JsonObject o = obj("title", post.get("title").getAsString(), "collectStatus", "0", "praiseSelf", String.valueOf(post.get("praiseSelf").getAsInt()));
            o.addProperty("commentId", post.get("articleId").getAsInt());
            o.addProperty("replayCount", post.get("replayCountStr").getAsInt());
            o.addProperty("likeCount", post.get("likeCountStr").getAsLong());
            o.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(post.get("createTime").getAsLong())));
            o.add("author", post.get("author"));
            list.add(o);
        }
        return list;
    }

    /** The posts of the users and communities followed (focuscommunity, focusmembers), newest first. */
    private List<JsonObject> focusedPosts(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            JsonObject post = posts.get(i);
            if (focused.contains("member:" + post.get("userId").getAsString())
                    || focused.contains("community:" + post.get("communityId").getAsString())) {
                list.add(postJson(post, p));
            }
        }
        return list;
    }

    /** A post as the feed and the post page read it, with the asker's (p) collect and vote. */
    private JsonObject postJson(JsonObject post, Map<String, String> p) {
        JsonObject o = new JsonObject();
        String id = post.get("articleId").getAsString();
        int likes = post.get("likes").getAsInt() + (liked.contains("community:" + id) ? 1 : 0);
        int replyCount = 0;
        for (JsonObject r : replies) if (r.get("articleId").getAsString().equals(id)) replyCount++;
        o.addProperty("articleId", Integer.parseInt(id));
        o.addProperty("id", Integer.parseInt(id));
        o.addProperty("title", post.get("title").getAsString());
        o.addProperty("content", post.get("content").getAsString());
        o.addProperty("showContentStr", post.get("content").getAsString());
        JsonArray pics = new JsonArray(); // posts.json "pics": image names, comma-joined; served under img/
        if (post.has("pics")) for (String name : post.get("pics").getAsString().split(",")) pics.add(img(name));
        o.addProperty("picLists", String.join(",", pics.asList().stream().map(JsonElement::getAsString).toList()));
        o.add("picListList", pics);
        o.addProperty("communityId", post.get("communityId").getAsInt());
        o.addProperty("communityName", post.get("communityName").getAsString());
        o.addProperty("gameId", post.get("gameId").getAsInt());
        o.addProperty("circleId", post.get("communityId").getAsInt());
        o.addProperty("moduleId", post.has("moduleId") ? post.get("moduleId").getAsInt() : 0);
        o.addProperty("lockStatus", locked.contains(id) ? 1 : 0);
        o.addProperty("publishType", 1);
        o.addProperty("releaseFlag", 1);
        o.addProperty("praiseSelf", liked.contains("community:" + id) ? 1 : 0);
        o.addProperty("likeCountStr", likes);
        o.addProperty("replayCountStr", replyCount);
        o.addProperty("collectStatus", collects.contains(userKey(p) + "|0|" + id) ? 1 : 0);
        o.addProperty("collectTotal", collectCount("0", id));
        o.addProperty("isVote", post.has("vote") ? 1 : 0);
        if (post.has("vote")) o.add("communityVote", voteJson(post.getAsJsonObject("vote"), userKey(p)));
        o.addProperty("focusStatus", focused.contains("member:" + post.get("userId").getAsString()) ? 1 : 0);
        o.addProperty("createTime", post.has("time") ? post.get("time").getAsLong() : 0L);
        JsonObject author = new JsonObject();
        author.addProperty("userId", post.get("userId").getAsInt());
        author.addProperty("openid", "open-" + post.get("userId").getAsString());
        author.addProperty("nickName", post.get("nickName").getAsString());
        author.addProperty("userIcon", img("user" + post.get("userId").getAsString()));
        author.addProperty("frameImg", "");
        author.addProperty("vIcon", "");
        author.addProperty("authDesc", "");
        author.addProperty("authType", 0);
        o.add("author", author);
        o.add("memberIdentityList", new JsonArray());
        o.add("userMedalDetailList", new JsonArray());
        return o;
    }

    private JsonObject postDetail(Map<String, String> p) {
        JsonObject post = postById(first(p, "articleId", "commentId", "id", "communityCommentId"));
        if (post != null && hidden.contains(post.get("articleId").getAsString())) return error(1, "帖子已被隐藏");
        return post == null ? error(1, "帖子不存在") : ok("data", postJson(post, p));
    }

    /** The signed-in user's rights in the forum communityId: the authCodes kept for them, none for other users. */
    private JsonObject managerOf(Map<String, String> p, String communityId) {
        JsonObject u = userOf(p);
        JsonArray codes = u == null ? null : managers.getOrDefault(communityId, Map.of()).get(u.get("id").getAsString());
        JsonObject d = new JsonObject();
        d.addProperty("manager", codes != null);
        d.addProperty("managerType", codes != null ? 1 : 0);
        d.add("authCodes", codes == null ? new JsonArray() : codes.deepCopy());
        return ok("data", d);
    }

    /** A manager of the post's forum hides a post or reply (type 0, authCode 4) or moves a post up (1, code 5) or down (2, code 6) the feed. */
    private JsonObject managePost(Map<String, String> p) {
        String id = first(p, "articleId");
        JsonObject post = postById(id);
        for (JsonObject r : replies) if (post == null && id.equals(r.get("replyId").getAsString())) post = postById(r.get("articleId").getAsString());
        if (post == null) return error(1, "帖子不存在");
        int type = num(first(p, "type"), -1);
        JsonArray codes = managerOf(p, post.get("communityId").getAsString()).getAsJsonObject("data").getAsJsonArray("authCodes");
        if (type < 0 || type > 2 || !codes.contains(new JsonPrimitive(type + 4))) return error(1, "无管理权限");
        if (type == 0) hidden.add(id); else ranks.merge(id, type == 1 ? 1 : -1, Integer::sum);
        return ok();
    }

    /** The rights (authCodes) the signed-in user holds in the forum of post commentId, or null when that post does not stand. */
    private JsonArray codesOnPost(Map<String, String> p) {
        JsonObject post = postById(first(p, "commentId"));
        return post == null ? null : managerOf(p, post.get("communityId").getAsString()).getAsJsonObject("data").getAsJsonArray("authCodes");
    }

    /** A manager (authCode 10) locks replies to a post (lockStatus 1, type the reason) or opens them again (0). */
    private JsonObject lockPost(Map<String, String> p) {
        JsonArray codes = codesOnPost(p);
        if (codes == null) return error(1, "帖子不存在");
        if (!codes.contains(new JsonPrimitive(10))) return error(1, "无管理权限");
        boolean lock = num(first(p, "lockStatus"), 0) == 1;
        if (lock) locked.add(first(p, "commentId")); else locked.remove(first(p, "commentId"));
        JsonObject r = ok("data", new JsonPrimitive(""));
        r.addProperty("message", lock ? "已锁定回复" : "已开启回复");
        return r;
    }

    /** A manager moves a post to another module of its circle (type 0, authCode 8) or to a module of another circle communityId (1, code 9). */
    private JsonObject movePost(Map<String, String> p) {
        JsonArray codes = codesOnPost(p);
        if (codes == null) return error(1, "帖子不存在");
        int type = num(first(p, "type"), 0);
        if (!codes.contains(new JsonPrimitive(type == 1 ? 9 : 8))) return error(1, "无管理权限");
        JsonObject post = postById(first(p, "commentId"));
        post.addProperty("moduleId", num(first(p, "moduleId"), 0));
        JsonObject to = type == 1 ? gameById(num(first(p, "communityId"), 0)) : null; // a circle is its game's
        if (to != null) {
            post.addProperty("communityId", to.get("id").getAsInt());
            post.addProperty("communityName", to.get("name").getAsString());
            post.addProperty("gameId", to.get("id").getAsInt());
        }
        JsonObject r = ok("data", new JsonPrimitive(""));
        r.addProperty("message", "移动成功");
        return r;
    }

    /** A manager (authCode 1) mutes the author of post commentId for time minutes (mute 1), or lifts it (0). */
    private JsonObject muteAuthor(Map<String, String> p) {
        JsonArray codes = codesOnPost(p);
        if (codes == null) return error(1, "帖子不存在");
        if (!codes.contains(new JsonPrimitive(1))) return error(1, "无管理权限");
        String author = postById(first(p, "commentId")).get("userId").getAsString();
        if (num(first(p, "mute"), 0) == 1) mutedUntil.put(author, System.currentTimeMillis() + num(first(p, "time"), 0) * 60_000L);
        else mutedUntil.remove(author);
        return ok();
    }

    /** The actions (authCodes) the signed-in user may take in the circle chat tid: users.json manages by tid. */
    private JsonArray chatCodes(Map<String, String> p, String tid) {
        return managerOf(p, tid).getAsJsonObject("data").getAsJsonArray("authCodes");
    }

    /**
     * A manager of the chat (authCode 1) mutes a member (accid) for time minutes (mute 1) or lifts it (0); a member may
     * lift their own mute once it has run out. The IM server mutes the member in the team.
     */
    private JsonObject muteInChat(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        String tid = first(p, "tid"), who = first(p, "accid");
        boolean mute = num(first(p, "mute"), 0) == 1;
        boolean ownEnded = !mute && who.equals("acc" + u.get("id").getAsString()) && chatMutedUntil.getOrDefault(tid + "|" + who, 0L) <= System.currentTimeMillis();
        if (!ownEnded && !chatCodes(p, tid).contains(new JsonPrimitive(1))) return error(1, "无管理权限");
        if (mute) chatMutedUntil.put(tid + "|" + who, System.currentTimeMillis() + (long) (Double.parseDouble(first(p, "time").isEmpty() ? "0" : first(p, "time")) * 60_000));
        else chatMutedUntil.remove(tid + "|" + who);
        muteInTeam(tid, who, mute);
        JsonObject r = ok();
        r.addProperty("message", mute ? "已禁言" : "已解除禁言");
        return r;
    }

    /** A sender recalls their message (recallType 1) within two minutes of its time (timetag), a manager of the chat (authCode 3) any. */
    private JsonObject recallInChat(Map<String, String> p) {
        if (userOf(p) == null) return error(1001, "请先登录");
        if (num(first(p, "recallType"), 0) == 1) {
            long sent = (long) Double.parseDouble(first(p, "timetag").isEmpty() ? "0" : first(p, "timetag"));
            if (System.currentTimeMillis() - sent > 2 * 60_000L) return error(1, "发送超过2分钟的消息不能撤回");
        } else if (!chatCodes(p, first(p, "tid")).contains(new JsonPrimitive(3))) return error(1, "无管理权限");
        JsonObject r = ok();
        r.addProperty("message", "已撤回");
        return r;
    }

    private static void muteInTeam(String tid, String account, boolean mute) {
        try {
            com.netease.nimlib.sdk.memory.MemoryIm.get().serverMute(tid, account, mute);
        } catch (LinkageError e) {
            // run alone: no IM in this process
        }
    }

    /** A chat message reported (accid its sender, type the reason, 1-based in _reportReasons); one report per user and message. */
    private JsonObject reportUser(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        String msg = first(p, "msgid"), by = u.get("id").getAsString();
        if (("acc" + by).equals(first(p, "accid"))) return error(1, "不能举报自己");
        for (JsonObject r : reports) if (r.get("by").getAsString().equals(by) && r.get("msgid").getAsString().equals(msg)) return error(1, "你已举报过这条消息");
        JsonArray reasons = responses.getAsJsonArray("_reportReasons");
        int type = num(first(p, "type"), 0);
        if (type < 1 || type > reasons.size()) return error(1, "请选择举报原因");
        reports.add(obj("by", by, "msgid", msg, "accid", first(p, "accid"), "tid", first(p, "tid"), "content", first(p, "content"), "type", String.valueOf(type)));
        JsonObject r = ok();
        r.addProperty("message", "已收到你的举报（" + reasons.get(type - 1).getAsString() + "），我们会尽快处理");
        return r;
    }

    /** The signed-in user's new fans (the users following them through focusmembers), newest first, with the count. */
    private JsonObject fanMessages(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        String me = u.get("id").getAsString();
        JsonArray rows = new JsonArray();
        for (int i = fans.size() - 1; i >= 0; i--) {
            JsonObject f = fans.get(i);
            if (!f.get("followed").getAsString().equals(me)) continue;
            String fan = f.get("follower").getAsString();
            String name = "";
            for (JsonObject x : users) if (x.get("id").getAsString().equals(fan)) name = x.get("nickname").getAsString();
            JsonObject o = obj("id", f.get("id").getAsString(), "openid", "open-" + fan, "nickname", name, "icon", img("user" + fan), "content", "关注了你",
                    "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(f.get("time").getAsLong())));
            boolean back = false;
            for (JsonObject g : fans) back |= g.get("follower").getAsString().equals(me) && g.get("followed").getAsString().equals(fan);
            o.addProperty("focusStatus", back ? 1 : 0);
            o.addProperty("msgType", 5);
            rows.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("fansMsgNum", rows.size());
        d.add("page", page(rows, p));
        return ok("data", d);
    }

    private JsonObject postById(String id) {
        for (JsonObject post : posts) if (post.get("articleId").getAsString().equals(id)) return post;
        return null;
    }

    /** A write naming a post it answers (relaArticleId) is a reply to it; one naming an existing post (articleId) edits
     *  that post; otherwise it is a new post. */
    private JsonObject addPost(Map<String, String> p) {
        String content = first(p, "content", "comment", "text");
        String title = first(p, "title");
        if (content.trim().isEmpty() && title.trim().isEmpty()) return error(1, "内容不能为空");
        JsonObject user = userOf(p);
        String parent = first(p, "relaArticleId", "pid", "parentId"), replyTo = first(p, "relaReplyArticleId", "replyCommentid");
        // the post page's reply names the post (articleId), the reply whose floor it joins (flag, "0" for none) and the one it answers (replyId)
        if (p.containsKey("flag")) {
            parent = "0".equals(first(p, "flag")) ? first(p, "articleId") : first(p, "flag");
            replyTo = first(p, "replyId").equals(first(p, "flag")) ? "" : first(p, "replyId");
        }
        if ("0".equals(parent)) parent = "";
        JsonObject existing = parent.isEmpty() ? postById(first(p, "articleId")) : null;
        String id = existing != null ? existing.get("articleId").getAsString() : String.valueOf(ids.incrementAndGet());
        if (!parent.isEmpty()) {
            JsonObject r = new JsonObject();
            r.addProperty("replyId", id);
            r.addProperty("articleId", parent);
            r.addProperty("replyTo", replyTo);
            r.addProperty("replyNickname", replyTo.isEmpty() ? first(p, "replyNickname") : first(p, "replyNickname", "nickName"));
            r.addProperty("content", content);
            r.addProperty("userId", user == null ? "0" : user.get("id").getAsString());
            r.addProperty("nickName", user == null ? "游客" : user.get("nickname").getAsString());
            r.addProperty("time", System.currentTimeMillis());
            String imgs = first(p, "imgList"); // the reply's pictures, as uploaded (a JSON list of their URLs)
            r.add("pics", imgs.startsWith("[") ? JsonParser.parseString(imgs) : new JsonArray());
            replies.add(r);
        } else if (existing != null) {
            existing.addProperty("title", title);
            existing.addProperty("content", content);
        } else {
            JsonObject post = new JsonObject();
            post.addProperty("articleId", id);
            post.addProperty("title", title);
            post.addProperty("content", content);
            post.addProperty("communityId", num(first(p, "communityId", "circleId"), 1));
            post.addProperty("communityName", "玩家广场");
            post.addProperty("gameId", num(first(p, "objId", "gameId"), 0));
            post.addProperty("userId", user == null ? "0" : user.get("id").getAsString());
            post.addProperty("nickName", user == null ? "游客" : user.get("nickname").getAsString());
            post.addProperty("likes", 0);
            post.addProperty("time", System.currentTimeMillis());
            post.addProperty("mine", true);
            if ("1".equals(first(p, "isVote")) && !first(p, "communityVote").isEmpty()) post.add("vote", newVote(first(p, "communityVote")));
            posts.add(post);
        }
        JsonObject data = new JsonObject();
        data.addProperty("commentId", id);
        data.addProperty("enterType", 0);
        if (parent.isEmpty()) data.addProperty("articleUrl", "https://share.community.example/game/community/post/detail/" + id);
        JsonObject r = ok("data", data);
        r.addProperty("message", parent.isEmpty() ? "发布成功" : "回复成功");
        return r;
    }

    private int collectCount(String type, String id) {
        int n = 0;
        for (String k : collects) if (k.endsWith("|" + type + "|" + id)) n++;
        return n;
    }

    /** The signed-in user collects (status 1) or drops (0) a post (businessType 0) or a game review (1); answers the count after it. */
    private JsonObject collect(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        String type = first(p, "businessType"), id = first(p, "businessId");
        JsonObject post = "0".equals(type) ? postById(id) : null;
        if ("0".equals(type) && post == null) return error(1, "帖子不存在");
        boolean on = "1".equals(first(p, "status"));
        if (on) collects.add(u.get("id").getAsString() + "|" + type + "|" + id); else collects.remove(u.get("id").getAsString() + "|" + type + "|" + id);
        JsonObject d = new JsonObject();
        d.addProperty("collectTotal", collectCount(type, id));
        d.addProperty("articleId", num(id, 0));
        d.addProperty("businessId", num(id, 0));
        if (post != null) d.addProperty("gameId", post.get("gameId").getAsLong());
        d.addProperty("gameCollectState", on ? 1 : 0);
        d.addProperty("gameCollectNum", collectCount(type, id));
        JsonObject r = ok("data", d);
        r.addProperty("message", on ? "收藏成功" : "已取消收藏");
        return r;
    }

    /** The user named by openid ("open-" + id), or null. */
    private JsonObject userByOpenid(Map<String, String> p) {
        for (JsonObject u : users) if (("open-" + u.get("id").getAsString()).equals(first(p, "openid"))) return u;
        return null;
    }

    private boolean follows(String follower, String followed) {
        for (JsonObject f : fans) if (f.get("follower").getAsString().equals(follower) && f.get("followed").getAsString().equals(followed)) return true;
        return false;
    }

    /** A user's home page (openid): whom they follow and who follows them, the likes on their posts, coins, signature; oneself on the asker's own. */
    private JsonObject memberDetails(Map<String, String> p) {
        JsonObject u = userByOpenid(p), me = userOf(p);
        if (u == null) return error(1, "用户不存在");
        String id = u.get("id").getAsString();
        int following = 0, followers = 0, praise = 0;
        for (JsonObject f : fans) {
            if (f.get("follower").getAsString().equals(id)) following++;
            if (f.get("followed").getAsString().equals(id)) followers++;
        }
        for (JsonObject post : posts) if (post.get("userId").getAsString().equals(id)) praise += postJson(post, p).get("likeCountStr").getAsInt();
        JsonObject d = obj("nickname", u.get("nickname").getAsString(), "headImg", u.has("headImg") ? u.get("headImg").getAsString() : img("user" + id),
                "membersDesc", u.has("desc") ? u.get("desc").getAsString() : "", "focusTotal", String.valueOf(following), "fansTotal", String.valueOf(followers),
                "praiseTotal", String.valueOf(praise), "communityCoinTotal", String.valueOf(coinsOf(u)));
        d.addProperty("focusStatus", me != null && follows(me.get("id").getAsString(), id) ? 1 : 0);
        d.addProperty("oneself", u == me ? 1 : 0);
        return ok("data", d);
    }

    /** A post as a user's page lists it (published or collected): the feed's fields with its circle's ids and names, the pictures also as a list. */
    private JsonObject articleCard(JsonObject post, Map<String, String> p) {
        JsonObject o = postJson(post, p), author = o.getAsJsonObject("author"), g = gameById(post.get("gameId").getAsInt());
        String gameId = post.get("gameId").getAsString(), pics = o.get("picLists").getAsString();
        JsonArray picList = new JsonArray();
        for (String pic : pics.split(",")) if (!pic.isEmpty()) picList.add(pic);
        o.add("picLists", picList);
        o.addProperty("picList", pics);
        o.addProperty("commentId", o.get("articleId").getAsString());
        o.addProperty("likeCount", o.get("likeCountStr").getAsInt());
        o.addProperty("replayCount", o.get("replayCountStr").getAsInt());
        o.addProperty("viewNum", post.has("views") ? post.get("views").getAsInt() : 0);
        o.addProperty("viewNumStr", o.get("viewNum").getAsString());
        o.addProperty("isCollect", o.get("collectStatus").getAsInt());
        for (String k : new String[]{"nickName", "userIcon", "openid"}) o.add(k, author.get(k));
        o.add("headImg", author.get("userIcon"));
        o.addProperty("gameName", g == null ? "" : g.get("name").getAsString());
        o.addProperty("circleName", g == null ? "" : g.get("name").getAsString() + "圈");
        o.addProperty("circleTid", "t" + gameId);
        o.addProperty("circleId", "c" + gameId);
        return o;
    }

    /** The posts the user (openid) published, newest first. */
    private List<JsonObject> publishedPosts(Map<String, String> p) {
        JsonObject u = userByOpenid(p);
        List<JsonObject> list = new ArrayList<>();
        for (int i = posts.size() - 1; u != null && i >= 0; i--) {
            JsonObject post = posts.get(i);
            if (post.get("userId").getAsString().equals(u.get("id").getAsString()) && !hidden.contains(post.get("articleId").getAsString())) list.add(articleCard(post, p));
        }
        return list;
    }

    /** The game reviews the user (openid) wrote, newest first, as the 评价 tab lists them. */
    private List<JsonObject> publishedReviews(Map<String, String> p) {
        JsonObject u = userByOpenid(p);
        List<JsonObject> list = new ArrayList<>();
        for (int i = comments.size() - 1; u != null && i >= 0; i--) {
            JsonObject c = comments.get(i), game = gameById(num(c.get("objId").getAsString(), 0));
            if (!c.get("userid").getAsString().equals(u.get("id").getAsString()) || !c.get("pid").getAsString().isEmpty() || game == null) continue;
            JsonObject o = obj("comment", c.get("comment").getAsString(), "picList", c.get("pics").getAsString(), "gameName", game.get("name").getAsString(), "os", "android", "gameOs", "android");
            o.addProperty("commentId", num(c.get("commentId").getAsString(), 0));
            o.addProperty("gameId", game.get("id").getAsInt());
            list.add(o);
        }
        return list;
    }

    /**
     * The replies the user (openid) wrote, newest first, as the 回复 tab lists them: to a post or a reply in it
     * (relaType 0, the post quoted) or to a game review (relaType 1, the review quoted).
     */
    private List<JsonObject> publishedReplies(Map<String, String> p) {
        JsonObject u = userByOpenid(p);
        List<JsonObject> list = new ArrayList<>();
        if (u == null) return list;
        String uid = u.get("id").getAsString();
        for (JsonObject r : replies) {
            if (!r.get("userId").getAsString().equals(uid)) continue;
            String parent = r.get("articleId").getAsString();
            JsonObject post = postById(parent), under = null;
            if (post == null) for (JsonObject q : replies) if (q.get("replyId").getAsString().equals(parent)) { under = q; post = postById(q.get("articleId").getAsString()); }
            if (post == null) continue;
            JsonObject o = obj("content", r.get("content").getAsString(), "replyNickname", r.get("replyNickname").getAsString(),
                    "byContent", under != null ? under.get("content").getAsString() : post.get("title").getAsString(),
                    "relaCommentid", post.get("articleId").getAsString(), "circleId", post.get("communityId").getAsString(),
                    "communityUrl", "https://share.community.example/game/community/post/detail/" + post.get("articleId").getAsString());
            o.addProperty("relaType", 0);
            // the reply itself (articleId) and, for an answer to a reply, the reply it answers (replyCommentid): the jump's two levels
            o.addProperty("articleId", num(r.get("replyId").getAsString(), 0));
            o.addProperty("replyCommentid", under != null ? num(parent, 0) : 0);
            o.addProperty("gameId", post.get("gameId").getAsInt());
            o.addProperty("time", r.get("time").getAsLong());
            list.add(o);
        }
        for (JsonObject c : comments) {
            if (!c.get("userid").getAsString().equals(uid) || c.get("pid").getAsString().isEmpty()) continue;
            JsonObject root = null, game = gameById(num(c.get("objId").getAsString(), 0));
            for (JsonObject q : comments) if (q.get("commentId").getAsString().equals(c.get("pid").getAsString())) root = q;
            if (root == null || game == null) continue;
            JsonObject o = obj("content", c.get("comment").getAsString(), "replyNickname", root.get("nickname").getAsString(),
                    "byContent", root.get("comment").getAsString(), "relaCommentid", root.get("commentId").getAsString(),
                    "gameName", game.get("name").getAsString(), "picList", c.get("pics").getAsString());
            o.addProperty("relaType", 1);
            o.addProperty("articleId", num(c.get("commentId").getAsString(), 0));
            o.addProperty("gameId", game.get("id").getAsInt());
            o.addProperty("time", c.get("time").getAsLong());
            list.add(o);
        }
        list.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        return list;
    }

    /** The posts the user (openid) collected, newest first, as the 收藏 tab's entries of type 2. */
    private List<JsonObject> collectedPosts(Map<String, String> p) {
        JsonObject u = userByOpenid(p);
        List<String> keys = new ArrayList<>(collects);
        List<JsonObject> list = new ArrayList<>();
        for (int i = keys.size() - 1; u != null && i >= 0; i--) {
            String[] k = keys.get(i).split("\\|");
            JsonObject post = "0".equals(k[1]) && k[0].equals(u.get("id").getAsString()) ? postById(k[2]) : null;
            if (post == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("type", 2);
            o.add("communityCollect", articleCard(post, p));
            list.add(o);
        }
        if (u != null) list.addAll(collectedWikis(u));
        return list;
    }

    /** The wiki pages the user collected (wikis.json), as the 收藏 tab's entries of type 3 after the posts. */
    private List<JsonObject> collectedWikis(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items("wikis.json")) {
            JsonObject w = e.getAsJsonObject();
            if (!w.get("userId").getAsString().equals(u.get("id").getAsString())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("type", 3);
            o.add("wikiCollect", obj("id", w.get("id").getAsString(), "title", w.get("title").getAsString(), "siteUrl", w.get("siteUrl").getAsString()));
            o.getAsJsonObject("wikiCollect").add("tagName", w.get("tagName"));
            list.add(o);
        }
        return list;
    }

    /** The users the signed-in user may mention: those they follow and those following them, each once, whose nickname holds nickname. */
    private JsonObject mentionable(Map<String, String> p) {
        JsonObject me = userOf(p);
        if (me == null) return error(1001, "请先登录");
        String mine = me.get("id").getAsString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users) {
            String id = u.get("id").getAsString();
            if (!(follows(mine, id) || follows(id, mine)) || !u.get("nickname").getAsString().contains(first(p, "nickname"))) continue;
            list.add(obj("openid", "open-" + id, "nickname", u.get("nickname").getAsString(), "headImg", img("user" + id),
                    "membersDesc", u.has("desc") ? u.get("desc").getAsString() : ""));
        }
        return ok("dataPage", page(list, p));
    }

    /** A vote from the post editor (communityVote: voteTitle, deadline in seconds, multipleChoice, voteOptions' optionDesc), its options numbered. */
    private JsonObject newVote(String json) {
        JsonObject v = JsonParser.parseString(json).getAsJsonObject(), vote = new JsonObject();
        String voteId = String.valueOf(ids.incrementAndGet());
        vote.addProperty("voteId", voteId);
        vote.addProperty("voteTitle", v.has("voteTitle") ? v.get("voteTitle").getAsString() : "");
        vote.addProperty("deadline", v.has("deadline") && !v.get("deadline").isJsonNull() ? v.get("deadline").getAsLong() : 0L);
        vote.addProperty("multipleChoice", v.has("multipleChoice") ? v.get("multipleChoice").getAsInt() : 0);
        JsonArray options = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("voteOptions")) options.add(obj("voteOptionId", voteId + "-" + (options.size() + 1), "optionDesc", e.getAsJsonObject().get("optionDesc").getAsString()));
        vote.add("voteOptions", options);
        vote.add("ballots", new JsonObject()); // user -> the option ids they chose
        return vote;
    }

    /** The vote as the user sees it: status 0 open, 1 voted (may take it back), 2 ended; each option's share of the voters. */
    private JsonObject voteJson(JsonObject vote, String user) {
        JsonObject ballots = vote.getAsJsonObject("ballots"), o = vote.deepCopy();
        o.remove("ballots");
        long deadline = vote.get("deadline").getAsLong();
        int status = deadline > 0 && deadline * 1000 < System.currentTimeMillis() ? 2 : ballots.has(user) ? 1 : 0;
        o.addProperty("status", status);
        o.addProperty("statusStr", status == 0 ? "投票" : status == 1 ? "已投票" : "已结束");
        o.addProperty("voteTotal", String.valueOf(ballots.size()));
        for (JsonElement e : o.getAsJsonArray("voteOptions")) {
            JsonObject option = e.getAsJsonObject();
            JsonPrimitive id = option.getAsJsonPrimitive("voteOptionId");
            int chosen = 0;
            for (Map.Entry<String, JsonElement> b : ballots.entrySet()) if (b.getValue().getAsJsonArray().contains(id)) chosen++;
            int share = ballots.size() == 0 ? 0 : chosen * 100 / ballots.size();
            option.addProperty("selected", ballots.has(user) && ballots.getAsJsonArray(user).contains(id));
            option.addProperty("percent", share + "%");
            option.addProperty("process", share);
            option.addProperty("status", status);
        }
        return o;
    }

    /** A vote's detail, a ballot (voteOptionIds, once per user, while open) or taking it back, by voteId; each answers the vote after it. */
    private JsonObject vote(String path, Map<String, String> p) {
        JsonObject vote = null;
        for (JsonObject post : posts) if (post.has("vote") && post.getAsJsonObject("vote").get("voteId").getAsString().equals(first(p, "voteId"))) vote = post.getAsJsonObject("vote");
        if (vote == null) return error(1, "投票不存在");
        if (path.endsWith("getVoteDetail")) return ok("data", voteJson(vote, userKey(p)));
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        String user = u.get("id").getAsString();
        int status = voteJson(vote, user).get("status").getAsInt();
        if (path.endsWith("cancelUserVote")) {
            if (status != 1) return error(1, "还没有投票");
            vote.getAsJsonObject("ballots").remove(user);
        } else {
            if (status != 0) return error(1, status == 1 ? "你已投过票" : "投票已结束");
            JsonArray chosen = new JsonArray();
            for (JsonElement e : JsonParser.parseString(first(p, "voteOptionIds").isEmpty() ? "[]" : first(p, "voteOptionIds")).getAsJsonArray())
                if (e.getAsString().startsWith(vote.get("voteId").getAsString() + "-")) chosen.add(e.getAsString());
            if (chosen.size() == 0 || chosen.size() > 1 && vote.get("multipleChoice").getAsInt() == 0) return error(1, "请选择");
            vote.getAsJsonObject("ballots").add(user, chosen);
        }
        return ok("data", voteJson(vote, user));
    }

    private JsonObject onHookDevices(Map<String, String> p) {
        if (userOf(p) == null) return error(1001, "请先登录");
        JsonObject d = new JsonObject();
        d.add("deviceList", new JsonArray());
        d.addProperty("haveFree", 1);
        return ok("data", d);
    }

    private List<JsonObject> replyList(Map<String, String> p) {
        String id = first(p, "articleId", "relaArticleId", "commentId", "id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : replies) {
            if (!r.get("articleId").getAsString().equals(id) || hidden.contains(r.get("replyId").getAsString())) continue;
            JsonObject o = new JsonObject();
            int replyId = Integer.parseInt(r.get("replyId").getAsString());
            o.addProperty("articleId", replyId);
            o.addProperty("replyId", replyId);
            o.addProperty("id", replyId);
            o.addProperty("relaArticleId", num(id, 0));
            o.addProperty("relaReplyArticleId", r.get("replyTo").getAsString());
            o.addProperty("replyNickname", r.get("replyNickname").getAsString());
            o.addProperty("content", r.get("content").getAsString());
            o.addProperty("showContentStr", r.get("content").getAsString());
            o.addProperty("createTime", r.get("time").getAsLong());
            JsonObject author = new JsonObject();
            author.addProperty("userId", num(r.get("userId").getAsString(), 0));
            author.addProperty("openid", "open-" + r.get("userId").getAsString());
            author.addProperty("nickName", r.get("nickName").getAsString());
            author.addProperty("userIcon", img("user" + r.get("userId").getAsString()));
            author.addProperty("frameImg", "");
            author.addProperty("vIcon", "");
            o.add("author", author);
            o.add("picList", r.has("pics") ? r.get("pics").deepCopy() : new JsonArray());
            o.add("replyList", new JsonArray());
            // the replies under this reply, shown as its floor
            JsonArray floor = new JsonArray();
            for (JsonObject c : replies) {
                if (!c.get("articleId").getAsString().equals(r.get("replyId").getAsString())) continue;
                JsonObject vo = obj("content", c.get("content").getAsString(), "nickname", c.get("nickName").getAsString(),
                        "replyNickname", c.get("replyNickname").getAsString());
                vo.add("author", obj("nickName", c.get("nickName").getAsString(), "userIcon", img("user" + c.get("userId").getAsString())));
                floor.add(vo);
            }
            o.add("replyVoList", floor);
            o.addProperty("replyNum", floor.size());
            o.addProperty("replayCountStr", String.valueOf(floor.size()));
            o.addProperty("isRoot", postById(id) != null);
            // the floor's models, as the post page echoes deletes and likes into them: the floor (type 1), then its replies (type 2)
            JsonArray models = new JsonArray();
            JsonObject self = new JsonObject();
            self.addProperty("type", 1);
            self.add("data", o.deepCopy());
            models.add(self);
            if (o.get("isRoot").getAsBoolean()) for (JsonObject c : replyList(Map.of("articleId", r.get("replyId").getAsString()))) {
                JsonObject m = new JsonObject();
                m.addProperty("type", 2);
                m.add("data", c);
                models.add(m);
            }
            o.add("modelList", models);
            list.add(o);
        }
        return list;
    }

    // ---------------------------------------------------------------- gifts

    private JsonObject gifts(Map<String, String> p) {
        JsonObject g = gameOf(p);
        JsonArray list = new JsonArray();
        for (JsonObject game : g == null ? games.subList(0, 3) : List.of(g)) {
            int id = game.get("id").getAsInt();
            for (int i = 1; i <= 2; i++) {
                int giftId = id * 10 + i;
                JsonObject o = new JsonObject();
                o.addProperty("id", giftId);
                o.addProperty("giftId", giftId);
                o.addProperty("gameId", id);
                o.addProperty("gamename", game.get("name").getAsString());
                o.addProperty("name", (i == 1 ? "新手礼包" : "进阶礼包"));
                o.addProperty("giftName", (i == 1 ? "新手礼包" : "进阶礼包"));
                o.addProperty("content", i == 1 ? "金币x1000，体力x50" : "钻石x100，高级宝箱x1");
                o.addProperty("remain", giftsLeft(giftId));
                o.addProperty("total", 100);
                o.addProperty("isGet", giftCode(giftId, userOf(p)).isEmpty() ? 0 : 1);
                o.addProperty("type", i);
                o.addProperty("giftType", i == 1 ? 3 : 2);
                o.addProperty("code", giftCode(giftId, userOf(p)));
                list.add(o);
            }
        }
        return ok("dataList", list);
    }

    private JsonObject takeGift(Map<String, String> p) {
        int giftId = num(first(p, "giftId", "giftid", "id"), 0);
        if (giftId == 0) return error(1, "礼包不存在");
        JsonObject user = userOf(p);
        if (user == null) return error(1001, "请先登录");
        String code = giftCode(giftId, user);
        if (code.isEmpty()) {
            if (giftsLeft(giftId) <= 0) return error(1, "礼包已领完");
            int record = ids.incrementAndGet();
            code = "GIFT-" + giftId + "-" + record;
            JsonObject mine = new JsonObject();
            mine.addProperty("giftRecordId", record);
            mine.addProperty("recycleStatus", 0);
            mine.addProperty("id", giftId);
            mine.addProperty("giftId", giftId);
            mine.addProperty("code", code);
            mine.addProperty("name", giftId % 10 == 1 ? "新手礼包" : "进阶礼包");
            JsonObject game = gameById(giftId / 10);
            mine.addProperty("gameId", giftId / 10);
            mine.addProperty("gamename", game == null ? "" : game.get("name").getAsString());
            mine.addProperty("icon", img("game" + giftId / 10)); // my gifts show their game's icon
            mine.addProperty("userId", user.get("id").getAsString());
            myGifts.add(mine);
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("id", String.valueOf(giftId));
        vo.addProperty("type", 0); // an activation-code gift: the app shows its code to copy
        vo.addProperty("code", code);
        JsonObject r = ok();
        r.add("getGiftVo", vo);
        r.add("data", vo.deepCopy());
        return r;
    }

    /** Of a gift of gift/list, the codes left: 100 less those the users claimed. */
    private int giftsLeft(int giftId) {
        return 100 - (int) myGifts.stream().filter(g -> g.has("id") && g.get("id").getAsInt() == giftId).count();
    }

    /**
     * One gift of gift/list by its id, a code gift (type 0): status 1 while the user can claim it (not claimed, codes
     * left), 0 after (the page then offers the game instead); buttonStatus 0 once claimed (the code can be copied), 1 before.
     */
    private JsonObject giftDetail(Map<String, String> p) {
        int giftId = num(first(p, "id", "giftId", "giftid"), 0);
        // a game page's 648 gift, by the giftId of its welfare row: its code once the user claimed it
        JsonObject g648 = giftByAward(String.valueOf(giftId)), user = userOf(p);
        if (g648 != null && g648.get("giftType").getAsInt() != 3) g648 = null;
        JsonObject game = gameById(g648 != null ? g648.get("gameId").getAsInt() : giftId / 10);
        if (game == null || g648 == null && (giftId % 10 < 1 || giftId % 10 > 2)) return error(1, "礼包不存在");
        JsonObject claim = g648 == null || user == null ? null : giftClaims.get(user.get("id").getAsString() + "|" + g648.get("uniqueCode").getAsString());
        String code = g648 == null ? giftCode(giftId, user) : claim == null ? "" : claim.get("code").getAsString();
        boolean mine = !code.isEmpty();
        JsonObject vo = new JsonObject();
        vo.addProperty("id", giftId);
        vo.addProperty("gameId", game.get("id").getAsInt());
        vo.addProperty("gamename", game.get("name").getAsString());
        vo.addProperty("type", 0);
        vo.addProperty("status", !mine && (g648 != null || giftsLeft(giftId) > 0) ? 1 : 0);
        vo.addProperty("name", g648 != null ? g648.get("giftName").getAsString() : giftId % 10 == 1 ? "新手礼包" : "进阶礼包");
        vo.addProperty("context", g648 != null ? "发放至默认角色的游戏邮件" : giftId % 10 == 1 ? "金币x1000，体力x50" : "钻石x100，高级宝箱x1");
        vo.addProperty("icon", img("game" + game.get("id").getAsInt()));
        vo.addProperty("gameNamePrefix", game.get("name").getAsString());
        vo.addProperty("requirement", "所有玩家");
        vo.addProperty("method", "在游戏设置中输入礼包码兑换");
        vo.addProperty("expiryDate", "2027-12-31");
        vo.addProperty("giftCode", code);
        vo.addProperty("buttonStatus", mine ? 0 : 1);
        vo.addProperty("statusString", mine ? "复制" : "领取");
        JsonObject r = ok();
        r.add("giftDetailVo", vo);
        return r;
    }

    /**
     * A game's gifts of one kind (0 common, 1 week, 2 month, 3 648): an online game has a week gift (a code) and a
     * 648 gift (sent to the game's mail); each is received (1, with its code) once the signed-in user claimed it,
     * open (0) before; statusList filters them.
     */
    private JsonArray gameGifts(Map<String, String> p, int kind) {
        JsonArray list = new JsonArray();
        String statuses = first(p, "statusList");
        JsonObject user = userOf(p);
        for (JsonObject gift : gameGiftsOf(gameOf(p), kind)) {
            JsonObject claim = user == null ? null : giftClaims.get(user.get("id").getAsString() + "|" + gift.get("uniqueCode").getAsString());
            JsonObject o = gift.deepCopy();
            o.addProperty("status", claim == null ? 0 : 1);
            o.addProperty("giftCode", claim == null ? "" : claim.get("code").getAsString());
            o.addProperty("giftRecordId", claim == null ? "" : claim.get("recordId").getAsString());
            if (statuses.isEmpty() || statuses.replaceAll("[^0-9,]", "").matches("(.*,)?" + o.get("status").getAsInt() + "(,.*)?")) list.add(o);
        }
        return list;
    }

    private List<JsonObject> gameGiftsOf(JsonObject game, int kind) {
        List<JsonObject> list = new ArrayList<>();
        if (game == null || game.get("online").getAsInt() != 1 || (kind != 1 && kind != 3)) return list;
        int id = game.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("giftType", kind);
        o.addProperty("giftName", game.get("name").getAsString() + (kind == 1 ? " 周礼包" : " 648礼包"));
        o.addProperty("uniqueCode", (kind == 1 ? "wk-" : "g648-") + id + "-1");
        o.addProperty("awardType", 0);
        o.addProperty("awardId", id + (kind == 1 ? "1" : "3"));
        o.addProperty("drawModeEnum", kind == 1 ? "CODE" : "GAME_MAIL");
        o.addProperty("gameId", id);
        list.add(o);
        return list;
    }

    private JsonObject giftByAward(String awardId) {
        for (JsonObject g : games) for (int kind : new int[]{1, 3}) for (JsonObject gift : gameGiftsOf(g, kind)) {
            if (gift.get("awardId").getAsString().equals(awardId)) return gift;
        }
        return null;
    }

    private JsonObject giftByCode(String uniqueCode) {
        for (JsonObject g : games) for (int kind : new int[]{1, 3}) for (JsonObject gift : gameGiftsOf(g, kind)) {
            if (gift.get("uniqueCode").getAsString().equals(uniqueCode)) return gift;
        }
        return null;
    }

    /** Claims a gift for the signed-in user, who needs a default role in the game; a gift is claimed once. */
    private JsonObject claimGameGift(Map<String, String> p, JsonObject gift) {
        JsonObject user = userOf(p);
        if (user == null) return error(1001, "请先登录");
        if (gift == null) return error(1, "礼包不存在");
        String uid = user.get("id").getAsString();
        int gameId = gift.get("gameId").getAsInt();
        if (!defaultSubAccounts.containsKey(uid + ":" + gameId)) return error(1, "请先设置默认领取角色");
        String key = uid + "|" + gift.get("uniqueCode").getAsString();
        if (giftClaims.containsKey(key)) return error(1, "该礼包已领取");
        JsonObject claim = new JsonObject();
        claim.addProperty("code", "GIFT-" + gift.get("uniqueCode").getAsString() + "-" + ids.incrementAndGet());
        claim.addProperty("recordId", String.valueOf(ids.incrementAndGet()));
        claim.addProperty("copied", false);
        giftClaims.put(key, claim);
        // the same record is the user's gift in my gifts (by its record id, which recycles it)
        JsonObject game = gameById(gameId), mine = obj("code", claim.get("code").getAsString(), "name", gift.get("giftName").getAsString(),
                "gamename", game.get("name").getAsString(), "icon", img("game" + gameId), "userId", uid);
        mine.addProperty("giftRecordId", num(claim.get("recordId").getAsString(), 0));
        mine.addProperty("recycleStatus", 0);
        mine.addProperty("gameId", gameId);
        myGifts.add(mine);
        int kind = gift.get("giftType").getAsInt();
        if (kind == 3) {
            JsonObject bean = new JsonObject();
            bean.addProperty("content", "礼包已发放至默认角色的游戏邮件");
            bean.addProperty("receiveType", 0);
            bean.addProperty("giftId", num(claim.get("recordId").getAsString(), 0));
            return ok("data", bean);
        }
        JsonObject r = ok("data", obj("giftType", String.valueOf(kind)));
        r.add("getGiftVo", obj("giftType", String.valueOf(kind)));
        return r;
    }

    /**
     * A released game's welfare on its page: the 648 gift (receiveType 0) and the new-player voucher (1), each with
     * receiveStatus 1 while the user can claim it, 2 after, and surplus the share (%) of the 100 not yet claimed.
     */
    private JsonArray gameAuthWelfare(JsonObject game, JsonObject user) {
        JsonArray list = new JsonArray();
        if (game == null) return list;
        String uid = user == null ? "" : user.get("id").getAsString();
        for (JsonObject gift : gameGiftsOf(game, 3)) {
            String code = gift.get("uniqueCode").getAsString();
            JsonObject o = obj("desc", gift.get("giftName").getAsString(), "icon", img("game" + game.get("id").getAsInt()), "uniqueCode", code);
            o.addProperty("receiveType", 0);
            o.addProperty("giftId", gift.get("awardId").getAsInt()); // its detail (gift/getgiftdetail), once claimed
            o.addProperty("receiveStatus", giftClaims.containsKey(uid + "|" + code) ? 2 : 1);
            o.addProperty("surplus", 100 - giftClaims.keySet().stream().filter(k -> k.endsWith("|" + code)).count());
            list.add(o);
        }
        if (list.size() == 0) return list; // a coming game has no welfare yet
        JsonObject voucher = vouchers(game, user).get(0).getAsJsonObject();
        int id = voucher.get("id").getAsInt();
        JsonObject o = obj("desc", voucher.get("name").getAsString(), "icon", img("game" + game.get("id").getAsInt()));
        o.addProperty("receiveType", 1);
        o.addProperty("voucherId", id);
        o.addProperty("receiveStatus", voucher.get("currentStatus").getAsInt() == 2 ? 1 : 2);
        o.addProperty("surplus", 100 - myVouchers.stream().filter(v -> v.get("id").getAsInt() == id).count());
        list.add(o);
        return list;
    }

    /** Claims a game page's welfare (receiveType 0 the 648 gift, 1 the voucher) for the user's default role in the game. */
    private JsonObject joinAuthWelfare(Map<String, String> p) {
        JsonObject user = userOf(p), game = gameOf(p);
        if (user == null) return error(1001, "请先登录");
        if (game == null || gameGiftsOf(game, 3).isEmpty()) return error(1, "该游戏暂无福利");
        JsonObject role = defaultSubAccounts.get(user.get("id").getAsString() + ":" + game.get("id").getAsInt());
        if (role == null) return error(1, "请先设置默认领取角色");
        if (num(first(p, "receiveType"), 0) == 1) {
            Map<String, String> q = new HashMap<>(p);
            q.put("voucherId", String.valueOf(game.get("id").getAsInt() * 10 + 1));
            q.put("gameUserId", role.get("gameUserId").getAsString());
            JsonObject r = takeVoucher(q);
            if (r.get("code").getAsInt() != 0) return r;
            JsonObject bean = obj("content", "代金券已发放至" + role.get("roleName").getAsString());
            bean.addProperty("receiveType", 1);
            bean.addProperty("voucherId", num(q.get("voucherId"), 0));
            return ok("data", bean);
        }
        JsonObject gift = gameGiftsOf(game, 3).get(0), r = claimGameGift(p, gift);
        if (r.get("code").getAsInt() != 0) return r;
        // the result shows the gift's code to copy
        r.getAsJsonObject("data").addProperty("content", giftClaims.get(user.get("id").getAsString() + "|" + gift.get("uniqueCode").getAsString()).get("code").getAsString());
        return r;
    }

    /** Claims every open gift of the game at once; an error when none is left. */
    private JsonObject quickClaim(Map<String, String> p) {
        int claimed = 0;
        for (int kind : new int[]{1, 3}) for (JsonObject gift : gameGiftsOf(gameOf(p), kind)) {
            JsonObject r = claimGameGift(p, gift);
            if (r.get("code").getAsInt() == 0) claimed++;
            else if (!"该礼包已领取".equals(r.get("message").getAsString())) return r;
        }
        return claimed == 0 ? error(1, "暂无可领取的礼包") : ok();
    }

    private JsonObject copiedGift(Map<String, String> p) {
        String recordId = first(p, "giftRecordId");
        for (JsonObject c : giftClaims.values()) {
            if (c.get("recordId").getAsString().equals(recordId)) {
                c.addProperty("copied", true);
                return ok();
            }
        }
        return error(1, "领取记录不存在");
    }

    private JsonObject myGiftList(Map<String, String> p) {
        JsonObject user = userOf(p);
        if (user == null) return error(1001, "请先登录");
        List<JsonObject> list = new ArrayList<>();
        int recycled = num(first(p, "recycleStatus"), 0);
        for (JsonObject g : myGifts) {
            if (g.get("userId").getAsString().equals(user.get("id").getAsString()) && g.get("recycleStatus").getAsInt() == recycled) list.add(g);
        }
        return ok("dataPage", page(list, p));
    }

    /** A game's five-star review gift (commentgifts.json): status 0 with its period in seconds, or status 1 when it holds none. */
    private JsonObject commentGiftStatus(Map<String, String> p) {
        JsonObject game = gameOf(p);
        for (JsonElement e : game == null ? new JsonArray() : items("commentgifts.json")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("gameId").getAsInt() != game.get("id").getAsInt()) continue;
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            JsonObject d = new JsonObject();
            d.addProperty("status", 0);
            try {
                d.addProperty("startTime", f.parse(g.get("from").getAsString()).getTime() / 1000);
                d.addProperty("endTime", f.parse(g.get("to").getAsString()).getTime() / 1000);
            } catch (java.text.ParseException x) {
                throw new IllegalStateException(x);
            }
            return ok("data", d);
        }
        JsonObject none = new JsonObject();
        none.addProperty("status", 1);
        return ok("data", none);
    }

    /** A game's two vouchers (id gameId*10+1: 5 off, no threshold; +2: 10 off from 100); status 1 once the user claimed it, else 2 (to claim). */
    private JsonArray vouchers(JsonObject game, JsonObject user) {
        JsonArray list = new JsonArray();
        int gameId = game.get("id").getAsInt();
        for (int i = 1; i <= 2; i++) {
            JsonObject v = new JsonObject();
            int id = gameId * 10 + i;
            v.addProperty("id", id);
            v.addProperty("name", game.get("name").getAsString() + (i == 1 ? "新人券" : "满减券"));
            v.addProperty("gameName", game.get("name").getAsString());
            v.addProperty("minusMoney", i * 5);
            v.addProperty("arriveMoney", i == 1 ? 0 : 100);
            v.addProperty("startTime", "2026-12-01");
            v.addProperty("endTime", "2026-12-31");
            boolean mine = user != null && myVouchers.stream().anyMatch(m -> m.get("id").getAsInt() == id
                    && m.get("userId").getAsString().equals(user.get("id").getAsString()));
            v.addProperty("currentStatus", mine ? 1 : 2);
            list.add(v);
        }
        return list;
    }

    /** One voucher of a game (by voucherId) as the user sees it, naming its one game (classify 1). */
    private JsonObject voucherDetail(Map<String, String> p) {
        int id = num(first(p, "voucherId"), 0);
        JsonObject game = gameById(id / 10);
        if (game == null || id % 10 < 1 || id % 10 > 2) return error(1, "代金券不存在");
        JsonObject v = vouchers(game, userOf(p)).get(id % 10 - 1).getAsJsonObject();
        v.addProperty("classify", 1);
        v.addProperty("gameNamePrefix", game.get("name").getAsString());
        return ok("data", v);
    }

    /** Claims a voucher for the user's game user (gameUserId, one of theirs in the voucher's game), once. */
    private JsonObject takeVoucher(Map<String, String> p) {
        JsonObject user = userOf(p);
        if (user == null) return error(1001, "请先登录");
        int id = num(first(p, "voucherId"), 0);
        JsonObject game = gameById(id / 10);
        if (game == null || id % 10 < 1 || id % 10 > 2) return error(1, "代金券不存在");
        boolean ofGame = false;
        for (JsonElement a : subAccountsOf(user, game.get("id").getAsString())) ofGame |= a.getAsJsonObject().get("gameUserId").getAsString().equals(first(p, "gameUserId"));
        if (!ofGame) return error(1, "请选择该游戏的小号");
        for (JsonElement v : vouchers(game, user)) {
            JsonObject o = v.getAsJsonObject();
            if (o.get("id").getAsInt() != id) continue;
            if (o.get("currentStatus").getAsInt() != 2) return error(1, "已领取过该代金券");
            o.addProperty("userId", user.get("id").getAsString());
            o.addProperty("gameUserId", first(p, "gameUserId"));
            o.addProperty("currentStatus", 1);
            myVouchers.add(o);
        }
        return ok();
    }

    /** The user's claimed vouchers whose status is the asked one (1 unused; none are used or expired here). */
    private JsonObject myVoucherList(Map<String, String> p) {
        JsonObject user = userOf(p);
        if (user == null) return error(1001, "请先登录");
        JsonArray list = new JsonArray();
        int status = num(first(p, "status"), 1);
        for (JsonObject v : myVouchers) {
            if (v.get("userId").getAsString().equals(user.get("id").getAsString()) && v.get("currentStatus").getAsInt() == status) list.add(v);
        }
        return ok("dataList", list);
    }

    /** Puts the user's claimed gift (by giftRecordId) into the recycle bin: it leaves my gifts for the recycled list. */
    private JsonObject recycleGift(Map<String, String> p) {
        JsonObject user = userOf(p);
        if (user == null) return error(1001, "请先登录");
        int record = num(first(p, "giftRecordId"), 0);
        for (JsonObject g : myGifts) {
            if (g.get("giftRecordId").getAsInt() == record && g.get("userId").getAsString().equals(user.get("id").getAsString())) {
                g.addProperty("recycleStatus", 1);
                return ok();
            }
        }
        return error(1, "礼包不存在");
    }

    /** The code the user claimed for the gift, empty when none (or no user). */
    private String giftCode(int giftId, JsonObject user) {
        if (user == null) return "";
        for (JsonObject g : myGifts) {
            if (g.has("id") && g.get("id").getAsInt() == giftId && g.get("userId").getAsString().equals(user.get("id").getAsString())) {
                return g.get("code").getAsString();
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- user

    // ---------------------------------------------------------------- circle sign-in

    /**
     * Signs the user in to a circle for today (once a day) and answers the month's state: days signed, days missed
     * before today, and how many more days give the month's large award (7 signed days).
     */
    /** A user's community coins: what users.json gives them less what they tipped. */
    private long coinsOf(JsonObject u) {
        long coins = u.has("communityCoin") ? u.get("communityCoin").getAsLong() : 0;
        for (JsonObject r : rewards) if (r.get("userId").getAsString().equals(u.get("id").getAsString())) coins -= r.get("coins").getAsLong();
        return coins;
    }

    private JsonObject coinTotal(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        JsonObject d = new JsonObject();
        d.addProperty("communityCoinTotal", coinsOf(u));
        return ok("data", d);
    }

    /** Tips a post (articleId) the coins of the reward type coinType (the reward-type setting), when the user has them. */
    private JsonObject addReward(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        long coins = -1;
        JsonElement types = settings.get("9d72540baa3cdbf918a416795db45d78");
        for (JsonElement t : types.getAsJsonArray())
            if (t.getAsJsonObject().get("coinType").getAsString().equals(first(p, "coinType"))) coins = t.getAsJsonObject().get("coinValue").getAsLong();
        if (coins < 0) return error(1, "打赏类型不存在");
        if (first(p, "content").isEmpty()) return error(1, "回复内容不能为空！");
        if (coinsOf(u) < coins) return error(1, "社区币不足");
        JsonObject r = obj("articleId", first(p, "articleId"), "userId", u.get("id").getAsString());
        r.addProperty("coins", coins);
        rewards.add(r);
        JsonObject d = obj("commentId", first(p, "articleId"));
        JsonObject ok = ok("data", d);
        ok.addProperty("message", "打赏成功");
        return ok;
    }

    /** The users who tipped a post, each with their coins summed, most first. */
    private JsonArray rewardRanking(String articleId) {
        Map<String, Long> sums = new LinkedHashMap<>();
        for (JsonObject r : rewards)
            if (r.get("articleId").getAsString().equals(articleId)) sums.merge(r.get("userId").getAsString(), r.get("coins").getAsLong(), Long::sum);
        List<Map.Entry<String, Long>> order = new ArrayList<>(sums.entrySet());
        order.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray arr = new JsonArray();
        for (Map.Entry<String, Long> e : order) {
            for (JsonObject u : users) {
                if (!u.get("id").getAsString().equals(e.getKey())) continue;
                JsonObject o = obj("headImg", img("avatar"), "nickName", u.get("nickname").getAsString(), "openid", "open-" + e.getKey());
                o.addProperty("rewardCoinSum", e.getValue());
                o.addProperty("authType", 0);
                o.addProperty("haveAdminAssociation", 0);
                arr.add(o);
            }
        }
        return arr;
    }

    private JsonObject communitySign(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        String community = first(p, "communityId");
        if (community.isEmpty() || "0".equals(community)) return error(1, "no such circle");
        java.time.LocalDate today = java.time.LocalDate.now();
        Set<Long> days = signs.computeIfAbsent(u.get("id").getAsString() + ":" + community, k -> new HashSet<>());
        boolean newSign = days.add(today.toEpochDay());
        int signed = 0, before = 0;
        for (long d : days) {
            java.time.LocalDate day = java.time.LocalDate.ofEpochDay(d);
            if (day.getYear() == today.getYear() && day.getMonthValue() == today.getMonthValue()) {
                signed++;
                if (day.isBefore(today)) before++;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("nowTime", System.currentTimeMillis() / 1000);
        info.addProperty("signDayNum", String.valueOf(signed));
        info.addProperty("leakDayNum", today.getDayOfMonth() - 1 - before);
        int rich = Math.max(0, 7 - signed);
        info.addProperty("richDayNum", rich);
        JsonArray richAwards = new JsonArray();
        if (rich > 0) richAwards.add(obj("awardName", "平台币x50", "awardIcon", img("award-coin"), "getGiftVo", ""));
        info.add("richAwardList", richAwards);
        info.addProperty("signId", String.valueOf(ids.incrementAndGet()));
        JsonArray awards = new JsonArray();
        if (newSign) awards.add(obj("awardName", "社区积分x5", "awardIcon", img("award-point"), "getGiftVo", ""));
        JsonObject d = new JsonObject();
        d.addProperty("newSign", newSign);
        d.add("signInfo", info);
        d.add("signAwardList", awards);
        return ok("data", d);
    }

    // ---------------------------------------------------------------- forum page

    private List<Integer> topCommunitiesOf(JsonObject u) {
        String key = u == null ? "" : u.get("id").getAsString();
        List<Integer> top = topCommunities.get(key);
        if (top != null) return top;
        top = new ArrayList<>();
        for (int i = 0; i < Math.min(3, games.size()); i++) top.add(games.get(i).get("id").getAsInt());
        return top;
    }

    /** The circles (one a game, community id = game id) split into the user's pinned ones, in order, and the rest. */
    private JsonObject forumCommunities(Map<String, String> p) {
        List<Integer> top = topCommunitiesOf(userOf(p));
        JsonArray topList = new JsonArray(), recommend = new JsonArray();
        for (int id : top) topList.add(forumCommunity(gameById(id)));
        for (JsonObject g : games) if (!top.contains(g.get("id").getAsInt())) recommend.add(forumCommunity(g));
        JsonObject d = new JsonObject();
        d.add("topList", topList);
        d.add("recommendList", recommend);
        return ok("data", d);
    }

    private JsonObject forumCommunity(JsonObject g) {
        int id = g.get("id").getAsInt();
        JsonObject c = obj("tid", "t" + id, "circleId", "c" + id, "communityName", g.get("name").getAsString() + "圈",
                "communityLogo", img("circle" + id));
        c.addProperty("gameId", id);
        c.addProperty("communityId", id);
        c.addProperty("hotNum", String.valueOf(heat(g)));
        c.addProperty("sortHotValue", heat(g));
        return c;
    }

    /** A circle's heat: 10 for each post about its game, 1 for each follow. */
    private int heat(JsonObject g) {
        int hot = focused.contains("community:" + g.get("id").getAsString()) ? 1 : 0;
        for (JsonObject post : posts) if (post.get("gameId").getAsInt() == g.get("id").getAsInt()) hot += 10;
        return hot;
    }

    private JsonObject communityConfig(Map<String, String> p) {
        JsonObject g = gameById(num(first(p, "objId", "gameId", "communityId"), 0)); // a circle's communityId is its game's id
        if (g == null) return error(1, "no such circle");
        JsonObject c = forumCommunity(g);
        c.addProperty("androidCommunityName", c.get("communityName").getAsString());
        c.addProperty("circleName", c.get("communityName").getAsString());
        c.addProperty("topTitleName", c.get("communityName").getAsString()); // the forum header's name and logo
        c.addProperty("logo", c.get("communityLogo").getAsString());
        c.addProperty("focusStatus", focused.contains("community:" + g.get("id").getAsString()) ? 1 : 0);
        c.addProperty("commentTotal", posts.stream().filter(post -> post.get("gameId").getAsInt() == g.get("id").getAsInt()).count() + "帖");
        c.add("communityModule", responses.getAsJsonArray("_communityModules").deepCopy()); // the same sections in every circle
        return ok("data", c);
    }

    /** The community list's banners: one for each circle with posts (its game's id, as its posts are listed), opening the game. */
    private JsonArray communityBanners() {
        JsonArray list = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (JsonObject post : posts) {
            JsonObject g = gameById(post.get("gameId").getAsInt());
            if (g == null || !seen.add(g.get("id").getAsInt())) continue;
            int id = g.get("id").getAsInt();
            JsonObject b = obj("bannerName", g.get("name").getAsString() + "圈", "sort", String.valueOf(seen.size()), "bannerIcon", img("banner" + id), "jumpurl", String.valueOf(id));
            b.addProperty("id", id);
            b.addProperty("linkType", 2);
            list.add(b);
        }
        return list;
    }

    /** A topic icon: a tag's topic page (jumpType 1, the tag's id). */
    private JsonObject topicIcon(JsonObject tag) {
        JsonObject o = obj("title", tag.get("name").getAsString(), "jumpUrl", tag.get("id").getAsString(), "reportExt", "tag" + tag.get("id").getAsString());
        o.addProperty("jumpType", 1);
        o.addProperty("subjectType", tag.has("topicType") ? tag.get("topicType").getAsInt() : 0);
        return o;
    }

    /** A circle's topic icons: its game's page (jumpType 2), then its game's tags' topics. */
    private JsonObject circleIcons(JsonObject g) {
        if (g == null) return error(1, "no such circle");
        JsonArray list = new JsonArray();
        JsonObject game = obj("title", g.get("name").getAsString(), "jumpUrl", g.get("id").getAsString(), "reportExt", "game" + g.get("id").getAsString());
        game.addProperty("jumpType", 2);
        list.add(game);
        for (JsonElement t : g.getAsJsonArray("tagIds")) list.add(topicIcon(tagById(t.getAsInt())));
        return ok("dataList", list);
    }

    /** A circle section's hot posts: its posts with the most likes and replies first, at most three. */
    private JsonObject hotPosts(Map<String, String> p) {
        List<JsonObject> hot = ordered(postList(p), 3);
        JsonArray list = new JsonArray();
        for (JsonObject post : hot.subList(0, Math.min(3, hot.size()))) {
            JsonObject o = obj("title", post.get("title").getAsString(), "color", "FA5246");
            o.addProperty("commentId", post.get("articleId").getAsInt());
            list.add(o);
        }
        return ok("dataList", list);
    }

    /** The managers (users.json manages) of the forums that hold the circle's game's posts, by their heads. */
    private JsonObject circleManagers(JsonObject g) {
        if (g == null) return error(1, "no such circle");
        Set<String> ids = new java.util.LinkedHashSet<>();
        for (JsonObject post : posts) if (post.get("gameId").getAsInt() == g.get("id").getAsInt())
            ids.addAll(managers.getOrDefault(post.get("communityId").getAsString(), Map.of()).keySet());
        JsonArray list = new JsonArray();
        for (String id : ids) list.add(obj("headImg", img("user" + id)));
        return ok("dataList", list);
    }

    /** A circle chat's bottom entry: the strategy (type 1) opening the topic of its game's first tag. */
    private JsonObject circleBottomBar(JsonObject g) {
        if (g == null) return error(1, "no such circle");
        JsonObject bar = obj("jumpUrl", g.getAsJsonArray("tagIds").get(0).getAsString());
        bar.addProperty("type", 1);
        bar.addProperty("jumpType", 1);
        JsonArray list = new JsonArray();
        list.add(bar);
        return ok("data", list);
    }

    /** The circles whose name holds [name], to move a post into. */
    private JsonObject searchCircles(String name) {
        JsonArray list = new JsonArray();
        for (JsonObject g : games) {
            JsonObject c = forumCommunity(g);
            if (!c.get("communityName").getAsString().contains(name)) continue;
            list.add(obj("circleName", c.get("communityName").getAsString(), "circleId", c.get("circleId").getAsString(),
                    "communityId", c.get("communityId").getAsString()));
        }
        return ok("dataList", list);
    }

    /** Pins the circles communityIds (comma-separated, at most 3, each a known circle) in that order. */
    private JsonObject editTopCommunities(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        List<Integer> top = new ArrayList<>();
        for (String id : first(p, "communityIds").split(",")) {
            if (id.trim().isEmpty()) continue;
            int n = num(id.trim(), 0);
            if (gameById(n) == null) return error(1, "no such circle: " + id);
            if (!top.contains(n)) top.add(n);
        }
        if (top.size() > 3) return error(1, "最多置顶3个圈子");
        topCommunities.put(u.get("id").getAsString(), top);
        return ok();
    }

    // ---------------------------------------------------------------- sub-accounts

    /** A user's roles in a game: the first user has two (S1 and S2), the others none yet. */
    private JsonArray subAccountsOf(JsonObject u, String game) {
        JsonArray list = new JsonArray();
        if (!"20001".equals(u.get("id").getAsString())) return list;
        String nick = u.get("nickname").getAsString();
        for (int i = 1; i <= 2; i++) {
            list.add(obj("gameUserId", "gu-" + u.get("id").getAsString() + "-" + game + "-" + i, "roleId", "role-" + game + "-" + i,
                    "roleName", nick + i + "号", "serverId", game + "-" + i, "serverName", "S" + i + "服"));
        }
        return list;
    }

    /** The sub-accounts as the voucher pages read them: nickName, account (role id), defaultFlag of the one chosen. */
    private JsonObject smallAccounts(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        String game = first(p, "gameId");
        JsonObject chosen = defaultSubAccounts.get(u.get("id").getAsString() + ":" + game);
        JsonArray list = new JsonArray();
        for (JsonElement e : subAccountsOf(u, game)) {
            JsonObject a = e.getAsJsonObject();
            JsonObject b = obj("nickName", a.get("roleName").getAsString(), "account", a.get("roleId").getAsString(), "gameUserId", a.get("gameUserId").getAsString());
            b.addProperty("defaultFlag", a.equals(chosen) ? 1 : 0);
            list.add(b);
        }
        return ok("dataList", list);
    }

    private JsonObject setDefaultSmallAccount(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        String game = first(p, "gameId");
        for (JsonElement e : subAccountsOf(u, game)) {
            if (e.getAsJsonObject().get("roleId").getAsString().equals(first(p, "gameUserName"))) {
                defaultSubAccounts.put(u.get("id").getAsString() + ":" + game, e.getAsJsonObject());
                return ok();
            }
        }
        return error(1, "没有这个小号");
    }

    private String userKey(Map<String, String> p) {
        JsonObject u = userOf(p);
        return u == null ? "guest" : u.get("id").getAsString();
    }

    /** downStatus 1 until a game download is reported, then 2 (claimable); 5 yuan, 10 before the swell ends (60 s). */
    private JsonObject newUserGift(Map<String, String> p) {
        String key = userKey(p);
        JsonObject d = obj("taskDesc", "下载任意游戏即可领取", "awardIcon", img("gift"));
        d.addProperty("isBig", 0);
        d.addProperty("isGet", newUserDrawn.contains(key));
        d.addProperty("downStatus", newUserDownloads.contains(key) ? 2 : 1);
        d.addProperty("bigEndTime", 60);
        d.addProperty("endTime", 86400);
        d.addProperty("normalGiftTotal", 5);
        d.addProperty("bigGiftTotal", 10);
        d.add("notJoinGameList", new JsonArray());
        return ok("data", d);
    }

    /** The user's first sub-account in each of the first two games, less those recycled; 10 coins each. */
    private JsonObject recycleList(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        JsonArray list = new JsonArray();
        for (JsonObject g : games.subList(0, 2)) {
            String id = g.get("id").getAsString();
            JsonArray subs = subAccountsOf(u, id);
            if (subs.size() == 0) continue;
            JsonObject a = subs.get(0).getAsJsonObject();
            if (recycled.contains(a.get("gameUserId").getAsString())) continue;
            list.add(obj("gameUserId", a.get("gameUserId").getAsString(), "gameId", id, "gameName", g.get("name").getAsString(), "nickName", a.get("roleName").getAsString(), "recyclePtb", "10"));
        }
        return ok("dataList", list);
    }

    private JsonObject subAccounts(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        return ok("data", subAccountsOf(u, first(p, "gameId")));
    }

    /** status 0: no role in the game; 1: roles, none chosen; 2: the default one chosen. */
    private JsonObject defaultSubAccount(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        String game = first(p, "gameId");
        JsonObject chosen = defaultSubAccounts.get(u.get("id").getAsString() + ":" + game);
        JsonObject d = new JsonObject();
        if (chosen != null) {
            d.addProperty("status", 2);
            d.addProperty("subAccountId", chosen.get("gameUserId").getAsString());
            d.addProperty("roleName", chosen.get("roleName").getAsString());
            d.addProperty("serverName", chosen.get("serverName").getAsString());
        } else {
            d.addProperty("status", subAccountsOf(u, game).size() == 0 ? 0 : 1);
        }
        return ok("data", d);
    }

    private JsonObject setDefaultSubAccount(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        String game = first(p, "gameId");
        for (JsonElement e : subAccountsOf(u, game)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("roleId").getAsString().equals(first(p, "roleId")) && a.get("serverId").getAsString().equals(first(p, "serverId"))) {
                defaultSubAccounts.put(u.get("id").getAsString() + ":" + game, a);
                JsonObject r = ok();
                r.addProperty("message", "设置默认小号成功");
                return r;
            }
        }
        return error(1, "没有这个小号");
    }

    private boolean hasUser(String key, String value) {
        for (JsonObject u : users) if (u.get(key).getAsString().equals(value)) return true;
        return false;
    }

    private JsonObject login(Map<String, String> p, String idKey, String id, String secretKey, String secret) {
        for (JsonObject u : users) {
            // a password login names the account by its username or its phone (the login screen takes a phone)
            if ((u.get(idKey).getAsString().equals(id) || "username".equals(idKey) && u.get("mobile").getAsString().equals(id))
                    && u.get(secretKey).getAsString().equals(secret)) {
                String token = "token-" + u.get("id").getAsString() + "-" + ids.incrementAndGet();
                tokens.put(token, u);
                JsonObject data = new JsonObject();
                data.addProperty("token", token);
                data.addProperty("yyToken", token);
                data.addProperty("userId", u.get("id").getAsString());
                data.addProperty("username", u.get("username").getAsString());
                data.addProperty("mobile", u.get("mobile").getAsString());
                data.addProperty("isRegiest", 0);
                data.addProperty("agent", "");
                data.addProperty("bdToken", "");
                data.add("userListData", new JsonArray());
                return ok("data", data);
            }
        }
        return error(1, "mobile".equals(idKey) ? "验证码错误" : "账号或密码错误");
    }

    /** Ends a login that offered game accounts (bdToken, a token this stand-in gave): type 1 signs in the picked
     *  account (userid), type 2 keeps the account that logged in. */
    private JsonObject bindAccount(Map<String, String> p) {
        JsonObject holder = tokens.get(first(p, "bdToken"));
        if (holder == null) return error(1, "登录已失效");
        JsonObject target = holder;
        if ("1".equals(first(p, "type"))) {
            target = null;
            for (JsonObject u : users) if (u.get("id").getAsString().equals(first(p, "userid"))) target = u;
            if (target == null) return error(1, "账号不存在");
        }
        return login(p, "username", target.get("username").getAsString(), "password", target.get("password").getAsString());
    }

    /** A right SMS code for the phone answers a verification string that a later change (password) may show. */
    private JsonObject checkSms(Map<String, String> p) {
        for (JsonObject u : users) {
            if (u.get("mobile").getAsString().equals(first(p, "mobile")) && u.get("code").getAsString().equals(first(p, "code"))) {
                String v = "ver-" + u.get("id").getAsString() + "-" + ids.incrementAndGet();
                verifications.put(v, u);
                JsonObject r = ok();
                r.addProperty("verification", v);
                return r;
            }
        }
        return error(1, "验证码错误");
    }

    /** Sets the signed-in user's password when its verification or its old password is the user's own. */
    private JsonObject updatePassword(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        String v = first(p, "verification");
        boolean allowed = v != null && !v.isEmpty() ? verifications.remove(v) == u : u.get("password").getAsString().equals(first(p, "oldPassword"));
        if (!allowed) return error(1, "验证失败");
        u.addProperty("password", first(p, "password"));
        return ok();
    }

    /** Cancels the account when the SMS code (type 2) or the password (type 1) is its own: it signs in no more. */
    private JsonObject accountLogoff(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        boolean sms = "2".equals(p.get("type"));
        if (!u.get(sms ? "code" : "password").getAsString().equals(first(p, "code", "password"))) return error(1, sms ? "验证码错误" : "密码错误");
        users.remove(u);
        tokens.values().removeIf(u::equals);
        return ok();
    }

    private JsonObject userOf(Map<String, String> p) {
        return tokens.get(p.getOrDefault("token", ""));
    }

    private JsonObject userInfo(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        JsonObject d = new JsonObject();
        d.addProperty("id", u.get("id").getAsString());
        d.addProperty("userid", u.get("id").getAsString());
        d.addProperty("username", u.get("username").getAsString());
        d.addProperty("nickname", u.get("nickname").getAsString());
        if (u.has("desc")) d.addProperty("desc", u.get("desc").getAsString());
        d.addProperty("sex", u.has("sex") ? u.get("sex").getAsInt() : 0);
        d.addProperty("mobile", u.get("mobile").getAsString());
        d.addProperty("headImg", u.has("headImg") ? u.get("headImg").getAsString() : img("user" + u.get("id").getAsString()));
        d.addProperty("isAuth", !u.has("auth") || u.get("auth").getAsBoolean());
        d.addProperty("authentication", !u.has("auth") || u.get("auth").getAsBoolean() ? 1 : 0); // as the H5 games read it
        d.addProperty("openid", "open-" + u.get("id").getAsString()); // the own home page opens by it
        d.addProperty("accid", "acc" + u.get("id").getAsString());
        d.addProperty("score", "0");
        d.addProperty("ttb", "0");
        d.addProperty("vipImage", "");
        d.addProperty("level", 1);
        JsonObject card = new JsonObject();
        card.addProperty("status", 0);
        d.add("investCardUserStatus", card);
        d.addProperty("token", p.getOrDefault("token", ""));
        return ok("data", d);
    }

    /** The user of an SDK link when its token is theirs; [newToken]: signs them in afresh (the app's token for the link). */
    private JsonObject sdkUser(Map<String, String> p, boolean newToken) {
        JsonObject u = tokens.get(p.get("sdkToken"));
        if (u == null || !u.get("id").getAsString().equals(p.get("sdkUserid"))) return error(1, "游戏账号校验失败");
        String token = p.get("sdkToken");
        if (newToken) {
            token = "token-" + u.get("id").getAsString() + "-" + ids.incrementAndGet();
            tokens.put(token, u);
        }
        Map<String, String> q = new HashMap<>(p);
        q.put("token", token);
        return userInfo(q);
    }

    /** The latest release, with its package under apk/, when the request's version is older; else no data. */
    private JsonObject release(Map<String, String> p) {
        if (num(p.get("version"), 0) >= RELEASE_CODE) return ok();
        JsonObject d = new JsonObject();
        d.addProperty("versionCode", RELEASE_CODE);
        d.addProperty("versionName", RELEASE_NAME);
        d.addProperty("desc", "新版本 " + RELEASE_NAME);
        d.addProperty("must", 0);
        d.addProperty("status", 1);
        d.addProperty("url", base + "/apk/yiyuan-" + RELEASE_NAME + ".apk");
        return ok("data", d);
    }

    /** The topic of the tag whose id is the subject id: its name as the title, its games as the contents, the tag's page style as its type. */
    private JsonObject topic(Map<String, String> p) {
        int tagId = num(first(p, "subjectid", "subjectId", "id"), 0);
        JsonObject tag = null;
        for (JsonObject t : tags) if (t.get("id").getAsInt() == tagId) tag = t;
        if (tag == null) return error(1, "专题不存在");
        JsonObject d = new JsonObject();
        d.addProperty("id", String.valueOf(tagId));
        d.addProperty("title", tag.get("name").getAsString() + "专题");
        d.addProperty("descbe", "精选" + tag.get("name").getAsString() + "游戏");
        d.addProperty("type", tag.has("topicType") ? tag.get("topicType").getAsInt() : 0);
        d.addProperty("openComment", 1);
        JsonArray contents = new JsonArray();
        for (JsonElement g : gameList(byTag(Map.of("tagId", String.valueOf(tagId))))) {
            JsonObject c = obj("type", "game");
            c.add("data", g);
            contents.add(c);
        }
        d.add("contentList", contents);
        return ok("data", d);
    }

    /** "Not interested" feedback: a signed-in user's first one earns a voucher, each answer repeats what was said. */
    private JsonObject likeTagSuggest(Map<String, String> p) {
        String content = p.getOrDefault("content", "").trim();
        if (content.isEmpty()) return error(1, "请填写反馈内容");
        JsonObject u = userOf(p);
        boolean voucher = u != null && feedbackVouchers.add(u.get("id").getAsString());
        JsonObject d = new JsonObject();
        d.addProperty("voucher", voucher ? 1 : 0);
        if (voucher) {
            d.addProperty("voucherValue", "5");
            d.addProperty("voucherDesc", "满50元可用");
            d.addProperty("voucherValidity", "7天内有效");
        }
        d.addProperty("suggestDesc", "已收到你的反馈：" + content);
        return ok("data", d);
    }

    /** A released game's next three servers (ids gameId-1..3, a day apart); a coming game has none yet. */
    private JsonObject openServers(Map<String, String> p) {
        JsonObject g = gameOf(p);
        if (g == null) return error(1, "no such game");
        JsonObject r = ok();
        JsonArray list = new JsonArray();
        if (g.get("online").getAsInt() == 1) {
            String[] days = {"12-16 10:00", "12-17 10:00", "12-18 10:00"};
            for (int i = 0; i < days.length; i++) {
                String id = g.get("id").getAsString() + "-" + (i + 1);
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("server", "S" + (i + 1) + "服");
                o.addProperty("time", days[i]);
                o.addProperty("isFist", i == 0);
                o.addProperty("reserveStatus", serverReminders.contains(id) ? 1 : 0);
                list.add(o);
            }
        }
        r.addProperty("noOpenRemark", list.size() == 0 ? "暂无开服信息" : "");
        r.add("dataList", list);
        return r;
    }

    /** Sets (reserve=1) or clears (reserve=0) the reminder of one server, kept for later lists. */
    private JsonObject reserveOpenServer(Map<String, String> p) {
        if (userOf(p) == null) return error(1001, "请先登录");
        String id = p.getOrDefault("id", "");
        if (id.isEmpty()) return error(1, "no such server");
        if ("1".equals(p.get("reserve"))) serverReminders.add(id); else serverReminders.remove(id);
        return ok();
    }

    /** Real-name verification of the signed-in user: a name and an 18-character id number; kept for later reads. */
    private JsonObject realNameAuth(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        String name = first(p, "realname", "realName", "name", "trueName");
        String idCard = first(p, "idcard", "idCard", "idNumber", "cardNo");
        if (name == null || name.trim().isEmpty() || idCard == null || idCard.trim().length() != 18) {
            return error(1, "请填写正确的姓名和身份证号");
        }
        u.addProperty("auth", true);
        return ok();
    }

    /** The Mine tab's module grid (_modules, the types MyFragment2 opens); 申请中福利 (type 7) has a red point while a rebate record is unseen. */
    private JsonObject modules(Map<String, String> p) {
        JsonArray list = responses.getAsJsonArray("_modules").deepCopy();
        for (JsonElement m : list) for (JsonElement e : m.getAsJsonObject().getAsJsonArray("itemList")) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("icon", img("module" + item.get("type").getAsInt()));
            item.addProperty("isShowRedPointNum", item.get("type").getAsInt() == 7 && !redPoint(userOf(p), 0).isEmpty());
        }
        return ok("data", list);
    }

    /** The message centre's categories (messageType/getMessageTypeList in responses.json) less those the user deleted, each
     *  with the count of its messages (_messages) the user has not read. */
    private JsonObject messageTypes(Map<String, String> p) {
        JsonObject r = responses.getAsJsonObject("messageType/getMessageTypeList").deepCopy();
        JsonArray list = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("dataList")) {
            JsonObject type = e.getAsJsonObject();
            if (deletedMessageTypes.contains(userKey(p) + "|" + type.get("type").getAsString())) continue;
            int unread = 0;
            for (JsonObject m : messages(Map.of("type", type.get("type").getAsString()), "type"))
                if (m.get("readStatus").getAsInt() == 0 && !readMessages.contains(userKey(p) + "|" + m.get("id").getAsString())) unread++;
            type.addProperty("redpoint", unread);
            list.add(type);
        }
        r.add("dataList", list);
        return r;
    }

    /** A game's group (its id a tag's): the tag's games, each row carrying the tag's name as the group's title. */
    private JsonObject groupGames(Map<String, String> p) {
        JsonObject tag = tagById(num(first(p, "groupId"), 0));
        if (tag == null) return error(1, "游戏合集不存在");
        JsonArray list = new JsonArray();
        for (JsonObject g : byTag(Map.of("tagId", tag.get("id").getAsString()))) {
            JsonObject o = game(g);
            o.addProperty("title", tag.get("name").getAsString());
            list.add(o);
        }
        return ok("dataPage", page(list, p));
    }

    /** A game's exclusive welfare: a released game's two recharge rebates and its gifts (the 648 gift sent at once); none for a coming game. */
    private JsonArray gameWelfare(JsonObject g) {
        JsonArray list = new JsonArray();
        if (g == null || g.get("online").getAsInt() != 1) return list;
        String[][] rebates = {{"首充返利", "1"}, {"累充返利", "0"}};
        for (String[] r : rebates) {
            JsonObject w = obj("welfareTypeEnum", "充值返利", "welfareName", g.get("name").getAsString() + " " + r[0]);
            w.addProperty("autoSend", Integer.parseInt(r[1]));
            w.addProperty("rebateType", 1);
            list.add(w);
        }
        for (int kind : new int[]{1, 3}) for (JsonObject gift : gameGiftsOf(g, kind)) {
            JsonObject w = obj("welfareTypeEnum", "专属礼包", "welfareName", gift.get("giftName").getAsString());
            w.addProperty("autoSend", kind == 3 ? 1 : 0);
            w.addProperty("rebateType", 0);
            list.add(w);
        }
        return list;
    }

    /** The try-play of the asked game: the user queues behind lineUpNum players (responses.json), one fewer at each ask;
     *  at the front (lineUpStatus 0) a device of the game is given. */
    private JsonObject tryPlay(Map<String, String> p) {
        JsonObject g = gameOf(p);
        if (g == null) return error(1, "游戏不存在");
        JsonObject r = responses.getAsJsonObject("suQiTryPlay/startInfo").deepCopy(), d = r.getAsJsonObject("data");
        int perPlayer = d.get("lineUpTime").getAsInt() / d.get("lineUpNum").getAsInt();
        int place = tryPlayQueue.merge(userKey(p) + "|" + g.get("id").getAsInt(), d.get("lineUpNum").getAsInt(), (was, first) -> Math.max(0, was - 1));
        String id = g.get("id").getAsString();
        d.addProperty("gameId", g.get("id").getAsInt());
        d.addProperty("gameName", g.get("name").getAsString());
        d.addProperty("lineUpStatus", place == 0 ? 0 : 1);
        d.addProperty("lineUpNum", place);
        d.addProperty("lineUpTime", place * perPlayer);
        d.addProperty("deviceUuid", place == 0 ? "dev-" + id + "-" + ids.incrementAndGet() : "");
        d.addProperty("pkgName", g.get("packageName").getAsString());
        d.addProperty("userId", userKey(p));
        if (place == 0) { // the device given: its instance in the stand-in's one region (1), with a client token and keys for this user and device
            String device = d.get("deviceUuid").getAsString(), user = userKey(p);
            for (String k : new String[]{"instanceId", "suQiDeviceId", "userDeviceId"}) d.addProperty(k, device);
            d.addProperty("regionId", "1");
            d.addProperty("endpointDomain", base.replaceAll("^https?://", ""));
            d.addProperty("clientToken", "cloud-token-" + user + "-" + device);
            d.addProperty("clientSecretKey", "cloud-secret-" + user + "-" + device);
            d.addProperty("uToken", "cloud-token-" + user + "-" + device);
            d.addProperty("uKey", "cloud-key-" + user + "-" + id);
        }
        return r;
    }

    /** A cloud phone for the asked game (on-hook): the game's package on the device asked (deviceId), else a phone of the game's. */
    private JsonObject cloudPhone(Map<String, String> p) {
        JsonObject u = userOf(p), g = gameOf(p);
        if (u == null) return error(1001, "请先登录");
        if (g == null) return error(1, "游戏不存在");
        JsonObject r = responses.getAsJsonObject("suQiOnHook/startInfo").deepCopy(), d = r.getAsJsonObject("data");
        d.addProperty("pkgName", g.get("packageName").getAsString());
        d.addProperty("userPhoneId", first(p, "deviceId").isEmpty() ? "phone-" + g.get("id").getAsString() : first(p, "deviceId"));
        d.addProperty("userId", u.get("id").getAsString());
        d.addProperty("uKey", "cloud-key-" + u.get("id").getAsString() + "-" + g.get("id").getAsString());
        return r;
    }

    /** The signed-in user's nickname, avatar, self-description and sex, kept for later reads. */
    private JsonObject updateUser(Map<String, String> p) {
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        String nick = first(p, "nickname", "nickName");
        if (nick != null && !nick.isEmpty()) u.addProperty("nickname", nick);
        String head = first(p, "headImg", "headimg", "avatar");
        if (head != null && !head.isEmpty()) u.addProperty("headImg", head);
        if (p.containsKey("desc") || p.containsKey("signature") || p.containsKey("membersDesc")) u.addProperty("desc", first(p, "desc", "signature", "membersDesc"));
        if (p.containsKey("sex")) u.addProperty("sex", num(first(p, "sex"), 0)); // 1 男, 2 女
        return ok();
    }

    // ---------------------------------------------------------------- payments

    private JsonObject order(String path, Map<String, String> p) {
        if (userOf(p) == null) return error(1001, "请先登录");
        String id = "ORD" + ids.incrementAndGet();
        JsonObject o = new JsonObject();
        o.addProperty("orderId", id);
        o.addProperty("orderid", id);
        o.addProperty("status", 0);
        o.addProperty("payStatus", 0);
        o.addProperty("amount", first(p, "amount", "money", "price"));
        o.addProperty("payType", first(p, "payType", "paytype"));
        o.addProperty("activityId", p.get("activityId"));
        o.addProperty("payInfo", "");
        orders.put(id, o);
        return ok("data", o.deepCopy());
    }

    // ---------------------------------------------------------------- shapes

    /** A game as the app's lists and cards read it, under each name the beans give its fields. */
    private JsonObject game(JsonObject g) {
        JsonObject o = new JsonObject();
        if (g == null) return o;
        int id = g.get("id").getAsInt();
        String name = g.get("name").getAsString();
        String icon = img("game" + id);
        for (String k : new String[]{"gameId", "gameid", "id"}) o.addProperty(k, id);
        for (String k : new String[]{"gameName", "gamename", "name", "gameNamePrefix"}) o.addProperty(k, name);
        o.addProperty("gameNameSuffix", "");
        for (String k : new String[]{"gameIcon", "iconUrl", "icon", "pic1", "gamePic"}) o.addProperty(k, icon);
        for (String k : new String[]{"desc", "gameDesc", "recommendDesc", "recommendReason", "keyPoint", "oneword"}) {
            o.addProperty(k, g.get("desc").getAsString());
        }
        o.addProperty("typeword", g.get("type").getAsString());
        o.addProperty("gameType", 0);
        o.addProperty("score", g.get("score").getAsDouble());
        o.addProperty("scoreDesc", g.get("score").getAsString());
        o.addProperty("fileSize", g.get("size").getAsString());
        o.addProperty("gameSize", g.get("size").getAsString());
        o.addProperty("version", g.get("version").getAsString());
        o.addProperty("packageName", g.get("packageName").getAsString());
        // a game that is out downloads its package under apk/ (as an appointed download does)
        boolean out = g.get("online").getAsInt() == 1;
        o.addProperty("downloadUrl", out ? base + "/apk/" + g.get("packageName").getAsString() + ".apk" : "");
        o.addProperty("md5code", out ? md5(apk(g.get("packageName").getAsString() + ".apk")) : "");
        o.addProperty("gameOs", "1");
        o.addProperty("status", g.get("online").getAsInt() == 1 ? 1 : 2);
        // an H5 game is played at its page here, a mini-game in the applet runtime by its appid (games.json kind)
        o.addProperty("miniGame", "mini".equals(kind(g)) ? 1 : 0);
        o.addProperty("h5Game", "h5".equals(kind(g)) ? 1 : 0);
        o.addProperty("isH5Game", "h5".equals(kind(g)));
        o.addProperty("h5url", "h5".equals(kind(g)) ? base + "/h5/" + id : "");
        o.addProperty("miniGameAppid", "mini".equals(kind(g)) ? g.get("miniGameAppid").getAsString() : "");
        o.addProperty("gameScreens", "");
        o.addProperty("playersNum", g.get("players").getAsInt());
        o.addProperty("playerTotal", g.get("players").getAsString()); // the discover rows' N人在玩
        o.addProperty("reserveNum", g.get("reserveNum").getAsInt() + (reserved.contains(id) ? 1 : 0));
        o.addProperty("reserve", reserved.contains(id) ? 1 : 0);
        o.addProperty("reserveStatus", reserved.contains(id) ? 1 : 0);
        o.addProperty("userReserveStatus", reserved.contains(id) ? 1 : 0);
        o.addProperty("statusDesc", g.get("online").getAsInt() == 1 ? "" : "预约中");
        o.addProperty("choicenessTagIcon", "");
        o.addProperty("video", "");
        o.addProperty("videoPicture", "");
        o.addProperty("headerImg", "");
        o.add("gameTagList", gameTags(g));
        o.add("activityTagList", new JsonArray());
        return o;
    }

    /** A view of a post (commentId) counts once more. */
    private JsonObject viewPost(Map<String, String> p) {
        JsonObject post = postById(first(p, "commentId", "articleId"));
        if (post == null) return error(1, "帖子不存在");
        post.addProperty("views", (post.has("views") ? post.get("views").getAsInt() : 0) + 1);
        return ok();
    }

    /** A post's views, replies and likes as the feed shows them. */
    private JsonObject postCounts(Map<String, String> p) {
        String id = first(p, "articleId", "commentId");
        JsonObject post = postById(id);
        if (post == null) return error(1, "帖子不存在");
        int replyCount = 0;
        for (JsonObject r : replies) if (id.equals(r.get("articleId").getAsString())) replyCount++;
        int likes = post.get("likes").getAsInt() + (liked.contains("community:" + id) ? 1 : 0);
        return ok("data", obj("viewNumStr", String.valueOf(post.has("views") ? post.get("views").getAsInt() : 0),
                "replayCountStr", String.valueOf(replyCount), "likeCountStr", String.valueOf(likes)));
    }

    /** The game of the circle named by the request's tid ("t" + game id), or null. */
    private JsonObject circleGame(Map<String, String> p) {
        String tid = p.getOrDefault("tid", "");
        return tid.startsWith("t") ? gameById(num(tid.substring(1), 0)) : null;
    }

    /** A circle's chat team by its tid ("t" + game id): the circle's ids and name with its community (commentId, the
     *  game id: the topic tab), or (entering) the signed-in user's room there with the user's IM account, who joins the team. */
    private JsonObject circleRoom(Map<String, String> p, boolean enter) {
        String tid = p.getOrDefault("tid", "");
        JsonObject g = circleGame(p);
        if (g == null) return error(1, "no such circle");
        String id = g.get("id").getAsString(), name = g.get("name").getAsString() + "圈";
        JsonObject c = obj("tid", tid, "circleId", "c" + id, "circleName", name, "commentId", id, "roomId", "r" + id);
        c.addProperty("gameId", g.get("id").getAsInt());
        if (!enter) return ok("data", c);
        JsonObject u = userOf(p);
        if (u == null) return error(1001, "请先登录");
        postCircleHistory(tid, name, g);
        joinTeam(tid, name, "acc" + u.get("id").getAsString(), u.get("nickname").getAsString());
        boolean first = joinedCircles.add(u.get("id").getAsString() + "|" + tid);
        JsonObject room = obj("tid", tid, "roomId", "r" + id, "roomName", name, "realRoomName", name, "circleId", "c" + id,
                "gameName", g.get("name").getAsString(), "accid", "acc" + u.get("id").getAsString(), "token", "im" + u.get("id").getAsString());
        room.addProperty("gameId", g.get("id").getAsInt());
        room.addProperty("sessionType", 1);
        room.addProperty("firstEnterGameRoom", first ? "1" : "0");
        if (g.has("notice")) { // the circle's notice (games.json), shown on entering its room
            JsonObject n = g.getAsJsonObject("notice").deepCopy();
            n.addProperty("id", "n" + id);
            room.add("communityNotice", n);
        }
        long mutedUntil = chatMutedUntil.getOrDefault(tid + "|acc" + u.get("id").getAsString(), 0L);
        room.addProperty("mute", mutedUntil > System.currentTimeMillis() ? "1" : "0"); // the user's own mute in the chat, until muteTime
        room.addProperty("muteTime", mutedUntil);
        JsonArray list = new JsonArray();
        list.add(room);
        return ok("dataList", list);
    }

    /** What may be shared (responses.json), with the circles the signed-in user entered as the groups to share into. */
    private JsonObject shareInfo(Map<String, String> p) {
        JsonObject r = responses.getAsJsonObject("appShare/get").deepCopy();
        JsonArray rooms = r.getAsJsonObject("data").getAsJsonArray("roomList");
        for (JsonElement e : myCircles(p).getAsJsonArray("dataList")) {
            JsonObject c = e.getAsJsonObject();
            rooms.add(obj("tId", c.get("circleTid").getAsString(), "icon", img("game" + c.get("gameId").getAsInt()), "roomName", c.get("circleName").getAsString()));
        }
        return r;
    }

    /** The circles the signed-in user entered, in the order entered (none signed out), as data and as dataList. */
    private JsonObject myCircles(Map<String, String> p) {
        JsonObject u = userOf(p);
        JsonArray list = new JsonArray();
        for (String joined : joinedCircles) {
            if (u == null || !joined.startsWith(u.get("id").getAsString() + "|")) continue;
            for (JsonElement c : circles()) if (joined.endsWith("|" + c.getAsJsonObject().get("circleTid").getAsString())) list.add(c);
        }
        JsonObject r = ok("data", list);
        r.add("dataList", list.deepCopy());
        return r;
    }

    /** The system emojis of emojis.tsv (tab, label, image name) as the panel's tabs, numbered in file order; the recent tab first, empty. */
    private JsonArray sysEmojis() {
        JsonArray tabs = new JsonArray();
        JsonObject recent = obj("emojiCommonTabName", "最近使用");
        recent.addProperty("isRecentUsedTab", 1);
        recent.add("emojiCommonOfTabList", new JsonArray());
        tabs.add(recent);
        Map<String, JsonArray> byTab = new LinkedHashMap<>();
        int n = 0;
        for (String line : text("emojis.tsv").split("\n")) {
            String[] f = line.trim().split("\t");
            if (f.length != 3 || line.startsWith("#")) continue;
            JsonObject e = obj("emojiCommonLabel", f[1], "emojiCommonName", f[2], "emojiCommonUrl", img(f[2]));
            e.addProperty("emojiCommonId", ++n);
            byTab.computeIfAbsent(f[0], k -> new JsonArray()).add(e);
        }
        byTab.forEach((name, list) -> {
            JsonObject tab = obj("emojiCommonTabName", name);
            tab.addProperty("isRecentUsedTab", 0);
            tab.add("emojiCommonOfTabList", list);
            tabs.add(tab);
        });
        return tabs;
    }

    /** A share's text: the game's name, the post's title or the topic's (tag's) name, with its page under the stand-in's root. */
    private JsonObject shareText(Map<String, String> p) {
        String id = first(p, "id"), title = null, page = null;
        switch (num(first(p, "type"), 0)) {
            case 1: { JsonObject g = gameById(num(id, 0)); if (g != null) { title = g.get("name").getAsString(); page = "game/detail/"; } break; }
            case 2: { JsonObject post = postById(id); if (post != null) { title = post.get("title").getAsString(); page = "game/community/post/detail/"; } break; }
            case 3: { JsonObject t = tagById(num(id, 0)); if (t != null) { title = t.get("name").getAsString() + "专题"; page = "subject/"; } break; }
            default: break;
        }
        if (title == null) return error(1, "分享内容不存在");
        return ok("data", new JsonPrimitive(title + " " + base + "/" + page + id));
    }

    /** The IM server's side of entering a circle: the user joins its team in the IM stand-in, under their nickname (none when run alone, without Android). */
    /** The user joins the circle's team: as its manager when they manage its chat (users.json manages by tid), muted while a mute there lasts. */
    private void joinTeam(String tid, String name, String account, String nick) {
        try {
            if (managers.getOrDefault(tid, Map.of()).containsKey(account.substring(3))) com.netease.nimlib.sdk.memory.MemoryIm.get().serverAddManager(tid, name, account, nick);
            else com.netease.nimlib.sdk.memory.MemoryIm.get().serverAddMember(tid, name, account, nick);
        } catch (LinkageError e) {
            // run alone: no IM in this process
        }
        if (chatMutedUntil.getOrDefault(tid + "|" + account, 0L) > System.currentTimeMillis()) muteInTeam(tid, account, true);
    }

    /** A circle's notices (its team id is t + a game id): a welcome and the game's description. */
    private JsonObject roomNotices(Map<String, String> p) {
        JsonObject g = circleGame(p);
        if (g == null) return error(1, "no such circle");
        String name = g.get("name").getAsString() + "圈";
        JsonArray list = new JsonArray();
        list.add(obj("title", name + "公告", "content", "欢迎来到" + name));
        list.add(obj("title", g.get("name").getAsString(), "content", g.get("desc").getAsString()));
        return ok("data", page(list, p));
    }

    /** A circle's activity bar: the game's launch activity (id = the game id), with my sign-up and the count of sign-ups kept. */
    private JsonObject shortcutBar(Map<String, String> p) {
        JsonObject g = circleGame(p);
        if (g == null) return error(1, "no such circle");
        String id = g.get("id").getAsString();
        JsonObject a = obj("id", id, "activityTitle", g.get("name").getAsString() + "开服活动", "activityDesc", g.get("desc").getAsString(),
                "joinButtonName", "报名", "bigImages", img("activity" + id));
        a.addProperty("joinButtonShow", 1);
        a.addProperty("joinStatus", barJoins.contains(userKey(p) + "/" + id) ? 1 : 0);
        a.addProperty("peoNum", barJoins.stream().filter(k -> k.endsWith("/" + id)).count());
        JsonArray list = new JsonArray();
        list.add(a);
        return ok("data", list);
    }

    /** A circle's game recommendations (a ClassifyModel, no envelope): the other games sharing a tag with the circle's game. */
    private JsonObject goodRecommend(Map<String, String> p) {
        JsonObject g = circleGame(p);
        if (g == null) return error(1, "no such circle");
        JsonArray list = new JsonArray();
        for (JsonObject o : games) {
            boolean shared = false;
            for (JsonElement t : g.getAsJsonArray("tagIds")) shared |= hasTag(o, t.getAsInt());
            if (!shared || o == g) continue;
            int id = o.get("id").getAsInt();
            JsonObject r = obj("gameName", o.get("name").getAsString(), "gameNamePrefix", o.get("name").getAsString(),
                    "gameIcon", img("game" + id), "gameScore", o.get("score").getAsString(), "packageName", o.get("packageName").getAsString());
            r.addProperty("gameId", id);
            r.addProperty("status", o.get("online").getAsInt() == 1 ? 1 : 2);
            r.addProperty("reserve", reserved.contains(id) ? 1 : 0);
            JsonArray tags = new JsonArray();
            tags.add(o.get("type").getAsString());
            r.add("tagList", tags);
            list.add(r);
        }
        JsonObject good = obj("type", "0", "title", "好游推荐");
        good.add("gameGameList", list);
        JsonArray classes = new JsonArray();
        classes.add(good);
        JsonObject r = ok("dataList", classes);
        r.addProperty("goodGameNewStatus", 1);
        return r;
    }

    /** A chat message turned into a post of its circle (the circle's community id is its game id). */
    private JsonObject messageToPost(Map<String, String> p) {
        JsonObject g = circleGame(p);
        if (g == null) return error(1, "no such circle");
        if (userOf(p) == null) return error(1001, "请先登录");
        Map<String, String> q = new HashMap<>(p);
        q.put("content", first(p, "messageContent"));
        q.put("communityId", g.get("id").getAsString());
        q.put("objId", g.get("id").getAsString());
        JsonObject r = addPost(q);
        if (r.get("code").getAsInt() != 0) return r;
        r.add("data", r.getAsJsonObject("data").get("commentId")); // the app reads the new post's id as a string
        r.addProperty("message", "已转为帖子");
        return r;
    }

    /** One circle per game: its id, chat team id, game id, name and description. */
    private JsonArray circles() {
        JsonArray arr = new JsonArray();
        for (JsonObject g : games) {
            int id = g.get("id").getAsInt();
            JsonObject c = obj("circleId", "c" + id, "circleTid", "t" + id,
                    "circleName", g.get("name").getAsString() + "圈", "circleDesc", g.get("desc").getAsString());
            c.addProperty("gameId", id);
            arr.add(c);
        }
        return arr;
    }

    private JsonArray gameList(List<JsonObject> list) {
        JsonArray arr = new JsonArray();
        for (JsonObject g : list) arr.add(game(g));
        return arr;
    }

    /** The page pageNo (from 1) of pageSize items (10 when not given), as the app's PageData. */
    private JsonObject page(JsonArray all, Map<String, String> p) {
        int pageNo = Math.max(1, num(first(p, "pageNo", "page", "pageIndex"), 1));
        int size = Math.max(1, num(first(p, "pageSize", "size"), 10));
        JsonArray slice = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) slice.add(all.get(i));
        return pageOf(slice, pageNo, size, all.size());
    }

    private JsonObject page(List<JsonObject> all, Map<String, String> p) {
        JsonArray arr = new JsonArray();
        for (JsonObject o : all) arr.add(o);
        return page(arr, p);
    }

    private static JsonObject pageOf(JsonArray result, int pageNo, int size, int total) {
        JsonObject page = new JsonObject();
        int pages = total == 0 ? 0 : (total + size - 1) / size;
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", size);
        page.addProperty("totalPages", pages);
        page.addProperty("totalCount", total);
        page.addProperty("isLast", pageNo >= pages);
        page.add("result", result);
        return page;
    }

    /** The empty success answer of a path that has no data here, in the envelope known.tsv names; with two envelopes
     *  (comma-joined) it carries both, and leaves data out where they give it different types. */
    private static JsonObject empty(String kinds) {
        JsonObject r = ok();
        JsonElement data = null;
        boolean clash = false;
        for (String kind : kinds.split(",")) {
            JsonElement d = null;
            switch (kind) {
                case "list": r.add("dataList", new JsonArray()); break;
                case "page": r.add("dataPage", pageOf(new JsonArray(), 1, 10, 0)); break;
                case "data-object": d = new JsonObject(); break;
                case "data-list": d = new JsonArray(); break;
                case "data-page": d = pageOf(new JsonArray(), 1, 10, 0); break;
                case "data-string": d = new JsonPrimitive(""); break;
                case "data-int": d = new JsonPrimitive(0); break;
                case "data-bool": d = new JsonPrimitive(false); break;
                default: break;
            }
            if (d != null) {
                clash |= data != null && !sameType(data, d);
                data = d;
            }
        }
        if (data != null && !clash) r.add("data", data);
        return r;
    }

    private static boolean sameType(JsonElement a, JsonElement b) {
        return a.isJsonArray() == b.isJsonArray() && a.isJsonObject() == b.isJsonObject() && a.isJsonPrimitive() == b.isJsonPrimitive();
    }

    static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("message", "");
        r.addProperty("msg", "");
        return r;
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject r = ok();
        r.add(key, value);
        return r;
    }

    static JsonObject error(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.addProperty("msg", message);
        r.add("data", JsonNull.INSTANCE);
        return r;
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private String img(String name) {
        return base + "/img/" + name + ".png";
    }

    private JsonObject gameOf(Map<String, String> p) {
        return gameById(num(first(p, "gameId", "gameid", "game_id", "id", "objId"), 0));
    }

    /** A game's kind (games.json): app (a package to download), h5 or mini. */
    private static String kind(JsonObject g) {
        return g.get("kind").getAsString();
    }

    private JsonObject gameById(int id) {
        for (JsonObject g : games) if (g.get("id").getAsInt() == id) return g;
        return null;
    }

    private List<JsonObject> byIds(Set<Integer> idSet) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : games) if (idSet.contains(g.get("id").getAsInt())) list.add(g);
        return list;
    }

    private JsonObject tagById(int id) {
        for (JsonObject t : tags) if (t.get("id").getAsInt() == id) return t;
        return null;
    }

    private static boolean hasTag(JsonObject g, int tagId) {
        for (JsonElement t : g.getAsJsonArray("tagIds")) if (t.getAsInt() == tagId) return true;
        return false;
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) {
            String v = p.get(k);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    private static int num(String s, int dflt) {
        if (s == null) return dflt;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- data files

    /** The "items" list of a data file (each file's "_about" says what it holds). */
    private JsonArray items(String name) {
        return load(name).getAsJsonObject().getAsJsonArray("items");
    }

    private JsonElement load(String name) {
        return JsonParser.parseString(text(name).replace("{{base}}", base));
    }

    /** A data file from the class path (backend/data/), or from stubs/backend/data/ under the working directory. */
    private static String text(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/data/" + name)) {
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8);
            }
            Path file = Paths.get("stubs", "backend", "data", name);
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: data file " + name + " missing", e);
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(JsonObject o) {
            return new Reply(200, "application/json; charset=utf-8", new Gson().toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }
}
