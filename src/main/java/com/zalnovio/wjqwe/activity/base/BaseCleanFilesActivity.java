/*
 * Subclasses supply the title, folders and extensions. onCreate sets up the list, registers on
 * EventBus, starts a scan and requests storage permission if it is missing, scanning again once it
 * is granted. scanFiles runs on an RxJava io thread and showFiles gets its models on the main
 * thread; a failed scan shows an empty list. The selection lives in the adapter's models: bus
 * messages of type 6003 refresh the count and size, and the delete button confirms, deletes the
 * selected files and opens the finish screen with getFinishType.
 */
package com.zalnovio.wjqwe.activity.base;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;
import com.zalnovio.wjqwe.adapter.CleanUpAdapter;
import com.zalnovio.wjqwe.model.CleanUpUiModel;
import com.zalnovio.wjqwe.utils.MediaFileUtil;
import com.zalnovio.wjqwe.utils.bus.EventBusMessage;
import com.zalnovio.wjqwe.utils.file.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shared file-cleaning screen: scans folders on external storage for files of given extensions,
 * lists them, deletes the selected ones and goes on to the finish screen.
 */
public abstract class BaseCleanFilesActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TextView emptyText;
    private TextView selectedText;
    private TextView deleteButton;
    private TextView toggleView;
    private CleanUpAdapter adapter;
    /**
     * Kept so a new scan or onDestroy can cancel the one still running.
     */
    private Disposable scanDisposable;
    /**
     * False means the linear list; toggleGrid flips it.
     */
    private boolean grid;

    protected abstract int getTitleRes();

    /** Folders relative to the external storage root. */
    protected abstract String[] getScanDirs();

    /** Lower-case file extensions to list. */
    protected abstract List<String> getExtensions();

    /**
     * Subclasses may override this to pick the finish screen's type.
     */
    protected String getFinishType() {
        return StringFog.decrypt("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_files);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getTitleRes());
        findViewById(R.id.toolbar_back).setOnClickListener(v -> onBackPressed());
        recyclerView = findViewById(R.id.recyclerView);
        emptyText = findViewById(R.id.empty_text);
        selectedText = findViewById(R.id.selected_text);
        deleteButton = findViewById(R.id.delete_button);
        toggleView = findViewById(R.id.toggle_view);

        adapter = new CleanUpAdapter(StringFog.decrypt(""));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        toggleView.setOnClickListener(v -> toggleGrid());
        deleteButton.setOnClickListener(v -> confirmDelete());
        // Runs before any files arrive, showing zero selected and leaving the delete button
        // disabled.
        updateSelected();

        // Subscribes onCleanItemEvent; onDestroy undoes this.
        EventBus.getDefault().register(this);
        // The scan starts at once even without permission; folders that cannot be listed add
        // nothing, and onRequestPermissionsResult scans again once access is granted.
        scan();
        if (!AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
            ActivityCompat.requestPermissions(this, Permission.Group.STORAGE, 6001);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permissions actually held rather than reading grantResults.
        if (requestCode == 6001 && AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
            scan();
        }
    }

    private void toggleGrid() {
        grid = !grid;
        toggleView.setText(grid ? R.string.clean_files_list : R.string.clean_files_grid);
        // Three columns in grid mode; setGrid passes the same mode to the adapter.
        recyclerView.setLayoutManager(grid ? new GridLayoutManager(this, 3) : new LinearLayoutManager(this));
        adapter.setGrid(grid);
    }

    private void scan() {
        // Cancels a running scan so two scans never both deliver results.
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
        emptyText.setText(R.string.clean_files_scanning);
        emptyText.setVisibility(View.VISIBLE);
        scanDisposable = Observable.fromCallable(this::scanFiles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFiles, throwable -> showFiles(new ArrayList<>()));
    }

    private List<CleanUpUiModel> scanFiles() {
        File root = Environment.getExternalStorageDirectory();
        List<File> files = new ArrayList<>();
        for (String dir : getScanDirs()) {
            collect(new File(root, dir), files);
        }
        // Comparing b to a sorts newest first, so a file changed at 10:05 is listed before one
        // changed at 09:00.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<CleanUpUiModel> models = new ArrayList<>();
        for (File file : files) {
            models.add(new CleanUpUiModel(file, R.drawable.ic_clean_file_default));
        }
        return models;
    }

    /**
     * Walks the folder tree depth-first; listFiles returns null for a missing or unreadable
     * folder, which ends that branch quietly.
     */
    private void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else if (getExtensions().contains(MediaFileUtil.getExtension(child.getName()))) {
                out.add(child);
            }
        }
    }

    private void showFiles(List<CleanUpUiModel> models) {
        adapter.updateData(models);
        emptyText.setText(R.string.clean_files_empty);
        // The text changes from scanning to the empty message but stays visible only when no files
        // were found.
        emptyText.setVisibility(models.isEmpty() ? View.VISIBLE : View.GONE);
        updateSelected();
    }

    /**
     * Sums over the adapter's models: two selected files of 1 MB and 3 MB give a count of 2 and a
     * size of 4 MB, and the delete button stays enabled only while the count is above zero.
     */
    private void updateSelected() {
        int count = 0;
        long size = 0;
        for (CleanUpUiModel model : adapter.getList()) {
            if (model.isSelected()) {
                count++;
                size += model.getFileSize();
            }
        }
        selectedText.setText(getString(R.string.clean_files_selected, count, FileUtil.formatFileSize(size)));
        deleteButton.setEnabled(count > 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCleanItemEvent(EventBusMessage<Integer, String> message) {
        // Only type 6003 refreshes the selection; other messages on the bus are ignored.
        if (message.getType() == 6003) {
            updateSelected();
        }
    }

    private void confirmDelete() {
        int count = 0;
        for (CleanUpUiModel model : adapter.getList()) {
            if (model.isSelected()) {
                count++;
            }
        }
        // With nothing selected no dialog appears, matching the disabled delete button.
        if (count == 0) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.clean_files_confirm, count))
                .setPositiveButton(R.string.clean_files_delete, (dialog, which) -> deleteSelected())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void deleteSelected() {
        for (CleanUpUiModel model : adapter.getList()) {
            if (model.isSelected()) {
                // Each selected path is deleted in turn, and the finish screen opens afterwards
                // whatever delete returned.
                new File(model.getFilePath()).delete();
            }
        }
        FinishActivity.startWithFinish(this, getFinishType());
    }

    @Override
    protected void onDestroy() {
        // Unregistering and disposing stops bus events and scan results from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
        super.onDestroy();
    }
}
