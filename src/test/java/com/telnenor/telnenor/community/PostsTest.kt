/*
 * Runs the community screens under Robolectric against the shared test store. Each test calls
 * signIn first, then seeds rows in tables such as articles and article_comments through the post
 * and comment helpers, opens an activity or fragment, and acts on its views. It then waits until
 * both the stored rows and the shown texts reflect the action. The assertions cover what the
 * screens write (user, type, genre, price, city, quote) and what they show, so a change to the
 * requests or the layouts fails here.
 */
package com.telnenor.telnenor.community

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.community.CommunityTestSupport.AFEI
import com.telnenor.telnenor.community.CommunityTestSupport.ME
import com.telnenor.telnenor.community.CommunityTestSupport.XIAOLU
import com.telnenor.telnenor.community.CommunityTestSupport.chooseCity
import com.telnenor.telnenor.community.CommunityTestSupport.clickText
import com.telnenor.telnenor.community.CommunityTestSupport.open
import com.telnenor.telnenor.community.CommunityTestSupport.confirm
import com.telnenor.telnenor.community.CommunityTestSupport.id
import com.telnenor.telnenor.community.CommunityTestSupport.pick
import com.telnenor.telnenor.community.CommunityTestSupport.pickWheels
import com.telnenor.telnenor.community.CommunityTestSupport.picture
import com.telnenor.telnenor.community.CommunityTestSupport.row
import com.telnenor.telnenor.community.CommunityTestSupport.screen
import com.telnenor.telnenor.community.CommunityTestSupport.shows
import com.telnenor.telnenor.community.CommunityTestSupport.store
import com.telnenor.telnenor.community.CommunityTestSupport.waitFor
import com.telnenor.telnenor.ui.activity.community.CommentDetailActivity
import com.telnenor.telnenor.ui.activity.community.DynamicDetailActivity
import com.telnenor.telnenor.ui.activity.community.MyPublishActivity
import com.telnenor.telnenor.ui.activity.community.PublishCommonActivity
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.telnenor.telnenor.ui.fragment.community.MySceneFragment
import com.telnenor.telnenor.ui.fragment.home.HomeCommunityFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Posts: the feed, a post's detail and its comments, a reply thread, publishing news, teaching and photos, my publications. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class PostsTest {

    /**
     * Seeds one articles row by author and returns the stored map, whose id is read back with
     * id(...). The content is always the title plus " 正文", which is the text the detail screens
     * are waited on for. Type is fixed at 1 with no pictures or video. Genre defaults to 1 and
     * city to 北京市; the feed and my-publications tests override genre to 2 to place a post on
     * another list.
     */
    private fun post(title: String, author: Int, genre: Int = 1, city: String = "北京市"): Map<String, Any> = store.insert("articles", mutableMapOf<String, Any>(
        "user_id" to author, "type" to 1, "genre" to genre, "title" to title, "content" to "$title 正文", "atlas" to "", "atlas_url" to ArrayList<String>(),
        "video_id" to "", "video_url" to "", "city_name" to city, "recommend" to 0, "check" to 2, "share" to 0, "add_time" to "2026-06-01 09:00:00"))

    /**
     * Seeds one article_comments row on post. A quote of 0 makes a top-level comment; passing
     * another comment's id makes a reply under it, as the reply-thread test does. The minute in
     * add_time is the single digit store.newId() % 10, so the time keeps its HH:MM:SS shape; for
     * example, an id of 13 gives 10:03:00.
     */
    private fun comment(post: Map<String, Any>, author: Int, content: String, quote: Int = 0): Map<String, Any> = store.insert("article_comments", mutableMapOf<String, Any>(
        "article_id" to id(post), "user_id" to author, "quote_id" to quote, "content" to content, "add_time" to "2026-06-01 10:0${store.newId() % 10}:00"))

    /**
     * Submits the comment box the way the keyboard does, by firing IME_ACTION_SEND on the
     * EditText. No button is clicked, so the screen's editor-action listener is what has to send.
     */
    private fun send(input: EditText, text: String) {
        input.setText(text)
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    /**
     * Covers the home feed: the first list, a switch to the list holding genre-2 posts, a city
     * filter on that list, and a row opening its detail.
     */
    @Test
    fun theFeedRecommendedAndByKindAndCity() {
        CommunityTestSupport.signIn()
        post("北京出护具", AFEI, genre = 2)
        val feed = CommunityTestSupport.homePage<HomeCommunityFragment>(4)
        waitFor(feed.requireView(), "奔奔摩友社区公约")
        // take(2) checks only the row's first two texts: the author name comes before the title.
        assertEquals(listOf("奔奔官方", "奔奔摩友社区公约"), AppTestSupport.texts(row(feed.requireView(), "奔奔摩友社区公约")).take(2))
        // The genre-2 post seeded above is not on the list the feed opens on.
        assertFalse(shows(feed.requireView(), "北京出护具"))

        // This switches the feed to the list that holds the seeded genre-2 post alongside the
        // served post 出一顶九成新头盔.
        feed.requireView().findViewById<View>(R.id.amhfc_rll_item3).performClick()
        // Both posts must be shown before the city is chosen. That way, 出一顶九成新头盔 going away
        // afterwards is caused by the city filter and not by a list still loading.
        AppTestSupport.waitUntil(what = "the second-hand posts") { shows(feed.requireView(), "北京出护具") && shows(feed.requireView(), "出一顶九成新头盔") }
        assertFalse(shows(feed.requireView(), "奔奔摩友社区公约"))
        chooseCity("北京市")
        // Choosing 北京市 must drop 出一顶九成新头盔 while keeping the seeded post, whose city_name is 北京市.
        AppTestSupport.waitUntil(what = "Beijing's posts") { !shows(feed.requireView(), "出一顶九成新头盔") }
        val item = row(feed.requireView(), "北京出护具")
        // The row's texts, in order, are the author name, the title, and then add_time followed by
        // the like, collect and comment counts, all 0 for a fresh post.
        assertEquals(listOf("阿飞", "北京出护具", "2026-06-01 09:00:00 · 0赞 · 0收藏 · 0评论"), AppTestSupport.texts(item))
        item.performClick()
        // The click starts DynamicDetailActivity from the host activity; showing the content
        // proves it loaded this post.
        val detail = AppTestSupport.nextActivity<DynamicDetailActivity>(feed.requireActivity())
        waitFor(screen(detail), "北京出护具 正文")
    }

    /**
     * Runs the detail screen's actions in order: like, collect and uncollect, follow then chat,
     * then an empty and a real comment.
     */
    @Test
    fun aPostLikedCollectedItsAuthorFollowedAndCommented() {
        CommunityTestSupport.signIn()
        val post = post("今天跑了三百公里", AFEI)
        val detail = open<DynamicDetailActivity> { DynamicDetailActivity.goIntent(it, id(post)) }
        waitFor(screen(detail), "今天跑了三百公里")
        // Before any action, the author has a +关注 button and the comment header reads 评论（0）.
        assertTrue(AppTestSupport.texts(screen(detail)).containsAll(listOf("阿飞", "+关注", "今天跑了三百公里 正文", "评论（0）")))

        detail.findViewById<View>(R.id.achadd_tv_like).performClick()
        // The store wait proves the like reached the server, and the label wait proves the screen
        // updated its count. Exactly one row is required, so a repeated request would time out
        // here.
        AppTestSupport.waitUntil(what = "the like") { store.where("article_likes") { it["article_id"] == id(post) && it["user_id"] == ME }.size == 1 }
        AppTestSupport.waitUntil(what = "the like count") { detail.findViewById<TextView>(R.id.achadd_tv_like).text.toString() == "1" }
        detail.findViewById<View>(R.id.achadd_tv_collect).performClick()
        AppTestSupport.waitUntil(what = "the collect count") { detail.findViewById<TextView>(R.id.achadd_tv_collect).text.toString() == "1" }
        // A second tap toggles the collect off: the count returns to 0 and no article_collects row
        // is left for the post.
        detail.findViewById<View>(R.id.achadd_tv_collect).performClick()
        AppTestSupport.waitUntil(what = "the collect undone") { detail.findViewById<TextView>(R.id.achadd_tv_collect).text.toString() == "0" }
        assertTrue(store.where("article_collects") { it["article_id"] == id(post) }.isEmpty())

        // follow the author, then the same button opens a chat with the author
        clickText(screen(detail), "+关注")
        // Exactly one follows row from ME to AFEI is required; a duplicate would make the wait
        // time out.
        AppTestSupport.waitUntil(what = "the follow") { store.where("follows") { it["user_id"] == ME && it["follow_id"] == AFEI }.size == 1 }
        // After the follow, the button text becomes 聊天. Its click is read from the shadow's
        // started-intent queue rather than launched.
        waitFor(screen(detail), "聊天")
        clickText(screen(detail), "聊天")
        val chat = shadowOf(detail).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)

        // an empty comment isn't sent; a comment is, and shows
        val input = detail.findViewById<EditText>(R.id.acci_et_input)
        // The empty send must write nothing; otherwise the wait below for exactly one row would
        // never be met.
        send(input, "")
        send(input, "注意安全，慢点骑")
        AppTestSupport.waitUntil(what = "the comment") { store.where("article_comments") { it["article_id"] == id(post) }.size == 1 }
        // single() also fails if more than one comment was stored for the post.
        val stored = store.where("article_comments") { it["article_id"] == id(post) }.single()
        assertEquals(ME, stored["user_id"])
        assertEquals("注意安全，慢点骑", stored["content"])
        waitFor(screen(detail), "评论（1）")
        waitFor(screen(detail), "注意安全，慢点骑")
        // A successful send clears the input box.
        assertEquals("", input.text.toString())
    }

    /**
     * Seeds one top-level comment with three replies quoting it. The detail shows only part of the
     * thread plus a link, and the thread screen shows every reply and sends new ones quoting the
     * top comment.
     */
    @Test
    fun aCommentsReplyThread() {
        CommunityTestSupport.signIn()
        val post = post("周末去哪骑", AFEI)
        val asked = comment(post, XIAOLU, "求带路")
        comment(post, AFEI, "跟我走", id(asked))
        comment(post, 503, "我也去", id(asked))
        comment(post, XIAOLU, "几点出发", id(asked))
        val detail = open<DynamicDetailActivity> { DynamicDetailActivity.goIntent(it, id(post)) }
        // The link text counts all three replies, not only those previewed.
        waitFor(screen(detail), "查看全部3条回复")
        val item = row(screen(detail), "求带路")
        assertTrue(AppTestSupport.texts(item).containsAll(listOf("几点出发", "我也去")))
        // The preview holds 几点出发 and 我也去 but not 跟我走, the first reply seeded.
        assertFalse(AppTestSupport.texts(item).contains("跟我走"))

        clickText(screen(detail), "查看全部3条回复")
        // Tapping the link opens CommentDetailActivity, where the reply left out of the preview is
        // shown with the rest.
        val thread = AppTestSupport.nextActivity<CommentDetailActivity>(detail)
        waitFor(screen(thread), "跟我走")
        assertTrue(AppTestSupport.texts(screen(thread)).containsAll(listOf("求带路", "我也去", "几点出发")))
        send(thread.findViewById(R.id.acci_et_input), "八点集合")
        AppTestSupport.waitUntil(what = "the reply") { store.where("article_comments") { it["content"] == "八点集合" }.size == 1 }
        // A reply sent from the thread quotes the top comment: its quote_id is the id of 求带路, not
        // of any reply.
        assertEquals(id(asked), store.where("article_comments") { it["content"] == "八点集合" }.single()["quote_id"])
        waitFor(screen(thread), "八点集合")
    }

    /**
     * Walks the news form through its checks in the order the submit button reports them: title,
     * then area, then pictures. It then publishes once with two pictures and once with a video.
     */
    @Test
    fun publishNewsWithPicturesAndWithAVideo() {
        CommunityTestSupport.signIn()
        val mine = open<MyPublishActivity> { MyPublishActivity.goIntent(it) }
        // On the pager's first page, the bar's right icon opens the form titled 发布资讯.
        mine.barRightIcon.performClick()
        val publish = AppTestSupport.nextActivity<PublishCommonActivity>(mine)
        assertEquals("发布资讯", publish.barTitle())
        // An empty submit reports the missing title first. With title and content filled, it
        // reports the area next, and then the pictures.
        publish.findViewById<View>(R.id.acacp_rtv_summit).performClick()
        assertEquals("请输入标题", AppTestSupport.toast())
        publish.findViewById<EditText>(R.id.acacp_et_title).setText("朝阳区新开了摩托咖啡")
        publish.findViewById<EditText>(R.id.acacp_et_content).setText("停车方便，老板也骑车")
        publish.findViewById<View>(R.id.acacp_rtv_summit).performClick()
        assertEquals("请选择地区", AppTestSupport.toast())
        publish.findViewById<View>(R.id.acatp_fl_area).performClick()
        pickWheels()
        publish.findViewById<View>(R.id.acacp_rtv_summit).performClick()
        assertEquals("请上传图片", AppTestSupport.toast())
        val grid = publish.findViewById<RecyclerView>(R.id.macatp_rcy_img)
        // The first grid cell's iv_pic is tapped, and pick then hands the form two picture files.
        grid.getChildAt(0).findViewById<View>(R.id.iv_pic).performClick()
        pick(publish, picture("cafe-1.png"), picture("cafe-2.png"))
        publish.findViewById<View>(R.id.acacp_rtv_summit).performClick()
        // The form finishes itself only after a successful publish, so isFinishing marks it.
        AppTestSupport.waitUntil(what = "the news published") { publish.isFinishing }

        val stored = store.where("articles") { it["title"] == "朝阳区新开了摩托咖啡" }.single()
        assertEquals(ME, stored["user_id"])
        // A picture post is stored as type 1 and genre 1, and the area chosen on the wheels
        // becomes city_name 北京市.
        assertEquals(1, stored["type"])
        assertEquals(1, stored["genre"])
        assertEquals("北京市", stored["city_name"])
        // atlas_url keeps the order the pictures were picked: its first entry ends with
        // cafe-1.png.
        assertEquals(2, (stored["atlas_url"] as List<*>).size)
        assertTrue((stored["atlas_url"] as List<*>)[0].toString().endsWith("cafe-1.png"))
        // my news list reloads with it
        waitFor(screen(mine), "朝阳区新开了摩托咖啡")

        // a video instead of pictures: its upload form is asked for, the file posted, then the news
        mine.barRightIcon.performClick()
        // A second form from the same icon. Once the video option is chosen, a missing video
        // becomes the reported error instead of missing pictures.
        val video = AppTestSupport.nextActivity<PublishCommonActivity>(mine)
        video.findViewById<EditText>(R.id.acacp_et_title).setText("出租一台街车")
        video.findViewById<EditText>(R.id.acacp_et_content).setText("按天租")
        video.findViewById<View>(R.id.acatp_fl_area).performClick()
        pickWheels()
        video.findViewById<View>(R.id.acatp_ll_choose_video).performClick()
        video.findViewById<View>(R.id.acacp_rtv_summit).performClick()
        assertEquals("请上传视频", AppTestSupport.toast())
        video.findViewById<View>(R.id.macatp_iv_video_image).performClick()
        val file = picture("ride.mp4")
        // The cover tap starts an activity for a result. The test answers that same request with
        // RESULT_OK and a list holding one video LocalMedia under the picture.result extra.
        val started = shadowOf(video).nextStartedActivityForResult
        shadowOf(video).receiveResult(started.intent, Activity.RESULT_OK, android.content.Intent().putParcelableArrayListExtra("picture.result",
            arrayListOf(com.luck.picture.lib.entity.LocalMedia(file.path, file.path, "video/mp4", 3000, file.name))))
        video.findViewById<View>(R.id.acacp_rtv_summit).performClick()
        AppTestSupport.waitUntil(what = "the video news published") { video.isFinishing }
        val withVideo = store.where("articles") { it["title"] == "出租一台街车" }.single()
        // A video post is stored as type 2, with video_url ending in the chosen file's name.
        assertEquals(2, withVideo["type"])
        assertTrue((withVideo["video_url"] as String).endsWith("ride.mp4"))
    }

    /**
     * Pages 1 and 2 of the same pager make the bar icon open the teaching form and the photo form,
     * each with its own required fields.
     */
    @Test
    fun publishTeachingAndPhotos() {
        CommunityTestSupport.signIn()
        val mine = open<MyPublishActivity> { MyPublishActivity.goIntent(it) }
        val pager = mine.findViewById<ViewPager>(R.id.acamp_vp_viewPager)
        // settle lets the pager take the new page before the icon is tapped, since the form title
        // asserted next follows the current page.
        pager.currentItem = 1
        AppTestSupport.settle(100)
        mine.barRightIcon.performClick()
        val teach = AppTestSupport.nextActivity<PublishCommonActivity>(mine)
        assertEquals("发布教学", teach.barTitle())
        teach.findViewById<EditText>(R.id.acacp_et_title).setText("雨天骑行要点")
        teach.findViewById<EditText>(R.id.acacp_et_content).setText("轮胎气压略降\n刹车提前")
        teach.findViewById<View>(R.id.acacp_rtv_summit).performClick()
        // The teaching form asks for a price, telling the user to enter 0 for free.
        assertEquals("请输入金额（免费输入0）", AppTestSupport.toast())
        teach.findViewById<EditText>(R.id.acacp_et_money).setText("9.9")
        teach.findViewById<RecyclerView>(R.id.macatp_rcy_img).getChildAt(0).findViewById<View>(R.id.iv_pic).performClick()
        pick(teach, picture("rain.png"))
        teach.findViewById<View>(R.id.acacp_rtv_summit).performClick()
        AppTestSupport.waitUntil(what = "the teaching published") { teach.isFinishing }
        val course = store.where("photo_teachings") { it["title"] == "雨天骑行要点" }.single()
        assertEquals(ME, course["user_id"])
        assertEquals(1, course["genre"])
        // The price 9.9 is stored with two decimals as 9.90, and each line of the content becomes
        // its own <p> paragraph.
        assertEquals("9.90", course["price"])
        assertEquals("<p>轮胎气压略降</p><p>刹车提前</p>", course["content"])
        waitFor(screen(mine), "雨天骑行要点")

        pager.currentItem = 2
        AppTestSupport.settle(100)
        mine.barRightIcon.performClick()
        val photos = AppTestSupport.nextActivity<PublishCommonActivity>(mine)
        assertEquals("发布照片", photos.barTitle())
        photos.findViewById<EditText>(R.id.acacp_et_title).setText("妙峰山弯道")
        // The photo form takes a price and needs both an area and a time, each chosen on the
        // wheels.
        photos.findViewById<EditText>(R.id.acacp_et_money).setText("20")
        photos.findViewById<View>(R.id.acatp_fl_area).performClick()
        pickWheels()
        photos.findViewById<View>(R.id.acatp_fl_time).performClick()
        pickWheels()
        photos.findViewById<RecyclerView>(R.id.macatp_rcy_img).getChildAt(0).findViewById<View>(R.id.iv_pic).performClick()
        pick(photos, picture("bend-1.png"), picture("bend-2.png"))
        // a chase photo needs its place, the album
        photos.findViewById<View>(R.id.acacp_rtv_summit).performClick()
        // With everything else filled, the form still refuses until an album is chosen.
        assertEquals("请选择相册", AppTestSupport.toast())
        // The album picker is opened only once three albums have loaded, so the wheel has entries
        // to choose from.
        AppTestSupport.waitUntil(what = "the albums") { photos.albums.size == 3 }
        photos.findViewById<View>(R.id.acatp_fl_albulm).performClick()
        // pickWheels(1) selects the album stored below as chase_id 2.
        pickWheels(1)
        photos.findViewById<View>(R.id.acacp_rtv_summit).performClick()
        AppTestSupport.waitUntil(what = "the photos published") { photos.isFinishing }
        val stored = store.where("photo_items") { it["title"] == "妙峰山弯道" }
        // One photo_items row is written per picture, two in all. Each carries the same title,
        // price 20.00, city and album, and is_type 3.
        assertEquals(2, stored.size)
        assertTrue(stored.all { it["is_type"] == 3 && it["user_id"] == ME && it["price"] == "20.00" && it["city"] == "北京市" && it["chase_id"] == 2 })
    }

    /**
     * Seeds one publication of three kinds (a genre-2 post, a comment on another author's post,
     * and an is_type 2 photo) and finds each on its page of MyPublishActivity. It then deletes the
     * photo.
     */
    @Test
    fun myPublicationsByKindAndDeletingAPhoto() {
        CommunityTestSupport.signIn()
        post("我的二手头盔", ME, genre = 2)
        comment(post("阿飞的帖子", AFEI), ME, "沙发")
        // The photo is stored with is_type 2 and empty paths. It is expected under 实时街景, not on
        // the road-photo list the page opens on.
        val snap = store.insert("photo_items", mutableMapOf<String, Any>("user_id" to ME, "is_type" to 2, "title" to "外滩夜景", "path" to "", "path_download" to "",
            "price" to "0.00", "ms_time" to "2026-06-01 20:00", "add_time" to "2026-06-01 20:00", "province" to "上海", "city" to "上海市", "area" to "黄浦区", "address" to "外滩"))
        val mine = open<MyPublishActivity> { MyPublishActivity.goIntent(it) }
        // settle lets the pages load before the 二手商品 tab is tapped.
        AppTestSupport.settle(300)
        clickText(screen(mine), "二手商品")
        waitFor(screen(mine), "我的二手头盔")

        val pager = mine.findViewById<ViewPager>(R.id.acamp_vp_viewPager)
        pager.currentItem = 3
        // Page 3 lists the user's comments; the seeded one shows its text 沙发.
        waitFor(screen(mine), "沙发")

        pager.currentItem = 4
        // the page opens on live road photos; the snapshot is a street scene (taps wait for the list's refresh to end, as a rider's would)
        val scenes = mine.supportFragmentManager.fragments.filterIsInstance<MySceneFragment>()
        // Evaluated afresh on each call, so the same check serves both waits. It is true once any
        // MySceneFragment has a view and its refresh widget is idle.
        val refreshed = { scenes.any { it.view != null && it.refreshWidget.state == RefreshState.None } }
        AppTestSupport.waitUntil(what = "the road photos loaded", condition = refreshed)
        clickText(screen(mine), "实时街景")
        waitFor(screen(mine), "外滩夜景")
        // Waiting again after the switch keeps the delete tap from landing while the street-scene
        // list is still refreshing.
        AppTestSupport.waitUntil(what = "the street scenes loaded", condition = refreshed)
        row(screen(mine), "外滩夜景").findViewById<View>(R.id.acifmpv_riv_del).performClick()
        // Deleting asks first; confirm accepts the prompt.
        confirm()
        // The row is looked up by the id the insert returned; the wait ends when it is gone.
        AppTestSupport.waitUntil(what = "the photo deleted") { store.find("photo_items", id(snap)) == null }
    }
}
