package com.app.details;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hyrjk.adapter.DownAdapter;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.util.CommonUtil;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

// The browser (J13) and the downloads screen (J12): Aria downloads for real from a local file server
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private final ServerSocket[] server = new ServerSocket[1];
    private final CountDownLatch half = new CountDownLatch(1);
    private final byte[] body = new byte[100_000];
    private String base;

    @Before
    public void setUp() throws Exception {
        // The host's storage: mounted, with room
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats("/", 10000, 10000, 10000);
        new Random(1).nextBytes(body);
        base = TestSupport.serveFile(server, body, half);
    }

    @After
    public void tearDown() throws Exception {
        half.countDown();
        server[0].close();
        Aria.download(RuntimeEnvironment.getApplication()).removeAllTask(true);
    }

    // The page loaded into the web view; a download the web view reports opens the dialog: copy, open elsewhere,
    // and download, which queues the file and opens the downloads screen; back goes through history, then closes
    @Test
    public void browser() throws Exception {
        half.countDown();
        Intent intent = new Intent().putExtra(BrowserActivity.stringDecrypt("", 118), base + "/page");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView web = activity.mAgentWeb.getWebView();
        assertEquals(base + "/page", shadowOf(web).getLastLoadedUrl());

        String url = base + "/app.apk";
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/vnd.android.package-archive", body.length);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Copy: the clipboard's service name is hidden, the toast shows
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DownActivity down = Robolectric.buildActivity(DownActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TestSupport.until(() -> state(down, "app.apk") == 1);
        DownloadEntity entity = (DownloadEntity) find(down, "app.apk");
        // The file lies beside the storage folder: the separators around the app's folder name are hidden
        assertArrayEquals(body, Files.readAllBytes(new File(entity.getFilePath()).toPath()));
        assertEquals(CommonUtil.formatFileSize(body.length), ((TextView) row(down, "app.apk", R.id.file_size)).getText().toString());

        // A name whose percent sign starts no escape is kept as it is
        shadowOf(web).getDownloadListener().onDownloadStart(base + "/b", "", "attachment; filename=\"50%off.apk\"", "", body.length);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestSupport.until(() -> Aria.download(activity).getTotalTaskList().stream()
                .anyMatch(e -> ((DownloadEntity) e).getFilePath().endsWith("50%off.apk") && e.getState() == 1));

        // The host's engine has followed a link on the page
        shadowOf(web).pushEntryToHistory(base + "/page");
        shadowOf(web).pushEntryToHistory(base + "/next");
        activity.binding.back.performClick();
        assertEquals(base + "/page", web.getUrl());
        assertFalse(activity.isFinishing());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }

    // A download made earlier into the storage folder, which the FileProvider shares
    private String queue(String name) {
        String path = Environment.getExternalStorageDirectory() + "/" + name;
        Aria.download(RuntimeEnvironment.getApplication()).load(base + "/" + name).ignoreCheckPermissions().setFilePath(path).create();
        return path;
    }

    private static AbsEntity find(DownActivity activity, String name) {
        return ((DownAdapter) activity.binding.rv.getAdapter()).data.stream()
                .filter(e -> ((DownloadEntity) e).getFilePath().endsWith(name)).findFirst().orElse(null);
    }

    private static int state(DownActivity activity, String name) {
        return find(activity, name) == null ? -2 : find(activity, name).getState();
    }

    private static View row(DownActivity activity, String name, int id) {
        int position = ((DownAdapter) activity.binding.rv.getAdapter()).data.indexOf(find(activity, name));
        return activity.binding.rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    // The row's button stops the running download, resumes it to its end, then opens the file through the FileProvider;
    // a group's row opens its folder
    @Test
    public void stopResumeOpen() throws Exception {
        String path = queue("a.bin");
        ActivityController<DownActivity> first = Robolectric.buildActivity(DownActivity.class, new Intent()).setup();
        DownActivity stopped = first.get();
        // Running, the server holding the second half back: the row's progress follows the running events
        TestSupport.until(() -> state(stopped, "a.bin") == 4 && ((ProgressBar) row(stopped, "a.bin", R.id.progress_bar)).getProgress() > 0);
        row(stopped, "a.bin", R.id.button).performClick();
        TestSupport.until(() -> state(stopped, "a.bin") == 2);
        // Closed, the screen hears no more of the downloads; the one opened next resumes it
        first.pause().stop().destroy();
        int[] heard = {0};
        stopped.binding.rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                heard[0]++;
            }
        });
        DownActivity activity = Robolectric.buildActivity(DownActivity.class, new Intent()).setup().get();
        half.countDown();
        row(activity, "a.bin", R.id.button).performClick();
        TestSupport.until(() -> state(activity, "a.bin") == 1 && ((ProgressBar) row(activity, "a.bin", R.id.progress_bar)).getProgress() == 100);
        assertEquals(0, heard[0]);
        assertArrayEquals(body, Files.readAllBytes(new File(path).toPath()));

        row(activity, "a.bin", R.id.button).performClick();
        assertEquals("content://com.app.details/external/a.bin", shadowOf(activity).getNextStartedActivity().getDataString());

        // A group of downloads finished earlier: its row opens the group's folder; a long press deletes it
        Aria.download(activity).loadGroup(List.of(base + "/g1", base + "/g2")).ignoreCheckPermissions()
                .setDirPath(Environment.getExternalStorageDirectory() + "/group").setGroupAlias("two files").unknownSize().create();
        TestSupport.until(() -> Aria.download(activity).getGroupTaskList() != null && Aria.download(activity).getGroupTaskList().get(0).getState() == 1);
        DownActivity groups = Robolectric.buildActivity(DownActivity.class, new Intent()).setup().get();
        List<AbsEntity> data = ((DownAdapter) groups.binding.rv.getAdapter()).data;
        View row = groups.binding.rv.findViewHolderForAdapterPosition(data.indexOf(data.stream()
                .filter(e -> e instanceof DownloadGroupEntity).findFirst().get())).itemView;
        assertEquals("two files", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.findViewById(R.id.button).performClick();
        assertEquals("content://com.app.details/external/group", shadowOf(groups).getNextStartedActivity().getDataString());
        row.findViewById(R.id.cardview).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.until(() -> Aria.download(activity).getGroupTaskList() == null);
    }

    // A failed download keeps its failed state; a long press deletes a task keeping or removing its file; the panel clears all
    @Test
    public void failedDeleteClear() throws Exception {
        half.countDown();
        String kept = queue("kept.bin");
        String removed = queue("removed.bin");
        queue("missing");
        // The downloads have ended when the screen opens
        TestSupport.until(() -> {
            List<AbsEntity> tasks = Aria.download(RuntimeEnvironment.getApplication()).getTotalTaskList();
            return tasks != null && tasks.size() == 3 && tasks.stream().allMatch(e -> e.getState() == 0 || e.getState() == 1);
        });
        DownActivity activity = Robolectric.buildActivity(DownActivity.class, new Intent()).setup().get();
        TestSupport.until(() -> state(activity, "kept.bin") == 1 && state(activity, "removed.bin") == 1 && state(activity, "missing") == 0);

        delete(activity, "kept.bin", DialogInterface.BUTTON_POSITIVE);
        assertTrue(new File(kept).exists());
        delete(activity, "removed.bin", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(new File(removed).exists());

        activity.binding.iconCard.performClick();
        assertEquals(View.VISIBLE, activity.binding.switchLayout.getVisibility());
        activity.binding.switchRv.getChildAt(0).performClick();
        assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
        TestSupport.until(() -> Aria.download(activity).getTotalTaskList() == null || Aria.download(activity).getTotalTaskList().isEmpty());
    }

    private void delete(DownActivity activity, String name, int button) {
        row(activity, name, R.id.cardview).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        assertEquals(null, find(activity, name));
        TestSupport.until(() -> !Aria.download(activity).taskExists(base + "/" + name));
    }
}
