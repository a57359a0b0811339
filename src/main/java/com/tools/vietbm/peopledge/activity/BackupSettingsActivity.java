/*
 * Backup and restore screen. Two cards open FilePickerActivity: backup uses MODE 1 with folder
 * creation allowed (request 5), and restore uses MODE 0 (request 3). onActivityResult takes the
 * first picked path, stores it under BACKUP_DIR and shows it in backup_link. For a backup, the
 * stored path is the chosen folder plus edgeScreenBackup.zip and is passed to l04.a; a restore
 * passes the chosen path to l04.b, then starts RestartService and exits the process. On Android M
 * and later, both storage permissions are requested on resume, and the screen finishes if either
 * is still denied.
 */
package com.tools.vietbm.peopledge.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.ig;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.nononsenseapps.filepicker.FilePickerActivity;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.service.RestartService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BackupSettingsActivity extends a04 implements View.OnClickListener {
	/**
	 * Both permissions are asked for in one request, and both must be granted; see
	 * lacksStoragePermission.
	 */
	public String[] storagePermissions = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
	};

	public TextView backup_link;
	public CardView card_button_restore;
	public CardView card_button_backup;
	public GoogleProgressBar progress_loading_restore;
	public GoogleProgressBar progress_loading_backup;

	public Context context;
	/**
	 * An empty string means no location, and hasBackupPath treats it that way.
	 */
	public String backupPath = "";

	public q34 prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// All setup sits in one try, so an exception in any step skips the steps after it.
		try {
			super.onCreate(savedInstanceState);
			context = this;
			setContentView(R.layout.activity_backup_settings);
			setupToolbar();
			ButterKnife.bind(this);
			setupViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("StaticFieldLeak")
	public void setupViews() {
		prefs = t64.d(this);
		backupPath = l04.a(
				prefs, "BACKUP_DIR", "");
		// When the stored path is empty or names nothing on disk, BACKUP_DIR is overwritten with
		// an empty string.
		if (!hasBackupPath())
			l04.b(prefs, "BACKUP_DIR", "");
		backup_link.setText(backupPath);

		card_button_restore.setOnClickListener(this);
		card_button_backup.setOnClickListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
		super.onActivityResult(requestCode, resultCode, dataIntent);

		// A cancelled pick, or any result other than RESULT_OK, changes nothing.
		if (resultCode == Activity.RESULT_OK) {
			try {
				// The multi-select flag is read back from the result intent. When it is set, paths
				// come from the picker's PATHS list; otherwise the single Uri comes from getData.
				boolean isMulti = dataIntent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
				List<Uri> files = new ArrayList<>();
				if (isMulti) {
					List<String> paths = dataIntent.getStringArrayListExtra("nononsense.intent.PATHS");
					if (paths != null) {
						for (String path : paths) {
							files.add(Uri.parse(path));
						}
					}
				} else {
					files.add(dataIntent.getData());
				}

				// Only files.get(0) is used; an empty list throws inside the case's try and is
				// caught there.
				switch (requestCode) {
					// Request 3 is the restore pick, started from card_button_restore.
					case 3:
						try {
							backupPath = ig.a(files.get(0)).toString();
							l04.b(this,
									backupPath);

							l04.b(
									prefs,
									"BACKUP_DIR",
									backupPath);
							backup_link.setText(backupPath);
							Intent intent = new Intent(this, RestartService.class);
							intent.setAction("ACTION_RESTART_SERVICE");
							context.startService(intent);
							// Ending the process right after starting RestartService means a
							// successful restore never returns to this screen.
							System.exit(0);
						} catch (Exception e) {
							e.printStackTrace();
							// On any failure in the restore steps, R.string.restore_error is
							// passed to t64.a and the process keeps running.
							t64.a(R.string.restore_error, this);
						}
						break;
					case 5:
						try {
							// For example, a picked folder /sdcard/Backups gives
							// /sdcard/Backups/edgeScreenBackup.zip.
							backupPath = new File(ig.a(files.get(0)).getAbsolutePath()
									+ "/edgeScreenBackup.zip").toString();
							l04.a(this, backupPath);
							l04.b(prefs, "BACKUP_DIR", backupPath);
							backup_link.setText(backupPath);
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// This asks only when a permission is missing. Code 2896 is matched in
		// onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			if (lacksStoragePermission()) {
				ActivityCompat.requestPermissions(this, storagePermissions,
						2896);
			}
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.card_button_backup:
				try {
					Intent intent = new Intent(this, FilePickerActivity.class)
							.putExtra("nononsense.intent.ALLOW_CREATE_DIR", true)
							.putExtra("nononsense.intent.MODE", 1);
					// Request code 5 routes the result to the backup case in onActivityResult.
					startActivityForResult(intent, 5);
					overridePendingTransition(R.anim.right_to_left, R.anim.right_to_left_exit);
				} catch (Exception e) {
				}
				break;
			case R.id.card_button_restore:
				try {
					Intent intent = new Intent(this, FilePickerActivity.class)
							.putExtra("nononsense.intent.ALLOW_CREATE_DIR", false)
							.putExtra("nononsense.intent.MODE", 0);
					// Request code 3, with folder creation off, routes the picked entry to the
					// restore case.
					startActivityForResult(intent, 3);
					overridePendingTransition(R.anim.right_to_left, R.anim.right_to_left_exit);

				} catch (Exception e) {
				}
				break;
		}
	}

	public void setupToolbar() {
		try {
			Toolbar toolbar = findViewById(R.id.toolbar);
			toolbar.setTitle(getString(R.string.main_backup_restore));
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 2896:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
					if (lacksStoragePermission()) {
						// Finishing here means the screen is not left open without storage access.
						finish();
					}
				break;
		}
	}

	// True when either storage permission is still not granted.
	public boolean lacksStoragePermission() {
		boolean write = ContextCompat.checkSelfPermission(BackupSettingsActivity.this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
		boolean read = ContextCompat.checkSelfPermission(BackupSettingsActivity.this,
				Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;

		return write || read;
	}


	/**
	 * Returns false for an empty path, for a path with nothing on disk, and when an exception is
	 * thrown; it returns true only when something exists at the path.
	 */
	public boolean hasBackupPath() {
		boolean hasBackupPath = false;
		try {
			if (backupPath.equals(""))
				return false;
			hasBackupPath = new File(backupPath).exists();
		} catch (Exception e) {
		}
		return hasBackupPath;
	}
}
