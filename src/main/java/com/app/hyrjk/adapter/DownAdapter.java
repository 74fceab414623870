/*
 * Shows Aria download tasks as a list of rows, each with a state label, a progress bar, an icon or
 * thumbnail, a name, a completion time and a size. mPositions maps each task's key to its row so
 * progress and state callbacks can replace one entry without searching the list. Tapping the row
 * button starts, resumes or stops the task, or opens the finished file. A long press shows a
 * dialog; once it is shown, its buttons are wired through lambdaDialogShow to remove the row and
 * cancel the task.
 */
package com.app.hyrjk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.R;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.ItemDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsBuilderTarget;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.common.AbsNormalTarget;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.listeners.DialogShowListener;

import handlers.DeleteClickListener;

import utils.MimeUtils;
import utils.TransitionHelper;
import theme.ThemeUtils;

public class DownAdapter extends BaseAdapter<AbsEntity> {
    /**
     * 此map用于进度条性能优化
     * key为下载链接，value为对应当前下载链接地址在列表中的位置
     */
    private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();

    public DownAdapter(List<AbsEntity> list) {
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        super((ArrayList<AbsEntity>) list);
        int i = 0;
        for (AbsEntity entity : list) {
            // Entities that are neither a single nor a group download all get the same fallback
            // key, so only the last of them keeps an index.
            mPositions.put(getKey(entity), i);
            i++;
        }
    }

    @Override
    public int getItemViewType(int position, AbsEntity data) {
        // Every row uses the single ItemDownBinding layout.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownBinding.class;
    }

    @Override
    public void onBindView(ViewBinding vb, AbsEntity entity, int position, int viewType, ArrayList<AbsEntity> list) {
        handleProgress(vb, entity);
    }

    /**
     * Single downloads are keyed by URL and group downloads by group hash, which matches how rows
     * are looked up in updateState.
     */
    private String getKey(AbsEntity entity) {
        if (entity instanceof DownloadEntity) {
            return ((DownloadEntity) entity).getUrl();
        }
        if (entity instanceof DownloadGroupEntity) {
            return ((DownloadGroupEntity) entity).getGroupHash();
        }
        return "";
    }

    /**
     * 更新progress
     */
    public synchronized void setProgress(AbsEntity entity) {
        // Looks the row up by entity.getKey() rather than getKey(entity); -1 means the key is not
        // mapped, and the size check guards against an index that is stale after rows were
        // removed.
        int p = indexItem(entity.getKey());
        if (p == -1 || p >= data.size()) return;
        data.set(p, entity);
        // Passing the entity as payload asks for a partial rebind of that one row instead of a
        // full redraw.
        notifyItemChanged(p, entity);
    }

    /**
     * 查找对应下载地址所在列表的位置
     */
    private synchronized int indexItem(String key) {
        for (String k : mPositions.keySet()) {
            // Linear scan over the map keys, returning the stored index of the first equal key, or
            // -1 when none matches.
            if (k.equals(key)) return mPositions.get(k);
        }
        return -1;
    }

    @SuppressLint("NotifyDataSetChanged")
    public synchronized void updateState(AbsEntity entity) {
        // State 7 drops the row and reindexes every remaining key, because positions after the
        // removed row shift down by one.
        if (entity.getState() == 7) {
            // Removal depends on the entity's equals; if no list element matches, the list is
            // unchanged but the map is still rebuilt.
            data.remove(entity);
            mPositions.clear();
            int i = 0;
            for (AbsEntity aData : data) {
                mPositions.put(getKey(aData), i);
                i++;
            }
            notifyDataSetChanged();
        } else {
            // Any other state swaps in the new entity at its known position and redraws only that
            // row.
            int p = indexItem(getKey(entity));
            if (p == -1 || p >= data.size()) return;
            data.set(p, entity);
            notifyItemChanged(p);
        }
    }

