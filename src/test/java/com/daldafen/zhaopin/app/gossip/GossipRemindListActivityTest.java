/*
 * Robolectric tests that open GossipRemindListActivity against a local HTTP server, run as a
 * separate Java process from stubs/GossipServer.java over a temporary copy of stubs/gossips.json.
 * Each test writes the data file, starts the process, and drives the screen with touch and scroll
 * events. It then waits in settle for the executor and the main looper before checking header,
 * footer, rows, toasts or the number of requests. The request count comes from the server's log,
 * which has one line for listening plus one line per request.
 */
package com.daldafen.zhaopin.app.gossip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.daldafen.zhaopin.R;
import com.daldafen.zhaopin.app.a.ApiClient;
import com.daldafen.zhaopin.app.bean.Result;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Opens the screen against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GossipRemindListActivityTest {
	private Path data;
	private Path log;
	private Process server;
	private GossipRemindListActivity activity;

	// serves the first count gossips of stubs/gossips.json
	private void startServer(int count) throws Exception {
		data = Files.createTempFile("gossips", ".json");
		Files.write(data, Files.readAllLines(Path.of("stubs/gossips.json")).subList(0, count + 1));
		log = Files.createTempFile("server", ".log");
		// Runs the server source with the tests' own JDK and sends both output and errors to the
		// log.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/GossipServer.java", data.toString())
				.redirectErrorStream(true).redirectOutput(log.toFile()).start();
		// An empty log gives -1.
		while (requests() < 0) {
			Thread.sleep(100); // until it says it listens
		}
	}
	// the server prints a line when it listens, then one a request
	private int requests() throws Exception {
		// e.g. a log with the listening line and one request line has 2 lines, which gives 1.
		return Files.readAllLines(log).size() - 1;
	}

	@After
	public void stopServer() throws Exception {
		if (server != null) {
			// Waiting for the process to end frees the port before the next test's server binds
			// it.
			server.destroy();
			server.waitFor();
		}
	}

	// the screen's requests run to the end and their results are shown
	private void settle() throws Exception {
		// The first idle lets the screen submit its request. The empty task can only finish after
		// every task submitted before it, because the executor has one thread. The second idle
		// runs whatever those tasks posted to the main looper.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ApiClient.executor.submit(() -> { }).get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private void open() throws Exception {
		activity = Robolectric.buildActivity(GossipRemindListActivity.class).setup().get();
		settle();
	}

	private String text(int position) {
		// A new view is built through ListView's wrapping adapter, so position 0 is the header
		// TextView and the last position is the footer.
		return ((TextView) activity.listView.getAdapter().getView(position, null, activity.listView)).getText().toString();
	}
	private String header() {
		return text(0);
	}
	private String footer() {
		return text(activity.listView.getAdapter().getCount() - 1);
	}
	private String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	private void drag(float distance) throws Exception {
		// Down at y=10, then move and up at 10+distance. At Robolectric's default density the 80
		// dp threshold makes 20 too short and 400 long enough.
		activity.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
		activity.listView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 10 + distance, 0));
		activity.listView.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 10 + distance, 0));
		settle();
	}
	private void scrollTo(int position) throws Exception {
		activity.listView.smoothScrollToPosition(position);
		settle();
	}
	private void scrollToEnd() throws Exception {
		scrollTo(activity.listView.getAdapter().getCount() - 1);
	}

	@Test
	public void openingShowsRefreshingThenFirstPage() throws Exception {
		startServer(12);
		CountDownLatch hold = new CountDownLatch(1);
		ApiClient.executor.submit(() -> { hold.await(); return null; }); // keeps the first request waiting
		activity = Robolectric.buildActivity(GossipRemindListActivity.class).setup().get();
		// The executor is still blocked, so the header can be checked while the first request is
		// pending.
		assertEquals(string(R.string.refreshing), header());
		hold.countDown();
		settle();
		assertEquals(12, activity.listView.getAdapter().getCount()); // header, 10 rows, footer
		assertEquals(string(R.string.pull_to_refresh), header());
		assertEquals(string(R.string.load_more), footer());
	}

	@Test
	public void backButtonClosesWithResultOk() throws Exception {
		startServer(12);
		open();
		activity.findViewById(R.id.remind_list_goback).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void rowsShowNameContentDateAndBoldForStyleOne() throws Exception {
		startServer(12);
		open();
		List<String> lines = Files.readAllLines(data);
		for (int i = 1; i <= 10; i++) {
			View row = activity.listView.getAdapter().getView(i, null, activity.listView);
			String line = lines.get(i);
			TextView name = row.findViewById(R.id.remind_item_name), content = row.findViewById(R.id.remind_item_content);
			TextView date = row.findViewById(R.id.remind_item_date);
			assertTrue(line, line.contains("\"user_name\":\"" + name.getText() + "\",\"content\":\"" + content.getText()));
			assertTrue(line, line.endsWith("\"publisher_date\":\"" + date.getText() + "\"},"));
			// Bold is expected exactly when the gossip's style is the string "1".
			assertEquals(line, line.contains("\"style\":\"1\""), content.getTypeface() != null && content.getTypeface().getStyle() == Typeface.BOLD);
		}
	}

	@Test
	public void longDragRefreshesAndReplacesRowsShortDragDoesNothing() throws Exception {
		startServer(12);
		open();
		// Scrolling to the end loads page two as request 2, and scrolling back arms the pull at
		// the top. The short drag then adds no request and the long drag makes the third.
		scrollToEnd();
		scrollTo(0);
		drag(20);
		assertEquals(2, requests());
		drag(400);
		assertEquals(3, requests());
		// The refresh replaces all 12 loaded rows with the 10 of page one instead of appending to
		// them.
		assertEquals(10, activity.gossips.size());
	}

	@Test
	public void scrollingToEndLoadsNextPageOnceThenAllLoaded() throws Exception {
		startServer(12);
		open();
		scrollToEnd();
		// 14 counts the header, 12 rows and the footer.
		assertEquals(14, activity.listView.getAdapter().getCount());
		assertEquals(string(R.string.all_loaded), footer());
		scrollTo(0);
		scrollToEnd();
		// The second scroll makes no request because the footer has left the load_more state.
		assertEquals(2, requests());
	}

	@Test
	public void noDataEndsPagingOnLoadMoreAndClearsRowsOnRefresh() throws Exception {
		// Ten gossips fill page one exactly, so the server answers page two with errcode 1999 and
		// no rows.
		startServer(10);
		open();
		scrollToEnd();
		assertEquals(10, activity.gossips.size());
		assertEquals(string(R.string.all_loaded), footer());
		// A bare [] has no line starting with {, so the refresh also gets errcode 1999.
		Files.write(data, List.of("[]"));
		scrollTo(0);
		drag(400);
		// Only the header and footer remain.
		assertEquals(2, activity.listView.getAdapter().getCount());
		assertEquals(string(R.string.industry_insiders_no_data), ShadowToast.getTextOfLatestToast());
		assertEquals(string(R.string.list_no_data), footer());
		// Gson leaves errcode at 0, so OK() is true while data has no list. The screen's handlers
		// are called directly with it.
		Result noList = new Gson().fromJson("{\"data\":{}}", Result.class); // success without a list
		activity.onLoadMoreResult(noList);
		activity.onRefreshResult(noList);
		assertEquals(string(R.string.all_loaded), footer());
	}

	@Test
	public void unreachableServerIsToastedAndScreenKeepsWorking() throws Exception {
		// No server runs yet, so the first request can't connect.
		open();
		assertEquals(string(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertEquals(string(R.string.pull_to_refresh), header());
		startServer(12);
		drag(400);
		assertEquals(10, activity.gossips.size());
		stopServer();
		// With the server stopped, the load-more request fails and the footer returns to
		// load_more, leaving paging open to retry.
		scrollToEnd();
		assertEquals(string(R.string.load_more), footer());
	}

	@Test
	public void otherErrorCodeToastsServersMessage() throws Exception {
		startServer(12);
		// Without its data file the server answers errcode 1001 with its own message, and the
		// screen shows that message as it is.
		Files.delete(data);
		open();
		assertEquals("读取数据失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noNetworkRequestsNothingUntilPull() throws Exception {
		startServer(12);
		// The connectivity shadow reports no active network, so the screen opens without a
		// request.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		open();
		assertEquals(0, requests());
		assertEquals(string(R.string.pull_to_refresh), header());
		// A pull still makes a request even though no network is reported.
		drag(400);
		assertEquals(10, activity.gossips.size());
	}
}
