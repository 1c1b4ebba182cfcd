/*
 * Fills in the mall, hotel and maintenance shop sign-up forms under Robolectric and checks the
 * validation toasts in the order the forms raise them. It then checks the single application row
 * the test server stores. Every form shares a top widget, which holds the texts, the type or tag
 * choice, the region and the address. It also shares a bottom widget with four pictures and a
 * shop-photo grid. The private helpers reach both widgets by the same view ids, follow the type,
 * tag and map screens with nextActivity, and answer image pickers with pickImages. The dealer
 * entry of the user center is checked to start nothing.
 */
package com.telnenor.telnenor.choose

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnenor.motor_wrapper.ui.widget.CommonSettledBottomWidget
import com.telnenor.motor_wrapper.ui.widget.CommonSettledTopWidget
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.AppTestSupport.nextActivity
import com.telnenor.telnenor.AppTestSupport.texts
import com.telnenor.telnenor.R
import com.telnenor.telnenor.choose.ChooseTestSupport.clickText
import com.telnenor.telnenor.choose.ChooseTestSupport.waitFor
import com.telnenor.telnenor.choose.ChooseTestSupport.mine
import com.telnenor.telnenor.choose.ChooseTestSupport.open
import com.telnenor.telnenor.choose.ChooseTestSupport.pickImages
import com.telnenor.telnenor.choose.ChooseTestSupport.store
import com.telnenor.telnenor.choose.ChooseTestSupport.toast
import com.telnenor.telnenor.ui.activity.drive.MapMarkerChooseActivity
import com.telnenor.telnenor.ui.activity.motorchoose.VerifySubmitSuccessActivity
import com.telnenor.telnenor.ui.activity.settle.SettleShopHotelActivity
import com.telnenor.telnenor.ui.activity.settle.SettleShopMallActivity
import com.telnenor.telnenor.ui.activity.settle.SettleShopMantenanceActivity
import com.telnenor.telnenor.ui.activity.settle.ShopTagsActivity
import com.telnenor.telnenor.ui.activity.settle.ShopTypeActivity
import com.telnenor.telnenor.ui.activity.user.UserCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Shop sign-up from the user center: mall merchant, food and lodging station, maintenance shop; the dealer entry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class SettleTest {

    /**
     * Only signs in; unlike the verification tests, no real-name state is set.
     */
    @Before
    fun signIn() = ChooseTestSupport.signIn()

    /**
     * Extension getters, so each form class reaches the shared top and bottom widgets through the
     * same ids without knowing its own type.
     */
    private val Activity.top get() = findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top)
    private val Activity.bottom get() = findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom)
    // not named submit: the forms' own submit() (which posts the form at once) would be called instead
    private fun Activity.clickSubmit() = findViewById<View>(R.id.asassm_rtv_summit).performClick()

    /**
     * Fills the five text fields every form has. The tests then find these values in the stored
     * row under names that differ by form, e.g. seller_name for the mall and true_name for the
     * hotel.
     */
    private fun typeTexts(form: Activity) = form.top.run {
        getNameEditView().setText("张三")
        getPhoneEditView().setText("13912345678")
        getIDEditView().setText("11010119900101123X")
        getShopNameEditView().setText("老王摩托")
        getShopDescriptionEditView().setText("摩托配件与保养")
    }

    /** Ticks the items in the type or tag screen the form opened, then 完成. */
    private fun choose(form: Activity, vararg names: String) {
        // The screen is whatever the form's tap started. Either class is accepted, so one helper
        // serves both the type screen and the tag screen.
        val screen = nextActivity<Activity>(form)
        assertTrue(screen is ShopTypeActivity || screen is ShopTagsActivity)
        // containsAll waits for every requested name, so a missing item fails the wait instead of
        // a later click.
        waitFor("the items") { texts(screen.window.decorView).containsAll(names.toList()) }
        // The tests then check the joined names and ids. For example, ticking 配件店 and 改装店 gives
        // the text "配件店,改装店" and storeclass_id "3,4".
        names.forEach { clickText(screen.window.decorView, it) }
        clickText(screen.window.decorView, "完成")
        assertTrue(screen.isFinishing)
    }

    /** Region from the picker (its first entries), the address from the map screen (the point it finds). */
    private fun chooseWhere(form: Activity) {
        form.top.getShopLocationLayout().performClick()
        // ShadowDialog.getLatestDialog() is the region picker the tap just showed, and 选择 confirms
        // it without turning any wheel.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "选择")
        form.top.getShopLocationDetalLayout().performClick()
        val map = nextActivity<MapMarkerChooseActivity>(form)
        // The map screen shows [位置] once it has found its point, so the wait comes before 完成.
        waitFor("the point on the map") { texts(map.window.decorView).contains("[位置]") }
        clickText(map.window.decorView, "完成")
        // Only a non-blank address is required, since its text comes from the map point.
        assertTrue(form.top.getAdressdetailEditView().text.isNotBlank())
    }

    private fun pickFourPictures(form: Activity) = form.bottom.run {
        // One picker per picture. The mall test later expects these four to be four distinct
        // stored files.
        for (picture in listOf(getLogoImg(), getIDNagative(), getIDPositive(), getShopLicense())) {
            picture.performClick()
            pickImages(form)
        }
    }

    /** Adds shop photos through the add tile of the photo grid. */
    private fun addShopPhotos(form: Activity, count: Int) {
        val grid = form.bottom.getShopImgRcy()
        // The add tile is the grid's last child, so photos are appended through it. With no photos
        // yet it is the only child.
        grid.getChildAt(grid.childCount - 1).findViewById<View>(R.id.iv_pic).performClick()
        // count images answer the single picker call.
        pickImages(form, count)
        // A short settle so the grid redraws before the next step.
        AppTestSupport.settle(100)
    }

    private fun submitAndSucceed(form: Activity) {
        form.clickSubmit()
        // peekNextStartedActivity waits without consuming; the assertion then takes the activity
        // with nextStartedActivity.
        waitFor("the success page") { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals(VerifySubmitSuccessActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
    }

    /**
     * Looks each id up in the files table, so a null in the result means a row referenced a
     * missing file. Each id must be an Int, or the cast throws.
     */
    private fun files(vararg ids: Any?) = ids.map { store.find("files", it as Int) }

    @Test
    fun mallMerchantWithShopTypes() {
        val form = open<SettleShopMallActivity> { SettleShopMallActivity.goIntent(it) }
        // An empty form shows only the first failing rule, the name. The shop-type rule appears
        // only after the texts are typed.
        form.clickSubmit()
        assertEquals("名字必填", toast())
        typeTexts(form)
        form.clickSubmit()
        assertEquals("店铺类型必选", toast())
        form.top.getShopTypeLayout().performClick()
        choose(form, "配件店", "改装店")
        assertEquals("配件店,改装店", form.top.getShopTypeextView().text.toString())
        chooseWhere(form)
        pickFourPictures(form)
        submitAndSucceed(form)

        val application = mine("settle_applications").single()
        assertEquals("mall", application["kind"])
        // 3 and 4 are the ids of the two ticked types, joined with a comma like the text shown on
        // the form.
        assertEquals("3,4", application["storeclass_id"])
        assertEquals(listOf("张三", "13912345678", "11010119900101123X", "老王摩托"),
            listOf(application["seller_name"], application["contacts_phone"], application["idcard_no"], application["store_name"]))
        // The location label is province, city and town joined with dashes. Comparing it with the
        // stored names ties the region picker to the row.
        assertEquals(form.top.getShopLocationTextView().text.toString(),
            "${application["company_province_name"]}-${application["company_city_name"]}-${application["company_town_name"]}")
        val pictures = files(application["shop_logo"], application["idcard_no_front"], application["idcard_no_end"], application["business_licence_number_electronic"])
        // All four files must exist and be four different rows, so no picture slot reused another
        // slot's upload.
        assertTrue(pictures.all { it != null } && pictures.toSet().size == 4)
        // The map point's coordinates are stored; only latitude is checked.
        assertNotNull(application["latitude"])
    }

    @Test
    fun foodAndLodgingStationThenItsApplicationShownAgain() {
        var form = open<SettleShopHotelActivity> { SettleShopHotelActivity.goIntent(it) }
        // A new user has no earlier hotel application, and the form reports that in a toast once
        // it has asked the server on opening.
        waitFor("no earlier application") { toast() == "暂无入驻信息" }
        typeTexts(form)
        form.top.getShopTypeLayout().performClick()
        choose(form, "停车", "WiFi")
        chooseWhere(form)
        pickFourPictures(form)
        form.clickSubmit()
        // This form demands shop photos after the four pictures, while the mall form submitted
        // without any.
        assertEquals("店铺照片必传", toast())
        addShopPhotos(form, 2)
        submitAndSucceed(form)

        val application = mine("settle_applications").single()
        // 11 and 12 are the tag ids of 停车 and WiFi, and the name typed into the form is stored as
        // true_name here.
        assertEquals(listOf("hotel", "11,12", "张三"), listOf(application["kind"], application["tags"], application["true_name"]))
        // picture holds a list of file ids, one per added shop photo.
        val photos = application["picture"] as List<*>
        assertEquals(2, photos.size)
        // The photo ids, together with thumb and business, must all name stored files.
        assertTrue(files(*photos.toTypedArray(), application["thumb"], application["business"]).all { it != null })

        // opened again, the form shows the application
        form = open { SettleShopHotelActivity.goIntent(it) }
        waitFor("the application") { form.top.getNameEditView().text.toString() == "张三" }
        assertEquals("停车,WiFi", form.top.getShopTypeextView().text.toString())
        assertEquals(3, form.bottom.getShopImgRcy().adapter!!.itemCount) // two photos and the add tile
    }

    @Test
    fun maintenanceShopWithItsTags() {
        val form = open<SettleShopMantenanceActivity> { SettleShopMantenanceActivity.goIntent(it) }
        typeTexts(form)
        // The tag is left out on purpose, so the tag rule is the one that fires once photos and
        // address are in place.
        chooseWhere(form)
        pickFourPictures(form)
        addShopPhotos(form, 1)
        form.clickSubmit()
        assertEquals("店铺标签必选", toast())
        form.top.getShopTypeLayout().performClick()
        choose(form, "洗车")
        submitAndSucceed(form)

        val application = mine("settle_applications").single()
        // 22 is the id of the single tag 洗车, and the shop name is stored as shop_name in this
        // form.
        assertEquals(listOf("maintenance", "22", "老王摩托"), listOf(application["kind"], application["tags"], application["shop_name"]))
        assertEquals(1, (application["picture"] as List<*>).size)
    }

    @Test
    fun theDealerEntrySaysItIsNotOpenYet() {
        val center = open<UserCenterActivity> { UserCenterActivity.goIntent(it) }
        // Lets the user center's first load run before the tap.
        AppTestSupport.settle(300)
        center.findViewById<View>(R.id.auauc_rfl_dealersContainer).performClick()
        assertEquals("功能暂未开放", toast())
        // The dealer entry only shows a toast: no activity was started.
        assertNull(shadowOf(center).nextStartedActivity)
    }
}
