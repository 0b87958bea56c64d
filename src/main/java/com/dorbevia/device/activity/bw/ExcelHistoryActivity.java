/*
 * Lists the files in an app-specific FarmNetExcel folder, newest first, and lets the user open or
 * share each one or clear the whole folder from the title bar. onCreateView resolves the folder,
 * builds the title bar, attaches a FileAdapter over the shared files list and calls loadFiles.
 * loadFiles refills that list in place and notifies the adapter. Each row's open and share click,
 * and the clear button, first requests the storage permission group. Only the granted callback
 * goes on to openFile, shareFile, or a delete followed by a reload. Files reach other apps as
 * content URIs from the app's FileProvider authority.
 */
package com.dorbevia.device.activity.bw;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;

import fileutil.FileUtils;
import fileutil.MimeTypeUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import timber.log.Timber;

import app.bar.TitleBar;

@Route(path = "/device/ExcelHistoryActivity")
public class ExcelHistoryActivity extends BaseQmttEventActivity {
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Empty until onCreateView fills it with the external files directory plus /FarmNetExcel;
     * loadFiles and the delete both depend on that having happened.
     */
    public String storageDir = "";
    //记录
    public List<FileItem> files = new ArrayList<>();
    /**
     * Built over the same list object as files, so loadFiles changes files in place instead of
     * replacing it.
     */
    public FileAdapter fileAdapter;
    public LinearLayoutManager layoutManager;
    public FileItem fileItem;
    /**
     * The ARouter injector fills this from the pageType extra; the 0 default stays when no extra
     * is sent.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    /**
     * Clearing first makes repeated calls safe, as after a delete. A missing folder is created and
     * the list stays empty. Otherwise each entry, subfolders included, becomes a FileItem whose
     * time is its last-modified moment formatted to the second. Both paths end by sorting and
     * notifying the adapter.
     */
    public final void loadFiles() {
        files.clear();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        File file = new File(storageDir);
        if (!file.exists()) {
            file.mkdir();
        } else {
            File[] fileArray = file.listFiles();
            for (File f : fileArray) {
                String name = f.getName();
                long t = f.lastModified();
                Date d = new Date(t);
                String time = simpleDateFormat.format(d);
                FileItem fileItem = new FileItem(name, time, f.getAbsolutePath());
                files.add(fileItem);
            }
        }
        sortByTimeDesc(files);
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Compares by parsing the formatted time strings back, so precision is whole seconds. Files
     * modified at 10:00:00.200 and 10:00:00.900 compare equal and keep their listing order,
     * because Collections.sort is stable. A string that fails to parse makes the pair compare as
     * 0.
     */
    public static void sortByTimeDesc(List<FileItem> items) {
        Collections.sort(items, new Comparator<FileItem>() {
            @Override
            public int compare(FileItem o1, FileItem o2) {
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date d1 = fmt.parse(o1.getTime());
                    Date d2 = fmt.parse(o2.getTime());
                    if (d1.getTime() > d2.getTime()) {
                        return -1;
                    } else if (d1.getTime() < d2.getTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the multiStateView and recyclerView fields to their views once super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    /**
     * 打开文件对应的adapter的内部类
     */
    public class FileAdapter extends BaseAdapter<FileItem> {
        public FileAdapter(Context context, List<FileItem> files) {
            super(context, files);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_file;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FileItem> files) {
            FileItem fileItem = files.get(position);
            holder.setText(R.id.tv1, fileItem.getName());
            holder.setText(R.id.tv2, fileItem.getTime());
            holder.getView(R.id.lin_parent).setOnClickListener(new OpenFileClickListener(fileItem));
            holder.getView(R.id.iv_share).setOnClickListener(new ShareClickListener(fileItem));
        }

        public class OpenFileClickListener implements View.OnClickListener {
            final FileItem item;

            public OpenFileClickListener(FileItem item) {
                this.item = item;
            }

            @Override
            public void onClick(View v) {
                Timber.e(item.getPath());
                // The STORAGE permission group is requested on every tap. On grant the captured
                // item is opened, and on denial a toast asks the user to enable file permission.
                PermissionUtils.permission(PermissionConstants.getPermissions("STORAGE"))
                        .callback(new OpenFileCallback())
                        .rationale(new OpenFileRationaleListener())
                        .request();
            }

            public class OpenFileCallback implements PermissionUtils.SimpleCallback {
                @Override
                public void onGranted() {
                    openFile(item);
                }

                @Override
                public void onDenied() {
                    showToast("请开启文件操作权限");
                }
            }

            public class OpenFileRationaleListener implements PermissionUtils.OnRationaleListener{

                @Override
                public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {
                    // Continues the permission request straight away, with no explanation shown
                    // first.
                    shouldRequest.again(true);
                }
            }
        }

        public class ShareClickListener implements View.OnClickListener {

            final FileItem item;

            public ShareClickListener(FileItem item) {
                this.item = item;
            }

            @Override
            public void onClick(View v) {
                // Same permission flow as opening a file, but a grant leads to shareFile.
                PermissionUtils.permission(PermissionConstants.getPermissions("STORAGE"))
                        .callback(new ShareCallback())
                        .rationale(new ShareRationaleListener())
                        .request();
            }

            public class ShareCallback implements PermissionUtils.SimpleCallback {
                @Override
                public void onGranted() {
                    shareFile(item);
                }

                @Override
                public void onDenied() {
                    showToast("请开启文件操作权限");
                }
            }

            public class ShareRationaleListener implements PermissionUtils.OnRationaleListener{

                @Override
                public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {
                    shouldRequest.again(true);
                }
            }
        }
    }

    public class FileItem {
        /**
         * The two-argument constructor leaves path unset; loadFiles uses the three-argument one,
         * so every listed item has a path.
         */
        public String name, path, time;

        public FileItem(String name, String time) {
            this.name = name;
            this.time = time;
        }

        public FileItem(String name, String time, String path) {
            this.name = name;
            this.time = time;
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getTime() {
            return time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);

        storageDir = getExternalFilesDir(null).getAbsolutePath() + "/FarmNetExcel";
        //放宽VM策略，允许分享文件URI
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        initTitle();

        // Retry only switches to the loading state; it does not reload the files.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
            }
        });

        layoutManager = new LinearLayoutManager(this);
        // The adapter and layout manager are attached before loadFiles, so its
        // notifyDataSetChanged reaches a live adapter.
        fileAdapter = new FileAdapter(this, files);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(fileAdapter);

        loadFiles();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo1;
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("清空Excel")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Timber.e("文件地址=" + storageDir);
                        try {
                            // deleteAll only starts a permission request and the delete runs later
                            // in onGranted. This try block therefore catches only failures raised
                            // while making the request.
                            deleteAll();
                        } catch (Exception e) {
                            Timber.e("删除文件失败" + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    public final void deleteAll() {

                        PermissionUtils.permission(PermissionConstants.getPermissions("STORAGE"))
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        // The folder itself is passed to FileUtils.deleteDir, and
                                        // only success shows a toast. loadFiles runs whatever the
                                        // result, so the list matches the disk, and it creates the
                                        // folder again, empty, if it was removed.
                                        boolean result = FileUtils.deleteDir(storageDir);
                                        Timber.e("删除文件结果=" + result);
                                        if (result) {
                                            showToast("删除成功");
                                        }
                                        loadFiles();
                                    }

                                    @Override
                                    public void onDenied() {
                                        showToast("请开启文件操作权限");
                                        // On denial the user is sent to this app's system details
                                        // page, addressed by a package: URI built from the package
                                        // name, to grant the permission by hand.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivity(intent);
                                    }
                                })
                                .rationale(new PermissionUtils.OnRationaleListener() {
                                    @Override
                                    public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {
                                        shouldRequest.again(true);
                                    }
                                })
                                .request();

                    }
                })
                .setTitle("Excel")
                .createPresenter();
    }

    /**
     * Sends a single file through the system chooser as EXTRA_STREAM with a wildcard MIME type.
     * getUriForFile throws if the file lies outside the paths configured for that authority. If
     * starting the chooser fails, a toast is shown instead of a crash.
     */
    public final void shareFile(FileItem item) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.dorbevia.farmnet.fileProvider", new File(item.getPath())));
        intent.setType("*/*");
        try {
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "没用正确打开文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the file with ACTION_VIEW and the MIME type MimeTypeUtil derives from its path, and
     * the grant flags let the receiving app read and write the content URI. Only
     * ActivityNotFoundException is caught; it shows the same toast as sharing when no app handles
     * that type.
     */
    public final void openFile(FileItem item) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);

        Uri uri = FileProvider.getUriForFile(this, "com.dorbevia.farmnet.fileProvider", new File(item.getPath()));
        intent.setDataAndType(uri, MimeTypeUtil.getMimeType(item.getPath()));

        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "没用正确打开文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

}
