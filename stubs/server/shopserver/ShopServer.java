/*
 * Serves the app's HTTP calls from one in-memory Data object: handle looks the request path up in
 * the routes table, merges query-string and body form fields into one map (a body value replaces a
 * query value with the same key), runs the route while holding the server's lock so routes and the
 * synchronized test accessors run one at a time, and writes the answer with Gson. A null answer
 * goes out as an empty body, and a RuntimeException from a route as status 500 with the exception
 * text. Lists are paged by the start and number fields, which default to 0 and 10 and are raised
 * to 0 when negative. At load, a seed record with ageMinutes gets a createDate that many minutes
 * before load time, and products and comments get their shop name and user name and head image
 * copied in.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the shop server behind shop.example, shop-api.example and mall.example, which can't be
 * had. It answers every endpoint the app calls, computed from the seed data in seed.json beside this
 * file (loaded at start from stubs/server/shopserver/seed.json relative to the working directory);
 * changes stay in memory.
 * <p>
 * The app reaches it through its HTTP proxy setting, so request-URIs arrive in absolute form and are
 * routed by path only; any host is accepted. Form parameters come url-encoded (UTF-8) in the POST body
 * or in the query string. Every answer is JSON shaped like the app entity its caller parses; an unknown
 * object gives an empty body. Any other path (image hosts, downloads) answers 404.
 */
public class ShopServer {

    public static final String SEED_FILE = "stubs/server/shopserver/seed.json";
    public static final int DEFAULT_PORT = 8099;

    private static final Gson GSON = new Gson();
    private static final double EARTH_RADIUS_M = 6371000.0;
    private static final String[] LOGIN_TYPE_NAMES = {"新浪微博", "微信", "QQ"};

    private final HttpServer server;
    private final Data data;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();

    // ---------------------------------------------------------------- stored data (seed.json shape)

    /** Everything the server knows; seed.json has the same shape ("ageMinutes" becomes createDate). */
    public static class Data {
        public Version version = new Version();
        public List<User> users = new ArrayList<>();
        public List<Bind> binds = new ArrayList<>();
        public List<ShopRec> shops = new ArrayList<>();
        public List<CoverType> coverTypes = new ArrayList<>();
        public List<Product> products = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
        public List<Like> likes = new ArrayList<>();
        public List<Activity> activities = new ArrayList<>();
        public List<CollectProduct> collectProducts = new ArrayList<>();
        public List<CollectShop> collectShops = new ArrayList<>();
        public List<Feedback> feedbacks = new ArrayList<>();
    }

    public static class Version {
        public int versionCode;
        public String versionName;
        public String apkUrl;
    }

    public static class User {
        public String userCode, account, password, nickName, signature, userHeadImg, mobile, realName;
        public Long createDate;
    }

    /** A third-party account bound to a user; serialised as the app's UserLoginBind. */
    public static class Bind {
        public String accessToken, createDate, expiresIn, openId, remark, userCode;
        public Integer bindStatus, delFlag, userBindType;
    }

    /** One shop: the fields of the app's Shop and ShopBase together. */
    public static class ShopRec {
        public String shopCode, userCode, shopName, shopLogo, shopBackground, provinceName, cityName, district,
                address, slogan, tags, mobile;
        public Double longitude, latitude;
        public Integer shiMing;
        public Long createDate;
    }

    public static class CoverType {
        public String shopCode, coverTypeCode, coverTypeName;
    }

    public static class Product {
        public String productCode, shopCode, shopName, coverTypeCode, productName, coverBigImage;
        public Double productPrice, salePrice;
        public boolean hot;
        public Long createDate;
    }

    /** Serialised as the app's UserCommentPrudoct; nickName and userHeadImg are copied when it is made. */
    public static class Comment {
        public String productCode, shopCode, userCode, nickName, userHeadImg, commentContent;
        public Long createDate;
        public Integer delFlag;
    }

    public static class Like {
        public String productCode, userCode;
    }

    public static class Activity {
        public String activityCode, shopCode, activityName, activityImg, activityProfile, details, rules, notice,
                mobile;
    }

