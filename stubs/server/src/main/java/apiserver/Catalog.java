/*
 * Part of the stand-in for the app's API server: what the app reads from the catalogue, seen by the
 * signed-in baby: splash, popups, banners, home, levels, books and albums (paging by page/limit,
 * filters, search), favourites and reading progress, the Disney premium albums, words and phrases,
 * weekly schedules. Shapes follow SplashEntity, PopupEntity, OperationBannerEntity, HomeEntity,
 * LevelsEntity, LevelDetailEntity, BookFilterEntity, BookEntity, BookDetailEntity, BookProgress,
 * AlbumEntity, AlbumData, Album, WordEntity, WordResEntity, ScheduleWeeklyEntity.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;
import apiserver.State.Account;
import apiserver.State.Baby;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static apiserver.Catalogue.bool;
import static apiserver.Catalogue.num;
import static apiserver.Catalogue.str;
import static apiserver.Catalogue.strs;

final class Catalog {

    private Catalog() {
    }

    static void register(ApiServer s) {
        State st = s.state;
        Catalogue cat = st.cat;

        // ---- operation
        s.on("GET", "/api/splash", req -> {
            JsonObject o = new JsonObject();
            o.add("splash", current(cat.array("splash")));
            return o;
        });
        s.on("GET", "/api/home/popups", req -> {
            JsonObject o = new JsonObject();
            o.add("popup", current(cat.array("popups")));
            return o;
        });
        s.on("GET", "/api/operation/banner", req -> {
            JsonObject b = banner(cat, req);
            JsonObject o = new JsonObject();
            o.addProperty("slipTimeMs", num(b, "slipTimeMs", 3000));
            o.addProperty("title", str(b, "title"));
            o.add("contents", b.get("contents"));
            return o;
        });
        s.on("GET", "/api/operation/latesttime", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("latestTime", str(banner(cat, req), "updatedAt"));
            return o;
        });
        s.on("GET", "/api/settings", req -> cat.object("settings"));
        s.on("GET", "/api/resource/package/base", req -> cat.array("basePackages"));
        s.on("GET", "/api/hot", req -> {
            Account a = req.account;
            JsonArray modules = new JsonArray();
            for (JsonElement e : cat.array("hot")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject mo = new JsonObject();
                mo.addProperty("ttl", str(m, "ttl"));
                mo.addProperty("type", "books");
                mo.addProperty("symbolType", str(m, "symbolType"));
                mo.addProperty("more", str(m, "more"));
                JsonArray contents = new JsonArray();
                for (String id : strs(m, "books")) {
                    JsonObject b = bookEntity(st, a, cat.books.get(id));
                    b.addProperty("target", "exampleapp://storyBookDetail?id=" + id);
                    contents.add(b);
                }
                mo.add("contents", contents);
                modules.add(mo);
            }
            JsonObject o = new JsonObject();
            o.add("modules", modules);
            return o;
        });
        s.on("GET", "/api/home", req -> home(st, req));
        // the home's level-upgrade offer (recommendNotify.showSwitchLevel): confirm switches to
        // targetLevel, a decline hides the offer for this level
        s.on("POST", "/api/levels/upgrade", req -> {
            Account a = req.user();
            Baby b = req.baby();
            String next = upgradeTarget(st, b);
            if (next == null) throw new ApiError(400, 10461, "当前没有可升级的级别");
            JsonObject o = new JsonObject();
            if (bool(req.body, "confirm")) {
                if (Accounts.levelLocked(st, a, next)) throw new ApiError(403, 10460, "开通会员后可切换到该级别");
                b.level = next;
                o.addProperty("toastText", "已切换到级别 " + Integer.parseInt(next.substring(1)));
            } else {
                b.upgradeDeclinedAt = b.level;
                o.addProperty("toastText", "");
            }
            return o;
        });

        // the home's complementary-book offer (recommendNotify.showAnotherBook): the parent's answer
        // is taken (confirm keeps the other book, a decline drops it); the offer is not made again
        s.on("POST", "/api/home/anotherbook/confirm", req -> {
            req.baby().anotherBookAnswered = true;
            return null;
        });

        // ---- levels
        s.on("GET", "/api/levels", req -> {
            Account a = req.user();
            Baby b = req.baby();
            JsonObject o = new JsonObject();
            o.addProperty("currentLevel", b.level);
            o.addProperty("recommendLevel", b.recommendLevel);
            JsonArray levels = new JsonArray();
            for (JsonObject l : cat.levels.values()) {
                JsonObject lo = new JsonObject();
                lo.addProperty("id", str(l, "id"));
                lo.addProperty("image", str(l, "image"));
                lo.addProperty("isLocked", Accounts.levelLocked(st, a, str(l, "id")));
                levels.add(lo);
            }
            o.add("levels", levels);
            return o;
        });
        s.on("POST", "/api/levels/switch", req -> {
            Account a = req.user();
            Baby b = req.baby();
            String level = req.b("level");
            if (level == null || !cat.levels.containsKey(level)) throw new ApiError(400, 10404, "级别不存在");
            if (Accounts.levelLocked(st, a, level)) throw new ApiError(403, 10460, "开通会员后可切换到该级别");
            b.level = level;
            return null;
        });
        s.on("GET", "/api/levels/intro", req -> {
            JsonObject o = new JsonObject();
            JsonArray images = new JsonArray();
            for (JsonObject l : cat.levels.values()) images.add(str(l, "introImage"));
            o.add("images", images);
            return o;
        });
        s.on("GET", "/api/levels/detail", req -> {
            Account a = req.user();
            Baby b = req.baby();
            JsonObject l = cat.levels.get(req.qs("level"));
            if (l == null) throw new ApiError(400, 10404, "级别不存在");
            String id = str(l, "id");
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("canSwitchTo", !id.equals(b.level) && !Accounts.levelLocked(st, a, id));
            o.addProperty("isCurrentLevel", id.equals(b.level));
            for (String k : new String[]{"nSentenceWordsRange", "nPagesRange", "lexileRange", "nBookWordsRange"}) {
                o.add(k, l.get(k));
            }
            o.addProperty("readingGoal", str(l, "readingGoal"));
            JsonObject lexile = new JsonObject();
            lexile.addProperty("target", str(l, "lexileTarget"));
            o.add("lexileTest", lexile);
            String sample = str(l, "sampleBook");
            o.add("sampleBook", sample == null ? null : bookEntity(st, a, cat.books.get(sample)));
            return o;
        });

        // ---- books
        s.on("GET", "/api/books/filters", req -> {
            Account a = req.account;
            Baby b = a == null ? null : a.currentBaby();
            JsonObject o = new JsonObject();
            o.addProperty("currentLevel", b == null ? null : b.level);
            o.add("themes", cat.array("themes"));
            JsonArray levels = new JsonArray();
            for (String id : cat.levelIds()) {
                levels.add(a == null ? levelStub(id, false) : Accounts.levelEntity(st, a, id));
            }
            o.add("levels", levels);
            o.add("series", cat.array("series"));
            return o;
        });
        s.on("GET", "/api/books", req -> {
            Account a = req.user();
            Baby b = a.currentBaby();
            String level = req.qs("level");
            String theme = req.qs("theme");
            String series = req.qs("series");
            String readStatus = req.qs("readStatus");
            List<JsonObject> found = filter(cat, x ->
                    (level == null || level.equals(str(x, "level")))
                            && (theme == null || strs(x, "themes").contains(theme))
                            && (series == null || series.equals(str(x, "series")))
                            && (readStatus == null || readStatus.equals("read") == (b != null && b.readBooks.contains(str(x, "id")))));
            return books(st, a, page(found, req.qInt("page", 0), req.qInt("limit", 20)));
        });
        s.on("POST", "/api/courseresouce/books/search", req -> {
            Account a = req.user();
            String keyword = req.b("keyword") == null ? "" : req.b("keyword").trim().toLowerCase(Locale.ROOT);
            String theme = req.b("theme");
            String type = req.b("searchType");
            List<JsonObject> found = filter(cat, x -> {
                if (theme != null && !theme.isEmpty() && !strs(x, "themes").contains(theme)) return false;
                if (keyword.isEmpty()) return true;
                boolean inTitle = str(x, "title").toLowerCase(Locale.ROOT).contains(keyword);
                boolean inWords = false;
                for (String w : strs(x, "coreWords")) {
                    JsonObject word = cat.words.get(w);
                    if (word != null && str(word, "text").toLowerCase(Locale.ROOT).equals(keyword)) inWords = true;
                }
                if ("title".equals(type)) return inTitle;
                if ("word".equals(type)) return inWords;
                return inTitle || inWords;
            });
            return books(st, a, page(found, num(req.body, "page", 0), num(req.body, "limit", 20)));
        });
        s.on("GET", "/api/books/detail", req -> bookDetail(st, req));
        s.on("GET", "/api/books/loading", req -> {
            Baby b = req.baby();
            JsonObject book = book(cat, req.qs("bookId"));
            JsonObject o = new JsonObject();
            o.addProperty("cover", str(book, "cover"));
            o.addProperty("title", str(book, "title"));
            o.addProperty("timeStamp", Long.toString(System.currentTimeMillis()));
            o.add("score", scoreOf(b, str(book, "id"), req.qs("subLessonId")));
            return o;
        });
        s.on("GET", "/api/books/word", req -> {
            JsonObject book = book(cat, req.qs("bookId"));
            JsonObject o = new JsonObject();
            o.addProperty("bookId", str(book, "id"));
            o.add("words", wordRes(st, req.account, strs(book, "coreWords")));
            o.add("wordSets", wordRes(st, req.account, strs(book, "coreWordSets")));
            return o;
        });
        s.on("GET", "/api/books/progress", req -> {
            Baby b = req.baby();
            JsonObject book = book(cat, req.qs("bookId"));
            return progress(st, req.user(), b, book, null);
        });
        s.on("POST", "/api/books/progress", req -> postProgress(st, req));
        s.on("GET", "/api/books/album", req -> {
            Account a = req.user();
            JsonObject al = cat.albums.get(req.qs("albumId"));
            if (al == null) throw new ApiError(400, 10404, "专辑不存在");
            Baby b = a.currentBaby();
            JsonArray list = new JsonArray();
            int done = 0;
            for (String id : strs(al, "books")) {
                list.add(bookEntity(st, a, cat.books.get(id)));
                if (b != null && b.readBooks.contains(id)) done++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("_id", str(al, "id"));
            o.addProperty("ttl", str(al, "ttl"));
            o.addProperty("thmb", str(al, "thmb"));
            JsonObject p = new JsonObject();
            p.addProperty("all", list.size());
            p.addProperty("done", done);
            o.add("progress", p);
            o.add("books", list);
            o.addProperty("showBuyEntrance", !a.isVip() && bool(al, "premium"));
            return o;
        });
        s.on("GET", "/api/books/mine/read", req -> {
            Account a = req.user();
            Baby b = req.baby();
            List<JsonObject> found = ids(cat, new ArrayList<>(b.readBooks));
            return books(st, a, page(found, req.qInt("page", 0), req.qInt("limit", 20)));
        });
        s.on("GET", "/api/books/mine/favorite", req -> {
            Account a = req.user();
            Baby b = req.baby();
            List<String> favs = new ArrayList<>(b.favorites);
            java.util.Collections.reverse(favs);
            return books(st, a, page(ids(cat, favs), req.qInt("page", 0), req.qInt("limit", 20)));
        });
        s.on("POST", "/api/books/mine/favorite", req -> {
            Baby b = req.baby();
            String id = str(book(cat, req.b("bookId")), "id");
            b.favorites.remove(id);
            b.favorites.add(id);
            return null;
        });
        s.on("DELETE", "/api/books/mine/favorite", req -> {
            Baby b = req.baby();
            if (!b.favorites.remove(req.qs("bookId"))) throw new ApiError(400, 10404, "未收藏该绘本");
            return null;
        });
        s.on("GET", "/api/books/mine/reading", req -> {
            Account a = req.user();
            // the app sends the books of its local reading records; they come back in that order
            List<String> reading = new ArrayList<>();
            for (String id : req.qAll("bookIds")) if (!reading.contains(id)) reading.add(id);
            return books(st, a, ids(cat, reading));
        });
        s.on("GET", "/api/ggraggregation/achievement/works", req -> {
            Account a = req.user();
            Baby b = req.baby();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject w : b.works) all.add(bookEntity(st, a, cat.books.get(str(w, "bookId"))));
            JsonObject o = new JsonObject();
            o.addProperty("nworks", all.size());
            o.add("works", ApiServer.GSON.toJsonTree(page(all, req.qInt("page", 0), req.qInt("limit", 20))));
            return o;
        });
        s.on("GET", "/api/card/share", req -> {
            Account a = req.user();
            Baby b = req.baby();
            JsonObject o = new JsonObject();
            o.addProperty("babyName", b.nick);
            o.addProperty("cardName", str(cat.object("settings"), "cardName"));
            o.addProperty("nReadDays", Integer.toString(a.readDays.size()));
            o.addProperty("nRecordedBooks", Integer.toString(b.works.size()));
            o.addProperty("nReadWords", Integer.toString(b.wordScores.size()));
            return o;
        });

        // ---- Disney premium albums
        s.on("GET", "/api/operation/premium", req -> {
            Account a = req.user();
            List<JsonObject> premium = new ArrayList<>();
            for (JsonObject al : cat.albums.values()) if (bool(al, "premium")) premium.add(al);
            JsonArray out = new JsonArray();
            for (JsonObject al : page(premium, req.qInt("pageIndex", 0), req.qInt("pageSize", 20))) {
                JsonObject o = new JsonObject();
                o.addProperty("albumId", str(al, "id"));
                o.addProperty("albumType", "premium");
                o.addProperty("channel", 0);
                o.addProperty("config", str(al, "config"));
                o.addProperty("desc", str(al, "desc"));
                o.addProperty("possessed", a.isVip() ? 1 : 0);
                o.addProperty("bundleId", str(al, "bundleId"));
                o.addProperty("thumb", str(al, "thmb"));
                o.addProperty("title", str(al, "ttl"));
                o.addProperty("total", strs(al, "books").size());
                out.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("bookAlbums", out);
            o.addProperty("total", premium.size());
            return o;
        });
        s.on("GET", "/api/operation/books/album", req -> {
            Account a = req.user();
            Baby b = a.currentBaby();
            JsonObject al = cat.albums.get(req.qs("albumId"));
            if (al == null) throw new ApiError(400, 10404, "专辑不存在");
            JsonArray list = new JsonArray();
            int done = 0;
            for (String id : strs(al, "books")) {
                JsonObject bk = cat.books.get(id);
                JsonObject e = bookEntity(st, a, bk);
                e.addProperty("titleCn", str(bk, "titleCn"));
                e.addProperty("series", str(bk, "series"));
                e.addProperty("owned", !bool(e, "isLocked"));
                e.addProperty("sortedId", id);
                list.add(e);
                if (b != null && b.readBooks.contains(id)) done++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("_id", str(al, "id"));
            JsonObject p = new JsonObject();
            p.addProperty("all", list.size());
            p.addProperty("done", done);
            o.add("progress", p);
            o.addProperty("thmb", str(al, "thmb"));
            o.addProperty("ttl", str(al, "ttl"));
            o.add("books", list);
            o.addProperty("config", str(al, "config"));
            o.addProperty("showBuyEntrance", !a.isVip());
            o.addProperty("introPageBuyPremiumUrl", "index.html#/purchase?album=" + str(al, "id"));
            o.addProperty("buyPremiumUrl", "index.html#/purchase?album=" + str(al, "id"));
            return o;
        });

        s.on("POST", "/api/ggraggregation/premium/book/detail", req -> {
            Account a = req.user();
            Baby b = req.baby();
            JsonObject book = book(cat, req.b("bookId"));
            String id = str(book, "id");
            JsonObject al = cat.albums.get(req.b("albumId"));
            if (al == null) al = cat.albums.get(str(book, "albumId"));
            boolean locked = locked(a, book);
            JsonObject o = new JsonObject();
            o.addProperty("title", str(book, "title"));
            o.addProperty("titleCn", str(book, "titleCn"));
            JsonObject album = new JsonObject();
            album.addProperty("all", al == null ? 0 : strs(al, "books").size());
            album.addProperty("id", str(al, "id"));
            album.addProperty("ttl", str(al, "ttl"));
            album.addProperty("ui", "{\"ui\":{}}");
            o.add("album", album);
            JsonObject group = new JsonObject();
            group.addProperty("id", id + "_g1");
            group.addProperty("name", str(book, "title"));
            group.addProperty("type", "normal");
            JsonArray groups = new JsonArray();
            groups.add(group);
            o.add("groups", groups);
            JsonArray subs = new JsonArray();
            int done = 0;
            for (JsonElement e : book.getAsJsonArray("subLessons")) {
                JsonObject sl = e.getAsJsonObject();
                JsonObject so = new JsonObject();
                JsonElement score = scoreOf(b, id, str(sl, "id"));
                so.addProperty("isVideo", "video".equals(str(sl, "type")));
                so.addProperty("group", id + "_g1");
                so.addProperty("id", str(sl, "id"));
                so.addProperty("name", str(sl, "type"));
                so.addProperty("pkg", str(sl, "packId"));
                so.add("score", score);
                so.addProperty("status", locked ? 2 : score != null ? 1 : 0);
                so.addProperty("type", str(sl, "type"));
                if ("video".equals(str(sl, "type"))) {
                    JsonObject video = new JsonObject();
                    video.addProperty("url", s.baseUrl() + "media/video/" + str(sl, "id") + ".mp4");
                    video.addProperty("subtitles", s.baseUrl() + "media/video/" + str(sl, "id") + ".ass");
                    so.add("videoConfig", video);
                }
                if (score != null) done++;
                subs.add(so);
            }
            o.add("subLessons", subs);
            o.addProperty("completedCnt", done);
            o.addProperty("bookStatus", locked ? "locked" : done == subs.size() ? "completed" : "unlocked");
            o.addProperty("hasCurLesson", !locked && done < subs.size());
            o.addProperty("coreNum", strs(book, "coreWords").size());
            JsonArray core = new JsonArray();
            for (String w : strs(book, "coreWords")) {
                JsonObject word = cat.words.get(w);
                JsonObject c = new JsonObject();
                c.addProperty("id", w);
                c.addProperty("text", str(word, "text"));
                c.addProperty("chntext", str(word, "cn"));
                c.addProperty("part", str(word, "part"));
                c.addProperty("audio", str(word, "audio"));
                c.addProperty("image", str(word, "image"));
                core.add(c);
            }
            o.add("coreWords", core);
            JsonObject buy = new JsonObject();
            buy.addProperty("show", locked);
            buy.addProperty("url", locked ? "index.html#/purchase?album=" + str(al, "id") : null);
            o.add("purchaseButton", buy);
            o.addProperty("showMyWorks", false);
            o.addProperty("overseaIP", false);
            o.addProperty("copyright", str(book, "publisher"));
            return o;
        });

        // ---- words and phrases (the word API)
        s.on("POST", "/api/words/progress", req -> {
            Baby b = req.baby();
            JsonArray info = new JsonArray();
            JsonElement records = req.body.get("records");
            if (records != null && records.isJsonArray()) {
                for (JsonElement r : records.getAsJsonArray()) {
                    String id = str(r.getAsJsonObject(), "wordId");
                    if (id == null || !cat.words.containsKey(id)) continue;
                    int score = num(r.getAsJsonObject(), "score", -1);
                    b.wordScores.merge(id, score, Math::max);
                    JsonObject w = new JsonObject();
                    w.addProperty("wordId", id);
                    w.addProperty("isCollected", true);
                    w.addProperty("notMastered", b.wordScores.get(id) < 60);
                    info.add(w);
                }
            }
            JsonObject o = new JsonObject();
            o.add("wordsStudyInfo", info);
            return o;
        });
        s.on("GET", "/api/words/overview", req -> overview(st, req, "word", "nWords", null));
        s.on("GET", "/api/words", req -> wordList(st, req, "word", "words", null));
        s.on("GET", "/api/wordsets/overview", req -> overview(st, req, "phrase", "nWordsets", null));
        s.on("GET", "/api/wordsets", req -> wordList(st, req, "phrase", "wordsets", null));
        s.on("GET", "/api/words/detail", req -> {
            JsonObject w = cat.words.get(req.qs("id"));
            if (w == null) throw new ApiError(400, 10404, "单词不存在");
            String id = str(w, "id");
            JsonObject o = wordRes(st, req.account, List.of(id)).get(0).getAsJsonObject();
            o.add("books", books(st, req.account, filter(cat, x -> strs(x, "coreWords").contains(id) || strs(x, "coreWordSets").contains(id))).get("books"));
            // its related words: the other words of its topic
            JsonArray related = new JsonArray();
            for (JsonObject x : cat.words.values()) {
                if (str(w, "topic") == null || !str(w, "topic").equals(str(x, "topic")) || id.equals(str(x, "id"))) continue;
                JsonObject r = new JsonObject();
                r.addProperty("id", str(x, "id"));
                r.addProperty("text", str(x, "text"));
                related.add(r);
            }
            o.add("relatedWords", related);
            return o;
        });
        s.on("GET", "/api/words/related/books", req -> {
            Account a = req.user();
            String id = req.qs("id");
            if (!cat.words.containsKey(id)) throw new ApiError(400, 10404, "单词不存在");
            return books(st, a, filter(cat, x -> strs(x, "coreWords").contains(id) || strs(x, "coreWordSets").contains(id)));
        });
        s.on("GET", "/api/words/home", req -> {
            Baby b = req.baby();
            JsonArray albums = new JsonArray();
            for (JsonObject t : cat.topics.values()) {
                int total = 0;
                int collected = 0;
                for (JsonObject w : wordsOf(cat, "word", t)) {
                    total++;
                    if (b.wordScores.containsKey(str(w, "id"))) collected++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", str(t, "id"));
                o.addProperty("ttl", str(t, "name"));
                o.addProperty("image", str(t, "image"));
                o.addProperty("nCollected", collected);
                o.addProperty("nTotal", total);
                albums.add(o);
            }
            int words = 0;
            int sets = 0;
            for (String id : b.wordScores.keySet()) {
                if ("phrase".equals(str(cat.words.get(id), "kind"))) sets++; else words++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("nWordsCollected", words);
            o.addProperty("nWordSetsCollected", sets);
            o.add("albums", albums);
            return o;
        });
        s.on("GET", "/api/words/games", req -> {
            req.user();
            JsonObject o = new JsonObject();
            o.add("games", cat.array("wordGames"));
            return o;
        });
        s.on("GET", "/api/words/vip/entrance", req -> {
            Account a = req.user();
            JsonObject o = new JsonObject();
            if (!a.isVip()) {
                JsonObject e = new JsonObject();
                e.addProperty("icon", str(cat.object("settings"), "vipIcon"));
                o.add("purchaseVipEntrance", e);
            }
            return o;
        });
        s.on("GET", "/api/topics/overview", req -> {
            Baby b = req.baby();
            JsonObject t = topic(cat, req);
            JsonObject o = new JsonObject();
            List<JsonObject> words = wordsOf(cat, "word", t);
            for (String tab : new String[]{"collected", "notMastered", "all"}) {
                int n = 0;
                for (JsonObject w : words) if (inTab(b, tab, str(w, "id"))) n++;
                o.addProperty(tab, n);
            }
            String recommend = "";
            for (JsonObject bk : cat.books.values()) {
                if (!b.readBooks.contains(str(bk, "id")) && recommend.isEmpty()) {
                    for (JsonObject w : words) if (strs(bk, "coreWords").contains(str(w, "id"))) recommend = str(bk, "id");
                }
            }
            o.addProperty("recommendBookID", recommend);
            return o;
        });
        s.on("GET", "/api/topics/words", req -> wordList(st, req, "word", "words", topic(cat, req)));

        // ---- weekly schedule
        s.on("GET", "/api/schedules/weekly", req -> {
            Baby b = req.baby();
            JsonObject level = cat.levels.get(b.level);
            JsonObject o = new JsonObject();
            o.add("availableNums", cat.object("schedule").get("availableNums"));
            JsonObject cur = new JsonObject();
            cur.addProperty("id", b.level);
            cur.addProperty("nBookWords", num(level, "nBookWords", 0));
            cur.addProperty("image", str(level, "image"));
            o.add("currentLevel", cur);
            o.addProperty("xxProgress", b.readBooks.size() + "/" + cat.booksOfLevel(b.level).size());
            o.addProperty("mode", b.mode);
            o.addProperty("nSet", b.nSet);
            o.addProperty("canSwitchLevel", true);
            o.addProperty("showSyncMode", false);
            return o;
        });
        s.on("PATCH", "/api/schedules/weekly", req -> {
            Baby b = req.baby();
                        String n = req.b("nSet");
            if (n != null) {
                int nSet = (int) Double.parseDouble(n);
                boolean allowed = false;
                for (JsonElement e : cat.object("schedule").getAsJsonArray("availableNums")) {
                    if (e.getAsInt() == nSet) allowed = true;
                }
                if (!allowed) throw new ApiError(400, 10422, "每周绘本数不可选");
                b.nSet = nSet;
            }
            String mode = req.b("mode");
            if (mode != null && !mode.equals("personality") && !mode.equals("synchronous")) {
                throw new ApiError(400, 10422, "学习模式不正确");
            }
            // The plan follows the companion course only for that course's paying users.
            if ("synchronous".equals(mode) && !req.user().hasBuyGmk) {
                throw new ApiError(400, 252400, "同步学习模式仅对示例英语课付费用户开放");
            }
            boolean modeChanged = mode != null && !mode.equals(b.mode);
            if (mode != null) b.mode = mode;
            JsonObject o = new JsonObject();
            o.addProperty("showToast", modeChanged);
            o.addProperty("toast", modeChanged ? "已切换学习模式" : "");
            return o;
        });
        s.on("GET", "/api/schedules/weekly/dialog", req -> {
            Baby b = req.baby();
            List<JsonObject> week = weekBooks(st, b);
            List<String> words = new ArrayList<>();
            for (JsonObject bk : week) {
                for (String w : strs(bk, "coreWords")) if (!words.contains(w)) words.add(w);
            }
            JsonObject o = new JsonObject();
            o.addProperty("nBooks", week.size());
            o.addProperty("nCoreWords", words.size());
            o.add("words", wordRes(st, req.account, words));
            return o;
        });
    }

    // ---- helpers

    /** Entries whose "start"/"end" window holds now (missing bounds: open). */
    private static JsonArray current(JsonArray items) {
        JsonArray out = new JsonArray();
        String now = State.utc(System.currentTimeMillis());
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            String start = str(o, "start");
            String end = str(o, "end");
            if ((start == null || start.compareTo(now) <= 0) && (end == null || end.compareTo(now) > 0)) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject banner(Catalogue cat, Req req) throws ApiError {
        String id = req.qs("resourceId");
        JsonElement b = id == null ? null : cat.object("banners").get(id);
        if (b == null) throw new ApiError(400, 10404, "资源位不存在");
        return b.getAsJsonObject();
    }

    static JsonObject book(Catalogue cat, String id) throws ApiError {
        JsonObject b = id == null ? null : cat.books.get(id);
        if (b == null) throw new ApiError(400, 10404, "绘本不存在");
        return b;
    }

    private static JsonObject topic(Catalogue cat, Req req) throws ApiError {
        JsonObject t = cat.topics.get(req.qs("topicId"));
        if (t == null) throw new ApiError(400, 10404, "主题不存在");
        return t;
    }

    private static JsonObject levelStub(String id, boolean locked) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("isLocked", locked);
        o.addProperty("recommendLevel", "");
        return o;
    }

    private static List<JsonObject> filter(Catalogue cat, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : cat.books.values()) if (p.test(b)) out.add(b);
        return out;
    }

    private static List<JsonObject> ids(Catalogue cat, List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) if (cat.books.containsKey(id)) out.add(cat.books.get(id));
        return out;
    }

    /** Page {@code page} (from 0) of {@code size} items. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0 || page < 0) return new ArrayList<>();
        int from = Math.min(all.size(), page * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JsonObject books(State st, Account a, List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject b : list) out.add(bookEntity(st, a, b));
        JsonObject o = new JsonObject();
        o.add("books", out);
        return o;
    }

    static boolean locked(Account a, JsonObject book) {
        return !bool(book, "isFree") && (a == null || !a.isVip());
    }

    /** A BookEntity as the signed-in baby sees it. */
    static JsonObject bookEntity(State st, Account a, JsonObject book) {
        Baby b = a == null ? null : a.currentBaby();
        String id = str(book, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", str(book, "title"));
        o.addProperty("cover", str(book, "cover"));
        o.addProperty("nCoreWords", strs(book, "coreWords").size());
        o.addProperty("albumId", str(book, "albumId"));
        JsonObject first = book.getAsJsonArray("subLessons").get(0).getAsJsonObject();
        o.addProperty("subLessonId", str(first, "id"));
        o.addProperty("packageId", str(first, "packId"));
        o.addProperty("isRead", b != null && b.readBooks.contains(id));
        o.addProperty("isFree", bool(book, "isFree"));
        o.addProperty("isLocked", locked(a, book));
        o.addProperty("isExpired", bool(book, "isExpired"));
        o.add("score", b == null ? null : bestScore(b, id));
        o.addProperty("level", str(book, "level"));
        o.addProperty("difficulty", str(book, "difficulty"));
        o.addProperty("lexile", str(book, "lexile"));
        o.addProperty("isPaidBook", !bool(book, "isFree"));
        o.addProperty("isReview", false);
        o.addProperty("isCurrent", b != null && b.progress.containsKey(id) && !b.readBooks.contains(id));
        return o;
    }

    private static JsonElement bestScore(Baby b, String bookId) {
        Map<String, Integer> p = b.progress.get(bookId);
        int best = -1;
        if (p != null) for (int v : p.values()) best = Math.max(best, v);
        return best < 0 ? null : new com.google.gson.JsonPrimitive(best);
    }

    private static JsonElement scoreOf(Baby b, String bookId, String sub) {
        Map<String, Integer> p = b.progress.get(bookId);
        Integer v = p == null ? null : p.get(sub);
        return v == null || v < 0 ? null : new com.google.gson.JsonPrimitive(v);
    }

    private static JsonObject bookDetail(State st, Req req) throws ApiError {
        Account a = req.user();
        Baby b = req.baby();
        JsonObject book = book(st.cat, req.qs("bookId"));
        String id = str(book, "id");
        JsonObject o = new JsonObject();
        o.addProperty("_id", id);
        int completed = 0;
        JsonArray subs = new JsonArray();
        for (JsonElement e : book.getAsJsonArray("subLessons")) {
            JsonObject sl = e.getAsJsonObject();
            JsonObject so = new JsonObject();
            so.addProperty("id", str(sl, "id"));
            so.addProperty("package", str(sl, "packId"));
            JsonElement score = scoreOf(b, id, str(sl, "id"));
            so.add("score", score);
            so.addProperty("type", str(sl, "type"));
            if (score != null) completed++;
            subs.add(so);
        }
        o.addProperty("completedCnt", completed);
        o.addProperty("duration", num(book, "duration", 0));
        o.addProperty("isEbook", bool(book, "isEbook"));
        o.addProperty("isFavorite", b.favorites.contains(id));
        o.addProperty("isFree", bool(book, "isFree"));
        o.addProperty("isLocked", locked(a, book));
        o.addProperty("lexile", num(book, "lexile", 0));
        o.add("popup", null);
        o.addProperty("selfReadPopup", false);
        // a VIP's invitation page: the book detail shares it (a poster with its QR code) to give a
        // friend a VIP trial; nobody else gets one
        o.addProperty("sendVIPUrl", a.isVip() ? "index.html#/vip/trial?inviter=" + a.id : null);
        o.addProperty("publisher", str(book, "publisher"));
        // the screen shows these as they are: the series' and themes' names, the words' text
        o.addProperty("series", text(st.cat, "series", str(book, "series")));
        o.addProperty("cover", str(book, "cover"));
        JsonArray themes = new JsonArray();
        for (String t : strs(book, "themes")) themes.add(text(st.cat, "themes", t));
        o.add("themes", themes);
        o.addProperty("title", str(book, "title"));
        o.addProperty("level", str(book, "level"));
        o.add("coreWords", wordTexts(st.cat, strs(book, "coreWords")));
        o.add("coreWordSets", wordTexts(st.cat, strs(book, "coreWordSets")));
        o.add("subLessons", subs);
        b.progress.computeIfAbsent(id, k -> new HashMap<>());
        return o;
    }

    /** The text of a theme or series (the catalogue's list {@code key}) by its id. */
    private static String text(Catalogue cat, String key, String id) {
        for (JsonElement e : cat.array(key)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return str(e.getAsJsonObject(), "text");
        }
        return id;
    }

    /** The text of words or phrases by their ids. */
    private static JsonArray wordTexts(Catalogue cat, List<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) if (cat.words.containsKey(id)) out.add(str(cat.words.get(id), "text"));
        return out;
    }

    /** Records a lesson's result (book or video progress) and answers the BookProgress. */
    private static JsonObject postProgress(State st, Req req) throws ApiError {
        Account a = req.user();
        Baby b = req.baby();
        JsonObject book = book(st.cat, req.b("bookId"));
        if (locked(a, book)) throw new ApiError(403, 10460, "开通会员后可学习该绘本");
        String sub = req.b("subLessonId");
        boolean known = false;
        for (JsonElement e : book.getAsJsonArray("subLessons")) {
            if (str(e.getAsJsonObject(), "id").equals(sub)) known = true;
        }
        if (!known) throw new ApiError(400, 10404, "课时不存在");
        int total = 0;
        int n = 0;
        JsonElement sections = req.body.get("sections");
        if (sections != null && sections.isJsonArray()) {
            for (JsonElement e : sections.getAsJsonArray()) {
                int sc = num(e.getAsJsonObject(), "score", -1);
                if (sc >= 0) {
                    total += sc;
                    n++;
                }
            }
        }
        JsonElement words = req.body.get("words");
        if (words != null && words.isJsonArray()) {
            for (JsonElement e : words.getAsJsonArray()) {
                String wid = str(e.getAsJsonObject(), "id");
                int sc = num(e.getAsJsonObject(), "score", -1);
                if (wid != null && st.cat.words.containsKey(wid)) b.wordScores.merge(wid, sc, Math::max);
            }
        }
        int score = n == 0 ? 100 : total / n;
        String id = str(book, "id");
        Map<String, Integer> p = b.progress.computeIfAbsent(id, k -> new HashMap<>());
        Integer before = p.get(sub);
        p.merge(sub, score, Math::max);
        b.readBooks.add(id);
        a.readDays.add(State.today());
        int coin = before == null ? 1 : 0;
        b.coins += coin;
        if (sections != null && sections.isJsonArray() && sections.getAsJsonArray().size() > 0) {
            boolean recorded = false;
            for (JsonElement e : sections.getAsJsonArray()) {
                if (str(e.getAsJsonObject(), "audio") != null) recorded = true;
            }
            if (recorded) {
                JsonObject w = new JsonObject();
                w.addProperty("bookId", id);
                w.addProperty("subLessonId", sub);
                b.works.removeIf(x -> id.equals(str(x, "bookId")));
                b.works.add(0, w);
            }
        }
        JsonObject o = progress(st, a, b, book, score);
        o.addProperty("coin", coin);
        o.addProperty("alertCoin", coin > 0);
        return o;
    }

    private static JsonObject progress(State st, Account a, Baby b, JsonObject book, Integer real) {
        String id = str(book, "id");
        JsonObject o = new JsonObject();
        o.addProperty("coin", 0);
        JsonElement best = bestScore(b, id);
        o.addProperty("realScore", real);
        o.addProperty("score", real);
        o.add("bestScore", best);
        o.addProperty("nReadDays", a.readDays.size());
        o.addProperty("nRecordedBooks", b.works.size());
        o.addProperty("shareCoin", "0");
        o.addProperty("shareReachLimit", false);
        o.addProperty("check", b.readBooks.contains(id));
        o.addProperty("alertCoin", false);
        o.addProperty("cover", str(book, "cover"));
        o.addProperty("title", str(book, "title"));
        o.add("words", wordRes(st, a, strs(book, "coreWords")));
        return o;
    }

    /** WordResEntity list for word ids (phrases included). */
    static JsonArray wordRes(State st, Account a, List<String> ids) {
        Baby b = a == null ? null : a.currentBaby();
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject w = st.cat.words.get(id);
            if (w == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("_id", id);
            o.addProperty("text", str(w, "text"));
            o.addProperty("part", str(w, "part"));
            o.addProperty("CHNText", str(w, "cn"));
            o.addProperty("origAudio", str(w, "audio"));
            o.addProperty("image", str(w, "image"));
            o.addProperty("rank", num(w, "rank", 0));
            o.addProperty("isSightWord", bool(w, "isSightWord"));
            JsonArray sentences = new JsonArray();
            // a sentence comes from the first book whose core words or word sets hold the word
            List<JsonObject> from = filter(st.cat, x -> strs(x, "coreWords").contains(id) || strs(x, "coreWordSets").contains(id));
            for (String sText : strs(w, "sentences")) {
                JsonObject s = new JsonObject();
                s.addProperty("text", sText);
                if (!from.isEmpty()) s.addProperty("bookId", str(from.get(0), "id"));
                sentences.add(s);
            }
            o.add("sentences", sentences);
            if (b != null && b.wordScores.containsKey(id)) {
                JsonObject rec = new JsonObject();
                rec.addProperty("score", b.wordScores.get(id));
                o.add("record", rec);
            }
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> wordsOf(Catalogue cat, String kind, JsonObject topic) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : cat.words.values()) {
            if (!kind.equals(str(w, "kind") == null ? "word" : str(w, "kind"))) continue;
            if (topic != null && !str(topic, "id").equals(str(w, "topic"))) continue;
            out.add(w);
        }
        return out;
    }

    /** all / collected (studied) / incorrect = notMastered (best score under 60). */
    private static boolean inTab(Baby b, String tab, String id) {
        Integer sc = b.wordScores.get(id);
        if ("collected".equals(tab)) return sc != null;
        if ("incorrect".equals(tab) || "notMastered".equals(tab)) return sc != null && sc < 60;
        return true;
    }

    private static JsonObject overview(State st, Req req, String kind, String key, JsonObject topic) throws ApiError {
        Baby b = req.baby();
        JsonObject o = new JsonObject();
        for (String tab : new String[]{"all", "collected", "incorrect"}) {
            int n = 0;
            for (JsonObject w : wordsOf(st.cat, kind, topic)) if (inTab(b, tab, str(w, "id"))) n++;
            JsonObject c = new JsonObject();
            c.addProperty(key, n);
            o.add(tab, c);
        }
        return o;
    }

    /** A page of words after the one whose id or text is {@code last}. */
    private static JsonObject wordList(State st, Req req, String kind, String key, JsonObject topic) throws ApiError {
        Baby b = req.baby();
        String tab = req.qs("type") == null ? "all" : req.qs("type");
        String last = req.qs("last");
        int limit = req.qInt("limit", 20);
        List<JsonObject> tabWords = new ArrayList<>();
        for (JsonObject w : wordsOf(st.cat, kind, topic)) if (inTab(b, tab, str(w, "id"))) tabWords.add(w);
        int from = 0;
        if (last != null) {
            for (int i = 0; i < tabWords.size(); i++) {
                if (last.equals(str(tabWords.get(i), "id")) || last.equals(str(tabWords.get(i), "text"))) from = i + 1;
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject w : tabWords.subList(from, Math.min(tabWords.size(), from + Math.max(0, limit)))) {
            String id = str(w, "id");
            JsonObject o = new JsonObject();
            o.addProperty("_id", id);
            o.addProperty("text", str(w, "text"));
            o.addProperty("image", str(w, "image"));
            o.addProperty("origAudio", str(w, "audio"));
            o.add("wordDetail", wordRes(st, req.account, List.of(id)).get(0));
            o.addProperty("isCollected", b.wordScores.containsKey(id));
            o.addProperty("notMastered", inTab(b, "notMastered", id));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add(key, out);
        return o;
    }

    // ---- weekly plan

    /** This week's books: the block of nSet books of the baby's level that holds the next unread one. */
    static List<JsonObject> weekBooks(State st, Baby b) {
        List<JsonObject> level = st.cat.booksOfLevel(b.level);
        int n = Math.max(1, b.nSet);
        int read = 0;
        for (JsonObject bk : level) if (b.readBooks.contains(str(bk, "id"))) read++;
        int start = Math.max(0, Math.min(level.size() - n, (read / n) * n));
        return new ArrayList<>(level.subList(start, Math.min(level.size(), start + n)));
    }

    /** The next level, offered once every book of the baby's level is read and not declined. */
    static String upgradeTarget(State st, Baby b) {
        List<JsonObject> ofLevel = st.cat.booksOfLevel(b.level);
        for (JsonObject bk : ofLevel) if (!b.readBooks.contains(str(bk, "id"))) return null;
        List<String> ids = st.cat.levelIds();
        int idx = ids.indexOf(b.level);
        if (ofLevel.isEmpty() || idx < 0 || idx + 1 >= ids.size() || b.level.equals(b.upgradeDeclinedAt)) return null;
        return ids.get(idx + 1);
    }

    private static JsonObject home(State st, Req req) throws ApiError {
        Account a = req.user();
        Baby b = req.baby();
        JsonObject o = new JsonObject();
        o.addProperty("hasNewCoins", false);
        o.addProperty("nCoins", b.coins);
        o.addProperty("showAlbumEntrance", !st.cat.albums.isEmpty());
        List<JsonObject> week = weekBooks(st, b);
        JsonObject ws = new JsonObject();
        // the position in the week's books of the one to read next (the last when all are read)
        int index = -1;
        int nRead = 0;
        List<String> words = new ArrayList<>();
        JsonArray wb = new JsonArray();
        for (JsonObject bk : week) {
            wb.add(bookEntity(st, a, bk));
            if (b.readBooks.contains(str(bk, "id"))) nRead++;
            else if (index < 0) index = wb.size() - 1;
            for (String w : strs(bk, "coreWords")) if (!words.contains(w)) words.add(w);
        }
        int old = 0;
        for (String w : words) if (b.wordScores.containsKey(w)) old++;
        ws.addProperty("nNewCoreWords", words.size() - old);
        ws.addProperty("nOldCoreWords", old);
        ws.addProperty("index", index < 0 ? Math.max(0, wb.size() - 1) : index);
        ws.addProperty("nSet", b.nSet);
        ws.add("books", wb);
        ws.addProperty("nRead", nRead);
        ws.addProperty("remindSync", false);
        ws.addProperty("mode", b.mode);
        o.add("weeklySchedule", ws);
        JsonObject wp = new JsonObject();
        wp.addProperty("nCollected", b.wordScores.size());
        o.add("wordProgress", wp);
        JsonObject clp = Accounts.levelEntity(st, a, b.level);
        int readOfLevel = 0;
        List<JsonObject> ofLevel = st.cat.booksOfLevel(b.level);
        for (JsonObject bk : ofLevel) if (b.readBooks.contains(str(bk, "id"))) readOfLevel++;
        clp.addProperty("nReadBooks", readOfLevel);
        clp.addProperty("nTotalBooks", ofLevel.size());
        o.add("currentLevelProgress", clp);
        JsonObject rn = new JsonObject();
        boolean maxed = !ofLevel.isEmpty() && readOfLevel == ofLevel.size();
        String target = upgradeTarget(st, b);
        String next = target == null ? "" : target;
        rn.addProperty("showSwitchLevel", target != null);
        rn.addProperty("targetLevel", next);
        rn.addProperty("switchLevelText", target != null ? "当前级别的绘本都读完啦，试试下一级别吧" : "");
        rn.addProperty("showCrtLvlMaxBooks", maxed);
        rn.addProperty("crtLvlMaxBooksText", maxed ? "当前级别的绘本已全部读完" : "");
        rn.add("crtLvlMaxBooksParam", new JsonArray());
        rn.addProperty("ctlLvlTargetLevel", next);
        rn.addProperty("showAnotherBook", false); // no complementary book in this catalogue
        rn.addProperty("anotherBookText", "");
        o.add("recommendNotify", rn);
        if (!a.isVip()) {
            JsonObject vip = new JsonObject();
            vip.addProperty("icon", str(st.cat.object("settings"), "vipIcon"));
            o.add("newPurchaseVIP", vip);
        }
        return o;
    }
}
