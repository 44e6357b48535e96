/*
 * Covers voice and image messages in the consultation chat, and playback of received voice clips.
 * Recording is driven by raw touch events on the record button; the recorder's output file is
 * reached by reflection and given bytes so there is content to send. The microphone permission is
 * granted before every test, and one test denies it again. Sent messages are checked in imHistory.
 * Playback is checked through the AudioPlayer singleton and the row's AnimationDrawable, with
 * ShadowMediaPlayer given a duration for each data source and the main looper advanced past that
 * duration.
 */
package com.dy120.module.im

import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dy120.module.home.HomeKit
import com.dy120.module.im.ImKit.chatFromList
import com.dy120.module.im.ImKit.imHistory
import com.dy120.module.im.ImKit.items
import com.dy120.module.im.ImKit.openChat
import com.dy120.module.im.ImKit.waitUntil
import com.dy120.module.im.page.ChatC2CActivity
import com.dy120.module.im.utils.AudioPlayer
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.DoubleUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Jobs 8 (image and voice, kept in the server's history) and 9 (voice playback) of the consultation chat. */
@RunWith(RobolectricTestRunner::class)
class ChatMediaTest {
    @Before
    fun logIn() {
        ImKit.login()
        // Recording needs RECORD_AUDIO; without this grant the record tests would send nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun stopApp() {
        HomeKit.close()
        stopKoin()
    }

    /**
     * A single-pointer event at x 10 with both times set to now; settle runs whatever the view
     * posts in response before the next step.
     */
    private fun touch(view: View, action: Int, y: Float = 10f) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, y, 0))
        ImKit.settle()
    }

    /** Presses the record button for [ms], sliding up before letting go when [slideUp]. */
    private fun record(page: ChatC2CActivity, ms: Long, slideUp: Boolean = false): File {
        // The sound toggle must be clicked first so the record button is shown and can take
        // touches.
        page.findViewById<View>(R.id.ftv_uikit_chat_sound).performClick()
        val button = page.findViewById<View>(R.id.tv_uikit_chat_record)
        touch(button, MotionEvent.ACTION_DOWN)
        // The microphone: what it would have written to the recorder's file.
        val input = page.findViewById<View>(R.id.chatView)
        // Walks chatView to mRecordDialog to mRecord to read filePath; if any of these field names
        // changes, getField fails and so does the test.
        val recorder = ReflectionHelpers.getField<Any>(ReflectionHelpers.getField<Any>(input, "mRecordDialog"), "mRecord")
        val file = File(ReflectionHelpers.getField<String>(recorder, "filePath")).apply { writeBytes(ByteArray(512)) }
        // A real sleep sets the recorded length: 1200 ms becomes a duration of 1 second, while 100
        // ms is under a second and refused.
        Thread.sleep(ms)
        // y -200 puts the finger well above the button before release, the slide up that cancels
        // the recording.
        if (slideUp) touch(button, MotionEvent.ACTION_MOVE, -200f)
        touch(button, MotionEvent.ACTION_UP)
        return file
    }

    @Test
    fun job8_sendsAVoiceMessage() {
        val page = openChat()
        val before = items(page).size
        val file = record(page, 1200)
        waitUntil("the voice message") { items(page).size == before + 1 }
        val sent = imHistory().last()
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, sent.elemType)
        assertEquals(file.path, sent.soundElem.path)
        // The duration counts whole seconds, so the 1200 ms press gives 1.
        assertEquals(1, sent.soundElem.duration)
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, sent.status)
    }

    @Test
    fun job8_whatBothSidesSendIsThereOnReopeningAndUsesTheCount() {
        val page = chatFromList()
        assertEquals("剩余20条", ImKit.remaining(page))
        val before = items(page).size
        ImKit.send(page, "请按时服药")
        waitUntil("the text") { items(page).size == before + 1 }
        val clip = record(page, 1200)
        waitUntil("the voice message") { items(page).size == before + 2 }
        ImKit.patientSends(V2TIMManager.getMessageManager().createTextMessage("好的，谢谢医生"))
        waitUntil("the patient's reply") { items(page).size == before + 3 }
        // Only the doctor's two messages use the count, so 20 − 2 = 18; the patient's reply uses
        // none.
        assertEquals("剩余18条", ImKit.remaining(page))
        page.finish()

        val again = chatFromList()
        // The voice message shows as its placeholder bubble between the two texts.
        waitUntil("the three from the server") { ImKit.bubbles(again).takeLast(3) == listOf("请按时服药", "[语音]", "好的，谢谢医生") }
        assertEquals(listOf(true, true, false), items(again).takeLast(3).map { it.isSelf })
        val sound = items(again)[items(again).size - 2].sound!!
        // The clip is fetched from the server on reopening, so the wait ends when its length
        // matches the recorded file.
        waitUntil("the clip fetched from the server") { File(sound.path!!).length() == clip.length() }
        assertEquals(1, sound.duration)
        assertEquals("剩余18条", ImKit.remaining(again))
    }

    @Test
    fun job8_aRefusedMicrophoneRecordsNothing() {
        // Overrides the grant from @Before for this test only.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val page = chatFromList()
        val before = imHistory().size
        page.findViewById<View>(R.id.ftv_uikit_chat_sound).performClick()
        val button = page.findViewById<View>(R.id.tv_uikit_chat_record)
        touch(button, MotionEvent.ACTION_DOWN)
        touch(button, MotionEvent.ACTION_MOVE, -200f)
        touch(button, MotionEvent.ACTION_UP)
        // Even after a full press, slide and release, no message reaches the IM history.
        assertEquals(before, imHistory().size)
    }

    @Test
    fun job8_voiceUnderASecondIsRefusedAndSlideUpCancels() {
        val page = openChat()
        val before = imHistory().size
        record(page, 100)
        ImKit.waitToast("录制时间少于一秒")
        val dropped = record(page, 1200, slideUp = true)
        ImKit.settle()
        assertEquals(before, imHistory().size)
        // A cancelled recording also deletes its file.
        assertFalse(dropped.exists())
    }

    @Test
    fun job8_sendsTheFirstPickedImage() {
        val page = openChat()
        val before = items(page).size
        // PictureSelector ignores an open within 600 ms of the last one; that time is a static.
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", -1_000_000L)
        ImKit.tapExpandMenu(page, "图片")
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
        val files = List(2) { File.createTempFile("photo$it", ".jpg").apply { writeBytes(ByteArray(64)) } }
        // The picker is never run: its start is only checked, and two picked files are fed
        // straight to the selector config's result listener.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(ArrayList(files.map { f -> LocalMedia().apply { path = f.path } }))
        waitUntil("the image message") { items(page).size == before + 1 }
        val sent = imHistory().last()
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, sent.elemType)
        // Only the first of the two picked images is sent.
        assertEquals(files[0].path, sent.imageElem.path)
    }

    @Test
    fun job9_playsThePatientsVoiceMessage() {
        val page = openChat()
        val before = items(page).size
        val clip = File.createTempFile("voice", ".amr").apply { writeBytes(ByteArray(512)) }
        val msg = V2TIMManager.getMessageManager().createSoundMessage(clip.path, 3)
        ImKit.patientSends(msg)
        waitUntil("the voice message") { items(page).size == before + 1 }
        val url = received(msg)
        // The player is told the URL's clip lasts 3000 ms, so playback can end once the looper
        // moves past it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 0))

        val row = ImKit.row(ImKit.chatList(page), items(page).size - 1)
        // The duration of 3 given to createSoundMessage shows as 3s.
        assertEquals("3s", row.findViewById<TextView>(R.id.tvReceiverSoundMsgDuration).text.toString())
        row.findViewById<View>(R.id.llReceiver).performClick()
        val icon = row.findViewById<ImageView>(R.id.ivReceiverSound).drawable as AnimationDrawable
        waitUntil("playback") { AudioPlayer.getInstance().isPlaying }
        assertTrue(icon.isRunning)
        // Four seconds passes the clip's 3 s, so playback stops and the icon animation with it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        assertFalse(AudioPlayer.getInstance().isPlaying)
        assertFalse(icon.isRunning)
    }

    @Test
    fun job9_fetchesAndPlaysAVoiceMessageOfTheHistory() {
        // Patient 50003's history ends on a 4 s voice message the server keeps.
        val page = openChat("A70003", "C50003")
        val sound = items(page).last().sound!!
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, items(page).last().msgType)
        // Fetched as soon as it is shown: the header and 200 frames.
        waitUntil("the clip on the device") { File(sound.path!!).length() == 206L }
        // Playback here comes from the fetched local file, so its path, not a URL, is given the
        // 4000 ms length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.path), ShadowMediaPlayer.MediaInfo(4000, 0))

        val row = ImKit.row(ImKit.chatList(page), items(page).size - 1)
        assertEquals("4s", row.findViewById<TextView>(R.id.tvReceiverSoundMsgDuration).text.toString())
        row.findViewById<View>(R.id.llReceiver).performClick()
        assertTrue(AudioPlayer.getInstance().isPlaying)
        // Five seconds passes the clip's 4 s.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertFalse(AudioPlayer.getInstance().isPlaying)
    }

    /** The URL the IM replacement gives for the received clip. */
    private fun received(msg: V2TIMMessage): String {
        // getUrl answers through a callback, so url stays null until onSuccess sets it; onError
        // leaves it null and the wait is never met.
        var url: String? = null
        msg.soundElem.getUrl(object : com.tencent.imsdk.v2.V2TIMValueCallback<String> {
            override fun onSuccess(t: String) { url = t }
            override fun onError(code: Int, desc: String?) {}
        })
        waitUntil("the clip's URL") { url != null }
        return url!!
    }
}