    @SuppressLint({"", "NotifyDataSetChanged", "ResourceAsColor"})
    private void handleProgress(ViewBinding vb, AbsEntity entity) {
        ItemDownBinding binding = (ItemDownBinding) vb;

        String speed = "";
        switch (entity.getState()) {
            // Each state picks the text shown on the action button; the same text is compared
            // later to choose between the size layouts.
            case 3:
                speed = stringDecrypt("", 7);
                break;
            case -1:
            case 0:
                speed = stringDecrypt("", 7);
                break;
            case 2:
                speed = stringDecrypt("", 7);
                break;
            case 5:
            case 6:
            case 4:
                speed = stringDecrypt("", 7);
                break;
            case 1:
                // A finished task hides its progress bar and asks the media scanner to index the
                // saved file or directory.
                speed = stringDecrypt("", 7);
                binding.progressBar.setProgress(100);
                binding.progressBar.setVisibility(View.INVISIBLE);
                // Anything that is not a DownloadEntity is cast to DownloadGroupEntity, so other
                // entity subclasses would throw here.
                String path = isSimpleDownload(entity) ?
                        ((DownloadEntity) entity).getFilePath() : ((DownloadGroupEntity) entity).getDirPath();
                // The cast requires the adapter's context to be an Activity.
                MediaScannerConnection.scanFile((Activity) context, new String[]{path}, null,
                        (lpath, uri) -> {
                            // Broadcasts an intent carrying the URI the scanner produced for the
                            // path.
                            Intent mediaScanIntent = new Intent(stringDecrypt("", 7));
                            mediaScanIntent.setData(uri);
                            context.sendBroadcast(mediaScanIntent);
                        });
                break;
        }

        long fileSize = entity.getFileSize();
        long currentProgress = entity.getCurrentProgress();

        int progress = 0;
        // A zero size leaves progress at 0 and avoids dividing by zero. For example, 512 of 2048
        // bytes gives 51200 / 2048 = 25 percent; multiplying in long arithmetic keeps large files
        // from overflowing.
        if (fileSize != 0) {
            progress = (int) (currentProgress * 100 / fileSize);
        }

        binding.button.setText(speed);
        binding.progressBar.setProgress(progress);

        try {
            // set the round icon
            if (entity.getStr().equals(stringDecrypt("", 7))) {
                // Every branch sets padding, card colour and tint explicitly because recycled rows
                // keep whatever the previous binding left.
                binding.imageview1.setPadding(TransitionHelper.dp(context, 14), TransitionHelper.dp(context, 14), TransitionHelper.dp(context, 14), TransitionHelper.dp(context, 14));
                binding.iconCard.setCardBackgroundColor(ThemeUtils.getThemeColor(context, R.attr.colorPrimary, com.app.details.R.color.custom_color));
                binding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.app.details.R.color.white)));
                Glide.with(context).load(com.app.details.R.drawable.round_folder_open_24).into(binding.imageview1);
            } else if (entity.getStr().equals(stringDecrypt("", 7))) {
                binding.imageview1.setPadding(TransitionHelper.dp(context, 14), TransitionHelper.dp(context, 14), TransitionHelper.dp(context, 14), TransitionHelper.dp(context, 14));
                binding.iconCard.setCardBackgroundColor(ThemeUtils.getThemeColor(context, R.attr.colorPrimary, com.app.details.R.color.custom_color));
                binding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.app.details.R.color.white)));
                Glide.with(context).load(com.app.details.R.drawable.round_storage_24).into(binding.imageview1);
            } else {
                // set the image thumbnail
                binding.imageview1.setPadding(TransitionHelper.dp(context, 0), TransitionHelper.dp(context, 0), TransitionHelper.dp(context, 0), TransitionHelper.dp(context, 0));
                binding.iconCard.setCardBackgroundColor(ContextCompat.getColor(context, com.app.details.R.color.white));
                binding.imageview1.setImageTintList(null);
                Glide.with(context).load(entity.getStr()).into(binding.imageview1);
            }
        } catch (Exception e) {
            // Failures such as a null getStr() are only logged, so the row keeps its other
            // bindings.
            e.printStackTrace();
        }

        // A new listener is bound each time so the click acts on the entity of this bind, not on
        // whichever entity a recycled view showed before.
        TaskActionListener listener = new TaskActionListener(entity);
        binding.button.setOnClickListener(listener);
        String name = isSimpleDownload(entity) ?
                ((DownloadEntity) entity).getFileName() : ((DownloadGroupEntity) entity).getAlias();
        binding.name.setText(name);
        // The completion timestamp is formatted into the speed field, which is visible only in the
        // first size layout below.
        Date date = new Date(entity.getCompleteTime());
        SimpleDateFormat spf = new SimpleDateFormat(stringDecrypt("", 7));
        binding.speed.setText(spf.format(date));

        // One specific label shows only the total size with the date visible; every other state
        // shows current size, a separator and total size, and hides the date.
        if (speed.equals(stringDecrypt("", 7))) {
            binding.fileSize.setText(CommonUtil.formatFileSize(entity.getFileSize()));
            binding.speed.setVisibility(View.VISIBLE);
        } else {
            binding.fileSize.setText(covertCurrentSize(currentProgress) + stringDecrypt("", 7) + CommonUtil.formatFileSize(fileSize));
            binding.speed.setVisibility(View.INVISIBLE);
        }

        binding.cardview.setOnLongClickListener(v -> {
            // Both buttons are created with null listeners; their real handlers are attached in
            // the show listener, because getButton returns buttons only after the dialog is shown,
            // and replacing a button's click handler stops it dismissing the dialog on its own.
            var builder = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 7), null)
                    .setNegativeButton(stringDecrypt("", 7), null);

            var dialog = builder.create();
            dialog.setTitle(stringDecrypt("", 7));
            dialog.setMessage(stringDecrypt("", 7));
            dialog.setOnShowListener(new DialogShowListener(this, dialog, entity, 1));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();

            // Returning false leaves the long click unconsumed.
            return false;
        });
    }

    private String covertCurrentSize(long currentProgress) {
        // A negative progress value is shown as fixed text instead of being formatted as a size.
        if(currentProgress < 0) {
            return stringDecrypt("", 7);
        } else {
            return CommonUtil.formatFileSize(currentProgress);
        }
    }

    public final class TaskActionListener implements View.OnClickListener {
        public final AbsEntity entity;

        public TaskActionListener(AbsEntity entity) {
            this.entity = entity;
        }

        @Override
        public final void onClick(View v) {
            int state = entity.getState();
            // Resumable states: an id below zero means no stored task exists, so it is created
            // from its key; otherwise it is resumed by id.
            if (state == 3
                    || state == -1
                    || state == 0
                    || state == 2
                    || state == 5
                    || state == 6) {

                if (entity.getId() < 0) {
                    start(entity);
                } else {
                    resume(entity);
                }
            } else if (state == 4) {
                stop(entity);
            } else if (state == 1) {
                // The outer adapter's context is used to open the finished file.
                Context context = DownAdapter.this.context;
                // open the file
                String filePath = isSimpleDownload(entity) ?
                        ((DownloadEntity) entity).getFilePath() : ((DownloadGroupEntity) entity).getDirPath();
                try {
                    File file = new File(filePath);
                    Uri data;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        data = FileProvider.getUriForFile(context, context.getPackageName() + TransitionHelper.decrypt(""), file);
                    } else {
                        data = Uri.fromFile(file);
                    }
                    //授权
                    context.grantUriPermission(context.getPackageName(), data, Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    Intent intent = new Intent(TransitionHelper.decrypt(""));
                    intent.addCategory(TransitionHelper.decrypt(""));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The MIME type is derived from the file path so that a matching viewer can be
                    // chosen.
                    intent.setDataAndType(data, MimeUtils.getMimeType(filePath));
                    context.startActivity(intent);
                } catch (Exception e) {
                    // A missing provider, an unresolvable path or no matching activity is logged
                    // without telling the user.
                    e.printStackTrace();
                }

            }
        }
    }

    private boolean isSimpleDownload(AbsEntity entity) {
        return entity instanceof DownloadEntity;
    }

    private void start(AbsEntity entity) {
        // New tasks are built from the entity key. Type 4 is never created here, and unknown types
        // do nothing.
        int taskType = entity.getTaskType();
        AbsBuilderTarget target;
        if (taskType == 3) {
            target = Aria.download(context).loadFtp(entity.getKey()).ignoreCheckPermissions();
        } else if (taskType == 4) {
            return;
        } else if (taskType == 1 || taskType == 7) {
            target = Aria.download(context).load(entity.getKey()).ignoreCheckPermissions();
        } else if (taskType == 2) {
            // Type 2 must be a DownloadGroupEntity; its URL list defines the group.
            DownloadGroupEntity groupEntity = (DownloadGroupEntity) entity;
            target = Aria.download(context)
                    .loadGroup(groupEntity.getUrls())
                    .ignoreCheckPermissions();
        } else {
            return;
        }

        // create() registers and starts the task built by the branch above.
        target.create();
    }

    /**
     * Existing tasks are looked up by stored id. Unlike start, type 4 is handled through
     * loadFtpDir.
     */
    private void resume(AbsEntity entity) {
        int taskType = entity.getTaskType();
        AbsNormalTarget target;
        if (taskType == 3) {
            target = Aria.download(context)
                    .loadFtp(entity.getId())
                    .ignoreCheckPermissions();
        } else if (taskType == 4) {
            target = Aria.download(context)
                    .loadFtpDir(entity.getId())
                    .ignoreCheckPermissions();
        } else if (taskType == 1 || taskType == 7) {
            target = Aria.download(context)
                    .load(entity.getId())
                    .ignoreCheckPermissions();
        } else if (taskType == 2) {
            target = Aria.download(context)
                    .loadGroup(entity.getId())
                    .ignoreCheckPermissions();
        } else {
            return;
        }

        target.resume(true);
    }

    /**
     * Null entities and id -1 are ignored; type 4 and unknown types are not stopped.
     */
    private void stop(AbsEntity entity) {
        if (entity == null || entity.getId() == -1) {
            return;
        }
        AbsNormalTarget target;
        int taskType = entity.getTaskType();
        if (taskType == 3) {
            target = Aria.download(context)
                    .loadFtp(entity.getId())
                    .ignoreCheckPermissions();
        } else if (taskType == 4) {
            return;
        } else if (taskType == 1 || taskType == 7) {
            target = Aria.download(context)
                    .load(entity.getId())
                    .ignoreCheckPermissions();
        } else if (taskType == 2) {
            target = Aria.download(context)
                    .loadGroup(entity.getId())
                    .ignoreCheckPermissions();
        } else {
            return;
        }
        target.stop();
    }

    /**
     * b is passed straight to Aria's cancel. Type 3 cancels inline and returns, while the other
     * types share the final call.
     */
    private void cancel(AbsEntity entity, boolean b) {
        if (entity == null || entity.getId() == -1) {
            return;
        }
        int taskType = entity.getTaskType();
        AbsNormalTarget target;
        if (taskType == 3) {
            Aria.download(context)
                    .loadFtp(entity.getId())
                    .ignoreCheckPermissions()
                    .cancel(b);
            return;
        } else if (taskType == 4) {
            target = Aria.download(context)
                    .loadFtpDir(entity.getId())
                    .ignoreCheckPermissions();
        } else if (taskType == 1 || taskType == 7) {
            target = Aria.download(context)
                    .load(entity.getId())
                    .ignoreCheckPermissions();
        } else if (taskType == 2) {
            target = Aria.download(context)
                    .loadGroup(entity.getId())
                    .ignoreCheckPermissions();
        } else {
            return;
        }
        target.cancel(b);
    }

    /**
     * The row is removed and the list refreshed before the task is cancelled with false;
     * mPositions is not rebuilt here.
     */
    private void dismissAndCancel(AlertDialog dialog, AbsEntity entity, View v) {
        dialog.dismiss();
        data.remove(entity);
        notifyDataSetChanged();
        cancel(entity, false);
    }

    private void setupDialogButtons(AlertDialog dialog, AbsEntity entity, DialogInterface dialogInterface) {
        // The positive button gets a DeleteClickListener built with this adapter, the dialog and
        // the entity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new DeleteClickListener(this, dialog, entity));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                view -> {
                    // The negative button does the same removal as dismissAndCancel but passes
                    // true to cancel.
                    dialog.dismiss();
                    data.remove(entity);
                    notifyDataSetChanged();
                    cancel(entity, true);
                }
        );
    }

    /**
     * Public static entry to the private dismissAndCancel for code outside this class.
     */
    public static void lambdaDeleteClick(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, View view) {
        adapter.dismissAndCancel(dialog, entity, view);
    }

    /**
     * Public static entry to the private setupDialogButtons for code outside this class.
     */
    public static void lambdaDialogShow(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, DialogInterface dialogInterface) {
        adapter.setupDialogButtons(dialog, entity, dialogInterface);
    }

    /**
     * Turns each pair of characters into one byte from their positions in a lookup string (high
     * nibble first). The first byte is XORed with a fixed constant, and each later byte with a
     * key-derived mask and the byte before it as already decoded, so bytes must be processed in
     * order. Any exception is logged, and an empty string is returned.
     */
    public static String stringDecrypt(String hex, int key) {
        try {
            byte[] data = new byte[hex.length() / 2];
            char[] hexChars = hex.toCharArray();

            for (var i = 0; i < data.length; i++) {
                var j = i * 2;
                var b = "".indexOf(hexChars[j]) << 4;
                var b2 = "".indexOf(hexChars[j + 1]);
                data[i] = (byte) (b | b2);
            }

            // The mask depends on key, so the same input decodes differently for different keys.
            byte mask = (byte) (0x16 ^ key);
            data[0] ^= 0x72;
            for (int i = 1; i < data.length; i++) {
                data[i] ^= mask ^ data[i - 1];
            }

            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