    public static class CollectProduct {
        public String userCode, productCode;
        public Long createDate;
    }

    public static class CollectShop {
        public String userCode, shopCode;
        public Long createDate;
    }

    public static class Feedback {
        public String baseId, userCode, sourceType, feedbackContent, contact;
        public Long createDate;
    }

    // ---------------------------------------------------------------- answer shapes (app entities)

    record Message(boolean success, String message) {}

    record Msg(boolean success, String message, ClientUserBase clientUserBase, List<Bind> binds) {}

    record ClientUserBase(String userCode, String nickName, String signature, String userHeadImg) {}

    record UserBase(String userCode, String nickName, String realName, String mobile, String headSmallImage,
                    Long createDate) {}

    record Shop(String shopCode, String title, String address, String tags, Long createDate, Double longitude,
                Double latitude, Integer proNum, Integer collectNum, Integer hotNum, Integer activityNum,
                Integer shiMing, String mobile) {}

    record ShopBase(String shopCode, String userCode, String shopName, String shopLogo, String shopBackground,
                    String provinceName, String cityName, String district, String address, String slogan) {}

    record ShopCoverType(String shopCode, String coverTypeCode, String coverTypeName, Integer productNumber) {}

    record ProMapVO(Integer proCommentNum, Shop shop, ShopBase shopBase) {}

    record SearchEntity(Integer searchType, List<Product> productList, List<ShopBase> shopBaseList) {}

    record ShopActivity(String activityCode, String activityName, String activityImg, String shopCode) {}

    record PromotionVO(String activityImg, String activityName, String activityProfile, String address,
                       String mobile, String details, String rules, Double longitude, Double latitude,
                       String notice, String shopName, String shopCode, Integer distance) {}

    record Result<T>(boolean success, List<T> list, String msg) {}

    record UserCollectProduct(Long createDate, Integer delFlag, String productCode, String productName,
                              Double productPrice, String productSmallImage, String shopCode, String userCode) {}

    record UserCollectShop(Long createDate, Integer delFlag, Integer isReceiveUpdate, String shopCode,
                           String shopName, String shopSmallImage, String userCode) {}

    record LocalData(Double range, String productImage, String shopLogo, String productName, String shopName,
                     Long upTime, String productCode, String shopCode) {}

    record SearchResult(String shopName, String shopSlogan, String shopCode, Double range, Integer hotNum) {}

    // ---------------------------------------------------------------- start / stop

    private ShopServer(int port, Data data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        registerRoutes();
    }

