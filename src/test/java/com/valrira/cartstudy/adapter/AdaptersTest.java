/*
 * Builds the course grid adapter and the reply list adapter directly, with rows parsed by Gson
 * from inline JSON. It checks the texts, span ranges, visibility and strike-through each row gets,
 * including when a row view is reused for another position. The like tests send requests to the
 * test server, whose likes map counts likes per reply id, and use TestServer.waitFor to wait for
 * the asynchronous answer before asserting.
 */
package com.valrira.cartstudy.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrira.cartstudy.R;
import com.valrira.cartstudy.TestServer;
import com.valrira.cartstudy.bean.DiscussReplyBean;
import com.valrira.cartstudy.bean.PackageDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Only serves as the parent for row inflation in getView; it is never attached to a window.
     */
    private final FrameLayout parent = new FrameLayout(context);
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Started before each test; the returned instance is kept so that the tests can read its
        // likes.
        server = TestServer.start();
    }

    /**
     * Throws ClassCastException if the id does not name a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void courseGridShowsEachCourse() {
        List<PackageDetailBean.CoursesBean> courses = new Gson().fromJson(
                "[{\"title\":\"分数\",\"videos\":\"12\",\"q_num\":\"30\"},{\"title\":\"方程\",\"videos\":\"8\"}]",
                new TypeToken<List<PackageDetailBean.CoursesBean>>(){}.getType());
        CourseGridviewAdapter adapter = new CourseGridviewAdapter(context, courses);
        // A null convertView makes the adapter inflate a new row. The second call passes this row
        // back, so every field must be overwritten on rebinding.
        View first = adapter.getView(0, null, parent);
        assertEquals("分数", text(first, R.id.tv_course_desc));
        assertEquals("视频 : 12集", text(first, R.id.tv_video_num));
        assertEquals("习题 : 30题", text(first, R.id.tv_exercise_num));
        View second = adapter.getView(1, first, parent);
        assertEquals("方程", text(second, R.id.tv_course_desc));
        // The second course has no q_num, so the null value is concatenated into the text as
        // "null".
        assertEquals("习题 : null题", text(second, R.id.tv_exercise_num));
    }

    /**
     * Returns a new list on each call. Reply 901 is live, has a to_info and HTML content. Reply
     * 902 is deleted (isdel "1") and has no to_info.
     */
    private static List<DiscussReplyBean.DataBean> replies() {
        return new Gson().fromJson("["
                + "{\"id\":\"901\",\"nick\":\"小明\",\"create_time\":\"0\",\"content\":\"<b>好</b>\",\"isdel\":\"0\",\"is_like\":\"0\","
                + "\"level\":{\"id\":\"3\",\"name\":\"学霸\"},\"to_info\":{\"nick\":\"Tom\"}},"
                + "{\"id\":\"902\",\"nick\":\"小红\",\"create_time\":\"0\",\"content\":\"已删除\",\"isdel\":\"1\",\"is_like\":\"0\","
                + "\"level\":{\"id\":\"1\",\"name\":\"新手\"}}]",
                new TypeToken<List<DiscussReplyBean.DataBean>>(){}.getType());
    }

    @Test
    public void repliesShowTheirReplyPrefixAndDeletedOnesStruckThrough() {
        DiscussDetailListAdapter adapter = new DiscussDetailListAdapter(context, replies());
        View live = adapter.getView(0, null, parent);
        assertEquals("小明", text(live, R.id.tv_user_name));
        assertEquals("等级3： 学霸", text(live, R.id.tv_level));
        // The reply prefix is put in front of the content and the HTML tags are dropped, which
        // gives "回复 Tom：好".
        assertEquals("回复 Tom：好", text(live, R.id.tv_content));
        Spanned content = (Spanned) ((TextView) live.findViewById(R.id.tv_content)).getText();
        ForegroundColorSpan span = content.getSpans(0, content.length(), ForegroundColorSpan.class)[0];
        // In "回复 Tom：好" the indices run 回0 复1 space2 T3 o4 m5 ：6 好7. The colored range [2, 7)
        // therefore covers " Tom：": not "回复", and not the content.
        assertEquals(2, content.getSpanStart(span));
        assertEquals(7, content.getSpanEnd(span));
        assertEquals(View.VISIBLE, live.findViewById(R.id.view_divider_line).getVisibility());

        View deleted = adapter.getView(1, live, parent);
        TextView deletedContent = deleted.findViewById(R.id.tv_content);
        assertEquals("已删除", deletedContent.getText().toString());
        assertTrue((deletedContent.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // A deleted reply hides its info block and its divider.
        assertEquals(View.GONE, deleted.findViewById(R.id.ll_info_container).getVisibility());
        assertEquals(View.GONE, deleted.findViewById(R.id.view_divider_line).getVisibility());

        View reused = adapter.getView(0, deleted, parent);
        // Reusing the struck-through row for a live reply must clear the strike-through flag
        // again.
        assertEquals(0, ((TextView) reused.findViewById(R.id.tv_content)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void aLikeIsSentOnceAndCountedOnItsOwnReply() {
        List<DiscussReplyBean.DataBean> list = replies();
        // Doubling the list gives positions 0 and 2 as separate objects that both carry id 901.
        list.addAll(replies());
        DiscussDetailListAdapter adapter = new DiscussDetailListAdapter(context, list);
        // Liking is allowed only after setClickable(true); without it, a tap only shows a toast
        // (see the last test).
        adapter.setClickable(true);
        View row = adapter.getView(0, null, parent);
        final View like = row.findViewById(R.id.itv_like);
        like.performClick();
        // The row is recycled for another reply before the answer comes.
        adapter.getView(2, row, parent);
        assertTrue(like.isEnabled());
        // Waits until the bean at position 0, not the shown row, has recorded the like.
        TestServer.waitFor(() -> list.get(0).getLike() != null);
        assertFalse(like.isSelected());
        assertEquals("0", text(row, R.id.tv_comment_like_num));
        // Binding position 0 again shows the like that was stored on its bean.
        adapter.getView(0, row, parent);
        assertTrue(like.isSelected());
        assertEquals("1", text(row, R.id.tv_comment_like_num));
        assertEquals(Integer.valueOf(1), server.likes.get(901));

        // A second tap on a reply already liked only shows a toast; the server count stays at 1.
        like.performClick();
        assertEquals("您已经点赞此评论，去其他评论看看吧~", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(1), server.likes.get(901));
    }

    @Test
    public void aFailedLikeOnlyEnablesTheButtonAgain() {
        // With the server unreachable, the button is disabled while the request is in flight.
        // After the failure it is enabled again, with no selection and no change to the count.
        TestServer.unreachable();
        DiscussDetailListAdapter adapter = new DiscussDetailListAdapter(context, replies());
        adapter.setClickable(true);
        View row = adapter.getView(0, null, parent);
        final View like = row.findViewById(R.id.itv_like);
        like.performClick();
        assertFalse(like.isEnabled());
        TestServer.waitFor(like::isEnabled);
        assertFalse(like.isSelected());
        assertEquals("0", text(row, R.id.tv_comment_like_num));
    }

    @Test
    public void withoutThePurchaseALikeOnlyToasts() {
        DiscussDetailListAdapter adapter = new DiscussDetailListAdapter(context, replies());
        // The listener throws, so the content tap below must not reach it while the course has not
        // been bought.
        adapter.setReplyClickListener(position -> { throw new AssertionError("reply tap"); });
        View row = adapter.getView(0, null, parent);
        row.findViewById(R.id.tv_content).performClick();
        row.findViewById(R.id.itv_like).performClick();
        assertEquals("您尚未购买此课程，不能进行点赞", ShadowToast.getTextOfLatestToast());
        assertFalse(row.findViewById(R.id.itv_like).isSelected());
    }
}
