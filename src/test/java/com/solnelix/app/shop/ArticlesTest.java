package com.solnelix.app.shop;

import static com.solnelix.app.shop.TestServer.click;
import static com.solnelix.app.shop.TestServer.drawer;
import static com.solnelix.app.shop.TestServer.find;
import static com.solnelix.app.shop.TestServer.idle;
import static com.solnelix.app.shop.TestServer.pull;
import static com.solnelix.app.shop.TestServer.shown;
import static com.solnelix.app.shop.TestServer.signIn;
import static com.solnelix.app.shop.TestServer.text;
import static com.solnelix.app.shop.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solnelix.app.shop.fragment.ArticleCategoryFragment;
import com.solnelix.app.shop.fragment.ArticleListFragment;
import com.solnelix.app.zb.bean.Article;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/** Article categories from the drawer, the article list, and the article page with its like and fullscreen video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ArticlesTest {

	@BeforeClass
	public static void server() {
		TestServer.SERVER.baseUrl();
	}

	@Test
	public void categoriesFromTheDrawerOpenTheirArticlesByDay() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ExpandableListView list = articles(main, R.id.category_second);
		assertEquals(main.getString(R.string.category_second), text(main, R.id.tvTitle));
		// three days, one article each, newest first
		assertEquals(3, list.getExpandableListAdapter().getGroupCount());
		List<String> shown = rows(list);
		assertEquals(6, shown.size());
		Article newest = (Article) list.getExpandableListAdapter().getChild(0, 0);
		assertEquals("如何维护老客户", newest.getTitle());
		assertEquals(new SimpleDateFormat("M.dd").format(new Date(newest.getCtime() * 1000)), shown.get(0));
		assertEquals("如何维护老客户", shown.get(1));
	}

	@Test
	public void pinnedComeFirstAndATappedArticleIsReadFromThenOn() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		ExpandableListView list = articles(main, R.id.category_first);
		assertEquals("置顶", rows(list).get(0));
		int unread = main.getColor(R.color.new_Article_title), read = main.getColor(R.color.old_Article);
		View child = list.getChildAt(3);
		assertEquals(unread, ((TextView) child.findViewById(R.id.article_title)).getCurrentTextColor());
		Article article = (Article) list.getExpandableListAdapter().getChild(1, 0);
		list.performItemClick(child, 3, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(article.getArticle_id(), ((Article) intent.getSerializableExtra("article")).getArticle_id());
		assertEquals(1, intent.getIntExtra("type", 0));
		// back on the list it loads again and shows the article as read
		Object before = list.getExpandableListAdapter().getChild(1, 0);
		controller.pause().stop().restart().start().resume();
		TestServer.waitFor(() -> list.getExpandableListAdapter().getChild(1, 0) != before);
		idle();
		assertEquals(read, ((TextView) list.getChildAt(3).findViewById(R.id.article_title)).getCurrentTextColor());
		assertEquals(unread, ((TextView) list.getChildAt(5).findViewById(R.id.article_title)).getCurrentTextColor());
	}

	@Test
	public void pullUpAsksForTheNextPageAndPullDownStartsAgain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ExpandableListView list = articles(main, R.id.category_third);
		assertEquals(6, rows(list).size());
		// there is no second page: nothing is added, not the first page again
		pull(main.findViewById(R.id.containerView), -400);
		TestServer.waitFor(() -> find(main.findViewById(R.id.containerView), "加载成功") != null);
		assertEquals(6, rows(list).size());
		pull(main.findViewById(R.id.containerView), 400);
		TestServer.waitFor(() -> find(main.findViewById(R.id.containerView), "刷新成功") != null);
		assertEquals(6, rows(list).size());
	}

	@Test
	public void articlePageLikesOnceForASignedInUser() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ArticleDetailActivity page = Robolectric.buildActivity(ArticleDetailActivity.class, page(main, R.id.category_first, 3)).setup().get();
		idle();
		assertEquals(main.getString(R.string.title_tab_city), text(page, R.id.action_title));
		assertEquals(page.article.getTitle(), text(page, R.id.title));
		WebView web = page.findViewById(R.id.webView);
		assertEquals(page.article.getArticle_url(), shadowOf(web).getLastLoadedUrl());
		assertTrue(page.progressDialog.isShowing());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 50);
		idle();
		assertFalse(page.progressDialog.isShowing());

		shadowOf(page).clickMenuItem(R.id.btn_support);
		idle();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		signIn();
		shadowOf(page).clickMenuItem(R.id.btn_support);
		toast("+1");
		assertFalse(likeOffered(page));
		shadowOf(page).clickMenuItem(R.id.btn_support);
		idle();
		assertEquals("您已经赞过了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aLikeTheServerAlreadyHasIsRefusedAndTheItemTurnsOff() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ArticleDetailActivity page = Robolectric.buildActivity(ArticleDetailActivity.class, page(main, R.id.category_first, 5)).setup().get();
		idle();
		signIn();
		// the same user likes it elsewhere first
		String token = ((BaseApplication) page.getApplication()).getUserToken();
		URL like = new URL(TestServer.SERVER.baseUrl() + "/api/article/support?user_token=" + token + "&article_id=" + page.article.getArticle_id());
		try (InputStream in = like.openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"errno\":0"));
		}
		assertTrue(likeOffered(page));
		ShadowToast.reset();
		shadowOf(page).clickMenuItem(R.id.btn_support);
		TestServer.waitFor(() -> page.article.isSupported());
		idle();
		assertFalse(likeOffered(page));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void fullscreenVideoHidesTheBarsUntilBack() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent intent = page(main, R.id.category_second, 1);
		ActivityController<ArticleDetailActivity> controller = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup();
		ArticleDetailActivity page = controller.get();
		WebView web = page.findViewById(R.id.webView);
		View video = new View(page);
		boolean[] hidden = {false};
		shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
		assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertFalse(page.getSupportActionBar().isShowing());
		assertEquals(View.GONE, web.getVisibility());
		assertEquals(video, page.videoContainer.getChildAt(0));
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();

		page.onBackPressed();
		idle();
		assertTrue(hidden[0]);
		assertFalse(page.isFinishing());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
		assertEquals(0, page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue(page.getSupportActionBar().isShowing());
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, page.videoContainer.getVisibility());
		RuntimeEnvironment.setQualifiers("+port");
		controller.configurationChange();
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}

	@Test
	public void articlePageRunsAgainWhenTheUserReturns() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ActivityController<ArticleDetailActivity> controller = Robolectric.buildActivity(ArticleDetailActivity.class, page(main, R.id.category_second, 1)).setup();
		WebView web = controller.get().findViewById(R.id.webView);
		controller.pause().stop().restart().start().resume();
		assertTrue(shadowOf(web).wasOnPauseCalled());
		assertTrue(shadowOf(web).wasOnResumeCalled());
	}

	/** Whether the page's menu, as the action bar builds it now, offers the like. */
	private static boolean likeOffered(ArticleDetailActivity page) {
		Menu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		page.onPrepareOptionsMenu(menu);
		return menu.findItem(R.id.btn_support).isEnabled();
	}

	/** Drawer, articles, then the given category: its list once loaded. */
	private static ExpandableListView articles(MainActivity main, int category) {
		drawer(main, R.id.article_button);
		assertTrue(shown(main) instanceof ArticleCategoryFragment);
		click(main, category);
		assertTrue(shown(main) instanceof ArticleListFragment);
		ExpandableListView list = main.findViewById(R.id.listView);
		TestServer.waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0 && list.getChildCount() > 0);
		return list;
	}

	/** What a tap on the row at position in the category's list starts: the article page. */
	private static Intent page(MainActivity main, int category, int position) {
		ExpandableListView list = articles(main, category);
		list.performItemClick(list.getChildAt(position), position, 0);
		return shadowOf(main).getNextStartedActivity();
	}

	/** The texts of the rows shown: a group's day, or an article's title. */
	private static List<String> rows(ExpandableListView list) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView day = list.getChildAt(i).findViewById(R.id.article_group_title);
			texts.add(day != null ? day.getText().toString() : ((TextView) list.getChildAt(i).findViewById(R.id.article_title)).getText().toString());
		}
		return texts;
	}
}