    /** Loads the seed file and starts listening on 127.0.0.1 (port 0 picks a free port). */
    public static ShopServer start(int port) {
        try {
            ShopServer shop = new ShopServer(port, load(Path.of(SEED_FILE)));
            shop.server.start();
            return shop;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        ShopServer shop = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("ShopServer listening on 127.0.0.1:" + shop.port());
    }

    // ---------------------------------------------------------------- state for tests

    public Data data() {
        return data;
    }

    public List<User> users() {
        return data.users;
    }

    public List<Bind> binds() {
        return data.binds;
    }

    public List<Comment> comments() {
        return data.comments;
    }

    public List<Like> likes() {
        return data.likes;
    }

    public List<Feedback> feedbacks() {
        return data.feedbacks;
    }

    public synchronized User user(String userCode) {
        return first(data.users, u -> u.userCode.equals(userCode));
    }

    public synchronized User userByAccount(String account) {
        return first(data.users, u -> account != null && account.equals(u.account));
    }

    public synchronized void setVersion(int code, String name) {
        data.version.versionCode = code;
        data.version.versionName = name;
        data.version.apkUrl = "http://shop.example/upload/app-release" + name + ".apk";
    }

    // ---------------------------------------------------------------- seed

    private static Data load(Path file) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(file, UTF_8)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            if (!entry.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement item : entry.getValue().getAsJsonArray()) {
                JsonObject o = item.getAsJsonObject();
                if (o.has("ageMinutes")) {
                    o.addProperty("createDate", now - o.remove("ageMinutes").getAsLong() * 60_000L);
                }
            }
        }
        Data data = GSON.fromJson(root, Data.class);
        for (Product p : data.products) {
            ShopRec s = first(data.shops, x -> x.shopCode.equals(p.shopCode));
            p.shopName = s == null ? null : s.shopName;
        }
        for (Comment c : data.comments) {
            User u = first(data.users, x -> x.userCode.equals(c.userCode));
            c.nickName = u == null ? null : u.nickName;
            c.userHeadImg = u == null ? null : u.userHeadImg;
            c.delFlag = c.delFlag == null ? 0 : c.delFlag;
        }
        return data;
    }

    // ---------------------------------------------------------------- HTTP

    private void registerRoutes() {
        routes.put("/dynamic/clientUserLogin.htm", this::clientUserLogin);
        routes.put("/dynamic/saveOtherLoginUser.htm", this::saveOtherLoginUser);
        routes.put("/dynamic/checkAccount.htm", this::checkAccount);
        routes.put("/dynamic/clientUserReg.htm", this::clientUserReg);
        routes.put("/dynamic/checkVersion.htm", p -> data.version);
        routes.put("/dynamic/shopIndexSearch.htm", this::shopIndexSearch);
        routes.put("/dynamic/searchEntityList.htm", this::searchEntityList);
        routes.put("/dynamic/findProCommentList.htm", this::findProCommentList);
        routes.put("/dynamic/userCommentPro.htm", this::userCommentPro);
        routes.put("/dynamic/findShopUserBaseMsg.htm", this::findShopUserBaseMsg);
        routes.put("/dynamic/findProList.htm", this::findProList);
        routes.put("/dynamic/findCoverTypeList.htm", this::findCoverTypeList);
        routes.put("/dynamic/findShopMainMsg.htm", this::findShopMainMsg);
        routes.put("/dynamic/findProductDetail.htm", p -> product(p.get("productCode")));
        routes.put("/dynamic/giveProductGood.htm", p -> productGood(p, true));
        routes.put("/dynamic/cancelProductGood.htm", p -> productGood(p, false));
        routes.put("/dynamic/findLocalDataList.htm", this::findLocalDataList);
        routes.put("/dynamic/findNearShopList.htm", this::findNearShopList);
        routes.put("/dynamic/updateSignature.htm", this::updateSignature);
        routes.put("/dynamic/updateNickName.htm", this::updateNickName);
        routes.put("/dynamic/saveUserFeedback.htm", this::saveUserFeedback);
        routes.put("/Android_api/updateHeadImg.htm", this::updateHeadImg);
        routes.put("/Android_api/selectShopDetail.htm", this::selectShopDetail);
        routes.put("/androidLQH/goodUserList.htm", this::goodUserList);
        routes.put("/shopjson/loadActivityList.do", this::loadActivityList);
        routes.put("/shopjson/loadPromotionDetail.do", this::loadPromotionDetail);
        routes.put("/shopjson/bindOtherLoginUser.do", this::bindOtherLoginUser);
        routes.put("/shopjson/unbindOtherLoginUser.do", this::unbindOtherLoginUser);
        routes.put("/shopjson/loadCollectProductList.do", this::loadCollectProductList);
        routes.put("/shopjson/loadCollectShopList.do", this::loadCollectShopList);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Function<Map<String, String>, Object> route = routes.get(ex.getRequestURI().getPath());
            if (route == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            int status = 200;
            String body;
            try {
                Map<String, String> params = params(ex);
                Object answer;
                synchronized (this) {
                    answer = route.apply(params);
                }
                body = answer == null ? "" : GSON.toJson(answer);
            } catch (RuntimeException e) {
                status = 500;
                body = String.valueOf(e);
            }
            byte[] bytes = body.getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        parseForm(new String(ex.getRequestBody().readAllBytes(), UTF_8), params);
        return params;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
    }

    private static String text(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null || value.isEmpty() ? null : value;
    }

    private static int integer(Map<String, String> p, String key, int fallback) {
        String value = text(p, key);
        return value == null ? fallback : Integer.parseInt(value.trim());
    }

    private static Double decimal(Map<String, String> p, String key) {
        String value = text(p, key);
        return value == null ? null : Double.valueOf(value.trim());
    }

    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int start = Math.max(0, integer(p, "start", 0));
        int number = Math.max(0, integer(p, "number", 10));
        if (start >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(start, Math.min(list.size(), start + number)));
    }

    private static <T> T first(List<T> list, Predicate<T> test) {
        for (T item : list) {
            if (test.test(item)) {
                return item;
            }
        }
        return null;
    }

    private static <T> List<T> all(List<T> list, Predicate<T> test) {
        List<T> found = new ArrayList<>();
        for (T item : list) {
            if (test.test(item)) {
                found.add(item);
            }
        }
        return found;
    }

    private static <T> int count(List<T> list, Predicate<T> test) {
        return all(list, test).size();
    }

    private static boolean contains(String text, String part) {
        return part == null || (text != null && text.contains(part));
    }

    // ---------------------------------------------------------------- lookups and conversions

    private Product product(String productCode) {
        return first(data.products, x -> x.productCode.equals(productCode));
    }

    private ShopRec shopRec(String shopCode) {
        return first(data.shops, x -> x.shopCode.equals(shopCode));
    }

    private static ClientUserBase clientUser(User u) {
        return new ClientUserBase(u.userCode, u.nickName, u.signature, u.userHeadImg);
    }

    private Shop shop(ShopRec s) {
        return new Shop(s.shopCode, s.shopName, fullAddress(s), s.tags, s.createDate, s.longitude, s.latitude,
                count(data.products, x -> x.shopCode.equals(s.shopCode)),
                count(data.collectShops, x -> x.shopCode.equals(s.shopCode)),
                hotNum(s),
                count(data.activities, x -> x.shopCode.equals(s.shopCode)),
                s.shiMing, s.mobile);
    }

    private static ShopBase shopBase(ShopRec s) {
        return new ShopBase(s.shopCode, s.userCode, s.shopName, s.shopLogo, s.shopBackground, s.provinceName,
                s.cityName, s.district, s.address, s.slogan);
    }

    private static String fullAddress(ShopRec s) {
        return Stream.of(s.provinceName, s.cityName, s.district, s.address).filter(Objects::nonNull)
                .collect(Collectors.joining());
    }

    private int hotNum(ShopRec s) {
        return count(data.products, x -> x.shopCode.equals(s.shopCode) && x.hot);
    }

    private int likeCount(String productCode) {
        return count(data.likes, x -> x.productCode.equals(productCode));
    }

    private List<Bind> bindsOf(String userCode) {
        return all(data.binds, b -> b.userCode.equals(userCode));
    }

    private Msg userMsg(User u, String message) {
        return new Msg(true, message, clientUser(u), bindsOf(u.userCode));
    }

    private static Msg failMsg(String message) {
        return new Msg(false, message, null, null);
    }

    private static double price(Product p) {
        return p.salePrice != null ? p.salePrice : p.productPrice == null ? 0 : p.productPrice;
    }

    private static Comparator<Product> newestFirst() {
        return Comparator.comparing((Product p) -> p.createDate == null ? 0L : p.createDate).reversed();
    }

    /** Great-circle distance in metres, or null when a position is missing. */
    static Double distance(Double lon1, Double lat1, Double lon2, Double lat2) {
        if (lon1 == null || lat1 == null || lon2 == null || lat2 == null) {
            return null;
        }
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a));
    }

    private static Double km(Double metres) {
        return metres == null ? null : Math.round(metres / 10.0) / 100.0;
    }

    private String newUserCode() {
        int n = data.users.size() + 1;
        while (user(String.format("u%03d", n)) != null) {
            n++;
        }
        return String.format("u%03d", n);
    }

    private static String dateText(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    // ---------------------------------------------------------------- login and accounts

    private Object clientUserLogin(Map<String, String> p) {
        User u = userByAccount(text(p, "account"));
        if (u == null || u.password == null || !u.password.equals(p.get("password"))) {
            return failMsg("账号或密码错误");
        }
        return userMsg(u, "登录成功");
    }

    private Object saveOtherLoginUser(Map<String, String> p) {
        String idstr = text(p, "idstr");
        int comingType = integer(p, "comingType", -1);
        if (idstr == null || comingType < 0 || comingType >= LOGIN_TYPE_NAMES.length) {
            return failMsg("登录信息不完整");
        }
        Bind bind = first(data.binds, b -> Objects.equals(b.userBindType, comingType) && idstr.equals(b.openId));
        User u;
        if (bind == null) {
            u = new User();
            u.userCode = newUserCode();
            u.nickName = LOGIN_TYPE_NAMES[comingType] + "用户" + idstr.substring(Math.max(0, idstr.length() - 4));
            u.createDate = System.currentTimeMillis();
            data.users.add(u);
            data.binds.add(newBind(u.userCode, comingType, idstr));
        } else {
            u = user(bind.userCode);
        }
        for (Bind b : bindsOf(u.userCode)) {
            b.bindStatus = Objects.equals(b.userBindType, comingType) ? 1 : 0;
        }
        return userMsg(u, LOGIN_TYPE_NAMES[comingType] + "登录成功");
    }

    private Object checkAccount(Map<String, String> p) {
        String account = text(p, "account");
        if (account == null) {
            return new Message(false, "请输入账号");
        }
        if (userByAccount(account) != null) {
            return new Message(false, "该账号已被注册");
        }
        return new Message(true, "账号可以使用");
    }

    private Object clientUserReg(Map<String, String> p) {
        String account = text(p, "account");
        String password = text(p, "password");
        if (account == null || password == null) {
            return failMsg("账号和密码不能为空");
        }
        if (userByAccount(account) != null) {
            return failMsg("该账号已被注册");
        }
        User u = new User();
        u.userCode = newUserCode();
        u.account = account;
        u.password = password;
        u.nickName = account;
        u.createDate = System.currentTimeMillis();
        data.users.add(u);
        return userMsg(u, "注册成功");
    }

    private Bind newBind(String userCode, int comingType, String openId) {
        Bind b = new Bind();
        b.userCode = userCode;
        b.userBindType = comingType;
        b.openId = openId;
        b.bindStatus = 1;
        b.delFlag = 0;
        b.createDate = dateText(System.currentTimeMillis());
        return b;
    }

    private Object bindOtherLoginUser(Map<String, String> p) {
        User u = user(text(p, "userCode"));
        String idstr = text(p, "idstr");
        int comingType = integer(p, "comingType", -1);
        if (u == null) {
            return failMsg("用户不存在，请重新登录");
        }
        if (idstr == null || comingType < 0 || comingType >= LOGIN_TYPE_NAMES.length) {
            return failMsg("绑定信息不完整");
        }
        Bind taken = first(data.binds, b -> Objects.equals(b.userBindType, comingType) && idstr.equals(b.openId));
        if (taken != null && !taken.userCode.equals(u.userCode)) {
            return failMsg("该" + LOGIN_TYPE_NAMES[comingType] + "账号已绑定其他用户");
        }
        if (taken == null) {
            data.binds.removeIf(b -> b.userCode.equals(u.userCode) && Objects.equals(b.userBindType, comingType));
            Bind added = newBind(u.userCode, comingType, idstr);
            added.bindStatus = 0;
            data.binds.add(added);
        }
        if (u.nickName == null || u.nickName.isEmpty()) {
            u.nickName = text(p, "nickName");
        }
        if (u.userHeadImg == null || u.userHeadImg.isEmpty()) {
            u.userHeadImg = text(p, "userHeadImg");
        }
        return userMsg(u, "绑定成功");
    }

    private Object unbindOtherLoginUser(Map<String, String> p) {
        String idstr = text(p, "idstr");
        int comingType = integer(p, "comingType", -1);
        Bind bind = idstr == null ? null
                : first(data.binds, b -> Objects.equals(b.userBindType, comingType) && idstr.equals(b.openId));
        if (bind == null) {
            return failMsg("没有找到该绑定");
        }
        data.binds.remove(bind);
        User u = user(bind.userCode);
        return new Msg(true, "解除绑定成功", u == null ? null : clientUser(u), bindsOf(bind.userCode));
    }

    // ---------------------------------------------------------------- profile and feedback

    private Object updateNickName(Map<String, String> p) {
        User u = user(text(p, "userCode"));
        String nickName = text(p, "nickName");
        if (u == null) {
            return new Message(false, "用户不存在");
        }
        if (nickName == null) {
            return new Message(false, "昵称不能为空");
        }
        u.nickName = nickName;
        return new Message(true, "昵称修改成功");
    }

    private Object updateSignature(Map<String, String> p) {
        User u = user(text(p, "userCode"));
        if (u == null) {
            return new Message(false, "用户不存在");
        }
        u.signature = p.getOrDefault("signature", "");
        return new Message(true, "签名修改成功");
    }

    private Object updateHeadImg(Map<String, String> p) {
        User u = user(text(p, "userCode"));
        String img = text(p, "userHeadImg");
        if (u == null) {
            return new Message(false, "用户不存在");
        }
        if (img == null) {
            return new Message(false, "头像不能为空");
        }
        u.userHeadImg = img;
        return new Message(true, "头像修改成功");
    }

    private Object saveUserFeedback(Map<String, String> p) {
        String content = text(p, "feedbackContent");
        if (content == null) {
            return new Message(false, "反馈内容不能为空");
        }
        Feedback f = new Feedback();
        f.baseId = text(p, "baseId");
        f.userCode = text(p, "userCode");
        f.sourceType = text(p, "sourceType");
        f.feedbackContent = content;
        f.contact = text(p, "contact");
        f.createDate = System.currentTimeMillis();
        data.feedbacks.add(f);
        return new Message(true, "感谢您的反馈");
    }

    // ---------------------------------------------------------------- products and search

    private Object findProList(Map<String, String> p) {
        String shopCode = text(p, "shopCode");
        String coverTypeCode = text(p, "coverTypeCode");
        boolean hotOnly = Boolean.parseBoolean(text(p, "isHot"));
        List<Product> list = all(data.products, x -> (shopCode == null || shopCode.equals(x.shopCode))
                && (coverTypeCode == null || coverTypeCode.equals(x.coverTypeCode))
                && (!hotOnly || x.hot));
        list.sort(newestFirst());
        int orderType = integer(p, "orderType", -1);
        String orderStr = text(p, "orderStr");
        Comparator<Product> order;
        boolean ascending;
        switch (orderType) {
            case 0:
                order = Comparator.comparing(ShopServer::price);
                ascending = !"desc".equalsIgnoreCase(orderStr);
                break;
            case 1:
                order = Comparator.comparing((Product x) -> likeCount(x.productCode)).thenComparing(x -> x.hot);
                ascending = "asc".equalsIgnoreCase(orderStr);
                break;
            case 2:
                order = Comparator.comparing((Product x) -> x.createDate == null ? 0L : x.createDate);
                ascending = "asc".equalsIgnoreCase(orderStr);
                break;
            default:
                order = null;
                ascending = false;
        }
        if (order != null) {
            list.sort(ascending ? order : order.reversed());
        }
        return page(list, p);
    }

    private Object shopIndexSearch(Map<String, String> p) {
        String shopCode = text(p, "shopCode");
        String query = text(p, "query");
        List<Product> list = all(data.products, x -> (shopCode == null || shopCode.equals(x.shopCode))
                && contains(x.productName, query));
        list.sort(newestFirst());
        return page(list, p);
    }

    private Object searchEntityList(Map<String, String> p) {
        int searchType = integer(p, "searchType", 0);
        String query = text(p, "searchQuery");
        if (searchType == 1) {
            List<ShopBase> shops = new ArrayList<>();
            for (ShopRec s : data.shops) {
                if (contains(s.shopName, query)) {
                    shops.add(shopBase(s));
                }
            }
            return new SearchEntity(1, null, page(shops, p));
        }
        List<Product> list = all(data.products, x -> contains(x.productName, query));
        list.sort(newestFirst());
        return new SearchEntity(0, page(list, p), null);
    }

    private Object findCoverTypeList(Map<String, String> p) {
        String shopCode = text(p, "shopCode");
        List<ShopCoverType> list = new ArrayList<>();
        for (CoverType c : data.coverTypes) {
            if (c.shopCode.equals(shopCode)) {
                list.add(new ShopCoverType(c.shopCode, c.coverTypeCode, c.coverTypeName,
                        count(data.products, x -> c.coverTypeCode.equals(x.coverTypeCode))));
            }
        }
        return list;
    }

    private Object goodUserList(Map<String, String> p) {
        String productCode = text(p, "productCode");
        List<ClientUserBase> list = new ArrayList<>();
        for (Like like : data.likes) {
            User u = like.productCode.equals(productCode) ? user(like.userCode) : null;
            if (u != null) {
                list.add(clientUser(u));
            }
        }
        return list;
    }

    private Object productGood(Map<String, String> p, boolean give) {
        Product product = product(text(p, "productCode"));
        User u = user(text(p, "userCode"));
        if (product == null || u == null) {
            return new Message(false, product == null ? "商品不存在" : "请先登录");
        }
        Like like = first(data.likes, x -> x.productCode.equals(product.productCode) && x.userCode.equals(u.userCode));
        if (give) {
            if (like != null) {
                return new Message(false, "您已经赞过了");
            }
            Like added = new Like();
            added.productCode = product.productCode;
            added.userCode = u.userCode;
            data.likes.add(added);
            return new Message(true, "点赞成功");
        }
        if (like == null) {
            return new Message(false, "您还没有赞过");
        }
        data.likes.remove(like);
        return new Message(true, "已取消点赞");
    }

    private Object findLocalDataList(Map<String, String> p) {
        Double lon = decimal(p, "longitude");
        Double lat = decimal(p, "latitude");
        long now = System.currentTimeMillis();
        List<Product> list = new ArrayList<>(data.products);
        list.sort(newestFirst());
        List<LocalData> out = new ArrayList<>();
        for (Product x : list) {
            ShopRec s = shopRec(x.shopCode);
            Double range = s == null ? null : km(distance(lon, lat, s.longitude, s.latitude));
            long upTime = x.createDate == null ? 0L : Math.max(0L, (now - x.createDate) / 60_000L);
            out.add(new LocalData(range, x.coverBigImage, s == null ? null : s.shopLogo, x.productName,
                    x.shopName, upTime, x.productCode, x.shopCode));
        }
        out.sort(Comparator.comparing((LocalData d) -> d.range() == null ? Double.MAX_VALUE : d.range()));
        return page(out, p);
    }

    // ---------------------------------------------------------------- comments

    private Object findProCommentList(Map<String, String> p) {
        String productCode = text(p, "productCode");
        List<Comment> list = all(data.comments, c -> c.productCode.equals(productCode));
        list.sort(Comparator.comparing((Comment c) -> c.createDate == null ? 0L : c.createDate).reversed());
        return page(list, p);
    }

    private Object userCommentPro(Map<String, String> p) {
        User u = user(text(p, "userCode"));
        Product product = product(text(p, "productCode"));
        String content = text(p, "commentContent");
        if (u == null || product == null || content == null) {
            return null;
        }
        Comment c = new Comment();
        c.productCode = product.productCode;
        c.shopCode = Objects.requireNonNullElse(text(p, "shopCode"), product.shopCode);
        c.userCode = u.userCode;
        c.nickName = u.nickName;
        c.userHeadImg = u.userHeadImg;
        c.commentContent = content;
        c.createDate = System.currentTimeMillis();
        c.delFlag = 0;
        data.comments.add(c);
        return c;
    }

    // ---------------------------------------------------------------- shops

    private Object selectShopDetail(Map<String, String> p) {
        ShopRec s = shopRec(text(p, "shopCode"));
        return s == null ? null : shop(s);
    }

    private Object findShopMainMsg(Map<String, String> p) {
        ShopRec s = shopRec(text(p, "shopCode"));
        if (s == null) {
            return null;
        }
        return new ProMapVO(count(data.comments, c -> s.shopCode.equals(c.shopCode)), shop(s), shopBase(s));
    }

    private Object findShopUserBaseMsg(Map<String, String> p) {
        User u = user(text(p, "userCode"));
        if (u == null) {
            return null;
        }
        return new UserBase(u.userCode, u.nickName, u.realName, u.mobile, u.userHeadImg, u.createDate);
    }

    private Object findNearShopList(Map<String, String> p) {
        Double lon = decimal(p, "longitude");
        Double lat = decimal(p, "latitude");
        List<SearchResult> out = new ArrayList<>();
        for (ShopRec s : data.shops) {
            out.add(new SearchResult(s.shopName, s.slogan, s.shopCode,
                    km(distance(lon, lat, s.longitude, s.latitude)), hotNum(s)));
        }
        out.sort(Comparator.comparing((SearchResult r) -> r.range() == null ? Double.MAX_VALUE : r.range()));
        return page(out, p);
    }

    // ---------------------------------------------------------------- promotions

    private Object loadActivityList(Map<String, String> p) {
        String shopCode = text(p, "shopCode");
        List<ShopActivity> list = new ArrayList<>();
        for (Activity a : data.activities) {
            if (a.shopCode.equals(shopCode)) {
                list.add(new ShopActivity(a.activityCode, a.activityName, a.activityImg, a.shopCode));
            }
        }
        return new Result<>(true, list, null);
    }

    private Object loadPromotionDetail(Map<String, String> p) {
        String code = text(p, "code");
        Activity a = first(data.activities, x -> x.activityCode.equals(code));
        if (a == null) {
            return null;
        }
        ShopRec s = shopRec(a.shopCode);
        Double metres = s == null ? null
                : distance(decimal(p, "longitude"), decimal(p, "latitude"), s.longitude, s.latitude);
        return new PromotionVO(a.activityImg, a.activityName, a.activityProfile, s == null ? null : fullAddress(s),
                a.mobile, a.details, a.rules, s == null ? null : s.longitude, s == null ? null : s.latitude,
                a.notice, s == null ? null : s.shopName, a.shopCode,
                metres == null ? null : (int) Math.round(metres));
    }

    // ---------------------------------------------------------------- collections

    private Object loadCollectProductList(Map<String, String> p) {
        User u = user(text(p, "userCode"));
        if (u == null) {
            return new Result<UserCollectProduct>(false, new ArrayList<>(), "用户不存在");
        }
        List<UserCollectProduct> list = new ArrayList<>();
        for (CollectProduct c : data.collectProducts) {
            Product x = c.userCode.equals(u.userCode) ? product(c.productCode) : null;
            if (x != null) {
                list.add(new UserCollectProduct(c.createDate, 0, x.productCode, x.productName, x.productPrice,
                        x.coverBigImage, x.shopCode, u.userCode));
            }
        }
        return new Result<>(true, list, null);
    }

    private Object loadCollectShopList(Map<String, String> p) {
        User u = user(text(p, "userCode"));
        if (u == null) {
            return new Result<UserCollectShop>(false, new ArrayList<>(), "用户不存在");
        }
        List<UserCollectShop> list = new ArrayList<>();
        for (CollectShop c : data.collectShops) {
            ShopRec s = c.userCode.equals(u.userCode) ? shopRec(c.shopCode) : null;
            if (s != null) {
                list.add(new UserCollectShop(c.createDate, 0, 1, s.shopCode, s.shopName, s.shopLogo, u.userCode));
            }
        }
        return new Result<>(true, list, null);
    }
}
